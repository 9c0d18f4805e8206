package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.Nullable;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.TagContract.TagListener;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.TagContract.TagView;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetail;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitPagerRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The repository is marked nullable, but loadApplyList dereferences it without a check.
 */
public class ApplyListPresenterImpl extends RxPresenter implements TagListener {
    private Reference<TagView> viewRef;
    private RecruitPagerRepository repository;

    public ApplyListPresenterImpl(TagView view, @Nullable RecruitPagerRepository repository) {
        MethodBeat.i(35868);
        this.repository = repository;
        attachView(view);
        MethodBeat.o(35868);
    }

    @Override
    public void loadApplyList(java.lang.String token, java.lang.String key, int pageNum) {
        MethodBeat.i(35869);
        Action0 onStart = new Action0() {
            @Override
            public void call() {
                MethodBeat.i(35955);
                // The view may already have been collected, so the loading call is skipped then.
                if (isViewAttached()) {
                    getView().onStart();
                }
                MethodBeat.o(35955);
            }
        };
        Action1<ResumeDetail> onSuccess = new Action1<ResumeDetail>() {
            @Override
            public void call(ResumeDetail resume) {
                MethodBeat.i(35827);
                onResult(resume);
                MethodBeat.o(35827);
            }

            public void onResult(ResumeDetail resume) {
                MethodBeat.i(35826);
                if (isViewAttached()) {
                    getView().onDetailLoaded(resume);
                }
                MethodBeat.o(35826);
            }
        };
        Action1<Throwable> onError = new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                MethodBeat.i(35902);
                handleError(e);
                MethodBeat.o(35902);
            }

            public void handleError(Throwable e) {
                MethodBeat.i(35901);
                Object result = RxSimpleThrowable.unwrap(e);
                // Only a ResumeDetail carried by the error reaches the view; other failures show
                // nothing.
                if (result != null && result instanceof ResumeDetail) {
                    ResumeDetail resume = (ResumeDetail) result;
                    if (isViewAttached()) {
                        getView().onError(resume.getCode(), resume.getMessage());
                    }
                }
                MethodBeat.o(35901);
            }
        };
        addSubscription(repository.loadPagedRecruits(token, key, pageNum)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35869);
    }

    /**
     * This can return null once the view is collected; callers check isViewAttached first.
     */
    public TagView getView() {
        MethodBeat.i(35870);
        TagView view = viewRef.get();
        MethodBeat.o(35870);
        return view;
    }

    public boolean isViewAttached() {
        MethodBeat.i(35871);
        boolean attached = viewRef != null && viewRef.get() != null;
        MethodBeat.o(35871);
        return attached;
    }

    /**
     * Calling this again replaces the earlier view; each call wraps the view in a new weak
     * reference.
     */
    public void attachView(TagView view) {
        MethodBeat.i(35872);
        viewRef = new WeakReference<>(view);
        MethodBeat.o(35872);
    }
}
