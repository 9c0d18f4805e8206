package com.melverel.cloudoffice.UI.diary.contract;

import android.os.Bundle;

import com.melverel.cloudoffice.Base.Callback;
import com.melverel.cloudoffice.Base.Destroyable;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;

/**
 * Pairs the diary screen view with its presenter; the view is told results only through these
 * callbacks.
 */
public interface DiaryContract {

    interface DiaryView extends Callback<DiaryPresenter> {
        void showDiaryList(TopicTagList tags);

        void showTask(DiaryDetail detail);

        void showSaveResult(DiaryListResponse response);

        void showError(String  s);

        void showDiaryDetailError(DiaryDetail detail);

        void showFailure(DiaryListResponse response);

        void showRemoveResult(DiaryListResponse response);

        void hideLoading();

        void showCreateResult(DiaryListResponse response);

        void showEmpty();
    }

    interface DiaryPresenter extends Destroyable {
        void loadDetail(int id);

        /**
         * The text is parsed as a JSON object whose keys become request fields, so plain prose
         * fails the call.
         */
        void updateDiary(int id, boolean isSave, String content, String[] tags, Bundle bundle);

        /**
         * The implementation passes the first argument on as a tag id, not a page number.
         */
        void loadDiaries(int page, String[] tags);

        void createDiary(boolean isSave, String content, String[] tags, Bundle bundle);

        void loadSummary(int id);
    }
}
