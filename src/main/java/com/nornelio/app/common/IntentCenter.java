/*
 * Turns a GetuiResponse into the Intent of the screen it names, or into null when nothing should
 * open. getIntent switches on getui.getType(). A null response or an unlisted type opens
 * HomeTabActivity, and type 0 yields null. Types 2, 3, 7 and 8 call the static getIntent factories
 * of fixed activities, and type 200 is handed to start. start loads the class named by
 * getActivityName, finds a static method named METHOD_NAME, turns getStringValues into its
 * arguments and invokes it. If the class has no such method, it builds a plain Intent for that
 * class instead. Any exception inside start shows its message as a short toast and yields null.
 */
package com.nornelio.app.common;

import android.content.Context;
import android.content.Intent;

import com.nornelio.api.response.GetuiResponse;
import com.nornelio.app.App;
import com.nornelio.app.home.ui.HomeTabActivity;
import com.nornelio.app.home.ui.activity.CouponActivity;
import com.nornelio.app.home.ui.activity.OrderDetailActivity;
import com.nornelio.app.home.util.ToastUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class IntentCenter {

    /**
     * Name of the static factory method that start looks for on the class given by
     * getActivityName.
     */
    public static final String METHOD_NAME = "getIntent";

    /**
     * Callers must handle a null return. Type 0 and any failure inside start both give null, while
     * a null getui or an unlisted type falls back to the home tab screen.
     */
    public static Intent getIntent(Context context, GetuiResponse getui) {
        Intent intent;
        if (getui == null) {
            intent = new Intent(context, HomeTabActivity.class);
            return intent;
        }
        switch (getui.getType()) {//2订单详情 3会员卡（优惠券） 7网页 8邀请好友 200按类名跳转
            case 0:
                intent = null;
                break;
            case 2:
                intent = OrderDetailActivity.getIntent(context, getui.getOrderNo());
                break;
            case 3:
                intent = CouponActivity.getIntent(context);
                break;
            case 7:
                intent = WebViewActivity.getIntent(context, getui.getTitle(), getui.getUrl());
                break;
            case 8:
                // Opens the invite page with a fixed title and builds its address by appending the
                // current user's token from App. getUserInfo() is dereferenced directly, so it
                // must be non-null when this type arrives.
                intent = WebViewActivity.getIntent(context, "邀请好友", "https://mobile.kitchen-app.example/kitchen/inviteFriends.html?inapp=1&userToken="
                        + App.getApp().getUserInfo().getToken());
                break;
            case 200:
                intent = start(context, getui);
                break;
            default:
                intent = new Intent(context, HomeTabActivity.class);
                break;
        }
        return intent;
    }

    /**
     * Resolves the target by reflection. It invokes the first static getIntent whose parameter
     * count is one more than the number of string values. Slot 0 is expected to take the Context,
     * and each later slot i takes string value i-1.
     */
    private static Intent start(Context context, GetuiResponse getui) {
        Intent intent = null;
        try {
            //根据方法名找方法
            Class clazz = Class.forName(getui.getActivityName());
            intent = new Intent();
            boolean isExist = false;
            for (Method method : clazz.getDeclaredMethods()) {
                if (method.getName().equals(METHOD_NAME)) {
                    if ((method.getModifiers() & Modifier.STATIC) != 0) {
                        //有此方法
                        isExist = true;
                        //检测返回值是否为Intent
                        if (method.getReturnType() == Intent.class) {
                            //检测所需参数个数
                            int argCount =
                                    getui.getStringValues() == null ? 0 : getui.getStringValues()
                                            .size();
                            // The Context slot is counted as well, so two string values need a
                            // three-parameter getIntent.
                            argCount ++;// argCount为第一个传入参数是context的个数 +1
                            if (argCount == method.getParameterTypes().length) {
                                //参数个数相符时调用此getIntent
                                Object[] objects =
                                        new Object[method.getParameterTypes().length];
                                // Example: values ["12","abc"] against getIntent(Context, long,
                                // String) give the arguments {context, 12L, "abc"}. decode also
                                // accepts a 0x or # hex prefix and treats a leading 0 as octal,
                                // and a malformed number throws into the catch below. A parameter
                                // of any type other than these four leaves its slot null.
                                for (int i = 0;
                                     i < method.getParameterTypes().length;
                                     i++) {
                                    //检测参数类型是否为int，long，String，context
                                    if (method.getParameterTypes()[i]
                                            == Context.class) {
                                        objects[i] = context;
                                    } else if (method.getParameterTypes()[i]
                                            == int.class || method
                                            .getParameterTypes()[i]
                                            == Integer.class) {
                                        objects[i]
                                                = Integer.decode(
                                                getui.getStringValues()
                                                        .get(i - 1));
                                    } else if (method.getParameterTypes()[i]
                                            == long.class
                                            || method.getParameterTypes()[i]
                                            == Long.class) {
                                        objects[i]
                                                = Long.decode(
                                                getui.getStringValues()
                                                        .get(i - 1));
                                    } else if (method.getParameterTypes()[i]
                                            == String.class) {
                                        objects[i]
                                                = getui.getStringValues()
                                                .get(i - 1);
                                    }
                                }
                                //运行Intent getIntent方法
                                intent = (Intent) method.invoke(null, objects);
                                break;
                            }
                        } else {
                            // A static getIntent that does not return Intent counts as a failure,
                            // so the catch shows this message and returns null.
                            throw new ClassNotFoundException("不存在此方法");
                        }
                    }
                }
            }
            // isExist is set by any static getIntent, even one whose parameter count did not
            // match, so only a class with none gets this plain Intent to itself.
            if (!isExist) {
                //无此方法，正常跳转
                intent = new Intent(context, clazz);
            }
        } catch (Exception e) {
            // One handler covers a missing class, number parse errors and exceptions from invoke
            // alike. The toast uses the application object from App, not the passed context.
            ToastUtil.showShort(App.getApp(), e.getMessage());
            intent = null;
        }
        return intent;
    }
}
