package com.nornelio.api;

/**
 * A call the server refused (its msg), or one that failed on the way; AbsBizCallback hands it over.
 */
public class BizException extends Exception {

	public BizException(String message) {
		super(message);
	}
}
