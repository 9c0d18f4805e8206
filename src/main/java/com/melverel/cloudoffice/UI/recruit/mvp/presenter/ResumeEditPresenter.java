package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SimpleResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitFormApi;

import rx.functions.Action0;
import rx.functions.Action1;

public class ResumeEditPresenter extends RxPresenter {
    private RecruitFormApi editResume;

    public ResumeEditPresenter(RecruitFormApi editResume) {
        this.editResume = editResume;
    }

    public void editResumeWithCallback(
            String sex,
            String isContact,
            String publishPosition,
            String status,
            String inputTime,
            String basicInfo,
            String eduInfo,
            String otherInfo,
            String userId,
            ResumeEditSuccessCallback callback
    ) {
        MethodBeat.i(35716);
        Action0 onStart = ResumeEditPresenter::onEditStart;
        // The callback is captured per call, so each request reports to the callback it was
        // started with, not a shared field.
        Action1<SimpleResult> onSuccess = result -> notifyEditSuccess(callback, result);
        Action1<Throwable> onError = e -> handleEditError(callback, e);
        // The request runs on the io scheduler and results are delivered on the main scheduler, so
        // both callbacks run on the main thread.
        addSubscription(editResume.createRecruitForm(sex, isContact, publishPosition, status, inputTime, basicInfo, eduInfo, otherInfo, userId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35716);
    }

    private static void onEditStart() {

    }

    private static void notifyEditSuccess(ResumeEditSuccessCallback callback, SimpleResult result) {
        MethodBeat.i(35724);
        if (callback != null) {
            callback.onEditResumeSuccess(result);
        }
        MethodBeat.o(35724);
    }

    /**
     * Only errors that unwrap to a SimpleResult reach the callback; any other throwable is dropped
     * silently and the callback hears nothing.
     */
    private static void handleEditError(ResumeEditSuccessCallback callback, Throwable e) {
        MethodBeat.i(35723);
        if (callback != null) {
            Object result = RxSimpleThrowable.unwrap(e);
            // An error that carries a result is reported to the callback as a failed edit.
            if (result != null && result instanceof SimpleResult) {
                SimpleResult simple = (SimpleResult) result;
                // The server result is reused with state forced to false and an emptied message,
                // so the callback can tell failure from success by state alone.
                simple.setState(false);
                simple.setMessage("");
                // Failures are reported through the same success method, so implementers must
                // check the state rather than assume the edit succeeded.
                callback.onEditResumeSuccess(simple);
            }
        }
        MethodBeat.o(35723);
    }

    /**
     * This passes basicInfo and otherInfo into the sex and isContact slots of
     * editResumeWithCallback, and every other field except userId goes as null.
     */
    public void editResumeBrief(String basicInfo, String otherInfo, String userId, ResumeEditSuccessCallback callback) {
        MethodBeat.i(35717);
        editResumeWithCallback(basicInfo, otherInfo, null, null, null, null, null, null, userId, callback);
        MethodBeat.o(35717);
    }

    /**
     * Unlike editResumeWithCallback, failures go to a separate onLoadError with the server code
     * and message.
     */
    public void editResumeWithListener(
            String inputTime,
            String eduInfo,
            String userId,
            String basicInfo,
            String otherInfo,
            String cover,
            ResumeEditListener listener
    ) {
        MethodBeat.i(35718);
        Action0 onStart = ResumeEditPresenter::onInviteStart;
        Action1<SimpleResult> onSuccess = result -> notifyResult(listener, result);
        Action1<Throwable> onError = e -> handleError(listener, e);
        addSubscription(editResume.updateRecruitForm(inputTime, eduInfo, userId, basicInfo, otherInfo, cover)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onStart)
                .subscribe(onSuccess, onError));
        MethodBeat.o(35718);
    }

    private static void onInviteStart() {

    }

    private static void notifyResult(ResumeEditListener listener, SimpleResult result) {
        MethodBeat.i(35722);
        if (listener != null) {
            listener.onLoadResult(result);
        }
        MethodBeat.o(35722);
    }

    /**
     * Only errors that unwrap to a SimpleResult reach the listener; other throwables are dropped
     * without notice.
     */
    private static void handleError(ResumeEditListener listener, Throwable e) {
        MethodBeat.i(35721);
        if (listener != null) {
            Object result = RxSimpleThrowable.unwrap(e);
            if (result != null && result instanceof SimpleResult) {
                SimpleResult simple = (SimpleResult) result;
                listener.onLoadError(simple.getCode(), simple.getMessage());
            }
        }
        MethodBeat.o(35721);
    }

    /**
     * Errors are only printed, so the callback is never called when publishing fails.
     */
    public void inviteRecruit(InterviewRequest param, InviteFinishCallback callback) {
        MethodBeat.i(35719);
        addSubscription(editResume.publishRecruitForm(param)
                .compose(ioTransformer())
                .subscribe(new Action1<InterviewRequest>() {
                    @Override
                    public void call(InterviewRequest result) {
                        MethodBeat.i(35922);
                        notifyInviteFinish(result);
                        MethodBeat.o(35922);
                    }

                    public void notifyInviteFinish(InterviewRequest result) {
                        MethodBeat.i(35921);
                        if (callback != null) {
                            callback.onRecruitInviteFinish(result);
                        }
                        MethodBeat.o(35921);
                    }
                }, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(35719);
    }

    /**
     * This calls saveRecruitForm, and as with inviteRecruit, failures are only printed and never
     * reach the callback.
     */
    public void withdrawInvite(InterviewRequest param, InviteFinishCallback callback) {
        MethodBeat.i(35720);
        addSubscription(editResume.saveRecruitForm(param)
                .compose(ioTransformer())
                .subscribe(new Action1<InterviewRequest>() {
                    @Override
                    public void call(InterviewRequest result) {
                        MethodBeat.i(35839);
                        notifyInviteFinish(result);
                        MethodBeat.o(35839);
                    }

                    public void notifyInviteFinish(InterviewRequest result) {
                        MethodBeat.i(35838);
                        if (callback != null) {
                            callback.onRecruitInviteFinish(result);
                        }
                        MethodBeat.o(35838);
                    }
                }, (Action1<Throwable>) Throwable::printStackTrace));
        MethodBeat.o(35720);
    }

    /**
     * Shared by inviteRecruit and withdrawInvite; it is called only on success.
     */
    public interface InviteFinishCallback {
        void onRecruitInviteFinish(InterviewRequest result);
    }

    public interface ResumeEditListener {

        void onLoadResult(SimpleResult result);

        void onLoadError(int code, String errorInfo);

    }

    public interface ResumeEditSuccessCallback {
        void onEditResumeSuccess(SimpleResult result);
    }
}
