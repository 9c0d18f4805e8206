package com.melverel.cloudoffice.UI.Message.presenter4;

import android.content.Context;
import android.text.TextUtils;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.UploadHandlerBase;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.UI.Message.business.GroupCleanBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupDeleteBusiness;
import com.melverel.cloudoffice.UI.Message.business.GroupInfoLoader;
import com.melverel.cloudoffice.UI.Message.business.LocalGroupRemoveBusiness;
import com.melverel.cloudoffice.UI.Message.business.RemoveMembersBusiness;
import com.melverel.cloudoffice.UI.Message.business.RenameGroupBusiness;
import com.melverel.cloudoffice.UI.Message.business.TgroupDetailBusiness;
import com.melverel.cloudoffice.UI.Message.business.TopicLoadTask;
import com.melverel.cloudoffice.UI.Message.business.UpdateTgroupMemberBusiness;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.ContentEvent;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.PinyinUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊的前置类
 */

public class GroupMemberHelper extends UploadHandlerBase {
    public GroupMemberHelper(Context context) {
        super(context);
    }

    /**
     * Only the tid is sent; LocalGroupRemoveBusiness also gets the tid for its own handling.
     */
    public void dismissGroup(String tid) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        LocalGroupRemoveBusiness task = new LocalGroupRemoveBusiness(params, context, tid);
        task.executeRequest(HttpMethod.Post);
    }

    public void renameGroup(String tid, String newGroupName) {
        // Names longer than 20 chars are cut to the first 20, e.g. 25 chars become 20. The cut
        // name is used for both the request and the task. A null name throws here.
        if (newGroupName.length() > 20) {
            newGroupName = newGroupName.substring(0, 20);
        }

        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("name", newGroupName);

        RenameGroupBusiness task = new RenameGroupBusiness(params, context, newGroupName);
        task.executeRequest(HttpMethod.Post);
    }

    public void quitGroup(String tid) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);

        GroupDeleteBusiness task = new GroupDeleteBusiness(params, context, tid);
        task.executeRequest(HttpMethod.Post);
    }

    public void removeMembers(String tid, List<TgroupMember> removedMembers) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("remove_members", joinMemberIds(removedMembers));

        RemoveMembersBusiness task = new RemoveMembersBusiness(params, context);
        // Raw cast: a List that is not an ArrayList throws ClassCastException.
        task.setMembers((ArrayList) removedMembers);
        task.executeRequest(HttpMethod.Post);

    }

    /**
     * Joins ids with commas and drops the trailing comma, e.g. ids a,b give "a,b". An empty list
     * gives "".
     */
    private String joinMemberIds(List<TgroupMember> removedMembers) {
        StringBuilder builder = new StringBuilder();
        for (TgroupMember member : removedMembers) {
            builder.append(member.getMemberId()).append(",");
        }
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public void removeGroupMembers(String tid, List<TgroupMember> removeFromServer) {
        removeMembers(tid, removeFromServer);
    }

    public void updateTgroupInfo(String tid, final String groupName, final String groupFace, final TgroupMember myMember, boolean isForwardWhenClick, boolean isForbidCreatePrivateChat, String pinyin, String pinyinHeader) {
        updateLocalTgroup(tid, groupName, groupFace, myMember, isForwardWhenClick, isForbidCreatePrivateChat,false,null, pinyin, pinyinHeader);
    }

    /**
     * 更新本地的群组信息
     */
    public void updateLocalTgroup(final String tid, final String groupName, final String groupFace, final TgroupMember myMember, final boolean isForwardWhenClick, final boolean isForbidCreatePrivateChat, final boolean m_admin, final String memberId, final String pinyin, final String pinyinHeader) {

        // Runs on a new thread, so callers return before the update is saved; any exception is
        // only printed.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.debug("updateLocalTgroup py=" + pinyin + " header=" + pinyinHeader + " remark=" + groupName);
                    Tgroup localTgroup = TgroupManager.getInstance().getTgroupByTid(tid);
                    if (localTgroup == null) {
                        return;
                    }
                    // Name, pinyin and first char change together, and only when a name is given.
                    // An empty name leaves all four as they are.
                    if (!TextUtils.isEmpty(groupName)) {
                        localTgroup.setName(groupName);
                        localTgroup.setPinyin(pinyin);
                        localTgroup.setPinyinHeader(pinyinHeader);
                        localTgroup.setFirstChar(PinyinUtil.getFirstLetter(pinyinHeader).toUpperCase());
                    }
                    if (!TextUtils.isEmpty(groupFace)) {
                        localTgroup.setFace(groupFace);
                    }
                    if (myMember != null) {
                        // The lookup uses TgroupMember.equals, and only an existing member is
                        // changed; a missing one is not added.
                        int myIndex = localTgroup.getMembers().indexOf(myMember);
                        if (myIndex > -1) {
                            TgroupMember member = localTgroup.getMembers().get(myIndex);
                            member.setName(myMember.getName());
                            member.setFace(myMember.getFace());
                            member.setRole(myMember.getRole());
                            member.setUserStatus(myMember.getUserStatus());
                        }
                    }
                    // Admin role is 2 when m_admin is true and 0 otherwise. Only the first
                    // matching member is changed.
                    if (!TextUtils.isEmpty(memberId)) {
                        for (TgroupMember member : localTgroup.getMembers()) {
                            if (member.getMemberId().equals(memberId)) {
                                member.setAdminRole(m_admin ? 2 : 0);
                                break;
                            }
                        }
                    }

                    // The live cached group is changed in place; a deep copy is what gets saved
                    // and announced.
                    Tgroup tgroup = DisplayUtil.deepCopy(localTgroup);

                    TgroupStore.getInstance().save(tgroup);
                    ContentEvent.post(tgroup.getTid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 更新群组里面的成员信息
     */
    public void updateMemberStatus(final String tid, final String memberId, final TgroupMember.MemberRole role) {

        // Background thread; a group not found locally is skipped without notice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup localTgroup = TgroupManager.getInstance().getTgroupByTid(tid);
                    if (localTgroup == null) {
                        return;
                    }

                    for (TgroupMember tgroupMember : localTgroup.getMembers()) {
                        if (tgroupMember.getMemberId().equals(memberId)) {
                            tgroupMember.setMemberRole(role);
                            // Saves only when the member is found, and posts no ContentEvent,
                            // unlike updateLocalTgroup.
                            Tgroup tgroup = DisplayUtil.deepCopy(localTgroup);

                            TgroupStore.getInstance().save(tgroup);
                            break;
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * 设置管理员信息
     */
    public void setAdminRole(String tid, boolean isAdmin, final String member) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("user_id", member);
        // is_creator is "2" for admin and "0" otherwise, matching the admin role value set
        // locally.
        params.put("is_creator", isAdmin ? "2" : "0");
        UpdateTgroupMemberBusiness updateTgroupMember = new UpdateTgroupMemberBusiness(params, context);
        updateTgroupMember.setMemberId(member);
        updateTgroupMember.setTgroupId(tid);
        updateTgroupMember.setAdmin(isAdmin);
        updateTgroupMember.executeRequest(HttpMethod.Post);

    }

    /**
     * memberIds is passed as-is as user_ids; unlike setAdminRole, no single member id is taken from
     * the member.
     */
    public void setMemberRoles(String tid, boolean isAdmin, final String memberIds) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("user_ids", memberIds);
        params.put("is_creator", isAdmin ? "2" : "0");
        UpdateTgroupMemberBusiness updateTgroupMember = new UpdateTgroupMemberBusiness(params, context);
        updateTgroupMember.setTgroupId(tid);
        updateTgroupMember.setAdmin(isAdmin);
        updateTgroupMember.setMemberId(memberIds);
        updateTgroupMember.executeRequest(HttpMethod.Post);
    }

    public void fetchGroupDetail(String tid, TgroupManager.TgroupCallback callback) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        TgroupDetailBusiness detailBusiness = new TgroupDetailBusiness(params, context, callback);
        detailBusiness.toTestDomain(tid);
        detailBusiness.executeRequest(HttpMethod.Get);
    }

    /**
     * Loads from the server only when the group is not cached locally; otherwise nothing happens.
     */
    public void fetchGroupIfAbsent(String tid) {
        Tgroup localTgroup = TgroupManager.getInstance().getTgroupByTid(tid);
        if (localTgroup == null) {
            RequestParams params = new RequestParams();
            params.put("tid", tid);
            GroupInfoLoader task = new GroupInfoLoader(params, context);
            task.executeRequest(HttpMethod.Get);
        }
    }

    public void openGroupCard(String tid) {
        // Only toTestDomain is called on the task; no request is executed here.
        new TopicLoadTask(context).toTestDomain(tid);
    }

    public void openGroupMembers(String tid) {
        new GroupCleanBusiness(context).toTestDomain(tid);
    }
}
