package com.melverel.cloudoffice.UI.Message.util;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CommonUI.Model.ScanLoginModel;
import com.melverel.cloudoffice.UI.CommonUI.event.CheckLoginDelayEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.LoginNoticeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.OfflineNoticeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ScanLoginEvent;
import com.melverel.cloudoffice.UI.Me.Event.OutGroupEvent;
import com.melverel.cloudoffice.UI.Me.Event.radar.RadarJoinGroupEvent;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.Model.GroupMessageDetail;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.AffairsNoticeEvent;
import com.melverel.cloudoffice.UI.Message.event.NoticeOtherClientReadEvent;
import com.melverel.cloudoffice.UI.Message.event.RefreshRecentContactContentEvent;
import com.melverel.cloudoffice.UI.Message.event.ReplyMsgSuccEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateDraftEvent;
import com.melverel.cloudoffice.UI.Message.event.UpdateMsgCountEvent;
import com.melverel.cloudoffice.UI.Message.event.push.AddTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.ClearChatLogPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.DelTgroupPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.FriendReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.OtherClientReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.SetFixContactPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupMemberReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupFixContactPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupImNotifyPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupInfoEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupManagerPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupVoiceChatPushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.VipInfoChangePushEvent;
import com.melverel.cloudoffice.UI.Message.event.push.WithdrawChatPushEvent;
import com.melverel.cloudoffice.UI.user.contact.event.GroupInvitePushEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.ThirtysixConvertUtil;
import com.melverel.cloudoffice.push.event.CloudContactPushEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收到服务端推送，用于处理消息发出广播事件
 */
public class MsgBroadcastUtil {
    /**
     * Parses a member-added push into an AddTgroupPushEvent. The "id" field carries a
     * one-character prefix followed by a base-36 group number; "fr" is a comma-separated list of
     * base-36 user ids.
     */
    public static void handleAddTgroupPush(JSONObject jSONObject)
    {
        // substring(1) drops the prefix before converting, and the decimal result gets "T"
        // prepended. An empty "id" throws StringIndexOutOfBoundsException here.
        String gid="T"+ThirtysixConvertUtil.decodeBase36Long(jSONObject.optString("id").substring((1)));// 群ID
        String uid = jSONObject.optString("fr");// 群被加人的ID
        AddTgroupPushEvent event=new AddTgroupPushEvent();
        event.setCmd("8e");
        event.setGid(gid);
        // The ids are decoded to decimal only for this self check; setUids still receives the raw
        // base-36 list.
        event.setContainsSelf(containsCurrentUser(uid));
        event.setUids(uid);
        EventBus.getDefault().post(event);
    }
    /**
     * 发出更新群名称的广播消息
     */
    public static void postUpdateTgroupName(String gid, final String name) {
        UpdateTgroupInfoEvent event=new UpdateTgroupInfoEvent();
        event.setGid(gid);
        event.setName(name);
        EventBus.getDefault().post(event);
    }
    /**
     * 发出删除群成员的广播消息
     */
    public static void postDeleteTgroupMembers(String  gid,List list) {
        StringBuilder sb = new StringBuilder();
        List<String> uidList = new ArrayList<String>();
        // The raw List must contain only Integer elements; anything else fails with
        // ClassCastException at unboxing.
        for (Integer uid : (List<Integer>) list) {
            int uidValue = uid;
            uidList.add(uidValue + "");
            sb.append(ThirtysixConvertUtil.encodeBase36(uidValue)).append(",");
        }
        // Trims the trailing comma. An empty list leaves an empty uid string and containsSelf
        // false.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        DelTgroupPushEvent event=new DelTgroupPushEvent();
        event.setCmd("8f");
        event.setGid(gid);
        event.setContainsSelf(uidList.contains(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()));
        event.setUids(sb.toString());
        EventBus.getDefault().post(event);
    }

    /**
     * Converts members to Integer ids. Integer.parseInt throws on a non-numeric uid, and a null
     * list posts nothing.
     */
    public static void postDeleteTgroupMemberList(String s,ArrayList list) {
        if (list != null) {
            ArrayList<Integer> intList = new ArrayList<Integer>();
            for (TgroupMember m : (ArrayList<TgroupMember>) list) {
                intList.add(Integer.parseInt((m.getUserId())));
            }
            postDeleteTgroupMembers(s, (List) intList);
        }
    }

    /**
     * Fields missing from the JSON are left unset, so subscribers can tell "not changed" apart
     * from an empty value.
     */
    public static void handleUpdateTgroupInfoPush(JSONObject json) {
        UpdateTgroupInfoEvent event=new UpdateTgroupInfoEvent();
        event.setGid("T"+(json.optString("tid")));
        if (json.has("name")) {
            event.setName(json.optString("name"));
        }
        if (json.has("face")) {
            event.setFace(json.optString("face"));
        }
        if (json.has("update_nick_name")) {

            JSONArray ja=json.optJSONArray("update_nick_name");
            // update_nick_name is a pair [uid, nickname]; shorter arrays are ignored.
            if (ja != null && ja.length() >= 2) {
                TgroupMember m=new TgroupMember();
                m.setNickName(ja.optString(1));
                m.setUid(ja.optString(0));
                event.setMember(m);
            }
        }
        if (json.has("show_nick_name")) {
            // hasShowNickName marks that the field was present, because the boolean alone cannot
            // tell absent apart from 0.
            event.setHasShowNickName(true);
            event.setShowNickName(json.optInt("show_nick_name")==1);
        }

        // A push carrying "voice" or "is_creater" is routed to a more specific event, and the info
        // event is then never posted. voice wins if both are present.
        if (json.has("voice")) {
            handleUpdateTgroupVoiceChatPush(json);
        }else if (json.has("is_creater")) {
            handleUpdateTgroupManagerPush(json);
        }else {
            EventBus.getDefault().post(event);
        }
    }

    public static void handleUpdateTgroupManagerPush(JSONObject paramJSONObject) {
        String gid="T"+paramJSONObject.optString("tid");
        UpdateTgroupManagerPushEvent event=new UpdateTgroupManagerPushEvent();
        event.setGid(gid);
        // Only the value 2 counts as manager; 0, 1 or a missing field mean not manager.
        event.setManager((paramJSONObject.optInt("is_creater") == 2));
        event.setMemberId(paramJSONObject.optString("member_id"));
        EventBus.getDefault().post(event);
    }

    public static void postUpdateTgroupManager(String gid, boolean s,String member_id) {
        UpdateTgroupManagerPushEvent event=new UpdateTgroupManagerPushEvent();
        event.setGid(gid);
        event.setManager(s);
        event.setMemberId(member_id);
        EventBus.getDefault().post(event);
    }

    /**
     * str is a comma-separated base-36 id list. The match is against the decimal form of the
     * account user id.
     */
    private static boolean containsCurrentUser(String str) {
        return parseUidList(str).contains(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
    }

    private static ArrayList parseUidList(String str) {
        String[] uidList = str.split(",");
        ArrayList<String> list = new ArrayList<String>();
        for (String s : uidList) {
            list.add(ThirtysixConvertUtil.decodeBase36Long(s) + "");
        }
        return list;
    }

    /**
     * Leaving a group locally is reported as a deletion that includes the current user, with no
     * uid list.
     */
    public static void postLeaveTgroup(String str) {
        DelTgroupPushEvent event=new DelTgroupPushEvent();
        event.setCmd("8f");
        event.setGid(str);
        event.setContainsSelf(true);
        EventBus.getDefault().post(event);
    }

    public static void handleDelTgroupPush(JSONObject jSONObject) {
        // Same id format as handleAddTgroupPush: the prefix is stripped and the base-36 value is
        // converted to decimal with "T" prepended.
        String gid="T"+ThirtysixConvertUtil.decodeBase36Long(jSONObject.optString("id").substring(1));// 群ID
        String uid = jSONObject.optString("fr");// 群被删人的ID
        DelTgroupPushEvent event=new DelTgroupPushEvent();
        event.setCmd("8f");
        event.setGid(gid);
        event.setContainsSelf(containsCurrentUser(uid));
        event.setUids(uid);
        EventBus.getDefault().post(event);
    }

    /**
     * The flag selects between two payload layouts with distinct notice codes. The item id comes
     * from the first key present among task_id, report_id and apply_id.
     */
    public static void handleAffairsNoticePush(JSONObject jSONObject, boolean event) {
        AffairsNoticeEvent e=new AffairsNoticeEvent();
        if (event) {
            e.setSendTime(jSONObject.optLong("send_time"));
            e.setName(jSONObject.optString("user_name"));
            e.setMessage(jSONObject.optString("message"));
            e.setCategory(jSONObject.optInt("category"));
            e.setGid(jSONObject.optString("gid"));
            if (jSONObject.has("task_id")) {
                e.setItemId(jSONObject.optString("task_id"));
            }else if (jSONObject.has("report_id")) {
                e.setItemId(jSONObject.optString("report_id"));
            }else if (jSONObject.has("apply_id")) {
                e.setItemId(jSONObject.optString("apply_id"));
            }
            e.setRole(jSONObject.optInt("role"));
            e.setType(3);
            e.setNoticeCode("N801001");
        }else {
            e.setSendTime(jSONObject.optLong("send_time"));
            e.setName(jSONObject.optString("gp_name"));
            // The colon prefix is part of the displayed text, placed after gp_name.
            e.setMessage(":" + jSONObject.optString("subject"));
            e.setGid(jSONObject.optString("gid"));
            e.setType(3);
            e.setNoticeCode("N801003");
        }
        EventBus.getDefault().post(e);
    }

    public static void handleNoticeOtherClientRead(JSONObject paramJSONObject) {
        NoticeOtherClientReadEvent event=new NoticeOtherClientReadEvent();
        event.setType(501001);
        EventBus.getDefault().post(event);
    }

    public static void handleCloudContactPush(JSONObject json) {
        CloudContactPushEvent event=new CloudContactPushEvent(json);
        String cid = event.getContactPush().getContact().getGid();
        String gid = YYWCloudOfficeApplication.getInstance().getCurrentGroupId();
        AccountManager2 account = YYWCloudOfficeApplication.getInstance().getAccount();
        // Group state is changed only when the push targets the logged-in user and a current group
        // id exists. The event itself is posted in every case.
        if (event.getContactPush().getContact().getUserId().equals(account.getUserId()) && event.isPushActive()) {
            AccountManager2.AccountGroup group = account.getGroup(cid);
            if (group != null && gid != null) {
                // Types 1 and 2 enable the group, 3 disables it, and -2 removes it through
                // OutGroupEvent. Other types change nothing.
                if (event.getContactPush().getType() == 2 || event.getContactPush().getType() == 1) {
                    group.setValid(true);
                    account.save();
                } else if (event.getContactPush().getType() == 3) {
                    group.setValid(false);
                    account.save();
                } else if (event.getContactPush().getType() == -2) {
                    Logger.logTagged("Group", "delete group:" + json.toString());
                    EventBus.getDefault().post(new OutGroupEvent(group));
                }
            }
        }
        EventBus.getDefault().post(event);
    }

    public static void handleRadarJoinGroupPush(JSONObject paramJSONObject) {
        RadarJoinGroupEvent event=new RadarJoinGroupEvent(paramJSONObject);
        EventBus.getDefault().post(event);
    }

    public static void handleUpdateTgroupVoiceChatPush(JSONObject paramJSONObject) {
        UpdateTgroupVoiceChatPushEvent event=new UpdateTgroupVoiceChatPushEvent();
        event.setGid("T"+(paramJSONObject.optString("tid")));
        event.setVoiceChatEnabled((paramJSONObject.optInt("voice") == 1));
        EventBus.getDefault().post(event);
    }

    public static void postUpdateTgroupVoiceChat(final String s,final boolean newbool) {
        UpdateTgroupVoiceChatPushEvent event=new UpdateTgroupVoiceChatPushEvent();
        event.setGid(s);
        event.setVoiceChatEnabled(newbool);
        EventBus.getDefault().post(event);
    }

    public static void postClearChatLog(String cid) {
        ClearChatLogPushEvent event=new ClearChatLogPushEvent();
        event.setGid(cid);
        EventBus.getDefault().post(event);
    }

    public static void postReplyMsgSuccess(BaseMessage gme) {
        ReplyMsgSuccEvent event=new ReplyMsgSuccEvent();
        event.setData(gme);
        EventBus.getDefault().post(event);
    }

    public static void postUpdateDraft(String draftJson) {
        UpdateDraftEvent event=new UpdateDraftEvent();
        event.setDraft(draftJson);
        EventBus.getDefault().post(event);
    }

    public static void handleWithdrawChatPush(JSONObject json) {
        // new_body and its "n" object are required; if either is missing, optJSONObject returns
        // null and a NullPointerException follows.
        BaseMessage msg = new GroupMessageDetail();
        msg.setSubtitle(json.optString("to_id"));
        msg.setLocalId(json.optString("mid"));
        MsgNotice notice = new MsgNotice();
        JSONObject body2 = json.optJSONObject("new_body");
        msg.setContent(body2.optString("b"));
        JSONObject body2n = body2.optJSONObject("n");
        notice.setText(body2n.optString("t"));
        notice.setOperation(body2n.optString("op"));
        msg.setNotice(notice);

        WithdrawChatPushEvent event=new WithdrawChatPushEvent();
        event.setMessage(msg);
        EventBus.getDefault().post(event);
    }

    public static void handleTgroupMemberReadPush(JSONObject paramJSONObject) {
        String str1 = paramJSONObject.optString("tid");
        String str2 = paramJSONObject.optString("mid");
        long l = paramJSONObject.optLong("time");

        // A missing or zero time falls back to the current time in epoch seconds, which suggests
        // the push time is in seconds as well.
        if (l == 0) {
            l = new Date().getTime() / 1000;
        }else {
            l = paramJSONObject.optLong("time");
        }
        int i = paramJSONObject.optInt("read_count", 0);

        // Pushes without a positive read_count are dropped.
        if (i > 0) {
            TgroupMemberReadPushEvent event=new TgroupMemberReadPushEvent();
            event.setGid(str1);
            event.setMid(str2);
            event.setTime(l);
            event.setReadCount(i);
            EventBus.getDefault().post(event);
        }
    }

    public static void handleFriendReadPush(JSONObject paramJSONObject) {
        String str = paramJSONObject.optString("mid");
        long l2 = paramJSONObject.optLong("fid");
        long l3 = paramJSONObject.optLong("time");
        FriendReadPushEvent event=new FriendReadPushEvent();
        event.setType(100);
        event.setFriendId(l2+"");
        event.setMid(str);
        event.setTime(l3);
        EventBus.getDefault().post(event);
    }

    public static void postUpdateMsgCount() {
        EventBus.getDefault().post(new UpdateMsgCountEvent());
    }

    public static void postSetFixContact(String gid,boolean newBool) {
        SetFixContactPushEvent event=new SetFixContactPushEvent();
        event.setFixed(newBool);
        event.setGid(gid);
        EventBus.getDefault().post(event);
    }

    public static void postRefreshRecentContactContent(BaseMessage gme, String cid) {
        RefreshRecentContactContentEvent event=new RefreshRecentContactContentEvent();
        event.setData(gme);
        event.setGid(cid);
        EventBus.getDefault().post(event);
    }

    public static void handleOtherClientReadPush(JSONObject paramJSONObject) {
        OtherClientReadPushEvent event=new OtherClientReadPushEvent();
        event.setFriendId((paramJSONObject.optString("fid")));
        EventBus.getDefault().post(event);
    }

    public static void postCheckLoginDelay(int code) {
        Logger.log("149 deal check login[" + code +"]");
        EventBus.getDefault().post(new CheckLoginDelayEvent(code));
    }

    public static void handleGroupInvitePush(JSONObject json) {
        GroupInvitePushEvent event = GroupInvitePushEvent.fromJson(json);
        EventBus.getDefault().post(event);
    }

    public static void handleVipInfoChangePush(JSONObject json) {
        VipInfoChangePushEvent vipInfoChangePushEvent = new VipInfoChangePushEvent();
        vipInfoChangePushEvent.setUserId((json.optInt("user_id"))+"");
        vipInfoChangePushEvent.setExpire((json.optInt("expire")));
        // Masking keeps only the low 8 bits, so 256 becomes 0 and -1 becomes 255.
        int isvip = json.optInt("is_vip") & 0xff;
        vipInfoChangePushEvent.setVipLevel(isvip);
        // The cached account VIP level is updated before posting, so subscribers see the new level
        // when they read the account.
        if (vipInfoChangePushEvent.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
            YYWCloudOfficeApplication.getInstance().getAccount().getSettings().setVipStatus(isvip);
        }
        EventBus.getDefault().post(vipInfoChangePushEvent);
    }

    public static void handleTgroupSettingPush(JSONObject json) throws JSONException {
        if (json.has("deny_notify")) {
            JSONArray ja = json.optJSONArray("deny_notify");
            // optJSONArray returns null when the value is not an array, and length() would then
            // throw. Each array is [gid, flag], where 0 means notifications are on.
            if (ja.length() >= 2) {
                UpdateTgroupImNotifyPushEvent event=new UpdateTgroupImNotifyPushEvent();
                event.setGid(ja.getString(0));
                event.setNotify(ja.optInt(1) == 0);
                EventBus.getDefault().post(event);
            }
        }
        if (json.has("fix_contacts")) {
            JSONArray ja = json.optJSONArray("fix_contacts");
            if (ja.length() >= 2) {
                UpdateTgroupFixContactPushEvent event=new UpdateTgroupFixContactPushEvent();
                event.setGid(ja.getString(0));
                // Here a flag of 1 means fixed, the opposite sense from deny_notify.
                event.setFixed(ja.optInt(1) == 1);
                EventBus.getDefault().post(event);
            }
        }
    }

    /**
     * 清除聊天记录：按推送的 gid 通知各页面清空该会话的聊天记录
     */
    public static void sendClearLogBroadcast(JSONObject json) {
        postClearChatLog(json.optString("gid"));
    }

    /**
     * 登录成功：扫码登录已在别处处理完毕，清除保存的扫码登录数据与通知
     */
    public static void sendLoginSuccessBroadcast(JSONObject json) {
        LoginNoticeEvent.post();
    }

    /**
     * 在其他地方登录（首页展示）：首页按扫码登录流程展示确认页
     */
    public static void sendOtherLoginHomeBroadcast(JSONObject json) {
        ScanLoginEvent.post(ScanLoginModel.fromJson(json));
    }

    /**
     * 在其他地方登录（非首页展示）：先保存在应用上，首页恢复时再展示
     */
    public static void sendOtherLoginBackgroundBroadcast(JSONObject json) {
        YYWCloudOfficeApplication.getInstance().setCommonModel(ScanLoginModel.fromJson(json));
    }

    /**
     * 切换到另外的登录点（不强制切换）：交给首页的在线检查处理
     */
    public static void sendSwitchLoginPointBroadcast(JSONObject json) {
        OfflineNoticeEvent.post(json.optInt("check_login"));
    }

    /**
     * 单个管理员把成员踢出群："tid" 为群号，"member_id" 为被踢成员
     */
    public static void sendMemberKickedBroadcast(JSONObject json) {
        postDeleteTgroupMembers("T" + json.optString("tid"), Collections.singletonList(json.optInt("member_id")));
    }
}
