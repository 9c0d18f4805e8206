package com.melverel.cloudoffice.plugin.emotion.utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiCustomItemManager;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiDetailManager;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiIndicatorManager;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 表情数据缓存对象,全局使用
 */

public class EmojiCache {
    private Map<String, List<EmojiItemDetail>> detailMap;
    private List<EmojiEntry> recentList;

    /**
     * Loads from the database once, when the singleton is first used.
     */
    private EmojiCache() {
        MethodBeat.i(91326);
        loadData();
        MethodBeat.o(91326);
    }

    private void loadData() {
        MethodBeat.i(91327);
        List<EmojiPack> list = EmojiIndicatorManager.getInstance().loadIndicators();
        // If no indicators load, detailMap and recentList stay null, and callers must handle null.
        if (list != null) {
            if (detailMap == null) {
                detailMap = new HashMap<>();
            } else {
                detailMap.clear();
            }
            for (EmojiPack emojiPack : list) {
                // Packs with no stored details are left out of the map.
                if (EmojiDetailManager.getInstance().queryByFaceId(emojiPack.getFaceId()) != null) {
                    detailMap.put(emojiPack.getFaceId(), EmojiDetailManager.getInstance().queryByFaceId(emojiPack.getFaceId()));
                }
            }
            if (EmojiCustomItemManager.getInstance().loadItems() != null) {
                // recentList is copy-on-write so it can be iterated while being replaced.
                recentList = new CopyOnWriteArrayList<>();
                if (EmojiCustomItemManager.getInstance().loadItems().size() >= 1) {
                    recentList.addAll(EmojiCustomItemManager.getInstance().loadItems());
                }
            }

        }
        MethodBeat.o(91327);
    }


    /**
     * Lazy holder idiom: the JVM initializes INSTANCE once, on the first getInstance call.
     */
    private static class Holder {
        private static EmojiCache INSTANCE;

        static {
            MethodBeat.i(91320);
            INSTANCE = new EmojiCache();
            MethodBeat.o(91320);
        }
    }

    public static EmojiCache getInstance() {
        MethodBeat.i(91328);
        EmojiCache emojiCache = Holder.INSTANCE;
        MethodBeat.o(91328);
        return emojiCache;
    }

    public void putDetails(String id, List<EmojiItemDetail> details) {
        MethodBeat.i(91329);
        if (detailMap == null) {
            detailMap = new HashMap<>();
        }
        if (details != null) {
            detailMap.put(id, details);
        }
        MethodBeat.o(91329);
    }

    /**
     * The given list replaces the cache only when the stored custom items are non-empty; otherwise
     * the argument is ignored.
     */
    public void setRecentList(List<EmojiEntry> customItems) {
        MethodBeat.i(91330);
        if (recentList == null) {
            recentList = new CopyOnWriteArrayList<>();
        }
        if (EmojiCustomItemManager.getInstance().loadItems() != null && EmojiCustomItemManager.getInstance().loadItems().size() >= 1) {
            recentList.clear();
            recentList.addAll(customItems);
        }
        MethodBeat.o(91330);
    }

    public List<EmojiEntry> getRecentList() {
        return recentList;
    }

    /**
     * Pack details must match both code and useCode. Recent entries match on useCode alone and are
     * wrapped into a new detail. Returns null when nothing matches.
     */
    public EmojiItemDetail findDetail(String useCode, String code) {
        MethodBeat.i(91331);
        if (detailMap != null) {
            for (String s : detailMap.keySet()) {
                for (EmojiItemDetail detail : detailMap.get(s)) {
                    if (detail.getCode().equals(code) && detail.getUseCode().equals(useCode)) {
                        MethodBeat.o(91331);
                        return detail;
                    }
                }
            }
        }
        if (recentList != null) {
            for (EmojiEntry recent : recentList) {
                if (recent.getUseCode().equals(useCode)) {
                    EmojiItemDetail detail = new EmojiItemDetail(recent);
                    MethodBeat.o(91331);
                    return detail;
                }
            }
        }
        MethodBeat.o(91331);
        return null;
    }

    public boolean hasDetails(String faceId) {
        MethodBeat.i(91332);
        boolean z = detailMap != null && detailMap.containsKey(faceId) && !detailMap.get(faceId).isEmpty();
        MethodBeat.o(91332);
        return z;
    }

    /**
     * The default pack is the first one containing an item with code "/". HashMap order decides
     * which pack wins if several qualify.
     */
    public List<EmojiItemDetail> getDefaultDetails() {
        MethodBeat.i(91333);
        if (detailMap != null) {
            for (String s : detailMap.keySet()) {
                for (EmojiItemDetail detail : detailMap.get(s)) {
                    if (detail.getCode().equals("/")) {
                        List<EmojiItemDetail> list = detailMap.get(s);
                        MethodBeat.o(91333);
                        return list;
                    }
                }
            }
        }
        MethodBeat.o(91333);
        return null;
    }

    /**
     * Falls back to recentList when faceId matches the item id of its first entry, building new
     * details from every recent entry.
     */
    public List<EmojiItemDetail> getDetails(String faceId) {
        MethodBeat.i(91334);
        if (detailMap != null) {
            List<EmojiItemDetail> emojiItemDetails = detailMap.get(faceId);
            if (emojiItemDetails != null) {
                MethodBeat.o(91334);
                return emojiItemDetails;
            }
        }
        if (recentList != null && recentList.size() >= 1) {
            EmojiEntry recent = recentList.get(0);
            if (recent.getItemId().equals(faceId)) {
                List<EmojiItemDetail> details = new ArrayList<>();
                for (EmojiEntry emojiEntry : recentList) {
                    details.add(new EmojiItemDetail(emojiEntry));
                }
                MethodBeat.o(91334);
                return details;
            }
        }
        MethodBeat.o(91334);
        return null;
    }
}
