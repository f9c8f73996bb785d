package com.nornelio.app.helper;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.nornelio.api.response.GetuiResponse;
import com.nornelio.app.common.IntentCenter;

/**
 * The intent a push payload or a yami: link leads to; IntentCenter routes it by its type.
 */
public class NotificationIntentFactory {

	public static Intent create(Context context, GetuiResponse response) {
		return IntentCenter.getIntent(context, response);
	}

	/**
	 * A link's query holds the payload's fields as name=value pairs (type=2&orderNo=...); a name
	 * given more than once gives a list (stringValues). A value of the wrong kind throws.
	 */
	public static Intent create(Context context, String query) {
		JSONObject fields = new JSONObject();
		if (query != null) {
			for (String pair : query.split("&")) {
				int eq = pair.indexOf('=');
				String name = eq < 0 ? pair : pair.substring(0, eq);
				String value = eq < 0 ? "" : pair.substring(eq + 1);
				Object old = fields.get(name);
				if (old instanceof JSONArray) {
					((JSONArray) old).add(value);
				} else if (old != null) {
					JSONArray values = new JSONArray();
					values.add(old);
					values.add(value);
					fields.put(name, values);
				} else {
					fields.put(name, value);
				}
			}
		}
		return create(context, fields.toJavaObject(GetuiResponse.class));
	}
}
