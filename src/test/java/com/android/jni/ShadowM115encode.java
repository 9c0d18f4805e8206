package com.android.jni;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native data cipher (libm115_encode), which cannot be had on this host (robolectric.properties
 * instruments com.android.jni, so the library's loading does nothing). Encode and Decode hand the text on as it came:
 * the video play request's data goes out plain, and the reply's data, which the app reads back through Encode with
 * the same key, is read as the stand-in sent it.
 */
@Implements(m115encode.class)
public class ShadowM115encode {

    @Implementation
    protected String Encode(Context context, String msg, String cid) {
        return msg;
    }

    @Implementation
    protected String Decode(Context context, String msg, String cid) {
        return msg;
    }
}
