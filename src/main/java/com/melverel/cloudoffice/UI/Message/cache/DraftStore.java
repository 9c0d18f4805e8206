package com.melverel.cloudoffice.UI.Message.cache;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.greenDao.DaoManager;
import com.melverel.greenDao.DraftDao;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Chat drafts keyed by tid and a recruit flag; every method is synchronized on the single instance
 * so delete-then-insert sequences do not interleave.
 */
public class DraftStore {
    private DraftStore() {
    }

    public static DraftStore getInstance() {
        MethodBeat.i(61696);
        DraftStore draftStore = InstanceHolder.instance;
        MethodBeat.o(61696);
        return draftStore;
    }

    public synchronized void saveDraft(SavedMessage draft) {
        MethodBeat.i(61697);
        try {
            // Deleting the existing draft for the same tid and recruit flag first keeps at most
            // one draft per pair.
            deleteRecruitDraft(draft.getTid(), draft.isRecruit());
            DraftDao draftDao = DaoManager.getInstance().getDaoSession().getDraftDao();
            if (draftDao != null) {
                // A null id lets the DAO assign a new key rather than reuse the draft's old one.
                draft.setId(null);
                draftDao.insertOrReplace(draft);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61697);
    }

    public synchronized SavedMessage findDraft(String tid) {
        MethodBeat.i(61698);
        // Plain drafts are those stored with recruit set to false.
        SavedMessage findRecruitDraft = findRecruitDraft(tid, false);
        MethodBeat.o(61698);
        return findRecruitDraft;
    }

    public synchronized SavedMessage findRecruitDraft(String tid, boolean recruit) {
        MethodBeat.i(61699);
        try {
            SavedMessage savedMessage;
            List drafts = DaoManager.getInstance().buildDraftQuery().where(DraftDao.Properties.Tid.eq(tid), new WhereCondition[0]).where(DraftDao.Properties.Recruit.eq(Boolean.valueOf(recruit)), new WhereCondition[0]).build().forCurrentThread().list();
            // Empty or null results give null; if several rows match, only the first is returned.
            if (drafts == null || drafts.size() <= 0) {
                savedMessage = null;
            } else {
                savedMessage = (SavedMessage) drafts.get(0);
            }
            MethodBeat.o(61699);
            return savedMessage;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61699);
            return null;
        }
    }

    /**
     * Matches on user and tid only, so a recruit and a non-recruit draft for the same tid can both
     * match and either may be returned.
     */
    public synchronized SavedMessage findDraftByUser(String tid, String userId) {
        MethodBeat.i(61700);
        try {
            SavedMessage savedMessage;
            List drafts = DaoManager.getInstance().getDaoSession().queryBuilder(SavedMessage.class).where(DraftDao.Properties.UserId.eq(userId), new WhereCondition[0]).where(DraftDao.Properties.Tid.eq(tid), new WhereCondition[0]).build().forCurrentThread().list();
            if (drafts == null || drafts.size() <= 0) {
                savedMessage = null;
            } else {
                savedMessage = (SavedMessage) drafts.get(0);
            }
            MethodBeat.o(61700);
            return savedMessage;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(61700);
            return null;
        }
    }

    /**
     * Removes all of one user's drafts regardless of tid or recruit flag.
     */
    public synchronized void deleteDraftsByUser(String userId) {
        MethodBeat.i(61701);
        try {
            DaoManager.getInstance().getDaoSession().queryBuilder(SavedMessage.class).where(DraftDao.Properties.UserId.eq(userId), new WhereCondition[0]).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61701);
    }

    public synchronized void deleteDraft(String tid) {
        MethodBeat.i(61702);
        deleteRecruitDraft(tid, false);
        MethodBeat.o(61702);
    }

    /**
     * Failures are only printed, so callers such as saveDraft carry on even if the old draft was
     * not removed.
     */
    public synchronized void deleteRecruitDraft(String tid, boolean recruit) {
        MethodBeat.i(61703);
        try {
            DaoManager.getInstance().buildDraftQuery().where(DraftDao.Properties.Tid.eq(tid), new WhereCondition[0]).where(DraftDao.Properties.Recruit.eq(Boolean.valueOf(recruit)), new WhereCondition[0]).buildDelete().forCurrentThread().executeDeleteWithoutDetachingEntities();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(61703);
    }

    private static class InstanceHolder {
        private static DraftStore instance;

        static {
            MethodBeat.i(61695);
            instance = new DraftStore();
            MethodBeat.o(61695);
        }
    }
}
