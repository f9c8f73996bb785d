/*
 * Shows the personal tab: the user's nickname and head picture plus rows that open account
 * screens. onCreateView inflates the layout, registers this fragment as the click listener of the
 * bound views and binds the fields. onStart refreshes the name and picture from App's UserInfo
 * each time the fragment starts, and onClick routes taps by view id. The settings, enroll and call
 * rows work for anyone, while every other row first checks login and shows the login dialog
 * instead when the user is logged out. onDestroyView clears the bindings.
 */
package com.nornelio.app.home.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.home.ui.activity.CouponActivity;
import com.nornelio.app.home.ui.activity.EditUserActivity;
import com.nornelio.app.home.ui.activity.FavoriteActivity;
import com.nornelio.app.home.ui.activity.InviteFriendsActivity;
import com.nornelio.app.home.ui.activity.NoticeActivity;
import com.nornelio.app.home.ui.activity.SettingActivity;
import com.nornelio.app.home.ui.activity.UserAddressActivity;
import com.nornelio.app.home.util.CameraManager;
import com.nornelio.app.home.util.DialogUtils;
import com.nornelio.app.home.util.ImageLoader;
import com.nornelio.app.home.util.ImageOptions;
import com.nornelio.app.login.LoginManager;
import com.nornelio.commonui.widget.CommonLine;
import com.nornelio.model.UserInfo;

public class MeFragment extends MainFragment implements View.OnClickListener {

    @InjectView(R.id.login)
    TextView login;
    @InjectView(R.id.head_pic)
    ImageView headPic;

    @InjectView(R.id.address)
    View address;
    @InjectView(R.id.fav)
    View fav;
    @InjectView(R.id.coupon)
    View coupon;
    @InjectView(R.id.notice)
    View notice;

    @InjectView(R.id.setting)
    View setting;
    @InjectView(R.id.call)
    View call;

    @InjectView(R.id.user_area)
    View userArea;

    @InjectView(R.id.enroll)
    View enroll;

    @InjectView(R.id.invite_friends)
    CommonLine mInviteFriends;
    /**
     * Last head picture URL handed to ImageLoader by onStart; it is compared with the current one
     * to decide whether to request the image again.
     */
    String headPicUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_me, inflater, container);
        initEvent();
        // Fills the annotated fields from root through MeFragment$$ViewInjector; a layout missing
        // any of the eleven ids makes this throw.
        ButterKnife.inject(this, root);
        return root;
    }

    private void initEvent() {
        fav.setOnClickListener(this);
        address.setOnClickListener(this);
        coupon.setOnClickListener(this);
        notice.setOnClickListener(this);
        setting.setOnClickListener(this);
        call.setOnClickListener(this);
        userArea.setOnClickListener(this);
        enroll.setOnClickListener(this);
        mInviteFriends.setOnClickListener(this);
        login.setOnClickListener(this);
        headPic.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the editor or another screen shows the current
        // nickname; when logged out, the fixed sign-in label and the default drawable replace
        // whatever the previous user had shown.
        if (App.getApp().getUserInfo().isLogin()) {
            UserInfo info = App.getApp().getUserInfo();
            login.setText(info.getNickName());
            if (headPicUrl != info.getHeadPic()) {
                ImageLoader.getInstance().displayImage(info.getHeadPic(), headPic, ImageOptions.getHeadImageOptions(), 1);
                headPicUrl = info.getHeadPic();
            }

        } else {
            login.setText("登录/注册");
            headPic.setImageResource(R.drawable.default_head2x);

        }
    }

    /**
     * Puts a bitmap straight into the head picture view, bypassing ImageLoader and leaving
     * headPicUrl unchanged.
     */
    public void setHeadPic(Bitmap bitmap) {
        headPic.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Three ids are handled before any login check; every other id falls to default. Example:
        // tapping coupon while logged out only shows the login dialog and starts nothing, while
        // the same tap when logged in opens CouponActivity.
        switch (v.getId()) {
            case R.id.setting:
                Intent toSetting = new Intent(getActivity(), SettingActivity.class);
                startActivity(toSetting);

                break;
            case R.id.enroll:
                WebViewActivity.startActivity(getActivity(), "禾禾家厨报名", "http://wap.koudaitong.com/v2/feature/1iahyn06h");
                break;

            case R.id.call:
                // Opens a call dialog with a title and the service number; no login is needed.
                DialogUtils.showCallDialog(getActivity(), "联系我们", "4000123456");
                break;

            default:
                if (!App.getApp().getUserInfo().isLogin()) {
                    LoginManager.showLoginDialog(getActivity());

                } else {
                    // Second dispatch on the same id, reached only for a logged-in user; each case
                    // starts one screen or prompt.
                    switch (v.getId()) {
                        case R.id.address:
                            Intent toAddress = new Intent(getActivity(), UserAddressActivity.class);
                            startActivity(toAddress);
                            break;
                        case R.id.coupon:
                            Intent toCoupon = new Intent(getActivity(), CouponActivity.class);
                            startActivity(toCoupon);
                            break;
                        case R.id.fav:
                            Intent toFavorite = new Intent(getActivity(), FavoriteActivity.class);
                            startActivity(toFavorite);
                            break;
                        case R.id.notice:
                            Intent toNotice = new Intent(getActivity(), NoticeActivity.class);
                            startActivity(toNotice);
                            break;

                        case R.id.head_pic:
                            // A head picture tap lets CameraManager prompt to take or choose a
                            // photo, with the current activity as host.
                            CameraManager.getInst().promptToTakeOrChoosePhoto(getActivity());
                            break;

                        case R.id.login:
                            // Tapping the name opens the user editor preloaded with the current
                            // nickname.
                            Intent toEditUser = EditUserActivity.getIntent(getActivity(), App.getApp().getUserInfo().getNickName());
                            startActivity(toEditUser);
                            break;

                        case R.id.invite_friends:
                            startActivity(InviteFriendsActivity.getIntent(getActivity()));
                            break;
                    }
                }

                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Calls the injector's reset, which nulls all bound fields so nothing here points into the
        // destroyed view hierarchy.
        ButterKnife.reset(this);
    }

}
