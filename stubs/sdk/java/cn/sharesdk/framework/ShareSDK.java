// Stand-in for ShareSDK's entry point (cn.sharesdk.framework, not served by Maven Central). Sharing
// goes through Android's own chooser (see OnekeyShare), so there is nothing to set up: init only logs.
package cn.sharesdk.framework;

import android.content.Context;
import android.util.Log;

public class ShareSDK {

    public static void initSDK(Context context) {
        Log.i("ShareSDK", "initSDK: sharing goes through Android's ACTION_SEND chooser");
    }
}
