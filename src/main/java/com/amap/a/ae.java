package com.amap.a;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ae {

    @NonNull
    public static String a(@Nullable String s) {
        return (s == null) ? "" : s;
    }
}
