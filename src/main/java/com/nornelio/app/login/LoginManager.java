/*
 * Moves a user into the logged-in state and asks for login when it is needed. It opens the login
 * screen, stores the user and token after a successful login response, and shows a prompt dialog
 * when login is required. The manager is a lazily created singleton reached through getInst.
 */
package com.nornelio.app.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.nornelio.api.response.UserResponse;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.home.HomeManager;
import com.nornelio.app.login.ui.LoginActivity;
import com.nornelio.common.util.GetuiUtil;

public class LoginManager {
	private static LoginManager mInstance;




	public void jumpToLogin(Context act) {
		Intent i = new Intent(act, LoginActivity.class);
		// The login screen starts from the app's current top activity, and with none nothing
		// opens; the fade transition is applied to the activity passed in.
		if (App.getApp().getTopActivity() != null) {
			App.getApp().getTopActivity().startActivity(i);
			if (act instanceof Activity) ((Activity) act).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
	}

	public void login(UserResponse response, Activity context) {
		App.getApp().setUserInfo(response.getUser());
		// The user and token are stored before device-token registration and the move to the home
		// screen.
		App.getApp().getUserInfo().setupToken(response.getToken());
		GetuiUtil.getInst().deviceToken();
		HomeManager.getInst().gotohome(context);

	}

	/**
	 * 退出登录的处理
	 */
	public void logout(Activity act) {

	}

	public static LoginManager getInst() {
		if (mInstance == null) {
			synchronized (LoginManager.class) {
				// The second check inside the lock keeps two threads from each creating an
				// instance.
				if (mInstance == null) {
					mInstance = new LoginManager();
				}
			}
		}
		return mInstance;
	}

	public static  void showLoginDialog(final Context context){
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setMessage("您还没有登录，请先登录").setPositiveButton("登录", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Intent i = new Intent(context, LoginActivity.class);
				context.startActivity(i);
			}
		});
		// A null listener means Cancel only dismisses the dialog.
		builder.setNegativeButton("取消", null);
		builder.create().show();
	}
}
