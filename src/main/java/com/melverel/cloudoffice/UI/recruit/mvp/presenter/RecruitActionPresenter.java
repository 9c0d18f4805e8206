package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ActionContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSubmitRepository;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 功能：处理应聘者入职状态逻辑presenter
 */

public class RecruitActionPresenter extends RxPresenter implements ActionContract.ActionListener {

    /**
     * Used by all three submit methods; the constructor requires it non-null.
     */
    private RecruitSubmitRepository repository;

    /**
     * Weak so in-flight submits do not keep the view alive. It is set to null by detachView, so
     * every access goes through hasView().
     */
    private Reference<ActionContract.ActionView> viewRef;

    public RecruitActionPresenter(ActionContract.ActionView view, @NonNull RecruitSubmitRepository repository) {

        MethodBeat.i(35947);

        this.repository = repository;
        setView(view);

        MethodBeat.o(35947);
    }

    /**
     * Submit, draft and result share one pattern: showLoading at subscribe, a typed success
     * callback, and an error path that only reports StatusResult2.
     */
    @Override
    public void submitRecruit(RequestParams requestParams) {

        MethodBeat.i(35948);

        addSubscription(repository.submitRecruit(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                        MethodBeat.i(35727);

                        if (hasView()) {
                            getView().onStart();
                        }

                        MethodBeat.o(35727);

                    }
                }).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(35579);

                        // Success is cast to StatusResult but errors are matched against
                        // StatusResult2, so the two types must stay as the repository produces
                        // them.
                        onSubmitted((StatusResult) o);

                        MethodBeat.o(35579);

                    }

                    private void onSubmitted(StatusResult status) {

                        MethodBeat.i(35578);

                        if (hasView()) {
                            getView().showSubmitted(status);
                        }

                        MethodBeat.o(35578);

                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(35748);

                        onFailed((Throwable) o);

                        MethodBeat.o(35748);

                    }

                    private void onFailed(Throwable t) {

                        MethodBeat.i(35747);

                        // Unwrapping gives the payload attached to the error. Only a StatusResult2
                        // payload is shown; any other failure is silently ignored.
                        Object result = RxSimpleThrowable.unwrap(t);

                        if (result != null && result instanceof StatusResult2) {
                            StatusResult2 status = (StatusResult2) result;
                            if (hasView()) {
                                getView().onError(status.getCode(), status.getMessage());
                            }
                        }

                        MethodBeat.o(35747);

                    }
                }));

        MethodBeat.o(35948);

    }

    /**
     * Saves without submitting; the flow matches submitRecruit but uses the draft callbacks.
     */
    @Override
    public void submitDraft(RequestParams requestParams) {

        MethodBeat.i(35949);

        addSubscription(repository.submitRecruitDraft(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                        MethodBeat.i(35525);

                        if (hasView()) {
                            getView().onStart();
                        }

                        MethodBeat.o(35525);

                    }
                }).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(35697);

                        onSaved((StatusResult) o);

                        MethodBeat.o(35697);

                    }

                    private void onSaved(StatusResult status) {

                        MethodBeat.i(35696);

                        if (hasView()) {
                            getView().showDraftSaved(status);
                        }

                        MethodBeat.o(35696);

                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(35548);

                        onFailed((Throwable) o);

                        MethodBeat.o(35548);

                    }

                    private void onFailed(Throwable t) {

                        MethodBeat.i(35547);

                        Object result = RxSimpleThrowable.unwrap(t);

                        if (result != null && result instanceof StatusResult2) {
                            StatusResult2 status = (StatusResult2) result;
                            if (hasView()) {
                                getView().onError(status.getCode(), status.getMessage());
                            }
                        }

                        MethodBeat.o(35547);

                    }
                }));

        MethodBeat.o(35949);

    }

    /**
     * The success payload here is InterviewResult, unlike the other two submits, while the error
     * payload is still StatusResult2.
     */
    @Override
    public void submitResult(RequestParams requestParams) {

        MethodBeat.i(35950);

        addSubscription(repository.submitRecruitResult(requestParams)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {

                        MethodBeat.i(35692);

                        if (hasView()) {
                            getView().onStart();
                        }

                        MethodBeat.o(35692);

                    }
                }).subscribe(new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(36028);

                        // Cast assumes submitRecruitResult emits InterviewResult.
                        onResult((InterviewResult) o);

                        MethodBeat.o(36028);

                    }

                    private void onResult(InterviewResult status) {

                        MethodBeat.i(36027);

                        if (hasView()) {
                            getView().onInterviewLoaded(status);
                        }

                        MethodBeat.o(36027);

                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {

                        MethodBeat.i(35866);

                        onFailed((Throwable) o);

                        MethodBeat.o(35866);

                    }

                    private void onFailed(Throwable t) {

                        MethodBeat.i(35865);

                        Object result = RxSimpleThrowable.unwrap(t);

                        if (result != null && result instanceof StatusResult2) {
                            StatusResult2 status = (StatusResult2) result;
                            if (hasView()) {
                                getView().onError(status.getCode(), status.getMessage());
                            }
                        }

                        MethodBeat.o(35865);

                    }
                }));

        MethodBeat.o(35950);

    }

    @Override
    public ActionContract.ActionView getView() {

        MethodBeat.i(35951);

        // After detachView, viewRef is null and this throws, so callers must check hasView()
        // first, as every callback here does.
        ActionContract.ActionView view = viewRef.get();

        MethodBeat.o(35951);

        return view;
    }

    @Override
    public boolean hasView() {

        MethodBeat.i(35952);

        boolean hasView = viewRef != null && viewRef.get() != null;

        MethodBeat.o(35952);

        return hasView;
    }

    @Override
    public void setView(ActionContract.ActionView view) {

        MethodBeat.i(35953);

        viewRef = new WeakReference<>(view);

        MethodBeat.o(35953);

    }

    /**
     * Drops the view so later callbacks find hasView() false. Subscriptions are not cancelled, so
     * requests still finish in the background. A later setView attaches a new view that will
     * receive them.
     */
    public void detachView() {

        MethodBeat.i(35954);

        if (viewRef != null) {
            // Clearing before nulling also empties the reference for any code still holding the
            // old Reference object.
            viewRef.clear();
            viewRef = null;
        }

        MethodBeat.o(35954);
    }
}
