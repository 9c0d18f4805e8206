package com.melverel.cloudoffice.UI.CommonUI.mvp.view;

import android.app.Activity;
import android.widget.EditText;

import com.melverel.cloudoffice.UI.CommonUI.Model.ApiResponse;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.News.model.NewsDetailResult2;
import com.melverel.cloudoffice.UI.News.model.NewsTypeResult;
import com.melverel.cloudoffice.UI.Task.Adapter.PhotoAdapter;

/**
 * Callbacks a screen offers for listing, searching and showing loaded news, files, messages and
 * items.
 */
public interface CommonView {
    void showEmpty();

    void showError();

    Activity getActivity();

    PhotoAdapter getAdapter();

    EditText getSearchInput();

    /**
     * Sets the count shown for one group, keyed by its id.
     */
    void updateCount(int groupId, int count);

    void showFiles(NewsDetailResult2 result2);

    void showNews(NewsTypeResult result2);

    void showMessage(MessageItem item);

    void showItems(ApiResponse response);

    void showContent();
}
