package com.melverel.cloudoffice.UI.diary.mvp;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.presenter.BasePresenter;
import com.melverel.cloudoffice.UI.News.model.TopicTagList;
import com.melverel.cloudoffice.UI.diary.model.DiaryDetail;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.contract.DiaryContract;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.data.DiaryListApi;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

/**
 * Presenter for the diary screen, using the diary API and the tag list API; it attaches itself to
 * the view in the constructor.
 */
public class DiaryPresenterImpl extends BasePresenter implements DiaryContract.DiaryPresenter {

    @NonNull
    private final DiaryContract.DiaryView view;

    @NonNull
    private final DiaryApi api;

    @NonNull
    private final DiaryListApi listApi;

    public DiaryPresenterImpl(@NonNull DiaryContract.DiaryView view, @NonNull DiaryApi api, @NonNull DiaryListApi listApi) {
        MethodBeat.i(88229);
        this.view = view;
        this.api = api;
        this.listApi = listApi;
        view.setPresenter(this);
        MethodBeat.o(88229);
    }

    @Override
    public void createDiary(boolean isSave, String text, String[] tags, Bundle loc) {
        MethodBeat.i(88230);
        // Errors are reported as a failure response holding only the exception message;
        // hideLoading runs only on completion.
        addSubscription(api.createDiary(text, tags, loc).compose(CalendarUtils.ioToMainTransformer()).subscribe(response -> handleCreateResult(response), throwable -> handleCreateError(throwable), () -> view.hideLoading()));
        MethodBeat.o(88230);
    }

    private void handleCreateResult(DiaryListResponse response) {
        MethodBeat.i(88244);
        if (view == null){
            MethodBeat.o(88244);
            return;
        }
        if (response.isSuccess()){
            view.showCreateResult(response);
        } else {
            view.showFailure(response);
        }
        MethodBeat.o(88244);
    }

    private void handleCreateError(Throwable throwable) {
        MethodBeat.i(88243);
        DiaryListResponse response = new DiaryListResponse();
        response.setMessage(throwable.getMessage());
        view.showFailure(response);
        MethodBeat.o(88243);
    }

    @Override
    public void loadDetail(int id) {
        MethodBeat.i(88231);
        // A failed load is shown as a message through showError.
        addSubscription(api.loadDiary(id).compose(CalendarUtils.ioToMainTransformer()).subscribe(response -> handleDetailResult(response), throwable -> view.showError(throwable.getMessage())));
        MethodBeat.o(88231);
    }

    private void handleDetailResult(DiaryListResponse response) {
        MethodBeat.i(88242);
        if (view == null){
            MethodBeat.o(88242);
            return;
        }
        if (response.isSuccess()){
            // A successful load is reported through showRemoveResult.
            view.showRemoveResult(response);
        } else {
            view.showError(response.getMessage());
        }
        MethodBeat.o(88242);
    }

    @Override
    public void updateDiary(int id, boolean isSave, String text, String[] tags, Bundle loc) {
        MethodBeat.i(88232);
        // Follows the same result, error and completion routing as createDiary.
        addSubscription(api.updateDiary(id, text, tags, loc).compose(CalendarUtils.ioToMainTransformer()).subscribe(response -> handleUpdateResult(response), throwable -> handleUpdateError(throwable), () -> view.hideLoading()));
        MethodBeat.o(88232);
    }

    private void handleUpdateResult(DiaryListResponse response) {
        MethodBeat.i(88241);
        if (view == null){
            MethodBeat.o(88241);
            return;
        }
        if (response.isSuccess()){
            view.showSaveResult(response);
        } else {
            view.showFailure(response);
        }
        MethodBeat.o(88241);
    }

    private void handleUpdateError(Throwable throwable) {
        MethodBeat.i(88240);
        DiaryListResponse response = new DiaryListResponse();
        response.setMessage(throwable.getMessage());
        view.showFailure(response);
        MethodBeat.o(88240);
    }

    @Override
    public void loadSummary(int id) {
        MethodBeat.i(88233);
        addSubscription(api.fetchDiaryDetail(id).compose(CalendarUtils.ioToMainTransformer()).subscribe(detail -> handleSummaryResult(detail), throwable -> handleSummaryError(throwable), () -> hideLoading()));
        MethodBeat.o(88233);
    }

    private void handleSummaryResult(DiaryDetail detail) {
        MethodBeat.i(88239);
        if (view == null){
            MethodBeat.o(88239);
            return;
        }
        // DiaryDetail carries its own success flag, separate from DiaryListResponse.
        if (detail.isSuccess()){
            view.showTask(detail);
        } else {
            view.showDiaryDetailError(detail);
        }
        MethodBeat.o(88239);
    }

    private void handleSummaryError(Throwable throwable) {
        MethodBeat.i(88238);
        view.showError(throwable.getMessage());
        // Errors also switch the view to its empty state after the message.
        view.showEmpty();
        MethodBeat.o(88238);
    }

    private void hideLoading() {
        MethodBeat.i(88237);
        view.hideLoading();
        MethodBeat.o(88237);
    }

    @Override
    public void loadDiaries(int tagId, String[] tags) {
        MethodBeat.i(88234);
        // The first argument is sent as the tag id even though the contract names it page.
        addSubscription(listApi.fetchDiaryList(tagId, tags).compose(CalendarUtils.ioToMainTransformer()).subscribe(tagList -> handleListResult(tagList), throwable -> handleListError(throwable), () -> view.hideLoading()));
        MethodBeat.o(88234);
    }

    private void handleListResult(TopicTagList tags) {
        MethodBeat.i(88236);
        if (view == null){
            MethodBeat.o(88236);
            return;
        }
        // On failure the view gets both the message and the empty state, matching the summary
        // error path.
        if (tags.isState()) {
            view.showDiaryList(tags);
        } else {
            view.showError(tags.getMessage());
            view.showEmpty();
        }
        MethodBeat.o(88236);
    }

    private void handleListError(Throwable throwable) {
        MethodBeat.i(88235);
        // Unlike a failed state, a thrown error shows only the message and leaves the view's
        // contents as they are.
        view.showError(throwable.getMessage());
        MethodBeat.o(88235);
    }

    /**
     * Leaving the screen cancels the requests still running.
     */
    @Override
    public void destroy() {
        detach();
    }
}
