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
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.AnnotationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorAddResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FavorCancelResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeOperationResult;
import com.melverel.cloudoffice.UI.recruit.mvp.request.GetResumeRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeActionRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeAttachmentRequest;
import com.melverel.cloudoffice.UI.recruit.mvp.request.ResumeIdRequest;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.HexUtil;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import rx.Observable;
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
    private final String gid;

    public RecruitDetailPresenter3(@NonNull RecruitDetailContract.RecruitDetailDataView view, String gid) {
        this.view = view;
        this.gid = gid;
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
                .fetchDetail(gid)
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
                .fetchSummary(recruitId)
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
                    // The response is inspected in onSubmitted; only a reply with a true state
                    // posts the event.
                    @Override
                    public void onNext(BaseResponse response) {
                        onSubmitted(response);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showResString(view.getContext(), R.string.c1h);
                    }

                    public void onSubmitted(BaseResponse response) {
                        // The status event is posted only for a successful reply. ~0 is -1.
                        if (response.isState())
                            ResumeStatusEvent.post(gid, fid, end, null, date, ~0);
                        else
                            ToastUtils.show(view.getContext(), response.getMessage());
                    }
                });
    }

    /**
     * Loads the resume of the detail screen; a reply with a false state goes to onDetailUpdated,
     * which closes the screen.
     */
    public void loadResumeDetail(String gid, String resumeId) {
        Observable<ResumeDetailResult> observable = new ResumeAttachmentRequest(view.getContext(), resumeId, gid).toObservable();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    if (detail.isState())
                        view.onDetailLoaded(detail);
                    else
                        view.onDetailUpdated(detail);
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Loads the managers and the powers of the current user on the resume.
     */
    public void loadManagers(String resumeId, int type) {
        ResumeIdRequest request = new ResumeIdRequest(view.getContext(), resumeId, type);
        request.setGroupId(gid);
        Observable<RecruitAllowResult> observable = request.toObservable();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(allow -> {
                    if (allow.isState())
                        view.onAllowLoaded(allow);
                    else
                        view.onManagerInfoFailed(allow);
                }, Throwable::printStackTrace);
    }

    public void loadStatusList() {
        GetResumeRequest request = new GetResumeRequest(view.getContext());
        request.setGroupId(gid);
        Observable<ResumeStatusList> observable = request.toObservable();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    if (list.isState())
                        view.onStatusListLoaded(list);
                }, Throwable::printStackTrace);
    }

    /**
     * Adds the resume to the favourites (the endpoint that ParseResultRequest posts to).
     */
    public void addFavor(String resumeId, String gid) {
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        new ResumeActionRequest<>(params, view.getContext(), TextUtils.isEmpty(gid) ? this.gid : gid, R.string.c__, FavorAddResult::new)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isState())
                        view.onFavorAdded(result);
                    else
                        view.onFavorAddFailed(result);
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Removes the favourite (the endpoint that ResumeFilterRequest posts to).
     */
    public void cancelFavor(String favorId, String gid) {
        RequestParams params = new RequestParams();
        params.put("collect_id", favorId);
        new ResumeActionRequest<>(params, view.getContext(), TextUtils.isEmpty(gid) ? this.gid : gid, R.string.cat, FavorCancelResult::new)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isState())
                        view.onFavorCanceled(result);
                    else
                        view.onFavorCancelFailed(result);
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Changes the state of the resume (the endpoint of ResumeInfoUpdateRequest); on success the
     * screen reloads the detail and the managers.
     */
    public void updateResumeState(String resumeId, String status, String evaluation, String managerUid, String jobId, String jobName) {
        RequestParams params = new RequestParams();
        params.put("resume_id", resumeId);
        params.put("status", status);
        if (evaluation != null)
            params.put("evaluation", evaluation);
        if (managerUid != null)
            params.put("manager_uid", managerUid);
        if (jobId != null)
            params.put("job_id", jobId);
        if (jobName != null)
            params.put("job_name", jobName);
        postOperation(params);
    }

    /**
     * Eliminates the resume: state 4, which the screen treats as removed.
     */
    public void removeResume(String resumeId) {
        updateResumeState(resumeId, "4", null, null, null, null);
    }

    private void postOperation(RequestParams params) {
        new ResumeActionRequest<>(params, view.getContext(), gid, R.string.cb3, ResumeOperationResult::new)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    view.onOperationResult(result);
                    if (result.isState()) {
                        view.onResponseLoaded(result);
                    } else {
                        ToastUtils.show(view.getContext(), result.getMessage());
                        view.onResponseUpdated(result);
                    }
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Sets the users and categories that manage the resume.
     */
    public void setManagers(String resumeId, String allowUids, String allowCates) {
        repository.loadPost(resumeId, allowUids, allowCates)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isState()) {
                        view.onResponseLoaded(result);
                    } else {
                        ToastUtils.show(view.getContext(), result.getMessage());
                        view.onResponseUpdated(result);
                    }
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Saves an annotation of the resume (the endpoint of ResumeStatusRequest, with the same
     * fields as loadDetailSummary).
     */
    public void updateAnnotation(RecruitDetailActivity.Annotation2 annotation) {
        RequestParams params = new RequestParams();
        params.put("resume_id", annotation.recruitId);
        params.put("part_id", annotation.extra);
        params.put("content", annotation.author);
        params.put("section_id", annotation.rootText);
        params.put("allow_uids", TextUtils.isEmpty(annotation.contactIds) ? "" : annotation.contactIds);
        params.put("allow_cates", TextUtils.isEmpty(annotation.groupIds) ? "" : annotation.groupIds);
        new ResumeActionRequest<>(params, view.getContext(), gid, R.string.c_j, AnnotationResult::new)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onAnnotationAdded,
                        throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    /**
     * Uploads the picked image of an annotation (the endpoint of PostTaskRequest, as loadDraft
     * sends it: the file's bytes hex-encoded in "img").
     */
    public void uploadAnnotationImage(String gid, String uid, String resumeId, String path) {
        RequestParams params = new RequestParams();
        params.put("gid", gid);
        params.put("uid", uid);
        params.put("resume_id", resumeId);
        Observable.fromCallable(() -> readFile(path))
                .flatMap(bytes -> {
                    params.put("img", HexUtil.encode(bytes));
                    return new ResumeActionRequest<>(params, view.getContext(), gid, R.string.cgb, LinkResult::new).toObservable();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isState())
                        view.onLinkLoaded(result);
                    else
                        ToastUtils.show(view.getContext(), result.getMessage());
                }, throwable -> ToastUtils.showResString(view.getContext(), R.string.c1h));
    }

    private static byte[] readFile(String path) throws IOException {
        File file = new File(path);
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
        }
        return data;
    }
}
