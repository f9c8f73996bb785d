// Stand-in for Qiniu's upload options (com.qiniu.android.storage): the app passes none.
package com.qiniu.android.storage;

public class UploadOptions {
}
