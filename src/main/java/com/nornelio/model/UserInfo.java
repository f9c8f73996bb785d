/*
 * A User subclass that adds a session token and saves the whole object as JSON under the
 * preference key "USER_INFO". setUser and setupToken persist after changing fields, while setToken
 * alone does not. isLogin checks only the in-memory token. logout only overwrites the stored
 * string with an empty one and changes no field of this object.
 */
package com.nornelio.model;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.vo.User;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.util.DataUtils;
import com.nornelio.common.util.StringUtils;

public class UserInfo extends User {

	private static final long serialVersionUID = 227401786571402742L;

	private String token;

	/**
	 * 从User复制用户信息并持久化
	 */
	public void setUser(User user) {
		// Each field is copied from the given user before persisting, so the saved JSON reflects
		// the new values. A null user fails on the first getter.
		setBindingPhone(user.getBindingPhone());
		setCity(user.getCity());
		setDescription(user.getDescription());
		setFirstPay(user.isFirstPay());
		setGender(user.getGender());
		setHeadPic(user.getHeadPic());
		setNickName(user.getNickName());
		setRegion(user.getRegion());
		setRegisterDate(user.getRegisterDate());
		setStatus(user.getStatus());
		setDescription(user.getDescription());
		setType(user.getType());
		setUsername(user.getUsername());
		setUid(user.getUid());
		setHasPassword(user.isHasPassword());
		setExpireCoupons(user.getExpireCoupons());
		setExpireGiftBags(user.getExpireGiftBags());

		persistence();
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setupToken(String token) {
		setToken(token);
		persistence();
	}

	public void logout() {
		DataUtils.setStringPreferences(BaseApplication.getApp(),
				"USER_INFO", "");
	}

	/**
	 * True for any non-empty token held by this instance; nothing is read back from preferences.
	 */
	public boolean isLogin() {
		if (StringUtils.isNotEmpty(getToken())) {
			return true;
		}
		return false;
	}

	public void persistence() {
		// fastjson serializes through public getters, so token is included in the stored JSON
		// along with the inherited User fields.
		DataUtils.setStringPreferences(BaseApplication.getApp(),
				"USER_INFO",
				JSON.toJSONString(this));
	}

}
