package com.melverel.cloudoffice.UI.CommonUI.Business;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Model.CacheModel;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;

public class CommonCachBusiness {
    public String loadCache(String url) {

        // Throws when no account is logged in; returns "" when nothing is cached for this url and
        // user.
        CacheModel model = new Select().from(CacheModel.class)
                .where("url = ? and userID = ?", url, YYWCloudOfficeApplication.getInstance().getAccount().getUserId()).executeSingle();
        return (model != null) ? model.getResponseString() : "";
    }

    public void saveCache(String url, String json) {
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();

        if (account == null) {
            return;
        }

        ActiveAndroid.beginTransaction();
        try {

            // Each save inserts a new row, so one url can have several rows and loadCache returns
            // one of them.
            CacheModel model = new CacheModel();
            model.setResponseString(json);
            model.setUrl(url);
            model.setUserID(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
            model.save();
            // The row counts only if save ends without an exception; otherwise the transaction is
            // rolled back.
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
        }
    }




}
