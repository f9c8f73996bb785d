/*
 * Holds two app flags, and each setter saves the whole object as JSON in preferences under one
 * fixed key.
 */
package com.nornelio.model;

import com.alibaba.fastjson.JSON;
import com.nornelio.common.basic.BaseApplication;
import com.nornelio.common.util.DataUtils;

public class AppInfo {
    private boolean debug;
    private boolean isFirst;

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        persistence();
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
        persistence();
    }

    /**
     * Saves both flags in one string, so each call overwrites the last saved value under that key.
     */
    public void persistence() {
        // fastjson builds the JSON from this instance's getters.
        DataUtils.setStringPreferences(BaseApplication.getApp(), "DATA_APPLICATION_INFO", JSON.toJSONString(AppInfo.this));
    }
}
