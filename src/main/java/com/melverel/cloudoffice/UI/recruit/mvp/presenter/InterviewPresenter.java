package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ResumeRequestContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSearchApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ApplyOffer;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.EmptyResult2;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitApplyInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for creating, updating and querying recruit records; the view and data source are held
 * by the contract base class.
 */
public class InterviewPresenter extends ResumeRequestContract.RequestPresenter {

    public InterviewPresenter(ResumeRequestContract.RequestView requestView, RecruitSearchApi dataSource) {
        super(requestView, dataSource);
    }


    /**
     * onDone is a no-op hook run when the request terminates; it is kept in the chain for symmetry
     * with the other calls.
     */
    public void fetchDetail(String beOfferId, String beFavorite, String time, String content, String atWhoNames) {
        Action0 onDone = InterviewPresenter::onFetchDetailDone;
        Action1<ApplyOffer> postDetail = InterviewPresenter.this::showDetail;
        Action1<Throwable> postError = InterviewPresenter.this::showDetailError;

        addSubscription(dataSource.createRecruit(beOfferId, beFavorite, time, content, atWhoNames)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onDone)
                .subscribe(postDetail, postError));
    }

    private static void onFetchDetailDone() {

    }

    private void showDetail(ApplyOffer applyOffer) {
        if (isViewAttached()) {
            getView().onCreated(applyOffer);
        }
    }

    /**
     * The view check comes first, so the error is not even unwrapped once the view is gone. Note
     * the cause is matched as JobList, not ApplyOffer.
     */
    private void showDetailError(Throwable throwable) {
        if (isViewAttached()) {
            Object object = RxSimpleThrowable.unwrap(throwable);
            // 请求回调异常
            if (object != null && object instanceof JobList) {
                JobList result = (JobList) object;
                getView().onError(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * All arguments go to updateRecruit unchanged; a success yields an empty result that the view
     * receives through onListed.
     */
    public void saveRecord(String beOfferId, int beFavorite, String jobDesc, String replyer, String defi, String evaluator, String uid, String id, String jobManageUid, int tpl_id, String settings) {

        Action0 onDone = InterviewPresenter::onSaveDone;
        Action1<EmptyResult2> postList = InterviewPresenter.this::showSavedRecord;
        Action1<Throwable> postError = InterviewPresenter.this::showSaveError;

        addSubscription(dataSource.updateRecruit(beOfferId, beFavorite, jobDesc, replyer, defi, evaluator, uid, id, jobManageUid, tpl_id, settings)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onDone)
                .subscribe(postList, postError));
    }

    private static void onSaveDone() {

    }

    private void showSavedRecord(EmptyResult2 emptyResult) {
        if (isViewAttached()) {
            getView().onListed(emptyResult);
        }
    }

    /**
     * Only an EmptyResult2 cause produces a warning on the view; other failure types are dropped.
     */
    private void showSaveError(Throwable throwable) {
        if (isViewAttached()) {
            Object object = RxSimpleThrowable.unwrap(throwable);
            // 请求回调异常
            if (object != null && object instanceof EmptyResult2) {
                EmptyResult2 result = (EmptyResult2) object;
                getView().onWarning(result.getCode(), result.getMessage());
            }
        }
    }

    public void fetchList(String beOfferId, String beFavorite, String jobDesc, String replyer, String defi, boolean evaluator) {

        Action0 onDone = InterviewPresenter::onFetchListDone;
        Action1<ApplyOffer> postList = InterviewPresenter.this::showList;
        Action1<Throwable> postError = InterviewPresenter.this::showListError;

        addSubscription(dataSource.createRecruitWithFlag(beOfferId, beFavorite, jobDesc, replyer, defi, evaluator)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .doAfterTerminate(onDone)
                .subscribe(postList, postError));
    }

    private static void onFetchListDone() {

    }

    private void showList(ApplyOffer applyOffer) {
        if (isViewAttached()) {
            getView().onUpdated(applyOffer);
        }
    }

    /**
     * Failure of createRecruitWithFlag is reported through onFailed when the cause is a JobList.
     */
    private void showListError(Throwable throwable) {
        if (isViewAttached()) {
            Object object = RxSimpleThrowable.unwrap(throwable);
            // 请求回调异常
            if (object != null && object instanceof JobList) {
                JobList result = (JobList) object;
                getView().onFailed(result.getCode(), result.getMessage());
            }
        }
    }

    /**
     * This subscription is not added through addSubscription, so the base presenter does not track
     * it and it runs to completion even after the view goes away.
     */
    public void applyOffer(final String jobId, int gid, String tplName, String beFavorite, final int groupId, String memo, String at_uids) {
        dataSource.queryRecruitPage(jobId, gid, tplName, beFavorite, memo, at_uids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ApplyOffer>() {
                    @Override
                    public void onNext(ApplyOffer applyOffer) {
                        // The ids are stamped on the response before it is passed on, so the view
                        // gets the group and offer it asked about.
                        applyOffer.setApplyId(groupId);
                        // jobId must be a decimal integer string; otherwise parseInt throws inside
                        // onNext.
                        applyOffer.setOfferId(Integer.parseInt(jobId));
                        if (isViewAttached()) {
                            getView().onRemoved(applyOffer);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored here, so a failed request gives the view no callback at
                    // all.
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    /**
     * Like applyOffer, this runs untracked and silently ignores errors and completion.
     */
    public void fetchJobDetail(String jobId) {
        dataSource.getJobDetail(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<RecruitApplyInfo>() {
                    @Override
                    public void onNext(RecruitApplyInfo recruitApplyInfo) {
                        handleJobInfo(recruitApplyInfo);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
    }

    private void handleJobInfo(RecruitApplyInfo recruitApplyInfo) {
        if (isViewAttached()) {
            getView().onChanged(recruitApplyInfo);
        }
    }
}
