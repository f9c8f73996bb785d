package com.nornelio.app.common;

import java.util.List;

/**
 * List helpers that take null for an empty list.
 */
public class ListUtils {

    public static int getSize(List<?> list) {
        return list == null ? 0 : list.size();
    }
}
