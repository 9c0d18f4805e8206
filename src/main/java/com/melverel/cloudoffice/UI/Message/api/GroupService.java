/*
 * Declares group lookups as rx Observables: message history for toMid between startTime and
 * endTime, group info by ids, a user's index id in a talk group, and group details for the given
 * mids and chat type.
 */
package com.melverel.cloudoffice.UI.Message.api;

import rx.Observable;

import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.IndexIdResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;

/**
 * The group service of the chat part.
 */
public interface GroupService {

    Observable<MessageListResponse2> loadHistory(String toMid, long startTime, long endTime, long timestamp, int type);
    Observable<GroupInfoResponse> loadGroup(String ids);
    Observable<IndexIdResponse> loadUser(String tid, String mid);
    Observable<GroupInfoResponse> loadGroupDetail(String mid, String tid, String mids, String chatType);
}
