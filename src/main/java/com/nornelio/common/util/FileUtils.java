package com.nornelio.common.util;

import com.nornelio.common.Constants;
import com.nornelio.common.basic.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers. Kept files (logs) live under the app's files directory, temporary ones (photos,
 * RPC responses) under its cache directory, each below Constants.APP_DIR.
 */
public class FileUtils {

    private static final String UTF8 = "UTF-8";

    private static FileUtils mInstance;

    public static synchronized FileUtils getInst() {
        if (mInstance == null) {
            mInstance = new FileUtils();
        }
        return mInstance;
    }

    /**
     * A file by name in the app's own directory, e.g. error.log.
     */
    public File getExtFile(String name) {
        return new File(BaseApplication.getApp().getFilesDirPath() + Constants.APP_DIR, name);
    }

    /**
     * Directory for camera and album pictures. Ends with a separator, so a bare file name can be
     * appended.
     */
    public String getPhotoTempPath() {
        return tempDir("photo") + File.separator;
    }

    /**
     * Directory of cached RPC responses (RpcFileCache).
     */
    public String getRPCTempPath() {
        return tempDir("rpc");
    }

    private String tempDir(String name) {
        File dir = new File(BaseApplication.getApp().getCacheDirPath() + Constants.APP_TEMP, name);
        mkdir(dir);
        return dir.getAbsolutePath();
    }

    public boolean mkdir(File dir) {
        return dir.isDirectory() || dir.mkdirs();
    }

    /**
     * Creates the file and its missing parent directories. True if it exists afterwards.
     */
    public boolean createFile(File file) {
        if (file.exists()) {
            return true;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            mkdir(parent);
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            LogUtil.e("FileUtils", "create " + file, e);
            return false;
        }
    }

    /**
     * Replaces the file's content with text in UTF-8.
     */
    public boolean writeSimpleString(File file, String text) {
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            out.write(text.getBytes(UTF8));
            return true;
        } catch (IOException e) {
            LogUtil.e("FileUtils", "write " + file, e);
            return false;
        } finally {
            close(out);
        }
    }

    /**
     * The file's content as UTF-8 text, or "" if it cannot be read.
     */
    public String readSimpleString(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            return bytes.toString(UTF8);
        } catch (IOException e) {
            LogUtil.e("FileUtils", "read " + file, e);
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Deletes a file, or a directory with everything in it.
     */
    public void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing left to do with a stream that will not close
            }
        }
    }
}
