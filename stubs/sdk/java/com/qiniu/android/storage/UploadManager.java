// Stand-in for Qiniu's upload manager (com.qiniu.android.storage; the served SDK uploads only to
// Qiniu's cloud, which can't be reached here). put() POSTs the file's bytes to the stub server at
// <base>/upload?token=..&key=.. (key left out when null), where <base> is the System property
// stub.upload.url, else upload.url in stub-device.properties on the classpath, else
// http://127.0.0.1:8089/yamikitchen/qiniu. The server stores the file and answers {"key","hash"}; the
// handler gets the status and that JSON on the main looper.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Properties;

/**
 * Each put runs on its own thread and posts the handler to the main looper even when the upload
 * fails. An IOException before the response code keeps status -1 and a null answer. A later
 * IOException, or a body that is not JSON, keeps the server's status with a null answer.
 */
public class UploadManager {

    private static final String TAG = "UploadManager";
    private static final String DEVICE_FILE = "stub-device.properties";
    private static final String DEFAULT_BASE = "http://127.0.0.1:8089/yamikitchen/qiniu";

    /**
     * This stub ignores options, while Qiniu's SDK uses UploadOptions for extra params, MIME type,
     * progress reporting and cancellation.
     */
    public void put(final File file, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = -1;
                JSONObject response = null;
                try {
                    String url = uploadBase() + "/upload?token=" + URLEncoder.encode(token, "UTF-8")
                            + (key != null ? "&key=" + URLEncoder.encode(key, "UTF-8") : "");
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/octet-stream");
                    connection.setFixedLengthStreamingMode(file.length());
                    OutputStream out = connection.getOutputStream();
                    InputStream in = new FileInputStream(file);
                    try {
                        copy(in, out);
                    } finally {
                        in.close();
                        out.close();
                    }
                    status = connection.getResponseCode();
                    InputStream body = status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    if (body != null) {
                        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                        try {
                            copy(body, bytes);
                        } finally {
                            body.close();
                        }
                        response = new JSONObject(new String(bytes.toByteArray(), "UTF-8"));
                    }
                    connection.disconnect();
                } catch (IOException e) {
                    Log.e(TAG, "upload of " + file + " failed", e);
                } catch (JSONException e) {
                    Log.e(TAG, "upload answer is not JSON", e);
                }
                final ResponseInfo info = new ResponseInfo(status);
                final JSONObject answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, info, answer);
                    }
                });
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }

    private static String uploadBase() throws IOException {
        String base = System.getProperty("stub.upload.url");
        if (base != null) {
            return base;
        }
        Properties device = new Properties();
        InputStream in = UploadManager.class.getClassLoader().getResourceAsStream(DEVICE_FILE);
        if (in != null) {
            try {
                device.load(new InputStreamReader(in, "UTF-8"));
            } finally {
                in.close();
            }
        }
        return device.getProperty("upload.url", DEFAULT_BASE);
    }
}
