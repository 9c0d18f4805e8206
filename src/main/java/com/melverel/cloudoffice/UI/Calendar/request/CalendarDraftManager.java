package com.melverel.cloudoffice.UI.Calendar.request;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDraft;

/**
 * Stores at most one draft per account, gid and assigned user, in the local ActiveAndroid
 * database.
 */
public class CalendarDraftManager {
    private static CalendarDraftManager instance;

    public static CalendarDraftManager getInstance() {
        MethodBeat.i(43476);
        // Double-checked creation under the class lock yields one shared instance.
        if (instance == null) {
            synchronized (CalendarDraftManager.class) {
                if (instance == null) {
                    instance = new CalendarDraftManager();
                }
            }
        }
        CalendarDraftManager calendarDraftManager = instance;
        MethodBeat.o(43476);
        return calendarDraftManager;
    }

    private CalendarDraftManager() {
    }

    public boolean saveDraft(CalendarDraft draft) {
        boolean result = false;
        MethodBeat.i(43477);
        if (draft == null) {
            MethodBeat.o(43477);
            return false;
        }
        ActiveAndroid.beginTransaction();
        // An empty assigned user falls back to the account, matching the key that getDraft and
        // deleteDraft use.
        if (TextUtils.isEmpty(draft.getAssignUserId())) {
            draft.setAssignUserId(draft.getAccount());
        }
        // Called before saving so the extra fields go into the stored row.
        draft.buildOtherInfo();
        try {
            // The old draft with the same key is removed in the same transaction, so a save
            // replaces rather than duplicates.
            removeDraft(draft.getAccount(), draft.getGid(), draft.getAssignUserId());
            draft.save();
            ActiveAndroid.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The transaction always ends; if save throws, it is rolled back and false is
            // returned.
            ActiveAndroid.endTransaction();
            MethodBeat.o(43477);
        }
        return result;
    }

    public CalendarDraft getDraft(String account, String gid, String assignUserId) {
        MethodBeat.i(43478);
        CalendarDraft calendarDraft = null;
        // Uses the same account fallback as saveDraft, so a draft saved without an assigned user
        // can be found again.
        if (TextUtils.isEmpty(assignUserId)) {
            assignUserId = account;
        }
        ActiveAndroid.beginTransaction();
        try {
            calendarDraft = queryDraft(account, gid, assignUserId);
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            // A query failure is logged and null is returned as if no draft existed.
            e.printStackTrace();
        } catch (Throwable e) {
            // Other throwables still end the transaction before being rethrown.
            ActiveAndroid.endTransaction();
            MethodBeat.o(43478);
            throw e;
        }
        ActiveAndroid.endTransaction();
        if (calendarDraft != null) {
            // Restores the extra fields packed by buildOtherInfo when the draft was saved.
            calendarDraft.parseOtherInfo();
        }
        MethodBeat.o(43478);
        return calendarDraft;
    }

    public boolean deleteDraft(String account, String gid, String assignUserId) {
        MethodBeat.i(43479);
        ActiveAndroid.beginTransaction();
        // An empty assigned user means the account's own draft.
        if (TextUtils.isEmpty(assignUserId)) {
            assignUserId = account;
        }
        boolean result = false;
        try {
            removeDraft(account, gid, assignUserId);
            ActiveAndroid.setTransactionSuccessful();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            MethodBeat.o(43479);
        }
        return result;
    }

    private CalendarDraft queryDraft(String account, String gid, String assignUserId) {
        MethodBeat.i(43480);
        if (TextUtils.isEmpty(assignUserId)) {
            assignUserId = account;
        }
        // The column order here must match the argument order passed to where().
        StringBuilder sb = new StringBuilder();
        sb.append("account")
                .append("=? and ")
                .append("gid")
                .append("=? and ")
                .append("assign_user_id")
                .append("=?");
        From from = new Select().from(CalendarDraft.class);
        from.where(sb.toString(), account, gid, assignUserId);

        // Returns the first match or null; the key is meant to be unique.
        CalendarDraft draft = (CalendarDraft) from.executeSingle();
        MethodBeat.o(43480);
        return draft;
    }

    private boolean removeDraft(String account, String gid, String assignUserId) {
        MethodBeat.i(43481);
        if (TextUtils.isEmpty(assignUserId)) {
            assignUserId = account;
        }
        // The delete runs only when a matching row exists.
        CalendarDraft draft = queryDraft(account, gid, assignUserId);
        if (draft != null) {
            StringBuilder sb = new StringBuilder();
            sb.append("account")
                    .append("=? and ")
                    .append("gid")
                    .append("=? and ")
                    .append("assign_user_id")
                    .append("=?");
            new Delete().from(CalendarDraft.class).where(sb.toString(), account, gid, assignUserId).execute();
        }
        MethodBeat.o(43481);
        // Always true; errors surface as exceptions to the caller's transaction.
        return true;
    }
}
