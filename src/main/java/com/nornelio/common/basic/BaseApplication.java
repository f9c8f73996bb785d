/*
 * Acts as the process-wide application object: it keeps a static instance, a name-keyed service
 * registry, and a stack of weak references to activities. onCreate sets the instance and builds
 * the application context helper and device info. pushActivity and removeActivity maintain the
 * stack, so getTopActivity returns the most recently pushed activity that is still alive. exit
 * finishes every remaining activity and kills the process, and writeIntoFile keeps a single log
 * entry in an external file.
 */
package com.nornelio.common.basic;

import android.app.Activity;
import android.app.Application;

import com.nornelio.common.DeviceInfo;
import com.nornelio.common.LogCatLog;
import com.nornelio.common.basic.impl.BaseApplicationContextImpl;
import com.nornelio.common.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;

/**
 * APP基础类。
 */
public class BaseApplication extends Application {

    private static final String TAG = "TodApp";
    protected static BaseApplication mInstance;
    private BaseApplicationContext mBaseApplicationContext;//主要用来处理与Activity之间的交互

    /**
     * Keyed by interface name; the first registration for a name wins, see registerService.
     */
    private Map<String, Object> mServices = new HashMap<>();
    /**
     * Weak references let activities be garbage-collected even if never removed; such entries then
     * read back as null.
     */
    private Stack<WeakReference<Activity>> mActivitys = new Stack<>();

    public BaseApplication() {
        // The framework creates the app through this constructor, so mInstance is set even before
        // onCreate runs.
        mInstance = this;
    }

    public static BaseApplication getApp() {

        // When no instance exists, builds one by hand and runs onCreate, which sets mInstance
        // again.
        if (mInstance == null) {
            mInstance = new BaseApplication();
            mInstance.onCreate();
        }
        return mInstance;
    }


    /**
     * 通过接口名获取接口实现
     *
     * @param className 接口名
     */
    public <T> T findServiceByInterface(String className) {
        // Unchecked cast: an unregistered name returns null, and a wrong T fails with
        // ClassCastException where the caller assigns the result.
        return (T) mServices.get(className);
    }

    /**
     * 注册接口实现，如果接口已存在，不覆盖
     *
     * @param className   接口名称
     * @param baseService 接口实现
     */
    public <T> boolean registerService(String className, T baseService) {
        boolean result = true;

        // A duplicate name returns false and keeps the existing implementation.
        if (mServices.containsKey(className)) {
            result = false;
        } else {
            mServices.put(className, baseService);
        }

        return result;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Any failure while setting up the context or device info is printed and swallowed, which
        // can leave mBaseApplicationContext null.
        try {
            ///初始化appcontext
            mBaseApplicationContext = new BaseApplicationContextImpl();
            mBaseApplicationContext.attachContext(this);  //对appcontext赋值

            DeviceInfo.createInstance(getApplicationContext());


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 往堆栈中压入activity
     */
    public void pushActivity(Activity act) {
        // Drops only the top entry, and only if its activity has been collected; cleared entries
        // deeper in the stack stay.
        if (!mActivitys.isEmpty() && mActivitys.peek().get() == null) mActivitys.pop();
        WeakReference<Activity> item = new WeakReference<>(act);
        mActivitys.push(item);
        LogCatLog.v(TAG, "pushActivity(): " + act.getComponentName().getClassName());
    }

    /**
     * 移除activity
     */
    public void removeActivity(Activity act) {
        WeakReference<Activity> dirtyItem = null;

        // Finds the first live reference to act and skips cleared ones. If none matches, dirtyItem
        // stays null and remove(null) leaves the stack unchanged.
        for (WeakReference<Activity> item : mActivitys) {
            if (item.get() == null) {
                LogCatLog.w(TAG, "activity has be finallized.");
                continue;
            }

            if (item.get() == act) {
                dirtyItem = item;
                break;
            }
        }

        mActivitys.remove(dirtyItem);
        LogCatLog.d(TAG, "remove Activity:" + act.getClass().getName());
    }

    /**
     * 获取当前栈顶的Activity
     */
    public Activity getTopActivity() {
        if (mActivitys.isEmpty()) return null;
        // Returns null both when the stack is empty and when the top activity has been collected.
        return mActivitys.peek().get();
    }

    /**
     * 退出App
     */
    public void exit() {
        // Pops every entry, finishing each activity that is still alive and not already finishing,
        // then kills this process.
        while (!mActivitys.isEmpty()) {
            WeakReference<Activity> reference = mActivitys.pop();
            if (null == reference) break;
            Activity activity = reference.get();
            if (null != activity && !activity.isFinishing()) activity.finish();
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public BaseApplicationContext getBaseApplicationContext() {
        return mBaseApplicationContext;
    }

    /**
     * <p>
     * 把日志记录在文件中。
     */
    public boolean writeIntoFile(String log) {
        log = log + "\n";
        File file = FileUtils.getInst().getExtFile("error.log");
        // Deletes the old file first, so each call keeps only the latest log entry.
        if (file.exists())
            file.delete();

        if (!FileUtils.getInst().createFile(file))
            return false;

        if (!FileUtils.getInst().writeSimpleString(file, log))
            return false;

        return true;
    }

    /**
     * 获取应用程序应用程序内置内存目录:注意，此目录为/data/data目录，非模拟器SDCard的目录
     */
    public String getFilesDirPath() {
        return this.getFilesDir().getAbsolutePath();
    }

    /**
     * 获取应用程序应用缓存目录:数据/数据目录的缓存目录
     */
    public String getCacheDirPath() {
        return this.getCacheDir().getAbsolutePath();
    }

}
