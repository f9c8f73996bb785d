/*
 * A gift bag the user obtained from a code, with its name, type, status and the window from
 * availableDate to expireDate.
 */
package com.nornelio.api.vo;

import java.util.Date;

/**
 * A gift bag of the user, exchanged from a code.
 */
public class Gift {

	private String code;
	private String name;
	/**
	 * type and status are plain ints whose meanings this class does not define. Both read 0 when
	 * absent.
	 */
	private int type;
	private int status;
	private Date availableDate;
	private Date expireDate;

	public Gift() {
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public Date getAvailableDate() {
		return availableDate;
	}

	public void setAvailableDate(Date availableDate) {
		this.availableDate = availableDate;
	}

	public Date getExpireDate() {
		return expireDate;
	}

	public void setExpireDate(Date expireDate) {
		this.expireDate = expireDate;
	}
}
