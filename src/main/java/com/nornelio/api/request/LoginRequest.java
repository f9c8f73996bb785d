/*
 * Carries the username and password of one login attempt as a plain bean, filled either through
 * the two-argument constructor or through the empty one and the setters.
 */
package com.nornelio.api.request;

/**
 * Username and password handed to the login task.
 */
public class LoginRequest {

	private String username;
	private String password;

	public LoginRequest() {
	}

	public LoginRequest(String username, String password) {
		this.username = username;
		this.password = password;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
