package com.melverel.cloudoffice.plugin.emotion.utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;

import java.util.List;

/**
 * Answers whether a name is a known emoji, checking the cached default details and the names
 * loaded from the string array resource.
 */
public class EmojiNameRegistry {

    private String[] emojiNames = null;

    /**
     * Holder idiom: the instance is built the first time getInstance touches this class, and class
     * initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static EmojiNameRegistry INSTANCE;

        static {
            MethodBeat.i(91318);
            INSTANCE = new EmojiNameRegistry();
            MethodBeat.o(91318);
        }
    }

    /**
     * Reads the name array once from the application resources; later resource changes are not
     * picked up by this instance.
     */
    private EmojiNameRegistry() {
        MethodBeat.i(91350);
        YYWCloudOfficeApplication app = YYWCloudOfficeApplication.getInstance();
        emojiNames = app.getResources().getStringArray(R.array.bu);
        MethodBeat.o(91350);
    }

    public static EmojiNameRegistry getInstance() {
        MethodBeat.i(91351);
        EmojiNameRegistry registry = InstanceHolder.INSTANCE;
        MethodBeat.o(91351);
        return registry;
    }

    /**
     * Returns the cache's default list as is, which may be null.
     */
    public List<EmojiItemDetail> getEmojiList() {
        MethodBeat.i(91352);
        List<EmojiItemDetail> list = EmojiCache.getInstance().getDefaultDetails();
        MethodBeat.o(91352);
        return list;
    }

    public boolean containsEmoji(String name) {
        MethodBeat.i(91353);
        //Default emotions first
        List<EmojiItemDetail> cachedDetails = EmojiCache.getInstance().getDefaultDetails();
        if (cachedDetails != null) {
            for (EmojiItemDetail item : cachedDetails) {
                // Compares item codes against the argument with equals, so a null item code throws
                // here while a null argument just never matches.
                if (item.getCode().equals(name)) {
                    MethodBeat.o(91353);
                    return true;
                }
            }
        }
        //Then the names from the resource array.
        if (emojiNames != null) {
            for (String emojiName : emojiNames) {
                if (emojiName.equals(name)) {
                    MethodBeat.o(91353);
                    return true;
                }
            }
        }
        MethodBeat.o(91353);
        return false;
    }
}
