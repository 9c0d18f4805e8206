package com.melverel.cloudoffice.plugin.emotion.db;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiPack;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.EmojiIndicatorDao;

import java.util.List;

/**
 * Keeps one shared instance that stores, reads and deletes emoji pack indicators for the current
 * session user.
 */
public class EmojiIndicatorManager {
    private EmojiIndicatorManager() {
    }

    /**
     * Holder loads lazily on first call, and the JVM runs its initialiser only once.
     */
    public static EmojiIndicatorManager getInstance() {
        MethodBeat.i(91458);
        EmojiIndicatorManager emojiIndicatorManager = Holder.instance;
        MethodBeat.o(91458);
        return emojiIndicatorManager;
    }

    public boolean saveIndicators(List<EmojiPack> indicators) {
        MethodBeat.i(91459);
        try {
            // Nothing is cleared before this store call, unlike EmojiCustomItemManager.saveItem.
            EmojiIndicatorDao emojiIndicatorDao = DaoManager.getInstance().getDaoSession().getEmojiIndicatorDao();
            if (emojiIndicatorDao != null)
                emojiIndicatorDao.insertOrReplaceInTx(indicators);

        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91459);
        // Always returns true, even after a caught exception or a null DAO, so the result cannot
        // be used to detect failure.
        return true;

    }


    public List<EmojiPack> loadIndicators() {
        MethodBeat.i(91460);
        List<EmojiPack> v;
        try {
            v = DaoManager.getInstance().buildEmojiIndicatorQuery()
                    .where(EmojiIndicatorDao.Properties.Gid.eq(AccountUtil.getSessionUid()))
                    .build()
                    .forCurrentThread()
                    .list();
        } catch (Exception e) {
            // Returns null on any failure, so callers must tell "failed" apart from an empty list.
            MethodBeat.o(91460);
            return null;
        }

        MethodBeat.o(91460);
        return v;
    }


    public void clearIndicators() {
        MethodBeat.i(91461);
        try {
            DaoManager.getInstance().buildEmojiIndicatorQuery()
                    .where(EmojiIndicatorDao.Properties.Gid.eq(AccountUtil.getSessionUid()))
                    .buildDelete()
                    .forCurrentThread()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(91461);
    }

    /**
     * Deletes only rows that match both the current session uid and the given face id.
     */
    public void removeByFaceId(String faceId) {
        MethodBeat.i(91462);
        try {
            DaoManager.getInstance().buildEmojiIndicatorQuery()
                    .where(EmojiIndicatorDao.Properties.Gid.eq(AccountUtil.getSessionUid()))
                    .where(EmojiIndicatorDao.Properties.Face_id.eq(faceId))
                    .buildDelete()
                    .forCurrentThread()
                    .executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            // Failures are printed and swallowed, and the caller is not told.
            e.printStackTrace();
        }
        MethodBeat.o(91462);
    }

    private static class Holder {
        private static EmojiIndicatorManager instance;

        static {
            MethodBeat.i(91456);
            instance = new EmojiIndicatorManager();
            MethodBeat.o(91456);
        }
    }

}
