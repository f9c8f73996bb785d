package com.nornelio.api.response;

import com.nornelio.api.vo.User;

/**
 * Data of a successful login or registration: the user and the token sent as X-Auth-Token.
 */
public class UserResponse {

	private User user;
	private String token;

	public UserResponse() {
	}

	public User getUser() {
		return user;
	}

	public void setUser(User user) {
		this.user = user;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
