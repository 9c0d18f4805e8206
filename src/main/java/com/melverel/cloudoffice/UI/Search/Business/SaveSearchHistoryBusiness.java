package com.melverel.cloudoffice.UI.Search.Business;

import android.os.AsyncTask;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;

import java.util.List;

/**
 * 保存查询历史的业务
 */
public class SaveSearchHistoryBusiness extends AsyncTask<SearchHistory, Void, Integer> {

    @Override
    protected Integer doInBackground(SearchHistory... params) {
        return saveHistory(params);
    }

    protected Integer saveHistory(SearchHistory... params) {

        // All lookups, deletions and the final save run in one transaction; endTransaction in
        // finally rolls back unless setTransactionSuccessful was reached.
        ActiveAndroid.beginTransaction();
        try {
            // Only the first argument is saved; an empty call fails here before anything is
            // written.
            SearchHistory model = params[0];
            String userId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
            model.setUserID(userId);
            // 判断 是否已经存在 如果存在，不插入 ,而是delete 再插入
            boolean isSearch = new Select().from(SearchHistory.class).where("SearchText=?", model.getSearchText())
                    .and("userID = ?", userId).exists();
            // 存在删掉
            if (isSearch) {
                // 得到将要删除的对象
                List<SearchHistory> temSearch = new Select().from(SearchHistory.class)
                        .where("SearchText=?", model.getSearchText()).and("userID = ?", userId)
                        .execute();
                // An existing entry with the same text is deleted and saved again, so it gets a
                // new Id and moves to the newest position without growing the count.
                for (SearchHistory searchHistory : temSearch) {
                    // 删除对象
                    new Delete().from(SearchHistory.class).where("Id=?", searchHistory.getId()).execute();
                }
            } else {// 最多5条
                int seaHistoryCount = new Select().from(SearchHistory.class)
                        .where("userID = ?", userId).count();
                // Keeps at most five entries per user: when a new text arrives with five stored,
                // the lowest Id, which is the oldest, is deleted first.
                if (seaHistoryCount >= 5) {
                    // 得到将要删除的对象
                    List<SearchHistory> temSearch = new Select().from(SearchHistory.class)
                            .where("userID = ? ", userId).orderBy("Id ASC").execute();
                    // 删除temSearch中的第一个
                    new Delete().from(SearchHistory.class).where("Id=?", temSearch.get(0).getId()).execute();
                }
            }

            model.save();

            ActiveAndroid.setTransactionSuccessful();
        } finally {
            ActiveAndroid.endTransaction();
        }
        // Always returns 1; a failure shows up as an exception, not as a different result.
        return 1;
    }

    @Override
    protected void onPostExecute(Integer result) {
        postResult(result);
    }

    protected void postResult(Integer result) {
        super.onPostExecute(result);
    }
}
