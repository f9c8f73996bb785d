/*
 * Holds a nested callback interface whose single method returns an int.
 */
package com.nornelio.app.network;

/**
 * 网络回调类
 */

public class NetWork {


    public interface myAsyncTask {
        int onPostExecute();

    }



}
