/*
 * Shows the user's profile screen. It binds the rows, wires one click listener for all of them,
 * and refreshes the header from the stored account each time the fragment starts. onClick handles
 * a few entries for anyone and sends the rest through a login check, so logged-out users go to the
 * login flow instead. The invite-friends red dot follows a boolean preference that defaults to
 * true and is cleared on the first logged-in tap of that row. Views are bound in onCreateView and
 * released in onDestroyView, so they are usable only between those two calls.
 */
package com.nornelio.app.ui.fragment;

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

import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.model.UserInfo;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.account.LoginNavigator;
import com.nornelio.app.common.WebViewActivity;
import com.nornelio.app.net.ServiceFactory;
import com.nornelio.app.photo.ImagePicker;
import com.nornelio.app.ui.activity.UserAddressActivity;
import com.nornelio.app.ui.personal.EditUserActivity;
import com.nornelio.app.ui.personal.FavoriteActivity;
import com.nornelio.app.ui.personal.MyCommentsActivity;
import com.nornelio.app.ui.personal.NoticeActivity;
import com.nornelio.app.ui.personal.PocketActivity;
import com.nornelio.app.ui.setting.SettingActivity;
import com.nornelio.common.ImageLoader;
import com.nornelio.common.ImageOptions;
import com.nornelio.common.util.PhoneDialer;
import com.nornelio.common.util.PreferenceHelper;
import com.nornelio.common.widget.CommonLine;

/**
 * 我的
 */
public class MeFragment extends InjectingFragment implements View.OnClickListener {

    /**
     * Shows the nickname when logged in and the login prompt otherwise; a logged-in tap opens the
     * profile editor.
     */
    @InjectView(R.id.login)
    TextView login;
    /**
     * Avatar. A logged-in tap starts the image picker, and setHeadPicBitmap can replace the image
     * directly.
     */
    @InjectView(R.id.head_pic)
    ImageView headPic;
    @InjectView(R.id.address)
    View address;
    @InjectView(R.id.fav)
    View fav;
    @InjectView(R.id.coupon)
    CommonLine coupon;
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


    @InjectView(R.id.my_comments)
    CommonLine mMyComments;
    @InjectView(R.id.invite_friends)
    View inviteFriends;

    /**
     * Visible until a logged-in user taps the invite row once, which stores false under
     * red_dot_first.
     */
    @InjectView(R.id.invite_friend_red_dot)
    ImageView inviteFriendRedDot;


    @InjectView(R.id.common_question)
    CommonLine mCommonQuestion;
    @InjectView(R.id.about_us)
    CommonLine mAboutUs;
    /**
     * Shown only while logged in (set in onStart); it does the same as tapping login.
     */
    @InjectView(R.id.edit_pic)
    ImageView mEditIcon;
    /**
     * Opens a redeem-code input dialog for logged-in users.
     */
    @InjectView(R.id.code)
    CommonLine mCode;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateLayout(R.layout.layout_me, inflater, container);
        setClickListeners();
        ButterKnife.inject(this, rootView);
        // A missing preference counts as true, so the dot shows until it is cleared. INVISIBLE
        // rather than GONE keeps its space in the row.
        if (PreferenceHelper.getBoolean(getActivity(), "red_dot_first", true)) {
            inviteFriendRedDot.setVisibility(View.VISIBLE);
        } else {
            inviteFriendRedDot.setVisibility(View.INVISIBLE);
        }
        return rootView;
    }

    /**
     * Every row shares this one listener, and onClick tells them apart by view id. A new row needs
     * both a line here and a case there.
     */
    private void setClickListeners() {
        fav.setOnClickListener(this);
        address.setOnClickListener(this);
        coupon.setOnClickListener(this);
        notice.setOnClickListener(this);
        setting.setOnClickListener(this);
        call.setOnClickListener(this);
        userArea.setOnClickListener(this);
        enroll.setOnClickListener(this);
        inviteFriends.setOnClickListener(this);
        login.setOnClickListener(this);
        headPic.setOnClickListener(this);
        mMyComments.setOnClickListener(this);
        mAboutUs.setOnClickListener(this);
        mEditIcon.setOnClickListener(this);
        mCode.setOnClickListener(this);
        mCommonQuestion.setOnClickListener(this);
    }


    /**
     * Runs on every start, not only on creation, so returning to this screen re-reads the account.
     */
    @Override
    public void onStart() {
        super.onStart();
        UserInfo user = App.getInstance().getAccount();
        // Logged in: nickname, edit icon and avatar come from the account, and a message-summary
        // request is sent whose callback is given this fragment.
        if (user.isLogin()) {
            login.setText(user.getNickName());
            mEditIcon.setVisibility(View.VISIBLE);
            ImageLoader imageLoader = ImageLoader.getInstance();
            imageLoader.display(user.getHeadPic(), headPic, ImageOptions.defaultOptions(), 4);

            ((UserFacade) ServiceFactory.getService(UserFacade.class)).getMessageSummary(new MessageSummaryCallback(this));
        } else {
            // Logged out: login prompt, no edit icon, and the placeholder avatar, so an earlier
            // user's picture is not left on screen.
            login.setText("登录/注册");
            mEditIcon.setVisibility(View.GONE);
            headPic.setImageResource(R.drawable.zhanweitu);

        }
    }

    /**
     * Sets the avatar straight from a bitmap, bypassing the ImageLoader. The next onStart replaces
     * it with the account's picture again.
     */
    public void setHeadPicBitmap(Bitmap bitmap) {
        headPic.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        // Entries open to everyone. Each case returns, so the login check below is skipped.
        switch (v.getId()) {
            case R.id.call:
                PhoneDialer.dial(getActivity(), "联系我们", "4000000000");
                return;
            case R.id.setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                return;
            case R.id.enroll:
                WebViewActivity.start(getActivity(), "禾苗厨房报名", "http://wap.koudaitong.com/v2/feature/1iahyn06h");
                return;
            case R.id.common_question:
                WebViewActivity.start(getActivity(), "常见问题", "http://mobile.foodapp.example/app/kaquanbao/qaDesc.html");
                return;
            case R.id.about_us:
                WebViewActivity.start(getActivity(), "关于我们", "http://wap.koudaitong.com/v2/showcase/feature?alias=b0fmp1om");
                return;
        }
        // The remaining entries require a logged-in user
        UserInfo user = App.getInstance().getAccount();
        // Any other id gets here. For example, tapping fav while logged out opens the login flow
        // instead of FavoriteActivity.
        if (!user.isLogin()) {
            LoginNavigator.navigate(getActivity());
            return;
        }
        switch (v.getId()) {
            case R.id.address:
                startActivity(new Intent(getActivity(), UserAddressActivity.class));
                break;
            case R.id.fav:
                startActivity(new Intent(getActivity(), FavoriteActivity.class));
                break;
            case R.id.coupon:
                startActivity(new Intent(getActivity(), PocketActivity.class));
                break;
            case R.id.notice:
                startActivity(new Intent(getActivity(), NoticeActivity.class));
                break;
            // login and edit_pic share one action, which passes the current nickname to the
            // editor.
            case R.id.login:
            case R.id.edit_pic:
                startActivity(EditUserActivity.buildIntent(getActivity(), App.getInstance().getAccount().getNickName()));
                break;
            case R.id.head_pic:
                ImagePicker.getInstance().pick(getActivity());
                break;
            case R.id.my_comments:
                startActivity(MyCommentsActivity.buildIntent(getActivity()));
                break;
            case R.id.invite_friends:
                // Saving false keeps the dot hidden on later onCreateView calls; the next line
                // hides it on the current screen.
                PreferenceHelper.putBoolean(getContext(), "red_dot_first", false);
                inviteFriendRedDot.setVisibility(View.INVISIBLE);
                WebViewActivity.start(getActivity(), "邀请好友", "http://mobile.foodapp.example/app/inviteFriends.html");
                break;
            case R.id.code:
                // The confirm button is handled by ExchangeCodeListener, which holds this
                // fragment; cancel gets no listener.
                PhoneDialer.showInputDialog(getContext(), "请输入兑换码", null, "兑换", new ExchangeCodeListener(this), "取消", null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the parent teardown and nulls every bound view through
        // MeFragment$$ViewInjector.reset.
        ButterKnife.reset(this);
    }
}
