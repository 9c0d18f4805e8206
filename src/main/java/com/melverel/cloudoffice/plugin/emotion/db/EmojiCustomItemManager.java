package com.melverel.cloudoffice.plugin.emotion.db;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.plugin.emotion.result.CategoryListResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiEntry;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiCache;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.EmojiCustomItemDetailDao;

import java.util.List;

/**
 * Keeps one shared instance that reads and replaces the custom emoji items stored for the current
 * session user.
 */
public class EmojiCustomItemManager {
    private EmojiCustomItemManager() {
    }

    /**
     * The instance is created when Holder is first loaded, which the JVM does once and
     * thread-safely, so no locking is needed here.
     */
    public static EmojiCustomItemManager getInstance() {
        MethodBeat.i(91463);
        EmojiCustomItemManager emojiCustomItemManager = EmojiCustomItemManager.Holder.instance;
        MethodBeat.o(91463);
        return emojiCustomItemManager;
    }

    /**
     * 首先清除数据库的Item,再重新保存Item
     */
    public void saveItem(CategoryListResponse t) {
        MethodBeat.i(91464);
        // Clearing runs before the save so the stored rows hold only this response's categories.
        // It runs outside the try block and handles its own exceptions.
        clearItems();
        try {
            EmojiCustomItemDetailDao emojiIndicatorDao = DaoManager.getInstance().getDaoSession().getEmojiCustomItemDetailDao();
            if (emojiIndicatorDao != null)
                emojiIndicatorDao.insertOrReplaceInTx(t.getCategories());
            // The recent-list cache is updated only after the store call returns without throwing,
            // so a failed save leaves the cache as it was.
            EmojiCache.getInstance().setRecentList(t.getCategories());
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91464);
    }

    /**
     * 读取本地数据库的Item
     */
    public List<EmojiEntry> loadItems() {
        MethodBeat.i(91465);
        // Rows are filtered by the current session uid, so items belonging to other accounts are
        // never returned.
        List<EmojiEntry> v;
        try {
            v = DaoManager.getInstance().buildEmojiCustomQuery()
                    .where(EmojiCustomItemDetailDao.Properties.Gid.eq(AccountUtil.getSessionUid()))
                    .build()
                    .forCurrentThread()
                    .list();
        } catch (Exception e) {
            // Returns null rather than an empty list on any failure, so callers must check for
            // null.
            MethodBeat.o(91465);
            return null;
        }
        MethodBeat.o(91465);
        return v;
    }


    public void clearItems() {
        MethodBeat.i(91466);
        try {
            DaoManager.getInstance().buildEmojiCustomQuery()
                    .where(EmojiCustomItemDetailDao.Properties.Gid.eq(AccountUtil.getSessionUid()))
                    .buildDelete()
                    .forCurrentThread()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(91466);
    }

    private static class Holder {
        private static EmojiCustomItemManager instance;

        static {
            MethodBeat.i(91455);
            instance = new EmojiCustomItemManager();
            MethodBeat.o(91455);
        }
    }

}
