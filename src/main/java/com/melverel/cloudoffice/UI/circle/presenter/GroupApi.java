package com.melverel.cloudoffice.UI.circle.presenter;

import com.melverel.cloudoffice.UI.circle.model.ListResponse;
import com.melverel.cloudoffice.UI.circle.model.MemberInfoResult;

import rx.Observable;

/**
 * Group queries. The boolean upOrDown is passed through as given for the list and member fetches.
 */
public interface GroupApi {
    Observable<ListResponse> fetchGroupList(String gid, boolean upOrDown);

    Observable<ListResponse> fetchGroupMembers(String cid, String uid, boolean upOrDown);

    Observable<MemberInfoResult> fetchGroupSettings(String gid, String uid);
}
