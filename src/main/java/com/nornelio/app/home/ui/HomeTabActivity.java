/*
 * Main screen with three bottom tabs, keyed "choose", "orders" and "me". Each tab is backed by a
 * fragment that is created the first time its tab is shown and after that is only hidden or shown
 * in the same container. onCreate builds the tabs, opens the first one, checks for app updates,
 * and loads server data only for a logged-in user. A cropped photo result updates the MeFragment
 * head picture, uploads the file on a background thread, and then saves the returned URL to the
 * user profile. Back pops the fragment back stack first; otherwise it takes two presses within
 * 1200 ms to exit the app.
 */
package com.nornelio.app.home.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.TabHost;
import android.widget.Toast;

import butterknife.InjectView;

import retrofit.client.Response;
import com.umeng.update.UmengUpdateAgent;
import com.nornelio.api.facade.UserFacade;
import com.nornelio.api.vo.Result;
import com.nornelio.api.vo.User;
import com.nornelio.app.App;
import com.nornelio.app.R;
import com.nornelio.app.RefCallback;
import com.nornelio.app.YamiConstants;
import com.nornelio.app.home.ui.fragment.ChooseFragment;
import com.nornelio.app.home.ui.fragment.MeFragment;
import com.nornelio.app.home.ui.fragment.OrderFragment;
import com.nornelio.app.home.ui.view.DummyTabContent;
import com.nornelio.app.home.ui.view.TabIndicator;
import com.nornelio.app.home.util.CameraManager;
import com.nornelio.app.home.util.LocationUtils;
import com.nornelio.app.home.util.RetrofitUtil;
import com.nornelio.app.home.util.UploadUtils;
import com.nornelio.common.basic.BaseFragmentActivity;
import com.nornelio.common.util.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeTabActivity extends BaseFragmentActivity {

    /**
     * Maps each tab key to its fragment. It starts with null values so showTab can tell a tab that
     * has not been built yet, and the hide loop skips those nulls.
     */
    private Map<String, Fragment> fragments = new HashMap<String, Fragment>();
    private MeFragment mMefragment;
    /**
     * A LinkedHashMap keeps insertion order, so tabs are added to the TabHost in tabNames order
     * and each tab's index matches its position in tabNames.
     */
    private Map<String, TabIndicator> tabSpec = new LinkedHashMap<String, TabIndicator>();
    private OrderFragment mOrderFragment;
    private ChooseFragment mChooseFragment;


    /**
     * The list order sets the tab index. showTab uses indexOf to turn a key into a TabHost
     * position.
     */
    private List<String> tabNames = new ArrayList<String>();
    /**
     * Time of the last back press that did not exit, in milliseconds. 0 means there is no earlier
     * press to pair with.
     */
    private long lastClick;
    private static final long BACK_INTERCEPT_INERNAL_MILLIS = 1200;
    /**
     * Nothing in this class changes it, so getInitSubPage returns 0 here.
     */
    private int initSubPage = 0;
    /**
     * initTabhost needs this field non-null, so it must be bound before that call.
     */
    @InjectView(R.id.tabhost)
    TabHost tabHost;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        //检测更新
        UmengUpdateAgent.update(this);
        UmengUpdateAgent.setDeltaUpdate(false);//不使用增量更新
        // The tabs must exist before the next line, because showTab looks up tabSpec and tabHost
        // by key.
        initTabhost();
        showTab(tabNames.get(0));
        initUpload();
        initEvent();
        if (App.getApp().getUserInfo().isLogin()){
            initDataFromServer();
        }
        // Paired with the unregisterReceiver call in onDestroy.
        registBroadcast();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Refreshes the location each time the activity becomes visible.
        LocationUtils.getInstance().updateLocation();
    }
    private void initEvent() {

    }

    private void registBroadcast() {
        IntentFilter filter = new IntentFilter();
        registerReceiver(homeReceiver, filter);
    }

    private BroadcastReceiver homeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    };

    private void initUpload() {

    }

    private void initDataFromServer() {
    }

    private void initTabhost() {
        tabNames.add("choose");
        tabNames.add("orders");
        tabNames.add("me");
        tabSpec.put(tabNames.get(0), createTabView(R.drawable.tab_merchants));
        tabSpec.put(tabNames.get(1), createTabView(R.drawable.tab_orders));
        tabSpec.put(tabNames.get(2), createTabView(R.drawable.tab_me));
        fragments.put(tabNames.get(0),null);
        fragments.put(tabNames.get(1),null);
        fragments.put(tabNames.get(2),null);

        // A TabHost found by id needs setup() before addTab is called.
        tabHost.setup();
        Iterator<Map.Entry<String, TabIndicator>> iter = tabSpec.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, TabIndicator> entry = iter.next();
            // Each tab gets a placeholder as its content. The page the user sees is the fragment
            // that showTab places in R.id.realtabcontent.
            tabHost.addTab(tabHost.newTabSpec(entry.getKey()).setIndicator(entry.getValue())
                    .setContent(new DummyTabContent(this)));
        }
        tabHost.setOnTabChangedListener(new HomeTabChangeListener());
        tabHost.setCurrentTab(0);
    }

    private class HomeTabChangeListener implements TabHost.OnTabChangeListener {

        @Override
        public void onTabChanged(String tabId) {
            // Ignores tab changes that arrive while the activity is finishing.
            if (HomeTabActivity.this == null || HomeTabActivity.this.isFinishing())
                return;
            showTab(tabId);
        }
    }


    private TabIndicator createTabView(int imgResId) {
        TabIndicator view = new TabIndicator(this);
        view.setIcon(imgResId);
        return view;
    }

    public void showTab(String tabId) {
        // Clears the tab's dot marker when the tab is opened.
        tabSpec.get(tabId).hiddenPoint();

        // When showTab is called from the change listener, this tab is already current, so the
        // call changes nothing and does not fire the listener again.
        tabHost.setCurrentTab(tabNames.indexOf(tabId));
        Fragment fragment;
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();

        // Every built fragment is hidden and then only the chosen one is shown, all in a single
        // transaction.
        for (Fragment f : fragments.values()) {
            if (f != null) {
                fragmentTransaction.hide(f);
            }
        }

        // tabId must be the same String object as the tabNames entry. The tags given to newTabSpec
        // are those same objects.
        if (tabId == tabNames.get(0)) {
            fragment = fragments.get(tabNames.get(0));
            // The first visit creates the fragment, adds it, and records it. Later visits only
            // show it.
            if (fragment == null) {
                fragment = new ChooseFragment();
                fragmentTransaction.add(R.id.realtabcontent, fragment);
                fragments.put(tabNames.get(0), fragment);
            }
            fragmentTransaction.show(fragment);
        }
        if (tabId == tabNames.get(1)) {
            fragment = fragments.get(tabNames.get(1));
            if (fragment == null) {
                fragment = new OrderFragment();
                fragmentTransaction.add(R.id.realtabcontent, fragment);
                fragments.put(tabNames.get(1), fragment);
            }
            fragmentTransaction.show(fragment);
        }
        if (tabId == tabNames.get(2)) {
            fragment = fragments.get(tabNames.get(2));
            if (fragment == null) {
                fragment = new MeFragment();
                fragmentTransaction.add(R.id.realtabcontent, fragment);
                fragments.put(tabNames.get(2), fragment);
            }
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        fragmentTransaction.commit();
        // Keeps the indicators' selected state in step with the fragment that is now visible.
        showTabSelected(tabId);
    }

    public void showTabSelected(String tabId) {
        Iterator<Map.Entry<String, TabIndicator>> iter = tabSpec.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<String, TabIndicator> entry = iter.next();
            if (tabId.equals(entry.getKey()))
                entry.getValue().setSelected(true);
            else
                entry.getValue().setSelected(false);
        }
    }

    //上传用户图像
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera or album result is sent on to cropping, with 100 and 100 as the size arguments.
        if (resultCode == RESULT_OK && (requestCode == YamiConstants.ACTION_REQUEST_CAMERA
                || requestCode == YamiConstants.ACTION_ALBUM)) {
            CameraManager.getInst().cropReturnPic(this, requestCode, data, 100, 100);
        } else if (requestCode == YamiConstants.ACTION_REQUEST_CROP && resultCode == RESULT_OK && data != null) {
            // The crop output is read from the fixed name test.png in the photo temp directory. If
            // that path is not a file, nothing happens.
            String fileStr = FileUtils.getInst().getPhotoTempPath() + "/test.png";
            final File file = new File(fileStr);
            if (TextUtils.isEmpty(fileStr) || !file.isFile()) {
                return;
            }
            try {
                // The head picture is updated on screen right away, before the upload finishes.
                for (Fragment fragment : fragments.values()) {
                    if (fragment instanceof MeFragment) {
                        ((MeFragment) fragment).setHeadPic(BitmapFactory.decodeFile(fileStr));
                    }
                }
                // The Handler is created here on the main thread and passed to the upload together
                // with the callback.
                uploadFile(fileStr, new Handler(), new UploadUtils.UploadCallback() {
                            @Override
                            public void onSuccess(String uploadImageUrl) {

                                User user = new User();
                                user.setHeadPic(uploadImageUrl);
                                // Only the head picture is set on a new User before calling
                                // changeUser. On success, the user the server returns replaces the
                                // cached one.
                                RetrofitUtil.getProxy(UserFacade.class).changeUser(user, new RefCallback<Result<User>>() {
                                    @Override
                                    public void onSuccess(Result<User> userResult, Response response) {
                                        toast("修改成功", Toast.LENGTH_SHORT);
                                        App.getApp().getUserInfo().setUser(userResult.getData());
                                    }
                                });
                            }

                            @Override
                            public void onFail() {
                            }
                        }
                );
            } catch (Exception e) {
                // Errors from decoding or from starting the upload are shown as a toast.
                // String.valueOf turns a null message into "null".
                toast(String.valueOf(e.getMessage()), Toast.LENGTH_SHORT);
            }
        }
    }

    // 使用线程上传文件
    private void uploadFile(final String filename, final Handler handler, final UploadUtils.UploadCallback callback) {
        // The upload runs on a separate thread so the main thread never waits on the network.
        new Thread() {
            @Override
            public void run() {
                UploadUtils.simpleUpload(filename, callback, handler);
            }
        }.start();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                try {
                    // If doKeyback throws, the back key falls back to the base class handling.
                    returnValue = doKeyback();
                } catch (Throwable t) {
                    t.printStackTrace();
                    returnValue = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in registBroadcast.
        unregisterReceiver(homeReceiver);
    }

    private boolean doKeyback() {
        FragmentManager fm = getSupportFragmentManager();
        // Open fragment back stack entries are popped before the exit logic runs.
        if (fm.getBackStackEntryCount() > 0)
            fm.popBackStackImmediate();
        else {
            long now = System.currentTimeMillis();
            // If the clock has moved backwards, lastClick is in the future. Resetting it to 0
            // makes this press count as a first press.
            if (lastClick > now)
                lastClick = 0;
            // Example: a press at 10,000 ms shows the toast and stores 10,000. A press at 11,000
            // (1,000 ms apart, within 1,200) exits. A press at 11,500 (1,500 ms apart) shows the
            // toast again and restarts the window.
            if (lastClick > 0 && now - lastClick <= BACK_INTERCEPT_INERNAL_MILLIS)
                App.getApp().exit();
            else {
                App.getApp().bigToast("再次点击返回退出丫米厨房");
                lastClick = now;
            }
        }
        // The back key is always consumed, whichever branch runs.
        return true;
    }

    public int getInitSubPage() {
        return initSubPage;
    }

}
