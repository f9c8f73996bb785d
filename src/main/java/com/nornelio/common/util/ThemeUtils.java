package com.nornelio.common.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Reads values from a theme.
 */
public class ThemeUtils {

    /** The color the theme gives the attribute, 0 when it gives none. */
    public static int getThemeColor(Resources.Theme theme, int attr) {
        TypedValue value = new TypedValue();
        if (!theme.resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.data;
    }
}
