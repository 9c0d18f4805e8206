package com.melverel.cloudoffice.UI.Message.controller;

import android.content.Context;
import android.text.TextUtils;

import com.loopj.android.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseBusiness;
import com.melverel.cloudoffice.Base.BaseRequest;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.Model.TgroupHelper;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.business.AddLocalTgroupByTidBusiness;
import com.melverel.cloudoffice.UI.Message.business.CreateTgroupBusiness;
import com.melverel.cloudoffice.UI.Message.business.DissolveTgroupBusiness;
import com.melverel.cloudoffice.UI.Message.business.ExitTgroupBusiness;
import com.melverel.cloudoffice.UI.Message.business.InviteFriendInGroupBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadCreateGroupTopicBusiness;
import com.melverel.cloudoffice.UI.Message.business.LoadTgroupsBusiness;
import com.melverel.cloudoffice.UI.Message.business.RemoveTgroupMembersBusiness;
import com.melverel.cloudoffice.UI.Message.business.RenameTgroupNameBusiness;
import com.melverel.cloudoffice.UI.Message.business.UpdateTgroupManagerBusiness;
import com.melverel.cloudoffice.UI.Message.db.TgroupDao;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.Utils;

import java.util.EnumSet;
import java.util.List;

/**
 * Sends the group requests and keeps the in-memory groups from TgroupHelper and their TgroupDao
 * rows in step. Every local edit runs on its own thread and swallows exceptions.
 */
public class MsgRoundTableController extends BaseRequest {

    public MsgRoundTableController(Context ctx) {
        super(ctx);
    }

    /**
     * Asks the server to include members (get_member=1). The cache and network choice works as in
     * MsgContactController.loadLastContacts: both sources are used for USE_CACHE_NETWORK, the
     * database first.
     */
    public void loadTgroups(String gid, MsgContactController.UseCache cache) {
        RequestParams params = new RequestParams();
        params.put("get_member", "1");
        LoadTgroupsBusiness business = new LoadTgroupsBusiness(params, context);
        if (EnumSet.of(MsgContactController.UseCache.ONLY_USE_CACHE, MsgContactController.UseCache.USE_CACHE_NETWORK).contains(cache)) {
            business.loadFromDb(gid);
        }
        if (EnumSet.of(MsgContactController.UseCache.ONLY_USE_NETWORK, MsgContactController.UseCache.USE_CACHE_NETWORK).contains(cache)) {
            business.sendRequest(BaseBusiness.HttpRequestType.Get);
        }
    }

    /**
     * The same load as loadTgroups, under the name the message list presenter uses.
     */
    public void loadRoundTables(String gid, MsgContactController.UseCache cache) {
        loadTgroups(gid, cache);
    }

    public void exitTgroup(String groupId) {
        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        ExitTgroupBusiness business = new ExitTgroupBusiness(params, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);

    }

    public void renameTgroup(String groupId, String newName) {
        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        params.put("name", newName);
        RenameTgroupNameBusiness business = new RenameTgroupNameBusiness(params, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void dissolveTgroup(String groupId) {
        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        DissolveTgroupBusiness business = new DissolveTgroupBusiness(params, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void removeTgroupMembers(String groupId, List groups) {
        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        params.put("remove_members", joinMemberIds(groups));
        RemoveTgroupMembersBusiness business = new RemoveTgroupMembersBusiness(params, context);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    /**
     * Joins the contact ids with commas and drops the trailing comma. For ids a, b, c this gives
     * "a,b,c". An empty list gives "".
     */
    private String joinContactIds(List contacts) {

        StringBuilder ids = new StringBuilder();
        for (Object obj : contacts) {
            CloudContact contact = (CloudContact) obj;
            ids.append(contact.getUserId()).append(",");
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();

    }

    /**
     * Same join for group members. A null list throws, which is why removeMembersIfAny checks for
     * it first.
     */
    private String joinMemberIds(List TgroupMem) {
        StringBuilder ids = new StringBuilder();
        for (Object obj : TgroupMem) {
            TgroupMember mem = (TgroupMember) obj;
            ids.append(mem.getUserId()).append(",");
        }
        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    /**
     * Skips the request entirely for a null or empty list instead of sending an empty
     * remove_members.
     */
    public void removeMembersIfAny(String groupId, List TgroupMem) {
        if (TgroupMem == null || TgroupMem.size() == 0) return;
        removeTgroupMembers(groupId, TgroupMem);
    }

    public void inviteMembers(String gid, String tid, List members) {
        RequestParams params = new RequestParams();
        params.put("tid", tid);
        params.put("add_members", joinContactIds(members));
        InviteFriendInGroupBusiness business = new InviteFriendInGroupBusiness(params, context);
        business.setGroupId(gid);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void updateTgroupAndMember(String groupId, String newNickName, String newComm, TgroupMember member, boolean isSetShowNick, boolean showNick) {
        updateTgroupLocally(groupId, newNickName, newComm, member, isSetShowNick, showNick, false, null);
    }

    /**
     * Edits the shared in-memory group in place and then saves a deep copy, so the stored object
     * is not the one other code keeps changing. An unknown groupId does nothing. Empty strings
     * leave the name and intro as they are.
     */
    public void updateTgroupLocally(final String groupId, final String newNickName, final String newComm, final TgroupMember member, final boolean isSetShowNick, final boolean showNick, final boolean isSetAdmin, final String targetId) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup refGroup = TgroupHelper.getInstance().findGroupById(groupId);
                    if (refGroup == null) return;
                    if (!TextUtils.isEmpty(newNickName)) {
                        refGroup.setName(newNickName);
                    }
                    if (!TextUtils.isEmpty(newComm)) {
                        refGroup.setIntro(newComm);
                    }
                    if (member != null) {
                        // Updates the id-to-name map first, then the member object found by
                        // indexOf. That lookup depends on TgroupMember's equals, so with identity
                        // equality only the same instance matches.
                        refGroup.getMemberMap().put(member.getId(), member.getName());

                        int index = refGroup.getMembers().indexOf(member);
                        if (index > -1) {
                            refGroup.getMembers().get(index).setName(member.getName());
                        }
                    }

                    // Sets role 2 when isSetAdmin is true and 0 otherwise. This is the same pair
                    // of values sent as is_creator in updateTgroupManager. It is skipped when
                    // targetId is empty, which updateTgroupAndMember always passes.
                    if (!TextUtils.isEmpty(targetId)) {
                        for (Object obj : refGroup.getMembers()) {
                            TgroupMember mem = (TgroupMember) obj;
                            if (mem.getId().equals(targetId)) {
                                mem.setRole(isSetAdmin ? 2 : 0);
                                break;
                            }
                        }
                    }

                    // showNick is stored only when isSetShowNick is true, so showNick alone has no
                    // effect.
                    if (isSetShowNick) {
                        refGroup.setShowNickName(showNick ? 1 : 0);
                    }


                    Tgroup targetGroup = Utils.deepCopy(refGroup);
                    Context context = YYWCloudOfficeApplication.getAppContext();
                    TgroupDao.getInstance().saveTgroup(context, targetGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Saves only when a member with id pid is found. With no match, the cached group is left
     * untouched and nothing is written.
     */
    public void setMemberAdmin(final String groupId, final String pid, final boolean isAdmin) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup refGroup = TgroupHelper.getInstance().findGroupById(groupId);
                    if (refGroup == null) return;
                    for (Object obj : refGroup.getMembers()) {
                        TgroupMember mem = (TgroupMember) obj;
                        if (mem.getId().equals(pid)) {
                            mem.setRole(isAdmin ? 2 : 0);
                            Tgroup targetGroup = Utils.deepCopy(refGroup);
                            Context context = YYWCloudOfficeApplication.getAppContext();
                            TgroupDao.getInstance().saveTgroup(context, targetGroup);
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
     * If TgroupHelper returns null for an unknown gid, nothing is saved.
     */
    public void addLocalTgroupMembers(final String gid, final List TgroupMem) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup refGroup = TgroupHelper.getInstance().addMembers(gid, TgroupMem);
                    if (refGroup == null) return;
                    Tgroup targetGroup = Utils.deepCopy(refGroup);
                    Context context = YYWCloudOfficeApplication.getAppContext();
                    TgroupDao.getInstance().saveTgroup(context, targetGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public void updateTgroupManager(String groupId, boolean is_set_manager, String targetId) {

        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        params.put("user_id", targetId);
        // Maps the flag to 2 for a manager and 0 for none, the same roles written locally by
        // setMemberAdmin.
        params.put("is_creator", is_set_manager ? String.valueOf(2) : String.valueOf(0));
        UpdateTgroupManagerBusiness business = new UpdateTgroupManagerBusiness(params, context);
        business.setMemberId(targetId);
        business.setTgroupId(groupId);
        business.setManager(is_set_manager);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void loadCreateGroupTopic(String groupId) {
        RequestParams params = new RequestParams();
        params.put("tid", groupId);
        LoadCreateGroupTopicBusiness business = new LoadCreateGroupTopicBusiness(params, context);
        business.setGroupId(groupId);
        business.sendRequest(BaseBusiness.HttpRequestType.Get);
    }

    /**
     * The default group name is the member names joined with the ideographic comma "、". For Ann
     * and Bo that gives "Ann、Bo", while their ids become "id1,id2". Each trailing separator is one
     * char, so deleteCharAt removes it whole.
     */
    public void createTgroup(String groupId, List sel) {
        RequestParams params = new RequestParams();
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();

        for (Object obj : sel) {
            CloudContact contact = (CloudContact) obj;
            ids.append(contact.getUserId()).append(",");
            names.append(contact.getUserName()).append("、");
        }
        if (names.length() > 0) {
            names.deleteCharAt(names.length() - 1);
        }

        if (ids.length() > 0) {
            ids.deleteCharAt(ids.length() - 1);
        }

        params.put("name", names.toString());
        params.put("members", ids.toString());
        CreateTgroupBusiness business = new CreateTgroupBusiness(params, context);
        business.setGroupId(groupId);
        business.setMembers(sel);
        business.sendRequest(BaseBusiness.HttpRequestType.Post);
    }

    public void removeLocalTgroupMembers(final String gid, final List TgroupMem) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Tgroup refGroup = TgroupHelper.getInstance().removeMembers(gid, TgroupMem);
                    if (refGroup == null) return;
                    Tgroup targetGroup = Utils.deepCopy(refGroup);
                    Context context = YYWCloudOfficeApplication.getAppContext();
                    TgroupDao.getInstance().saveTgroup(context, targetGroup);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    /**
     * The group is removed from memory before its row is deleted. If the delete throws, the two
     * stay out of step until the next reload.
     */
    public void deleteLocalTgroup(final String tgroupId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TgroupHelper.getInstance().removeGroup(tgroupId);
                    TgroupDao.getInstance().deleteByGid(YYWCloudOfficeApplication.getAppContext(), tgroupId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

    }

    public void addLocalTgroupByTid(final String gid) {
        Tgroup tgroup = TgroupHelper.getInstance().findGroupById(gid);
        // only fetch the group from the server when it is not known locally
        if (tgroup == null) {
            RequestParams params = new RequestParams();
            params.put("tid", gid);

            AddLocalTgroupByTidBusiness business = new AddLocalTgroupByTidBusiness(params, context);
            business.sendRequest(BaseBusiness.HttpRequestType.Get);
        }

    }
}
