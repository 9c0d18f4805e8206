package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiDetailManager;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;

/**
 * Static facade over the emotion settings store; each call reads or writes through the shared
 * SettingManager instance, keyed by folder.
 */
public class EmotionCacheUtils {
    public static long readTimestamp(Context context, String folder) {
        MethodBeat.i(91354);
        long readTimeStamp = SettingManager.getInstance().getEmotionSettings().readTimestamp(context, folder);
        MethodBeat.o(91354);
        return readTimeStamp;
    }

    public static void writeTimestamp(Context context, String folder, long timestamp) {
        MethodBeat.i(91355);
        SettingManager.getInstance().getEmotionSettings().writeTimestamp(context, folder, timestamp);
        MethodBeat.o(91355);
    }

    /**
     * Stores the timestamp for the default set, which has no folder argument unlike
     * writeTimestamp.
     */
    public static void writeDefaultTimestamp(Context context, long timestamp) {
        MethodBeat.i(91356);
        SettingManager.getInstance().getEmotionSettings().writeDefaultTimestamp(context, timestamp);
        MethodBeat.o(91356);
    }

    /**
     * Stores a loaded page of a face in the database (replacing that face's earlier rows); true
     * when it was committed.
     */
    public static boolean savePage(Context context, EmojiItemPageResponse response) {
        if (response == null || response.getItems() == null || response.getItems().isEmpty()) {
            return false;
        }
        return EmojiDetailManager.getInstance().saveIndicatorDetails(response);
    }
}
