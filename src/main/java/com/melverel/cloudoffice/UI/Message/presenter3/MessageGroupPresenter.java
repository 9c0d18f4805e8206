package com.melverel.cloudoffice.UI.Message.presenter3;

import androidx.annotation.NonNull;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.Base.RxSimpleThrowable;
import com.melverel.cloudoffice.UI.Message.api.MemberService;
import com.melverel.cloudoffice.UI.Message.entity.EmptyResponse;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract;

public class MessageGroupPresenter extends RxPresenter implements ChatContract.ChatListener {
    @NonNull private final ChatContract.ChatView presenterView;
    @NonNull private final MemberService repository;

    public MessageGroupPresenter(@NonNull ChatContract.ChatView presenterView,
                                 @NonNull MemberService repository) {
        this.presenterView = presenterView;
        this.repository = repository;
        this.presenterView.setPresenter(this);
    }

    @Override
    public void loadGroupMessages(String gid, String id, String pickId) {
        final String groupId = id;
        addSubscription(
                repository
                        .loadRoleDetail(gid, groupId, pickId)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> startLoading())
                        .subscribe(res -> onGroupMessagesLoaded(groupId, res),
                                thr -> onGroupMessagesFailed(groupId, thr))
        );
    }

    @Override
    public void loadGroupMembers(String gid, String id, String pickId) {
        final String groupId = id;
        addSubscription(
                repository
                        .loadRoles(gid, pickId)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> stopLoading())
                        .subscribe(res -> onGroupMembersLoaded(gid, groupId, res),
                                thr -> onGroupMembersFailed(gid, thr))
        );
    }

    @Override
    public void finishGroup(String gid, String memo, ChatContract.GroupFinishCallback cb) {
        addSubscription(
                repository
                        .loadMembers(gid, memo)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> stopMemberLoading())
                        .subscribe(res -> onGroupFinished(cb, gid, res),
                                thr -> onGroupFinishFailed(gid, thr))
        );
    }

    @Override
    public void loadGroupRecords(String gid, String groupId, String userId, String recordId) {
        addSubscription(
                repository
                        .loadRecords(userId, recordId)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> stopFileLoading())
                        .subscribe(res -> onGroupRecordsLoaded(gid, groupId, res),
                                thr -> onGroupRecordsFailed(gid, thr))
        );
    }

    @Override
    public void loadGroupStatus(String gid, String groupId, String curGid) {
        addSubscription(
                repository
                        .loadStatus(curGid)
                        .compose(ioTransformer())
                        .doOnSubscribe(() -> stopTaskLoading())
                        .subscribe(res -> onGroupStatusLoaded(gid, groupId, res),
                                thr -> onGroupStatusFailed(gid, thr))
        );
    }

    private void startLoading() {
        presenterView.onLoadingChanged(true);
    }

    private void stopLoading() {
        presenterView.onLoadingChanged(true);
    }

    private void stopMemberLoading() {
        presenterView.onLoadingChanged(true);
    }

    private void stopFileLoading() {
        presenterView.onLoadingChanged(true);
    }

    private void stopTaskLoading() {
        presenterView.onLoadingChanged(true);
    }

    private void onGroupMessagesLoaded(String groupId, FallbackResponse res) {
        presenterView.onLoadingChanged(false);
        if (res.isSuccess()) {
            presenterView.showFallback(groupId, res);
        } else {
            presenterView.showChatError(groupId, res.getStatusCode(), res.getMessage());
        }
    }

    private void onGroupMessagesFailed(String groupId, Throwable thr) {
        presenterView.onLoadingChanged(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof FallbackResponse) {
            FallbackResponse res = (FallbackResponse)err;
            presenterView.showChatError(groupId, res.getStatusCode(), res.getMessage());
        }
    }

    private void onGroupMembersLoaded(String gid, String groupId, FallbackResponse res) {
        presenterView.onLoadingChanged(false);
        presenterView.showFallbackWithId(gid, groupId, res);
    }

    private void onGroupMembersFailed(String gid, Throwable thr) {
        presenterView.onLoadingChanged(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof FallbackResponse) {
            FallbackResponse res = (FallbackResponse)err;
            presenterView.showChatErrorWithState(gid, res.getStatusCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupFinished(ChatContract.GroupFinishCallback cb, String gid, EmptyResponse res) {
        presenterView.onLoadingChanged(false);
        if (cb != null) {
            cb.beforeOverGroupFinish(gid, res);
        }
    }

    private void onGroupFinishFailed(String gid, Throwable thr) {
        presenterView.onLoadingChanged(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof EmptyResponse) {
            EmptyResponse res = (EmptyResponse)err;
            presenterView.showChatErrorWithState(gid, res.getStatusCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupRecordsLoaded(String gid, String groupId, NoOpResponse res) {
        presenterView.onLoadingChanged(false);
        presenterView.showNoOpResponse(gid, groupId, res);
    }

    private void onGroupRecordsFailed(String gid, Throwable thr) {
        presenterView.onLoadingChanged(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof NoOpResponse) {
            NoOpResponse res = (NoOpResponse)err;
            presenterView.showChatErrorWithState(gid, res.getStatusCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupStatusLoaded(String gid, String groupId, GenericResponse res) {
        presenterView.onLoadingChanged(false);
        presenterView.showGenericResponse(gid, groupId, res);
    }

    private void onGroupStatusFailed(String gid, Throwable thr) {
        presenterView.onLoadingChanged(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof GenericResponse) {
            GenericResponse res = (GenericResponse)err;
            presenterView.showChatErrorWithState(gid, res.getStatusCode(), res.getMessage(), res.isSuccess());
        }
    }
}
