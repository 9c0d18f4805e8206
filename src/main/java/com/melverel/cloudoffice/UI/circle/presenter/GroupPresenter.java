package com.melverel.cloudoffice.UI.circle.presenter;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.model.CategoryList;
import com.melverel.cloudoffice.UI.circle.model.CircleGroup;
import com.melverel.cloudoffice.UI.circle.model.GroupInfo2;
import com.melverel.cloudoffice.UI.circle.request.CircleDetailRequest2;
import com.melverel.cloudoffice.UI.circle.request.CirclePositionRequest;
import com.melverel.cloudoffice.UI.circle.request.CircleTaskRequest;
import com.melverel.cloudoffice.UI.circle.request.GroupIdLoader;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Group presenter
 */

public class GroupPresenter extends BasePresenter<GroupInfoContract.View2> implements GroupInfoContract.Presenter {

    /**
     * Each loader here uses BasePresenter's subscriptions and isDetached, except followGroup.
     */
    public GroupPresenter(GroupInfoContract.View2 view) {
        super(view);
    }

    public void loadGroupInfo(final String gid, final String yunGid) {
        MethodBeat.i(84818);
        Observable<CircleGroup> observable = Observable.create(new Observable.OnSubscribe<CircleGroup>() {
            @Override
            public void call(Subscriber<? super CircleGroup> subscriber) {
                requestGroupInfo(gid, yunGid, subscriber);
            }
        });

        // doOnSubscribe sits above observeOn, so onGroupInfoStart runs on the subscribing thread
        // before the request is sent.
        subscriptions.add(observable
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        onGroupInfoStart();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<CircleGroup>() {
                            @Override
                            public void call(CircleGroup group) {
                                onGroupInfoResult(group);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onGroupInfoError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onGroupInfoComplete();
                            }
                        }
                ));
        MethodBeat.o(84818);
    }

    /**
     * Sends both gid and yun_gid. The "c" value is sent exactly as written, including its trailing
     * space.
     */
    private void requestGroupInfo(String gid, String yunGid, final Subscriber subscriber) {
        MethodBeat.i(84841);
        RequestParams params = new RequestParams();
        params.put("m", "get_info");
        params.put("c", "group ");
        params.put("gid", gid);
        params.put("yun_gid", yunGid);
        CircleDetailRequest2 request = new CircleDetailRequest2(params, view.getContainerActivity());
        request.setCallback(circleGroup -> deliverGroupInfo(subscriber, (CircleGroup) circleGroup));
        request.execute(HttpMethod.Get);
        MethodBeat.o(84841);
    }

    private static void deliverGroupInfo(Subscriber subscriber, CircleGroup group) {
        MethodBeat.i(84842);
        subscriber.onNext(group);
        subscriber.onCompleted();
        MethodBeat.o(84842);
    }

    private void onGroupInfoStart() {
        MethodBeat.i(84840);
        if (isDetached()) {
            MethodBeat.o(84840);
            return;
        }
        view.onLoadingStart();
        MethodBeat.o(84840);
    }

    /**
     * There are three outcomes: success, failure with errorData (shown as an update), and a plain
     * failure message.
     */
    private void onGroupInfoResult(CircleGroup group) {
        MethodBeat.i(84839);
        if (isDetached()) {
            MethodBeat.o(84839);
            return;
        }

        if (group.isState()) {
            view.showGroupInfo(group);
        } else if (group.errorData != null) {
            view.showGroupInfoUpdate(group);
        } else {
            view.showMessage(group.code, group.getMessage());
        }
        MethodBeat.o(84839);
    }

    private void onGroupInfoError(Throwable throwable) {
        MethodBeat.i(84838);
        if (isDetached()) {
            MethodBeat.o(84838);
            return;
        }
        // Transport or parse errors use the fixed code 2000.
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84838);
    }

    private void onGroupInfoComplete() {
        MethodBeat.i(84837);
        if (isDetached()) {
            MethodBeat.o(84837);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84837);
    }

    // categories
    public void loadCategories(final String gid) {
        MethodBeat.i(84819);
        rx.Observable<CategoryList> observable = Observable.create(new rx.Observable.OnSubscribe<CategoryList>() {
            @Override
            public void call(Subscriber<? super CategoryList> subscriber) {
                requestCategories(gid, subscriber);
            }
        });

        // Same pattern as loadGroupInfo: onLoadingStart runs on subscription, and the result arrives on
        // the main thread.
        subscriptions.add(observable
                .doOnSubscribe(new rx.functions.Action0() {
                    @Override
                    public void call() {
                        onCategoriesStart();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<CategoryList>() {
                            @Override
                            public void call(CategoryList categoryList) {
                                onCategoriesResult(categoryList);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onCategoriesError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onCategoriesComplete();
                            }
                        }
                ));
        MethodBeat.o(84819);
    }

    /**
     * Always asks for commend "1" categories of the group.
     */
    private void requestCategories(String gid, final Subscriber subscriber) {
        MethodBeat.i(84835);
        RequestParams params = new RequestParams();
        params.put("m", "get_categories");
        params.put("commend", "1");
        params.put("gid", gid);
        GroupIdLoader loader = new GroupIdLoader(params, view.getContainerActivity());
        loader.setCallback(categoryList -> deliverCategories(subscriber, categoryList));
        loader.execute(HttpMethod.Get);
        MethodBeat.o(84835);
    }

    private static void deliverCategories(Subscriber subscriber, CategoryList list) {
        MethodBeat.i(84836);
        subscriber.onNext(list);
        subscriber.onCompleted();
        MethodBeat.o(84836);
    }

    private void onCategoriesStart() {
        MethodBeat.i(84834);
        if (isDetached()) {
            MethodBeat.o(84834);
            return;
        }
        view.onLoadingStart();
        MethodBeat.o(84834);
    }

    /**
     * Error code 10056 goes to showError so the view can handle it apart from ordinary messages;
     * all other codes only show a message.
     */
    private void onCategoriesResult(CategoryList categoryList) {
        MethodBeat.i(84833);
        if (isDetached()) {
            MethodBeat.o(84833);
            return;
        }

        if (categoryList.isState()) {
            view.showCategories(categoryList);
        } else {
            if (categoryList.code == 10056) {
                view.showError(categoryList.code, categoryList.getMessage());
            } else {
                view.showMessage(categoryList.code, categoryList.getMessage());
            }
        }
        MethodBeat.o(84833);
    }

    private void onCategoriesError(Throwable throwable) {
        MethodBeat.i(84832);
        if (isDetached()) {
            MethodBeat.o(84832);
            return;
        }
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84832);
    }

    private void onCategoriesComplete() {
        MethodBeat.i(84831);
        if (isDetached()) {
            MethodBeat.o(84831);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84831);
    }

    // follow
    public void followGroup(final String gid, final boolean follow) {
        MethodBeat.i(84820);
        // This subscription is not added to subscriptions, so unsubscribing the presenter does not
        // cancel a follow request; only the isDetached checks stop late view calls.
        Observable.create(new Observable.OnSubscribe<TaskResult>() {
            @Override
            public void call(Subscriber<? super TaskResult> subscriber) {
                requestFollow(follow, gid, subscriber);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Action1<TaskResult>() {
                            @Override
                            public void call(TaskResult taskResult) {
                                onFollowResult(follow, taskResult);
                            }
                        },
                        new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                onFollowError(throwable);
                            }
                        },
                        new Action0() {
                            @Override
                            public void call() {
                                onFollowComplete();
                            }
                        }
                );
        MethodBeat.o(84820);
    }

    /**
     * One endpoint in "misc" serves both directions; the follow flag picks the "follow" or
     * "unfollow" method.
     */
    private void requestFollow(boolean follow, String gid, final Subscriber subscriber) {
        MethodBeat.i(84829);
        RequestParams params = new RequestParams();
        params.put("c", "misc");
        if (follow) {
            params.put("m", "follow");
        } else {
            params.put("m", "unfollow");
        }
        params.put("gid", gid);
        CircleTaskRequest request = new CircleTaskRequest(params, view.getContainerActivity());
        request.setCallback(taskResult -> deliverFollow(subscriber, (TaskResult) taskResult));
        request.execute(HttpMethod.Post);
        MethodBeat.o(84829);
    }

    /**
     * The listener's result is cast to TaskResult before delivery.
     */
    private static void deliverFollow(Subscriber subscriber, TaskResult result) {
        MethodBeat.i(84830);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(84830);
    }

    /**
     * Success is routed by the follow flag: showTask after following, showUnfollowResult after
     * unfollowing.
     */
    private void onFollowResult(boolean follow, TaskResult taskResult) {
        MethodBeat.i(84828);
        if (isDetached()) {
            MethodBeat.o(84828);
            return;
        }

        if (taskResult.state) {
            if (follow) {
                view.showTask(taskResult);
            } else {
                view.showUnfollowResult(taskResult);
            }
        } else {
            view.showMessage(taskResult.code, taskResult.message);
        }
        MethodBeat.o(84828);
    }

    private void onFollowError(Throwable throwable) {
        MethodBeat.i(84827);
        if (isDetached()) {
            MethodBeat.o(84827);
            return;
        }
        view.showMessage(2000, getErrorMessage());
        MethodBeat.o(84827);
    }

    private void onFollowComplete() {
        MethodBeat.i(84826);
        if (isDetached()) {
            MethodBeat.o(84826);
            return;
        }
        view.hideLoading();
        MethodBeat.o(84826);
    }

    // brief info
    public void loadBriefInfo(final String gid) {
        MethodBeat.i(84821);
        Observable<GroupInfo2> observable = Observable.create(new Observable.OnSubscribe<GroupInfo2>() {
            @Override
            public void call(Subscriber<? super GroupInfo2> subscriber) {
                requestBriefInfo(gid, subscriber);
            }
        });

        // There is no completion handler here, so hideLoading is never called for brief info.
        subscriptions.add(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<GroupInfo2>() {
                    @Override
                    public void call(GroupInfo2 result) {
                        onBriefInfoResult(result);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onBriefInfoError(throwable);
                    }
                }));
        MethodBeat.o(84821);
    }

    /**
     * get_brief_info goes through CirclePositionRequest and yields a GroupInfo2, which reports
     * success with isSuccess rather than isState.
     */
    private void requestBriefInfo(String gid, final Subscriber subscriber) {
        MethodBeat.i(84824);
        RequestParams params = new RequestParams();
        params.put("c", "group");
        params.put("m", "get_brief_info");
        params.put("gid", gid);
        CirclePositionRequest request = new CirclePositionRequest(params, view.getContainerActivity());
        request.setCallback(groupInfo2 -> deliverBriefInfo(subscriber, (GroupInfo2) groupInfo2));
        request.execute(HttpMethod.Get);
        MethodBeat.o(84824);
    }

    private static void deliverBriefInfo(Subscriber subscriber, GroupInfo2 result) {
        MethodBeat.i(84825);
        subscriber.onNext(result);
        subscriber.onCompleted();
        MethodBeat.o(84825);
    }

    /**
     * This checks whether subscriptions has been unsubscribed, not isDetached like the other
     * handlers in this class.
     */
    private void onBriefInfoResult(GroupInfo2 result) {
        MethodBeat.i(84823);
        if (subscriptions.isUnsubscribed()) {
            MethodBeat.o(84823);
            return;
        }

        if (result.isSuccess()) {
            view.showBriefInfo(result);
        } else {
            view.showMessage(result.getErrorCode(), result.getMessage());
        }
        MethodBeat.o(84823);
    }

    /**
     * View and activity are null-checked here before getString, unlike the other error handlers.
     */
    private void onBriefInfoError(Throwable throwable) {
        MethodBeat.i(84822);
        if (view != null && view.getContainerActivity() != null) {
            view.showMessage(0, view.getContainerActivity().getString(R.string.bt_));
        }
        MethodBeat.o(84822);
    }
}
