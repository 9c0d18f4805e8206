package com.melverel.cloudoffice.UI.CommonUI.api;

import android.text.TextUtils;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.UI.CommonUI.Model.CacheModel;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.Md5Util;

/**
 * Caches response strings per user in the ActiveAndroid table, keyed by the MD5 of the request
 * URL.
 */
public class UrlCache {
    /**
     * Returns the empty string, not null, when no row matches this URL for the current user.
     */
    public String getCachedContent(String url) {
        MethodBeat.i(73906);
        String responseString;
        // The stored url column holds the hash, so the lookup must hash the same way that
        // saveContent does.
        CacheModel cacheModel = new Select().from(CacheModel.class).where("url = '" + hashUrl(url) + "' and userID = '" + AccountUtil.getCurrentUid() + "'").executeSingle();
        if (cacheModel != null) {
            responseString = cacheModel.getResponseString();
        } else {
            responseString = "";
        }
        MethodBeat.o(73906);
        return responseString;
    }

    /**
     * Does nothing when no user is signed in, because every row has to carry a user id.
     */
    public void saveContent(String url, String content) {
        MethodBeat.i(73907);
        String uid = AccountUtil.getCurrentUid();
        if (!TextUtils.isEmpty(uid)) {
            ActiveAndroid.beginTransaction();
            try {
                CacheModel cacheModel = new CacheModel();
                cacheModel.setResponseString(content);
                cacheModel.setUrl(hashUrl(url));
                cacheModel.setUserID(uid);
                // Each call saves a new CacheModel, so a matching row can be written again for the
                // same URL and user.
                cacheModel.save();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // The transaction is always ended, and a failed save is logged and dropped.
                ActiveAndroid.endTransaction();
            }
        }
        MethodBeat.o(73907);
    }

    /**
     * Deletes only the current user's rows and does nothing when no user is signed in.
     */
    public void clearUserCache() {
        MethodBeat.i(73908);
        String uid = AccountUtil.getCurrentUid();
        if (!TextUtils.isEmpty(uid)) {
            ActiveAndroid.beginTransaction();
            try {
                new Delete().from(CacheModel.class).where("userID = '" + uid + "'").execute();
                ActiveAndroid.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                ActiveAndroid.endTransaction();
            }
        }
        MethodBeat.o(73908);
    }

    private String hashUrl(String url) {
        MethodBeat.i(73909);
        String md5 = Md5Util.md5(url);
        MethodBeat.o(73909);
        return md5;
    }
}
