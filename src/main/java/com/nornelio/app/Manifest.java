/*
 * Declares one permission name constant inside a nested class.
 */
package com.nornelio.app;

public final class Manifest { 
    public static final class permission { 
        public static final String app="getui.permission.GetuiService.com.yami.app";
    }
}
