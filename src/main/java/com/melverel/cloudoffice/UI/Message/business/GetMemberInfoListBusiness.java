package com.melverel.cloudoffice.UI.Message.business;

import android.content.Context;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent;
import com.melverel.cloudoffice.UI.Message.event.TextEvent;
import com.melverel.cloudoffice.UI.Message.api.response.GroupMemberListResponse;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.a.http.RequestParams;

/**
 * 获取群组成员信息列表
 */

public class GetMemberInfoListBusiness extends TgroupBaseBusiness<GroupMemberListResponse> {

    /**
     * Id of the group whose cached members are merged with the response; it can differ from the
     * gid passed to the base class.
     */
    private String groupId;

    /**
     * Builds a failed response that keeps the status code and raw body. Nothing is parsed and the
     * cached group is left as it is.
     */
    @Override
    protected Object parseFailure(int statusCode, String rawResult) {
        MethodBeat.i(57356);
        GroupMemberListResponse response = newMemberResult(statusCode, rawResult);
        MethodBeat.o(57356);
        return response;
    }

    /**
     * In this class the parseError hook carries the success path: it parses the body and merges it
     * into the cache.
     */
    @Override
    protected Object parseError(int statusCode, String rawResult) {
        MethodBeat.i(57357);
        GroupMemberListResponse response = mergeMemberInfo(statusCode, rawResult);
        MethodBeat.o(57357);
        return response;
    }

    public GetMemberInfoListBusiness(RequestParams params, Context context, String gid, String groupId) {
        super(params, context, gid);
        this.groupId = groupId;
    }

    protected GroupMemberListResponse mergeMemberInfo(int statusCode, String rawResult) {
        MethodBeat.i(57353);
        Logger.debug("GetMemberInfoListBusiness responseString=" + rawResult);
        GroupMemberListResponse response = new GroupMemberListResponse();
        response.parse(rawResult);

        // When no cached group has this id, or the response is not a success, the parsed response
        // is still returned but nothing is stored or posted.
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
        if (group != null && response.isSuccess()) {
            for (TgroupMember groupMember : response.getMembers()) {
                // A member already in the list is replaced at its index, so its position stays the
                // same. A new member is appended at the end. Members that the response leaves out
                // are kept.
                int index = group.getMembers().indexOf(groupMember);
                if (index > -1) {
                    group.getMembers().set(index, groupMember);
                } else {
                    group.getMembers().add(groupMember);
                }
            }
            // The cache stores a deep copy, so later edits to the in-memory group do not reach the
            // saved one. If the copy or the save throws, the two events are skipped too. The
            // exception is only printed, so the caller still gets the response.
            try {
                //存储TgroupCache
                Tgroup fromServer = DisplayUtil.deepCopy(group);
                TgroupStore.getInstance().save(fromServer);

                // The event carries only the members from this response, not the merged list.
                GroupMembersEvent.postMembers(groupId, response.getMembers());
                TextEvent.postText(groupId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(57353);
        return response;
    }

    protected GroupMemberListResponse newMemberResult(int statusCode, String rawResult) {
        MethodBeat.i(57354);
        GroupMemberListResponse reseponse = new GroupMemberListResponse(false, statusCode, rawResult);
        MethodBeat.o(57354);
        return reseponse;
    }

    /**
     * The request path is formatted from the current view and a string resource.
     */
    @Override
    public String detach() {
        MethodBeat.i(57355);
        String result = formatTitle(getView(), R.string.mm);
        MethodBeat.o(57355);
        return result;
    }

    private String view;

    public String getView() {
        return view;
    }
}
