package com.melverel.cloudoffice.plugin.emotion.db;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiItemPageResponse;
import com.melverel.cloudoffice.plugin.emotion.result.EmojiPackResponse;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiItemDetail;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiCache;

import java.util.List;

/**
 * Stores the emoji item details of one face id through ActiveAndroid and mirrors each save into
 * EmojiCache.
 */
public class EmojiDetailManager {
    private EmojiDetailManager() {
    }

    public static EmojiDetailManager getInstance() {
        MethodBeat.i(91450);
        EmojiDetailManager mgr = EmojiDetailManager.Holder.instance;
        MethodBeat.o(91450);
        return mgr;
    }

    /**
     * Replaces every stored detail for the face id of the first item with the items in this page.
     * Returns true only when the transaction is committed.
     */
    public boolean saveIndicatorDetails(EmojiItemPageResponse t) {
        MethodBeat.i(91451);
        boolean flag = false;
        // The delete and the saves share one transaction, so a failure partway through leaves the
        // earlier rows intact.
        ActiveAndroid.beginTransaction();
        // Reads the face id from item 0, so an empty or null item list throws here, before the try
        // block. The finally block then never runs, so endTransaction is not called.
        removeByFaceId(t.getItems().get(0).getFaceId());
        try {
            for (EmojiItemDetail detail : t.items) {
                detail.save();
            }
            // The cache is updated inside the transaction, before the commit, so it can hold these
            // items even when endTransaction rolls back later.
            EmojiCache.getInstance().putDetails(t.getItems().get(0).getFaceId(), t.getItems());
            flag = true;
            // Without this call, endTransaction rolls back the delete and every save.
            ActiveAndroid.setTransactionSuccessful();
            Log.e("onEmotionIndicatorDetail", "face_id = " + t.getItems().get(0).getFaceId());
        } catch (Exception e) {
            flag = false;
        } finally {
            ActiveAndroid.endTransaction();
        }
        MethodBeat.o(91451);
        return flag;
    }

    /**
     * Does the same as saveIndicatorDetails for a full pack response, without the log line.
     */
    public boolean saveDetailBatch(EmojiPackResponse t) {
        MethodBeat.i(91452);
        boolean flag = false;
        ActiveAndroid.beginTransaction();
        // Item 0 supplies the face id for the whole batch, so every item is assumed to share it.
        // An empty list throws outside the try block.
        removeByFaceId(t.getItems().get(0).getFaceId());
        try {
            for (EmojiItemDetail detail : t.items) {
                detail.save();
            }
            EmojiCache.getInstance().putDetails(t.getItems().get(0).getFaceId(), t.getItems());
            flag = true;
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            flag = false;
        } finally {
            ActiveAndroid.endTransaction();
        }
        MethodBeat.o(91452);
        return flag;
    }

    /**
     * Returns only rows for the current user's uid and gid with this face id, or null on any
     * failure.
     */
    public List<EmojiItemDetail> queryByFaceId(String faceId) {
        MethodBeat.i(91453);
        List<EmojiItemDetail> v;
        try {
            From from = new Select().from(EmojiItemDetail.class);
            // ActiveAndroid joins repeated where calls with AND, so all three conditions must
            // match.
            from.where("user_id=?", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());
            from.where("gid=?", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
            from.where("face_id=?", faceId);
            v = from.execute();
        } catch (Exception e) {
            MethodBeat.o(91453);
            return null;
        }
        MethodBeat.o(91453);
        return v;
    }

    /**
     * Deletes the current user's rows for this face id. It does not catch exceptions, so callers
     * see any database error.
     */
    public List<EmojiItemDetail> removeByFaceId(String faceId) {
        MethodBeat.i(91454);
        From from = new Delete().from(EmojiItemDetail.class);
        from.where("user_id=?", YYWCloudOfficeApplication.getInstance().getCurrentUser().getUid());
        from.where("gid=?", YYWCloudOfficeApplication.getInstance().getCurrentUser().getGid());
        from.where("face_id=?", faceId);
        List<EmojiItemDetail> v = from.execute();
        MethodBeat.o(91454);
        return v;
    }

    private static class Holder {
        private static EmojiDetailManager instance;

        static {
            MethodBeat.i(91457);
            instance = new EmojiDetailManager();
            MethodBeat.o(91457);
        }
    }

}
