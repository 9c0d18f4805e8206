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
        this.presenterView.setChatListener(this);
    }

    @Override
    public void loadGroupMessages(String gid, String id, String pickId) {
        final String groupId = id;
        addSubscription(
                repository
                        .loadRoleDetail(gid, groupId, pickId)
                        .a(ioTransformer())
                        .b(() -> startLoading())
                        .a(res -> onGroupMessagesLoaded(groupId, res),
                                thr -> onGroupMessagesFailed(groupId, thr))
        );
    }

    @Override
    public void loadGroupMembers(String gid, String id, String pickId) {
        final String groupId = id;
        addSubscription(
                repository
                        .loadRoles(gid, pickId)
                        .a(ioTransformer())
                        .b(() -> stopLoading())
                        .a(res -> onGroupMembersLoaded(gid, groupId, res),
                                thr -> onGroupMembersFailed(gid, thr))
        );
    }

    @Override
    public void finishGroup(String gid, String memo, ChatContract.GroupFinishCallback cb) {
        addSubscription(
                repository
                        .loadMembers(memo)
                        .a(ioTransformer())
                        .b(() -> stopMemberLoading())
                        .a(res -> onGroupFinished(cb, gid, res),
                                thr -> onGroupFinishFailed(gid, thr))
        );
    }

    @Override
    public void loadGroupRecords(String gid, String groupId, String userId, String recordId) {
        addSubscription(
                repository
                        .loadRecords(userId, recordId)
                        .a(ioTransformer())
                        .b(() -> stopFileLoading())
                        .a(res -> onGroupRecordsLoaded(gid, groupId, res),
                                thr -> onGroupRecordsFailed(gid, thr))
        );
    }

    @Override
    public void loadGroupStatus(String gid, String groupId, String curGid) {
        addSubscription(
                repository
                        .loadStatus(curGid)
                        .a(ioTransformer())
                        .b(() -> stopTaskLoading())
                        .a(res -> onGroupStatusLoaded(gid, groupId, res),
                                thr -> onGroupStatusFailed(gid, thr))
        );
    }

    private void startLoading() {
        presenterView.setRefreshing(true);
    }

    private void stopLoading() {
        presenterView.setLoading(true);
    }

    private void stopMemberLoading() {
        presenterView.setLoading(true);
    }

    private void stopFileLoading() {
        presenterView.setLoading(true);
    }

    private void stopTaskLoading() {
        presenterView.setLoading(true);
    }

    private void onGroupMessagesLoaded(String groupId, FallbackResponse res) {
        presenterView.setRefreshing(false);
        if (res.isSuccess()) {
            presenterView.showMessages(groupId, res);
        } else {
            presenterView.showError(groupId, res.getCode(), res.getMessage());
        }
    }

    private void onGroupMessagesFailed(String groupId, Throwable thr) {
        presenterView.setRefreshing(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof FallbackResponse) {
            FallbackResponse res = (FallbackResponse)err;
            presenterView.showError(groupId, res.getCode(), res.getMessage());
        }
    }

    private void onGroupMembersLoaded(String gid, String groupId, FallbackResponse res) {
        presenterView.setLoading(false);
        presenterView.showMembers(gid, groupId, res);
    }

    private void onGroupMembersFailed(String gid, Throwable thr) {
        presenterView.setLoading(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof FallbackResponse) {
            FallbackResponse res = (FallbackResponse)err;
            presenterView.showError(gid, res.getCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupFinished(ChatContract.GroupFinishCallback cb, String gid, EmptyResponse res) {
        presenterView.setLoading(false);
        if (cb != null) {
            cb.beforeOverGroupFinish(gid, res);
        }
    }

    private void onGroupFinishFailed(String gid, Throwable thr) {
        presenterView.setLoading(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof EmptyResponse) {
            EmptyResponse res = (EmptyResponse)err;
            presenterView.showError(gid, res.getCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupRecordsLoaded(String gid, String groupId, NoOpResponse res) {
        presenterView.setLoading(false);
        presenterView.showRecords(gid, groupId, res);
    }

    private void onGroupRecordsFailed(String gid, Throwable thr) {
        presenterView.setLoading(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof NoOpResponse) {
            NoOpResponse res = (NoOpResponse)err;
            presenterView.showError(gid, res.getCode(), res.getMessage(), res.isSuccess());
        }
    }

    private void onGroupStatusLoaded(String gid, String groupId, GenericResponse res) {
        presenterView.setLoading(false);
        presenterView.showStatus(gid, groupId, res);
    }

    private void onGroupStatusFailed(String gid, Throwable thr) {
        presenterView.setLoading(false);
        Object err = RxSimpleThrowable.unwrap(thr);
        if (err instanceof GenericResponse) {
            GenericResponse res = (GenericResponse)err;
            presenterView.showError(gid, res.getCode(), res.getMessage(), res.isSuccess());
        }
    }
}
