package com.melverel.cloudoffice.UI.Message.db;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.Draft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drafts are stored through ActiveAndroid and scoped to the current account's user id.
 */
public class DraftsDao {
    DraftsDao(){}

    /**
     * Holder idiom: the instance is created lazily on first getInstance, with thread safety from
     * class initialisation.
     */
    static class SingletonHolder {
        static DraftsDao instance =new DraftsDao();
    }

    public static DraftsDao getInstance() {
        return SingletonHolder.instance;
    }

    public void saveDrafts(Map<String, Draft> draftMap) {
        for(Map.Entry<String,Draft> kv: draftMap.entrySet()){
            // The map key overrides any tid already on the draft, so key and stored tid always
            // agree.
            String tid = kv.getKey().toString();
            Draft draft = kv.getValue();
            draft.setTid(tid);
            saveDraft(draft);
        }

    }

    /**
     * Each draft is saved in its own transaction, so a failure during saveDrafts leaves the
     * earlier drafts saved.
     */
    public void saveDraft(Draft draft) {
        ActiveAndroid.beginTransaction();
        try {
            draft.save();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }

    }
    public Draft findDraftByTid(String tid){
        From from= new Select().from(Draft.class);
        // Both where calls are kept as conditions on the query, so the lookup is limited to the
        // current user.
        from.where("user_id=?", YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
        from.where("tid=?", tid);
        return (Draft) from.executeSingle();
    }
    public void replaceDrafts(Map<String, Draft> draftMap){
        // The delete and the saves are separate transactions; a failure in between leaves the user
        // with no drafts.
        deleteDraftsByUser(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
        saveDrafts(draftMap);
    }
    public void deleteDraftsByUser(String uid) {
        ActiveAndroid.beginTransaction();
        try {
            new Delete().from(Draft.class).where("user_id=?", uid).execute();
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }

    public Map<String, Draft> loadDrafts() {
        Map<String, Draft> tempMap = new HashMap<>();
        ActiveAndroid.beginTransaction();
        try {
            List<Draft> draftList=new Select().from(Draft.class)
                    .where("user_id = ?",
                            YYWCloudOfficeApplication.getInstance().getAccount().getUserId()
                    ).execute();
            for(Draft draft:draftList){
                // If two drafts share a tid, the one later in the list replaces the earlier in the
                // map.
                tempMap.put(draft.getTid(), draft);
            }
            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        return tempMap;
    }

}
