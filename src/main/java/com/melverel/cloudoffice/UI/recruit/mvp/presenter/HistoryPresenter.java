package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SearchContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeGroupList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.SearchRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 功能：生成历史搜索逻辑presenter
 */

public class HistoryPresenter extends RxPresenter implements SearchContract.SearchListener {

    /**
     * Set once in the constructor and used by every search call, so it must not be null when a
     * call is made.
     */
    private final SearchRepository repository;

    /**
     * Held weakly so a pending request does not keep a closed screen alive; callbacks must check
     * hasView() first, because the referent can be collected at any time.
     */
    private Reference<SearchContract.SearchView2> viewRef;


    public HistoryPresenter(SearchContract.SearchView2 view, @NonNull SearchRepository repository) {

        MethodBeat.i(35787);

        this.repository = repository;
        setView(view);

        MethodBeat.o(35787);

    }

    @Override
    public void loadRecords(String enterprise, int page, int pageSize) {

        MethodBeat.i(35788);

        // Work runs on the io scheduler and results come back on the main scheduler, so view
        // methods are only called from the main thread.
        addSubscription(repository.searchRecruits(enterprise, page, pageSize)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onSearchSuccess, this::onSearchError));

        MethodBeat.o(35788);
    }

    private void onSearchSuccess(ResumeGroupList history) {

        MethodBeat.i(35799);

        if (hasView()) {
            getView().onHistoryLoaded(history);
        }

        MethodBeat.o(35799);

    }

    /**
     * Only an error that unwraps to a ResumeGroupList reaches the view. Any other failure, such as
     * a network exception, is dropped and the view gets no callback.
     */
    private void onSearchError(Throwable t) {

        MethodBeat.i(35798);

        Object result = RxSimpleThrowable.unwrap(t);
        if (result != null && result instanceof ResumeGroupList) {
            ResumeGroupList history = (ResumeGroupList) result;
            if (hasView()) {
                getView().onSearchFailed(history.getCode(), history.getMessage());
            }
        }

        MethodBeat.o(35798);
    }

    @Override
    public void deleteRecords(String enterprise, String ename) {

        MethodBeat.i(35789);

        addSubscription(repository.findRecruit(enterprise, ename)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onFindSuccess, this::onFindError));

        MethodBeat.o(35789);
    }

    private void onFindSuccess(EmptyResult find) {

        MethodBeat.i(35797);

        if (hasView()) {
            getView().onDeleteSelectedSuccess(find);
        }

        MethodBeat.o(35797);

    }

    private void onFindError(Throwable t) {

        MethodBeat.i(35796);

        Object result = RxSimpleThrowable.unwrap(t);
        if (result != null && result instanceof EmptyResult) {
            EmptyResult find = (EmptyResult) result;
            if (hasView()) {
                getView().onDeleteSelectedFailed(find.getCode(), find.getMessage());
            }
        }

        MethodBeat.o(35796);

    }

    @Override
    public void deleteAllRecords(String ename) {
        MethodBeat.i(35790);

        addSubscription(repository.getRecruitByName(ename)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(this::onRecruitByNameSuccess, this::onRecruitByNameError));

        MethodBeat.o(35790);
    }

    private void onRecruitByNameSuccess(EmptyResult single) {

        MethodBeat.i(35795);

        if (hasView()) {
            getView().onDeleteAllSuccess(single);
        }

        MethodBeat.o(35795);

    }

    private void onRecruitByNameError(Throwable t) {

        MethodBeat.i(35794);

        Object result = RxSimpleThrowable.unwrap(t);
        if (result != null && result instanceof EmptyResult) {
            EmptyResult single = (EmptyResult) result;
            if (hasView()) {
                getView().onDeleteAllFailed(single.getCode(), single.getMessage());
            }
        }

        MethodBeat.o(35794);

    }

    /**
     * Can return null once the view has been collected, and throws if setView was never called.
     * Call hasView() first.
     */
    public SearchContract.SearchView2 getView() {

        MethodBeat.i(35791);

        SearchContract.SearchView2 view = viewRef.get();

        MethodBeat.o(35791);

        return view;
    }

    @Override
    public boolean hasView() {

        MethodBeat.i(35792);

        // Both checks are needed: viewRef is null before setView, and get() returns null after
        // collection.
        boolean hasView = viewRef != null && viewRef.get() != null;

        MethodBeat.o(35792);

        return hasView;
    }

    @Override
    public void setView(SearchContract.SearchView2 view) {

        MethodBeat.i(35793);

        // Each call replaces the reference, so only the latest view gets results from requests
        // still running.
        viewRef = new WeakReference<>(view);

        MethodBeat.o(35793);

    }
}
