package com.melverel.cloudoffice.plugin.emotion.utils;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiCustomItemManager;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiDetailManager;
import com.melverel.cloudoffice.plugin.emotion.db.EmojiIndicatorManager;

import java.util.List;

/**
 * Static bridge between the response objects and the local emoji stores; every method returns
 * early, or returns null, when the context is null.
 */
public class EmotionDataHelper {

    /**
     * Replaces all stored indicators with the response's categories; an empty category list leaves
     * the stored indicators untouched rather than clearing them.
     */
    public static void saveEmojiList(Context context, CategoryPageResponse categoryList) {
        MethodBeat.i(91341);
        if (context == null || categoryList == null) {
            MethodBeat.o(91341);
            return;
        }
        if (categoryList != null && categoryList.getCategories().size() >= 1) {
            EmojiIndicatorManager.getInstance().clearIndicators();
            EmojiIndicatorManager.getInstance().saveIndicators(categoryList.getCategories());
        }
        MethodBeat.o(91341);
    }

    /**
     * Rebuilds a successful response from stored indicators, or returns null when nothing is
     * stored so callers can tell a cache miss from an empty result.
     */
    public static CategoryPageResponse loadEmojiList(Context context) {
        MethodBeat.i(91342);
        if (context == null) {
            MethodBeat.o(91342);
            return null;
        }
        List<EmojiPack> localList = EmojiIndicatorManager.getInstance().loadIndicators();
        if (localList == null || localList.size() == 0) {
            MethodBeat.o(91342);
            return null;
        }

        // Marked as success with code 0 and an empty message, so callers treat cached data like a
        // server answer.
        CategoryPageResponse listResult = new CategoryPageResponse(true, 0, "");
        listResult.setCategories(localList);
        MethodBeat.o(91342);
        return listResult;
    }

    /**
     * Serves cached details for one indicator; null means no cached items for that id.
     */
    public static EmojiItemPageResponse loadEmojiSearchResult(Context context, String indicatorId) {
        MethodBeat.i(91343);
        if (context == null) {
            MethodBeat.o(91343);
            return null;
        }
        List<EmojiItemDetail> localList = EmojiCache.getInstance().getDetails(indicatorId);
        if (localList == null || localList.size() == 0) {
            MethodBeat.o(91343);
            return null;
        }

        EmojiItemPageResponse listResult = new EmojiItemPageResponse(true, 0, "");
        listResult.setItems(localList);
        MethodBeat.o(91343);
        return listResult;
    }

    /**
     * Reads the same cache as loadEmojiSearchResult but wraps the result in the pack response
     * type.
     */
    public static EmojiPackResponse loadEmojiDetail(Context context, String indicatorId) {
        MethodBeat.i(91344);
        if (context == null) {
            MethodBeat.o(91344);
            return null;
        }
        List<EmojiItemDetail> localList = EmojiCache.getInstance().getDetails(indicatorId);
        if (localList == null || localList.size() == 0) {
            MethodBeat.o(91344);
            return null;
        }

        EmojiPackResponse listResult = new EmojiPackResponse(true, 0, "");
        listResult.setItems(localList);
        MethodBeat.o(91344);
        return listResult;
    }

    /**
     * Loads custom items from the store; null when none exist.
     */
    public static CategoryListResponse loadEmojiCategories(Context context) {
        MethodBeat.i(91345);
        if (context == null) {
            MethodBeat.o(91345);
            return null;
        }
        List<EmojiEntry> localList = EmojiCustomItemManager.getInstance().loadItems();
        if (localList == null || localList.size() == 0) {
            MethodBeat.o(91345);
            return null;
        }

        CategoryListResponse result = new CategoryListResponse(true, 0, "");
        result.setCategories(localList);
        MethodBeat.o(91345);
        return result;
    }

    /**
     * Saves only non-empty item lists; a storage exception is printed and swallowed, so callers
     * never see a failed save.
     */
    public static void saveEmojiSearchResult(Context context, EmojiItemPageResponse response) {
        MethodBeat.i(91346);
        if (context == null || response == null) {
            MethodBeat.o(91346);
            return;
        }
        // A null items list throws NullPointerException here, outside the try block.
        if (response != null && response.items.size() >= 1) {
            try {
                EmojiDetailManager.getInstance().saveIndicatorDetails(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(91346);
    }

    /**
     * Same rules as saveEmojiSearchResult, writing through saveDetailBatch instead.
     */
    public static void saveEmojiDetail(Context context, EmojiPackResponse response) {
        MethodBeat.i(91347);
        if (context == null || response == null) {
            MethodBeat.o(91347);
            return;
        }
        if (response != null && response.items.size() >= 1) {
            try {
                EmojiDetailManager.getInstance().saveDetailBatch(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(91347);
    }

    /**
     * Saves only when the response has at least one category; there is no try block, so storage
     * exceptions propagate.
     */
    public static void saveEmojiCategories(Context context, CategoryListResponse response) {
        MethodBeat.i(91348);
        if (context == null || response == null) {
            MethodBeat.o(91348);
            return;
        }
        if (response != null && response.categories.size() >= 1) {
            EmojiCustomItemManager.getInstance().saveItem(response);
        }
        MethodBeat.o(91348);
    }

    /**
     * A null indicatorId throws on isEmpty.
     */
    public static void removeEmojiCache(Context context, String indicatorId) {
        MethodBeat.i(91349);
        if (context == null) {
            MethodBeat.o(91349);
            return;
        }
        // An empty id clears the custom items instead of a single indicator
        if (indicatorId.isEmpty()) {
            EmojiCustomItemManager.getInstance().clearItems();
        } else {
            EmojiIndicatorManager.getInstance().removeByFaceId(indicatorId);
        }
        MethodBeat.o(91349);
    }
}
