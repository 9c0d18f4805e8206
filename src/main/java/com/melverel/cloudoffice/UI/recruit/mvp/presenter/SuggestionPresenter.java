package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract.RecruitLocationView;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitLocationContract.RecruitLocationViewContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobPermission;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.DetailApi;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Presents {@link RecruitLocationView} according to
 * {@link DetailApi#queryDetail(String, String, String)}.
 */
public class SuggestionPresenter extends RxPresenter implements RecruitLocationViewContract {

    /**
     * Presenter that fetches suggestions for a job title and region from DetailApi.
     */
    private final DetailApi repository;
    private Reference<RecruitLocationView> viewRef;

    /**
     * Constructor for {@link SuggestionPresenter}
     */
    public SuggestionPresenter(RecruitLocationView view, @NonNull DetailApi repository) {
        MethodBeat.i(35979);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35979);
    }

    @Override
    public void loadSuggestions(String job_title, String region) {
        MethodBeat.i(35980);
        // A null keyword means the query is made by title and region only.
        fetchSuggestions(null, job_title, region);
        MethodBeat.o(35980);
    }

    public void fetchSuggestions(String keyword, String job_title, String region_code) {
        MethodBeat.i(35981);
        addSubscription(repository.queryDetail(keyword, job_title, region_code)
            .subscribeOn(ioScheduler())
            .observeOn(mainScheduler())
            .subscribe(new Action1<JobPermission>() {
                @Override
                public void call(JobPermission result) {
                    onSuggestionsSuccess(result);
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    onSuggestionsError(throwable);
                }
            }));
        MethodBeat.o(35981);
    }

    private void onSuggestionsSuccess(JobPermission result) {
        MethodBeat.i(35986);
        if (isViewAttached()) {
            getView().onPermissionLoaded(result);
        }
        MethodBeat.o(35986);
    }

    /**
     * Errors reach the view only when they unwrap to a JobPermission payload; any other throwable
     * is dropped without notice.
     */
    private void onSuggestionsError(Throwable throwable) {
        MethodBeat.i(35985);
        Object o = RxSimpleThrowable.unwrap(throwable);
        if (o != null && o instanceof JobPermission) {
            JobPermission errResult = (JobPermission) o;

            if (isViewAttached()) {
                getView().onError(errResult.getCode(), errResult.getMessage());
            }
        }
        MethodBeat.o(35985);
    }

    @Override
    public RecruitLocationView getView() {
        MethodBeat.i(35982);
        // This throws if viewRef is unset and returns null once the view is collected, so guard it
        // with isViewAttached.
        RecruitLocationView recruitLocationView = viewRef.get();
        MethodBeat.o(35982);
        return recruitLocationView;
    }

    @Override
    public boolean isViewAttached() {
        MethodBeat.i(35983);
        boolean isViewAttached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35983);
        return isViewAttached;
    }

    @Override
    public void attachView(RecruitLocationView view) {
        MethodBeat.i(35984);
        // A weak reference, so an unfinished query does not keep the view in memory.
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35984);
    }
}
