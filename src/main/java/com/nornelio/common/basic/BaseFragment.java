/*
 * Base fragment that logs each lifecycle callback with the concrete class name, inflates a layout
 * into root and injects annotated views. It also forwards toast and progress-dialog requests to
 * the host activity. Subclasses call setContentView from onCreateView and return root. The
 * forwarding helpers do nothing unless the fragment is attached to a BaseFragmentActivity.
 */
package com.nornelio.common.basic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.nornelio.app.R;
import com.nornelio.common.util.LogUtil;
import com.nornelio.commonui.widget.CommonTitleBar;

public class BaseFragment extends Fragment {

    /**
     * Set only by setContentView, so it is null before that call.
     */
    protected View root;
    @Optional
    @InjectView(R.id.title_layout)
    public CommonTitleBar titleBar;

    @Override
    public void onAttach(Activity activity) {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onAttach...");
        super.onAttach(activity);
    }

    /**
     * attachToRoot is false because the container adds the returned view itself; injection runs
     * right after inflation so annotated fields, including titleBar, are bound when this returns.
     */
    protected View setContentView(int resource, LayoutInflater inflater, ViewGroup parent) {
        root = inflater.inflate(resource, parent, false);
        ButterKnife.inject(this, root);
        return root;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onCreate...");
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onCreateView...");
        // Fragment's default returns null, so a subclass that needs a view must override this, as
        // NormalLoginFragment does.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Logs after super, unlike the other callbacks, which log before it.
        super.onActivityCreated(savedInstanceState);
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onActivityCreated...");
    }

    @Override
    public void onStart() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onStart...");
        super.onStart();
    }

    @Override
    public void onResume() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onResume...");
        super.onResume();
    }

    @Override
    public void onPause() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onPause...");
        super.onPause();
    }

    @Override
    public void onStop() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onStop...");
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onDestroyView...");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onDestroy...");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        LogUtil.lifecycle_info(this.getClass().getSimpleName() + " **** onDetach...");
        super.onDetach();
    }

    public View findViewById(int id) {
        // getView() is null before onCreateView returns and after onDestroyView, so a call outside
        // that window throws NullPointerException.
        return getView().findViewById(id);
    }

    public void setViewValue(View parent, int id, String value) {
        View view = parent.findViewById(id);
        // EditText is tested before its superclass TextView, and both set the text; any other view
        // type, or a null from a missing id, logs the id and value instead.
        if (view instanceof EditText)
            ((EditText) view).setText(value);
        else if (view instanceof TextView)
            ((TextView) view).setText(value);
        else
            LogUtil.appError("设置值失败：" + id + "  value:" + value);
    }


    // 通过宿主Activity显示提示
    protected void toast(String msg) {
        Activity act = getActivity();
        // getActivity() is null while detached, and then the message is dropped; otherwise it is
        // shown with LENGTH_SHORT.
        if (act != null && act instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) act).toast(msg, Toast.LENGTH_SHORT);
        }
    }

    protected void showProgressDialog(String msg) {
        Activity act = getActivity();
        if (act != null && act instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) act).showProgressDialog(msg);
        }
    }

    protected void dismissProgressDialog() {
        Activity act = getActivity();
        if (act != null && act instanceof BaseFragmentActivity){
            ((BaseFragmentActivity) act).dismissProgressDialog();
        }
    }

}
