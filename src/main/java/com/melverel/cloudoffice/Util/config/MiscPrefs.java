package com.melverel.cloudoffice.Util.config;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * Long values under caller keys; each Context-taking method does nothing when the context is null.
 */
public class MiscPrefs extends PreferenceStore {
    private static String versionKey = "version";
    private static String emotionPositionKey = "emotion_position_faceid";

    public MiscPrefs(String namespace) {
        super(namespace);
    }

    public long readTimestamp(Context ctx, String key) {
        MethodBeat.i(90107);
        if (ctx == null) {
            MethodBeat.o(90107);
            // With no context the stored value is not read and 0 is returned.
            return 0;
        }
        long l = prefs.getLong(key, 0);
        MethodBeat.o(90107);
        return l;
    }

    public void writeTimestamp(Context ctx, String key, long val) {
        MethodBeat.i(90108);
        if (ctx == null) {
            MethodBeat.o(90108);
            return;
        }
        editor.putLong(key, val).commit();
        MethodBeat.o(90108);
    }

    public void writeDefaultTimestamp(Context ctx, long val) {
        MethodBeat.i(90109);
        if (ctx == null) {
            MethodBeat.o(90109);
            return;
        }
        // The context is only checked for null; it is not used to write.
        editor.putLong(versionKey, val).commit();
        MethodBeat.o(90109);
    }
}
