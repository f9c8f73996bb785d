/*
 * Static helpers for tracking. They name the current network type, test whether a touch falls
 * inside a view, build a view's path through the hierarchy, read a stream into one string, and
 * save or recursively delete files. The stream, view-path and file-saving helpers all synchronize
 * on Constants.lock.
 */
package com.nornelio.common.rpc.base;

import android.content.Context;
import android.net.NetworkInfo;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.nornelio.common.LogCatLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Locale;

public class TrackerHelper {

    /**
     * 获取网络类型
     * @param info
     * @return 返回大写的网络类型名称，无网络时返回NotReachable
     */
    public static String getNetworkType(NetworkInfo info) {
        // Returned when info is null or has no type name.
        String result = "NotReachable";
        if (info != null && info.getTypeName() != null) {
            // Upper-cased with the default locale, so "wifi" becomes "WIFI".
            result = info.getTypeName().toUpperCase(Locale.getDefault());
        }
        return result;
    }

    /**
     * 判断当前点击位置是否在指定View中。
     * @param v
     * @param event
     * @return
     */
    public static boolean inRangeOfView(View v, MotionEvent event) {
        boolean result = false;
        int[] arr = new int[2];
        // getLocationOnScreen gives the view's top-left corner in screen coordinates. getRawX and
        // getRawY are also screen-relative, so the test does not depend on which parent the view
        // sits in.
        v.getLocationOnScreen(arr);
        int left = arr[0];
        int top = arr[1];
        // Both edges count as inside. With left 100 and width 50, a rawX from 100 through 150
        // passes.
        if (event.getRawX() < left || event.getRawX() > left + v.getWidth() || event.getRawY() < top
                || event.getRawY() > top + v.getHeight()) {
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * 读取文件内容
     * @param inputStream
     * @return
     */
    public static String readContent(InputStream inputStream) {
        synchronized (Constants.lock) {
            String result = "";
            String strLine = "";
            if (inputStream != null) {
                try {
                    // Input is decoded as UTF-8. readLine drops line terminators, so "a\nb" comes
                    // back as "ab".
                    InputStreamReader ir = new InputStreamReader(inputStream, "UTF-8");
                    BufferedReader is = new BufferedReader(ir);
                    while ((strLine = is.readLine()) != null) {
                        result += strLine;
                    }
                    is.close();
                    ir.close();
                } catch (IOException e) {
                    // After a read error, the lines gathered so far are still returned.
                    String strErrMsg = e.getMessage();
                    System.out.println("Read file  failed! Error message:" + strErrMsg);
                } finally {
                    // The caller's stream is always closed here, whether the read succeeded or
                    // failed.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            LogCatLog.printStackTraceAndMore(e);
                        }
                    }
                }
            }
            // A null stream gives "".
            return result;
        }
    }

    /**
     * Builds the path by recursing up the parents, so the root comes first. A TextView at index 2
     * in a LinearLayout at index 0 under a FrameLayout root gives
     * "FrameLayout/LinearLayout[0]/TextView[2]". The recursive call takes Constants.lock again,
     * which Java monitors allow because they are reentrant.
     */
    public static String getViewPath(View v) {
        synchronized (Constants.lock) {
            StringBuffer sb = new StringBuffer();
            sb.insert(0, v.getClass().getSimpleName());
            ViewParent parent = v.getParent();
            // A parent that is not a ViewGroup ends the recursion, and that view gets no index
            // suffix.
            if (parent instanceof ViewGroup) {
                int index = ((ViewGroup) parent).indexOfChild(v);
                sb.append("[" + index + "]");
                sb.insert(0, getViewPath((View) parent) + "/");
            }
            return sb.toString();
        }
    }

    public static String getFileFlolderPath(Context context) {
        String filePath = null;
        // Uses the external storage root when it is mounted, and the app's internal files
        // directory otherwise.
        boolean isExit = android.os.Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED);
        if (isExit) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }else {
            filePath = context.getFilesDir().getAbsolutePath();
        }
        return filePath;
    }

    /**
     * 保存文件到文件夹中
     * @param filePath 文件路径
     * @param fileFodeler  文件夹
     * @param fileName 文件名称
     * @param text 内容
     */
    public static void saveFile(String filePath, String fileFodeler, String fileName, String text) {
        synchronized (Constants.lock) {
            try {
                File fileFolder = new File(filePath + File.separator + fileFodeler);
                if (!fileFolder.exists()) // 如果文件夹不存在
                    fileFolder.mkdirs(); // 创建文件夹
                File file = new File(fileFolder, fileName);
                if (!file.exists()) {
                    file.createNewFile();
                }
                // FileWriter is opened without append, so any earlier content is replaced. It
                // writes in the platform default charset.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.write(text);
                fileWriter.flush();
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除文件夹与文件夹中的文件
     */
    public static void deleteFiles(File file) {
        // Deletes depth-first, children before their directory, because File.delete removes only
        // empty directories. A path that does not exist matches neither branch and is left alone.
        if (file.isFile()) {
            file.delete();
        }else if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null when the directory can't be listed. That case is treated like
            // an empty directory.
            if (files==null||files.length == 0) {
                // 如果这个文件夹是一个空文件夹，则删除它
                file.delete();
                return;
            }
            for (int i = 0; i < files.length; i++) {
                deleteFiles(files[i]);
            }
            file.delete();
        }
    }
}
