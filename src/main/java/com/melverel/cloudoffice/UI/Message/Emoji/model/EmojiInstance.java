package com.melverel.cloudoffice.UI.Message.Emoji.model;

import com.melverel.cloudoffice.Util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class EmojiInstance {
    private static EmojiInstance instance;

    /**
     * Double-checked lazy singleton; instance is not volatile.
     */
    public static EmojiInstance getInstance() {
        if (instance == null) {
            synchronized (EmojiInstance.class) {
                if (instance == null) {
                    instance = new EmojiInstance();
                }
            }
        }
        return instance;
    }

    public static final String[] separators = { "/", "#" };
    private static final String[] hashMarkers = { "#" };

    /**
     * Matches text shaped like "{a:b}", capturing the parts around the last colon that still
     * leaves a non-empty right side.
     */
    private static final Pattern pattern = Pattern.compile("\\{(.+):(.+)\\}");

    private List groups = new ArrayList();
    private Map emojiByCode = new HashMap();
    private List indexes = new ArrayList();

    private EmojiInstance() {

    }

    public List getEmojis(int index) {
        return index >= 0 && index < groups.size() ? (List) groups.get(index) : null;
    }

    public String getPrefix(int index) {
        return index >= 0 && index < indexes.size() ? ((EmojiIndex) indexes.get(index)).prefix : null;
    }

    /**
     * Replaces all data. A null list keeps the old data, but an empty list clears everything. Null
     * entries are skipped, so the positions in groups and indexes follow only the non-null
     * entries.
     */
    public void fillData(List<EmojiDetails> emojiDetails) {

        if (emojiDetails == null)
            return;

        Logger.debug("EmojiInstance", "EmojiInstance填充数据.");

        groups.clear();
        emojiByCode.clear();
        indexes.clear();

        List<Emoji> emojiCache;
        EmojiDetails details;

        for (int i = 0; i < emojiDetails.size(); i++) {
            details = emojiDetails.get(i);
            if (details == null)
                continue;

            emojiCache = new ArrayList();

            for (int j = 0; j < details.getItems().size(); j++) {
                EmojiDetails.EmojiDetail detail = (EmojiDetails.EmojiDetail) details.getItems().get(j);
                // A "/" or "#" prefix makes the whole group drawable emojis; any other prefix,
                // including null, makes file emojis.
                boolean isSeparator = isSeparator(details.prefix);

                Emoji emoji = (isSeparator ? new Emoji(parseIntSafe(detail.folder), parseIntSafe(detail.fileName), detail.code) : new Emoji(
                        detail.folder, detail.fileName, detail.code));
                emojiCache.add(emoji);
            }

            indexes.add(new EmojiIndex(details.prefix, details.icon));
            groups.add(emojiCache);
        }

        // Filled after all groups are built, so when codes repeat, the emoji from the later group
        // wins.
        for (int i = 0; i < groups.size(); i++) {
            List emojis = (List) groups.get(i);

            for (int j = 0; j < emojis.size(); j++) {
                Emoji emoji = (Emoji) emojis.get(j);
                emojiByCode.put(emoji.code, emoji);
            }
        }
    }

    public static boolean isSeparator(String str) {

        boolean isMatch = false;

        for (int i = 0; i < separators.length; i++) {

            if (separators[i].equals(str)) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    public static boolean isHashMarker(String str) {

        boolean isMatch = false;

        for (int i = 0; i < hashMarkers.length; i++) {

            if (hashMarkers[i].equals(str)) {
                isMatch = true;
                break;
            }
        }
        return isMatch;
    }

    /**
     * Returns 0 for null or non-numeric text instead of throwing.
     */
    private static int parseIntSafe(String str) {
        int id = 0;

        try {
            id = Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return id;
    }
}
