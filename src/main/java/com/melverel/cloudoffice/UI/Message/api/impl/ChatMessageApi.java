package com.melverel.cloudoffice.UI.Message.api.impl;


import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.api.GroupService;
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.loaders.ChatPlaybackTask;
import com.melverel.cloudoffice.UI.Message.loaders.ContactSearchLoader;
import com.melverel.cloudoffice.UI.Message.loaders.GroupListLoader;
import com.melverel.cloudoffice.UI.Message.loaders.UserListLoader;

import rx.Observable;

/**
 * Builds each GroupService request on the application-wide context, so no caller Context is
 * needed.
 */
public class ChatMessageApi implements GroupService {
    @Override
    public Observable<GroupInfoResponse> loadGroupDetail(String contactId, String orgCode, String contactName, String cid) {
        MethodBeat.i(53564);
        UserListLoader userListLoader = new UserListLoader(YYWCloudOfficeApplication.getInstance());
        userListLoader.addParam("contact_id", contactId);
        userListLoader.addParam("mids", orgCode);
        userListLoader.addParam("contact_gid", contactName);
        // guide_message is added only when cid is non-empty; the other three params are always
        // sent, even when null.
        if (!TextUtils.isEmpty(cid))
            userListLoader.addParam("guide_message", cid);
        Observable<GroupInfoResponse> group_info_response = userListLoader.toObservable();
        MethodBeat.o(53564);
        return group_info_response;
    }

    @Override
    public Observable<MessageListResponse2> loadHistory(String cid, long tid, long groupId, long contactId, int targetType) {
        MethodBeat.i(53565);
        ContactSearchLoader contactSearchLoader = new ContactSearchLoader(YYWCloudOfficeApplication.getInstance());
        // Negative values are raised to 0 before sending, e.g. tid = -5 sends parent_id 0.
        if (tid < 0) {
            tid = 0;
        }

        if (groupId < 0) {
            groupId = 0;
        }

        if (contactId < 0) {
            contactId = 0;
        }

        // contact_id is left out when cid is null or empty.
        if (!TextUtils.isEmpty(cid)) {
            contactSearchLoader.addParam("contact_id", cid);
        }
        contactSearchLoader.addParam("parent_id", String.valueOf(tid));
        contactSearchLoader.addParam("start", String.valueOf(groupId));
        contactSearchLoader.addParam("end", String.valueOf(contactId));
        contactSearchLoader.addParam("type", String.valueOf(targetType));
        // Each page is fixed at 20 items; callers cannot change the limit.
        contactSearchLoader.addParam("limit", "20");
        Observable<MessageListResponse2> messageListResponse2 = contactSearchLoader.toObservable();
        MethodBeat.o(53565);
        return messageListResponse2;
    }

    @Override
    public Observable<GroupInfoResponse> loadGroup(String cid) {
        MethodBeat.i(53566);
        // cid is passed both to the loader constructor and as the ids param.
        GroupListLoader groupListLoader = new GroupListLoader(YYWCloudOfficeApplication.getInstance(), cid);
        groupListLoader.addParam("ids", cid);
        Observable<GroupInfoResponse> groupInfoResponseObservable = groupListLoader.toObservable();
        MethodBeat.o(53566);
        return groupInfoResponseObservable;
    }

    @Override
    public Observable<IndexIdResponse> loadUser(String cid, String type) {
        MethodBeat.i(53567);
        ChatPlaybackTask chatPlaybackTask = new ChatPlaybackTask(YYWCloudOfficeApplication.getInstance());
        chatPlaybackTask.addParam("to_contact_id", cid);
        chatPlaybackTask.addParam("collection_id", type);
        Observable<IndexIdResponse> indexIdResponseObservable = chatPlaybackTask.toObservable();
        MethodBeat.o(53567);
        return indexIdResponseObservable;
    }
}
