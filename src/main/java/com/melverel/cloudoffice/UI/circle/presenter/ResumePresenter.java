package com.melverel.cloudoffice.UI.circle.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.NetPresenter;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Task.Model.ResumeModel;
import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.TopicList;
import com.melverel.cloudoffice.UI.circle.request.CircleFollowLoader;
import com.melverel.cloudoffice.UI.circle.request.CircleTypedRequest;
import com.melverel.cloudoffice.UI.circle.request.ResumeStarRequest;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Loads resume lists and job topics for a group; type and groupId are passed on to each request.
 */
public class ResumePresenter extends BasePresenter<JobContract.View> implements JobContract.Presenter {
    int type;
    Context context;
    String groupId;

    public ResumePresenter(JobContract.View view, int type, Context context, String groupId) {
        super(view);
        this.type = type;
        this.context = context;
        this.groupId = groupId;
    }

    public void loadTopics(String gid, int offset) {
        RequestParams params = new RequestParams();
        params.putInt("offset", offset);
        params.put("gid", gid);
        // groupId is updated before the request is built because requestResumeList reads the
        // field, not the parameter.
        this.groupId = gid;
        requestResumeList(params);
    }

    public void loadTopicsPaged(String gid, int offset, int limit) {

        RequestParams params = new RequestParams();
        params.putInt("offset", offset);
        params.put("gid", gid);
        params.putInt("limit", limit);
        this.groupId = gid;
        requestResumeList(params);
    }

    public void loadStarredTopicsPaged(String gid, int offset, int limit) {
        RequestParams params = new RequestParams();
        // star=1 restricts the list to starred resumes; the rest matches loadTopics.
        params.putInt("star", 1);
        params.putInt("offset", offset);
        params.put("gid", gid);
        params.putInt("limit", limit);
        this.groupId = gid;
        requestResumeList(params);
    }

    public void loadStarredTopics(String gid, int offset) {
        RequestParams params = new RequestParams();
        params.putInt("star", 1);
        params.putInt("offset", offset);
        params.put("gid", gid);
        this.groupId = gid;
        requestResumeList(params);
    }

    /**
     * 搜索简历
     */
    public void searchResumes(String gid, String search, int offset, String position, String department, String eduId, String expId, int limit) {
        RequestParams params = new RequestParams();
        this.groupId = gid;
        params.putInt("offset", offset);
        params.putInt("limit", limit);
        params.put("gid", gid);
        if (!TextUtils.isEmpty(search)) {
            params.put("search", search);
        }
        if (!TextUtils.isEmpty(position)) {
            params.put("position", position);
        }
        if (!TextUtils.isEmpty(department)) {
            params.put("department", department);
        }
        if (!TextUtils.isEmpty(eduId)) {
            params.put("edu_id", eduId);
        }
        if (!TextUtils.isEmpty(expId)) {
            params.put("exp_id", expId);
        }
        requestResumeList(params);
    }

    public void loadJobs(String gid, String limit, boolean withStats) {
        ResumeStarRequest request = new ResumeStarRequest(context, gid, limit, withStats, type);
        // Unlike other loads this one has no completion handler and never shows or hides loading.
        subscriptions.add(request.observe().compose(CalendarUtils.ioToMainTransformer()).subscribe(new Action1<ListResponse>() {
            @Override
            public void call(ListResponse listResponse) {
                handleJobsResult(listResponse);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                handleJobsError(throwable);
            }
        }));
    }

    private void handleJobsResult(ListResponse listResponse) {
        // The detach check is made only on success; a failed response calls the view even after
        // detach.
        if (listResponse.isSuccess()) {
            if (isDetached()) {
                return;
            }
            view.showCircleDetail(listResponse);

        } else {
            view.showMessage(listResponse.code, listResponse.getMessage());
        }
    }

    private void handleJobsError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }


    /**
     * Adds the list endpoint to params the callers built, so callers must not set c or m
     * themselves.
     */
    private void requestResumeList(RequestParams params) {
        params.put("c", "jianli");
        params.put("m", "get_list");
        final CircleTypedRequest request = new CircleTypedRequest<ResumeModel>(context, params, type, groupId);
        Observable<ResumeModel> observable = Observable.create(new Observable.OnSubscribe<ResumeModel>() {

            @Override
            public void call(Subscriber<? super ResumeModel> subscriber) {
                subscribeResumeList(request, subscriber);
            }
        });

        // showLoading runs on the subscribing thread before the request starts, so loading is
        // shown before any result.
        subscriptions.add(observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                onResumeListStarted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResumeModel>() {
                    @Override
                    public void call(ResumeModel resumeModel) {
                        handleResumeList(resumeModel);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleResumeListError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        handleResumeListDone();
                    }
                }));
    }

    private static void subscribeResumeList(CircleTypedRequest request
            , final Subscriber<? super ResumeModel> subscriber) {
        request.setCallback(new NetPresenter.FinishCallback<ResumeModel>() {
            @Override
            public void onFinish(ResumeModel resumeModel) {
                deliverResumeList(subscriber, resumeModel);
            }
        });
        // Resume lists are fetched with GET, while posts from TopicPostPresenter use POST.
        request.executeRequest(HttpMethod.Get);
    }

    private static void deliverResumeList(Subscriber<? super ResumeModel> subscriber, ResumeModel resumeModel) {
        subscriber.onNext(resumeModel);
        subscriber.onCompleted();
    }

    private void onResumeListStarted() {
        if (isDetached()) {
            return;
        }
        view.onLoadingStart();
    }

    private void handleResumeList(ResumeModel resumeModel) {
        if (isDetached()) {
            return;
        }
        if (resumeModel.isSuccess()) {
            view.showJobList(resumeModel);
        } else {
            view.showMessage(resumeModel.getCode(), resumeModel.getMessage());
        }
    }

    private void handleResumeListError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void handleResumeListDone() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }


    /**
     * Job topics are paged by start and limit rather than offset, and always sent with order 1, op
     * job and commend 2; jid is not sent.
     */
    public void loadJobTopics(String groupId, String jid, int start, int limit) {
        RequestParams params = new RequestParams();
        // Stores the group as the presenter's current group, the same as the resume list loaders
        // do.
        this.groupId = groupId;
        params.put("gid", groupId);
        params.put("m", "get_topics");
        params.putInt("order", 1);
        params.put("op", "job");
        params.putInt("start", start);
        params.putInt("limit", limit);
        params.putInt("commend", 2);
        final CircleFollowLoader request = new CircleFollowLoader(context, params);

        Observable<TopicList> observable = Observable.create(new Observable.OnSubscribe<TopicList>() {

            @Override
            public void call(Subscriber<? super TopicList> subscriber) {
                subscribeJobTopics(request, subscriber);
            }
        });

        subscriptions.add(observable.doOnSubscribe(new Action0() {
            @Override
            public void call() {
                onJobTopicsStarted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<TopicList>() {
                    @Override
                    public void call(TopicList topicList) {
                        handleJobTopics(topicList);
                    }
                },
                new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleJobTopicsError(throwable);
                    }
                },
                new Action0() {
                    @Override
                    public void call() {
                        handleJobTopicsDone();
                    }
                }));
    }

    private static void subscribeJobTopics(CircleFollowLoader request, final Subscriber<? super TopicList> subscriber) {
        request.setCallback(new NetPresenter.FinishCallback<TopicList>() {
            @Override
            public void onFinish(TopicList topicList) {
                deliverJobTopics(subscriber, topicList);
            }
        });
        request.executeRequest(HttpMethod.Get);
    }

    private static void deliverJobTopics(Subscriber<? super TopicList> subscriber, TopicList topicList) {
        subscriber.onNext(topicList);
        subscriber.onCompleted();
    }

    private void onJobTopicsStarted() {
        if (isDetached()) {
            return;
        }
        view.onLoadingStart();
    }

    private void handleJobTopics(TopicList topicList) {
        if (isDetached()) {
            return;
        }
        if (topicList.isSuccess()) {
            view.showTopicList(topicList);
        } else {
            view.showMessage(topicList.getCode(), topicList.getMessage());
        }

    }

    private void handleJobTopicsError(Throwable throwable) {
        if (isDetached()) {
            return;
        }
        view.showMessage(2000, getErrorMessage());
    }

    private void handleJobTopicsDone() {
        if (isDetached()) {
            return;
        }
        view.hideLoading();
    }

}
