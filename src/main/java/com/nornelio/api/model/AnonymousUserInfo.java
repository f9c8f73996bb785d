/*
 * Provides a user-info subclass whose persistence and logout do nothing, so calling either has no
 * effect.
 */
package com.nornelio.api.model;

import com.nornelio.model.UserInfo;

public class AnonymousUserInfo extends UserInfo {

	@Override
	public void persistence() {
		//用户不需要存在
	}
	
	@Override
	public void logout() {
		//用户不能logout
	}
	
}
