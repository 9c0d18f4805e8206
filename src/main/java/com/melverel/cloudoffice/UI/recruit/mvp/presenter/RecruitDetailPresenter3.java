package com.melverel.cloudoffice.UI.recruit.mvp.presenter;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitDetailActivity;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.BaseResponse;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.IdResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.LinkResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitAllowResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeNote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StringResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ValueResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.CombinedRecruitQueryRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitRepository3;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubDetailSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.local.StubResultSource;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Presenter for the recruit detail screen. Each load runs its request on the io scheduler and
 * handles the result on the main thread, so view methods are only called from the main thread.
 */
public class RecruitDetailPresenter3 implements RecruitDetailContract.RecruitDetailViewMarkerTwo {

    private RecruitDetailSource repository;
    private final RecruitDetailContract.RecruitDetailDataView view;

    public RecruitDetailPresenter3(@NonNull RecruitDetailContract.RecruitDetailDataView view, String gid) {
        this.view = view;
        // The detail source is always a RecruitRepository3 over a stub source and a remote source
        // bound to gid; every repository call below goes through it.
        this.repository = new RecruitRepository3(new StubDetailSource(view.getContext()),
                new ResumeRemoteDataSource(view.getContext(), gid));
    }

    /**
     * Empty: nothing is unsubscribed here, so requests still in flight keep calling into the view
     * after it is gone.
     */
    @Override
    public void destroy() {
    }

    public void loadDetail(final RecruitDetailActivity.Annotation2 annotation) {
        repository.loadDetail(annotation)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StringResult>() {
                    @Override
                    public void onNext(StringResult stringResult) {
                        onDetailLoaded(stringResult);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onDetailLoaded(StringResult stringResult) {
                        // A reply whose state is false is not an error to Rx; it arrives in onNext
                        // and is shown as the server's message, with no detail shown.
                        if (stringResult.isState()) {
                            // The annotation is mutated before the event is posted, so subscribers
                            // of DetailEvent see the raw JSON already in its content field.
                            annotation.content = stringResult.getRawJson();
                            EventBusUtil.post(new RecruitDetailActivity.DetailEvent(annotation));
                            view.onStringLoaded(stringResult);
                        } else
                            ToastUtils.show(view.getContext(), stringResult.getMessage());
                    }
                });
    }

    public void submitForm(String id, String uid, String content, String url) {
        repository.loadDraft(id, uid, content, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LinkResult>() {
                    @Override
                    public void onNext(LinkResult linkResult) {
                        onFormSubmitted(linkResult);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    // Unlike the other handlers, the link result goes to the view whatever its
                    // state.
                    public void onFormSubmitted(LinkResult linkResult) {
                        view.onLinkLoaded(linkResult);
                    }
                });
    }

    public void loadSummary() {
        // Uses its own stats API over a lookup source instead of the shared repository, so a new
        // one is built on every call.
        new RecruitStatsApi(new ResumeLookupRemoteSource(view.getContext()))
                .loadStats()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResumeStatusList>() {
                    @Override
                    public void onNext(ResumeStatusList statusList) {
                        onStatsLoaded(statusList);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this handler and the Action1 error handlers print the stack trace;
                        // the others just show the generic toast.
                        e.printStackTrace();
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onStatsLoaded(ResumeStatusList status) {
                        if (status.isState()) {
                            view.onStatusListLoaded(status);
                        } else
                            ToastUtils.show(view.getContext(), status.getMessage());
                    }

                });
    }

    public void submitRecord(String gid, String uid, String content) {
        repository.loadPost(gid, uid, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        onRecordSubmitted(baseResponse);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onRecordSubmitted(BaseResponse baseResponse) {
                        // On success the view is told first, then a typed toast is shown; on
                        // failure the message toast comes before the error callback.
                        if (baseResponse.isState()) {
                            view.onResponseLoaded(baseResponse);
                            ToastUtils.showWithType(view.getContext(),
                                    view.getContext().getString(R.string.cti),
                                    1);
                        } else {
                            ToastUtils.show(view.getContext(), baseResponse.getMessage());
                            view.onResponseUpdated(baseResponse);
                        }
                    }
                });
    }

    public void loadCandidate(String gid, String uid) {
        // A fresh combined repository is built per call, with the remote source bound to uid and
        // the query keyed by gid.
        new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(view.getContext(), uid),
                new StubResultSource(view.getContext()))
                .fetchCandidate(gid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<IdResult>() {
                    @Override
                    public void onNext(IdResult idResult) {
                        onCandidateLoaded(idResult);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onCandidateLoaded(IdResult idResult) {
                        if (idResult.isState())
                            view.onIdLoaded(idResult);
                        else
                            view.onIdUpdated(idResult);

                    }
                });
    }

    public void loadResume(String recruitId, String uid) {
        // Same construction as loadCandidate, but the query is keyed by recruitId.
        new CombinedRecruitQueryRepository(new RecruitRemoteDataSource(view.getContext(), uid),
                new StubResultSource(view.getContext()))
                .fetchResume(recruitId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ValueResult>() {
                    @Override
                    public void onNext(ValueResult valueResult) {
                        onValueLoaded(valueResult);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onValueLoaded(ValueResult valueResult) {
                        if (valueResult.isState())
                            view.onValueLoaded(valueResult);
                        else
                            view.onValueUpdated(valueResult);
                    }
                });
    }

    public void loadSettings(String id) {
        repository.loadTag(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResumeNote>() {
                    @Override
                    public void call(ResumeNote note) {
                        onNoteLoaded(note);
                    }

                    public void onNoteLoaded(ResumeNote note) {
                        if (note.isState())
                            view.onNoteLoaded(note);
                        else
                            view.onNoteUpdated(note);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void loadRecruitInfo(String id, int who) {
        repository.loadPageInfo(id, who)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<RecruitAllowResult>() {
                    @Override
                    public void call(RecruitAllowResult recruitAllowResult) {
                        onInfoLoaded(recruitAllowResult);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    private void onInfoLoaded(RecruitAllowResult result) {
        if (result.isState())
            view.onAllowLoaded(result);
        else
            view.onAllowUpdated(result);
    }

    public void updateDetail(final RecruitDetailActivity.Annotation2 fields) {
        // Reads recruitId and type from the annotation, and on success writes the source URL back
        // into its content field before posting it.
        repository.loadMember(fields.recruitId, fields.type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResumeDetailResult>() {
                    @Override
                    public void onNext(ResumeDetailResult result) {
                        onDetailUpdated(result);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onDetailUpdated(ResumeDetailResult result) {
                        if (result.isState()) {
                            fields.content = result.getSourceUrl();
                            // The success toast is shown before the event is posted, and the view
                            // itself is not called here.
                            ToastUtils.showResString(view.getContext(), R.string.c1i);
                            EventBusUtil.post(new RecruitDetailActivity.DetailEvent(fields));
                        } else if (result.getCode() != 745)
                            ToastUtils.show(view.getContext(), result.getMessage());
                    }
                });
    }

    public void loadExtraInfo(String fid, String id) {
        repository.loadMemberSummary(fid, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ResumeDetailResult>() {
                    @Override
                    public void call(ResumeDetailResult result) {
                        onSummaryLoaded(result);
                    }

                    public void onSummaryLoaded(ResumeDetailResult result) {
                        if (result.isState())
                            view.onDetailLoaded(result);
                        else
                            view.onDetailUpdated(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                });
    }

    public void submitAppointment(String gid, String fid, String date, String end,
                                  String address, String name) {
        repository
                .loadPostDetail(gid, fid, date, end, address, name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse>() {
                    // Nothing inspects the response, so a reply with a false state still reaches
                    // onCompleted and posts the event.
                    @Override
                    public void onNext(BaseResponse response) {
                        onSubmitted(response);
                    }

                    @Override
                    public void onCompleted() {
                        // The status event is posted only on completion, which follows onNext
                        // after a normal finish; an error skips it, and both the response and the
                        // error are otherwise ignored. ~0 is -1.
                        ResumeStatusEvent.post(gid, fid, end, null, date, ~0);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    public void onSubmitted(BaseResponse response) {

                    }
                });
    }
}
