/*
 * Holds the signed-in user's profile plus an access token, and writes the whole object as JSON
 * through PreferenceHelper under the key USER_INFO. setUser and setupToken write the object out
 * after changing it, while plain setToken only changes memory. logout overwrites the stored value
 * with an empty string and leaves the token field as it is. isLogin counts any non-empty token as
 * signed in.
 */
package com.nornelio.api.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.nornelio.api.vo.User;
import com.nornelio.app.App;
import com.nornelio.common.util.PreferenceHelper;
import com.nornelio.common.util.StringUtils;

public class UserInfo extends User {

	private static final long serialVersionUID = 227401786571402742L;

	private String token;

	/**
	 * Copies each profile field from the given user and then persists. Because the token is kept,
	 * the stored JSON holds both the new profile and the current token.
	 */
	public void setUser(User user){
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
        
		persistence();
	}
	
	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setupToken(String token){
		setToken(token);
		persistence();
	};

	public void logout() {
		Context c = App.getInstance();
		PreferenceHelper.put(c, "USER_INFO", "");
	}
	
	public boolean isLogin(){
		return StringUtils.isNotEmpty(getToken());
	}
	
	public void persistence(){
		PreferenceHelper.put(App.getInstance(), "USER_INFO", JSON.toJSONString(this));
	}
	
}
