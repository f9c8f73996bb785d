// Stand-in for Umeng's update callback (not served by Maven Central): gets the status of a check.
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
