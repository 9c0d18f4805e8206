package com.melverel.cloudoffice.UI.Message.notify;

import android.text.TextUtils;
import android.util.Log;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarNotice;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicAtModel;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringEvent;
import com.melverel.cloudoffice.UI.CRM.event.BoolStringPair;
import com.melverel.cloudoffice.UI.CRM.event.DetailResult;
import com.melverel.cloudoffice.UI.CRM.event.Placeholder;
import com.melverel.cloudoffice.UI.CommonUI.Activity.Setting.cache.CacheStats;
import com.melverel.cloudoffice.UI.CommonUI.event.CodeEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.LogoutEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.ModelEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.StatusRefreshEvent;
import com.melverel.cloudoffice.UI.CommonUI.event.SyncEvent;
import com.melverel.cloudoffice.UI.Me.event.common.InviteAcceptEvent;
import com.melverel.cloudoffice.UI.Me.event.AccountSwitchEvent;
import com.melverel.cloudoffice.UI.Me.event.AvatarEvent;
import com.melverel.cloudoffice.UI.Me.event.CloseEvent;
import com.melverel.cloudoffice.UI.Me.event.CompanyNameEvent;
import com.melverel.cloudoffice.UI.Me.event.InviteMessage;
import com.melverel.cloudoffice.UI.Me.event.OwnerInfo;
import com.melverel.cloudoffice.UI.Me.event.ProbeEvent;
import com.melverel.cloudoffice.UI.Me.event.TextEvent1;
import com.melverel.cloudoffice.UI.Me.event.TextEvent2;
import com.melverel.cloudoffice.UI.Message.business.HiddenContactLoader;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.cache.TgroupStore;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.event.ChatClearEvent;
import com.melverel.cloudoffice.UI.Message.event.CrossGroupNotice;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemInfo;
import com.melverel.cloudoffice.UI.Message.event.MemberSelectEvent;
import com.melverel.cloudoffice.UI.Message.event.MessageSendState;
import com.melverel.cloudoffice.UI.Message.event.NotifyEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEvent;
import com.melverel.cloudoffice.UI.Message.event.ViewModeEvent;
import com.melverel.cloudoffice.UI.Message.event2.AttendOpenEvent;
import com.melverel.cloudoffice.UI.Message.event2.ClearEvent;
import com.melverel.cloudoffice.UI.Message.event2.CompanyEvent;
import com.melverel.cloudoffice.UI.Message.event2.ConfirmEvent;
import com.melverel.cloudoffice.UI.Message.event2.ContactDraft;
import com.melverel.cloudoffice.UI.Message.event2.ContactSummary;
import com.melverel.cloudoffice.UI.Message.event2.CountEvent;
import com.melverel.cloudoffice.UI.Message.event2.DetailHolder;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event2.FileResultEvent;
import com.melverel.cloudoffice.UI.Message.event.push.FriendReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event.group.GroupIdEvent;
import com.melverel.cloudoffice.UI.Message.event2.GroupMessageEvent;
import com.melverel.cloudoffice.UI.Message.event2.KeyValueEvent;
import com.melverel.cloudoffice.UI.Message.event2.LoadEvent;
import com.melverel.cloudoffice.UI.Message.event2.MediaFileEvent;
import com.melverel.cloudoffice.UI.Message.event2.MemberItem;
import com.melverel.cloudoffice.UI.Message.event2.MemberNameEvent;
import com.melverel.cloudoffice.UI.Message.event2.NamedItems;
import com.melverel.cloudoffice.UI.Message.event2.NoticeEvent;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.event2.PositionEvent;
import com.melverel.cloudoffice.UI.Message.event2.ResultEvent;
import com.melverel.cloudoffice.UI.Message.event2.RoleEvent;
import com.melverel.cloudoffice.UI.Message.event2.SortableEvent;
import com.melverel.cloudoffice.UI.Message.event2.StatusEvent;
import com.melverel.cloudoffice.UI.Message.event2.TeamMemberEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextBase;
import com.melverel.cloudoffice.UI.Message.event2.TextCountEvent;
import com.melverel.cloudoffice.UI.Message.event2.TextFlag;
import com.melverel.cloudoffice.UI.Message.event.push.TgroupFixContactEvent;
import com.melverel.cloudoffice.UI.Message.event2.TitleState;
import com.melverel.cloudoffice.UI.Message.event.push.VipStatusEvent;
import com.melverel.cloudoffice.UI.Message.event2.WarningEvent;
import com.melverel.cloudoffice.UI.Message.service.DelLocalGroupService;
import com.melverel.cloudoffice.UI.News.model.CommentListResponse;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.entity.TaskNotificationHelper;
import com.melverel.cloudoffice.UI.Task.event.ReloadEvent;
import com.melverel.cloudoffice.UI.Task.event.ScheduleInfo;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskCountResponse;
import com.melverel.cloudoffice.UI.Task.event.TaskGroupEvent;
import com.melverel.cloudoffice.UI.Task.event.TaskStats;
import com.melverel.cloudoffice.UI.Task.event.TaskUpdateEvent;
import com.melverel.cloudoffice.UI.app.event.BackgroundStatusEvent;
import com.melverel.cloudoffice.UI.app.event.TabSelectEvent;
import com.melverel.cloudoffice.UI.circle.event.NoticeInfo;
import com.melverel.cloudoffice.UI.clock_in.auto.AutoClockInService;
import com.melverel.cloudoffice.UI.recruit.event.NewRecruitEvent;
import com.melverel.cloudoffice.UI.recruit.event.RecruitManageEvent;
import com.melverel.cloudoffice.UI.user.account.model.local.AccountStoreImpl;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.provider.AccountMetadataStore2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.cache.ContactAuthorityDao;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactAuthorityResponse;
import com.melverel.cloudoffice.UI.user.contact.event.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.contact.event.ContactSaveEvent;
import com.melverel.cloudoffice.UI.user.contact.service.ContactManagerAuthorityService;
import com.melverel.cloudoffice.UI.user2.event.MessageFilterEvent;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.AvatarUtils;
import com.melverel.cloudoffice.Util.ContactAuthorityUtil;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.LogUtils;
import com.melverel.cloudoffice.event.ContactInfoEvent;
import com.melverel.cloudoffice.event.GroupExpireEvent;
import com.melverel.cloudoffice.event.GroupForbidEvent;
import com.melverel.cloudoffice.event.GroupForbidHandler;
import com.melverel.cloudoffice.event.RefreshEvent;
import com.melverel.cloudoffice.event.SessionIdEvent;
import com.melverel.cloudoffice.event.TaskTextEvent;
import com.melverel.cloudoffice.event.UserInfoEvent;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.pay.event.RenewalEvent;
import com.melverel.cloudoffice.prefs.ThemeHelper;
import com.melverel.cloudoffice.tcp.support.TcpConnectionManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEventDispatcher {

    private static final String TAG = MessageEventDispatcher.class.getSimpleName();

    public static void postGroupMembers(JSONObject jsonObject) {
        String group = jsonObject.optString("group");
        String members = jsonObject.optString("members");
        ContactDraft event = new ContactDraft();
        event.setTitle("");
        event.setRemark(group);
        event.setEnabled(isCurrentUserIn(members));
        event.setName(members);
        EventBus.getDefault().post(event);
    }

    public static void postGroupRename(String group, String newName) {
        MemberItem event = new MemberItem();
        event.setTitle(group);
        event.setDescription(newName);
        EventBus.getDefault().post(event);
    }

    public static void postMemberIds(String group, List<Integer> userIds) {
        JSONArray jsonArray = new JSONArray();
        ArrayList<String> stringIds = new ArrayList<>();
        for (int userId : userIds) {
            stringIds.add("" + userId);
            jsonArray.put(userId);
        }
        ContactSummary event = new ContactSummary();
        event.setTitle("");
        event.setRemark(group);
        event.setEnabled(stringIds.contains(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName()));
        event.setSubtitle(jsonArray.toString());
        EventBus.getDefault().post(event);
    }

    private static boolean isCurrentUserIn(String members) {
        boolean isIn = false;
        try {
            isIn = MessageUtils.parseStringList(members).contains(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName());
        } catch (JSONException e) {
        }
        return isIn;
    }

    public static void postGroupFlag(String groupId) {
        ContactSummary event = new ContactSummary();
        event.setTitle("");
        event.setRemark(groupId);
        event.setEnabled(true);
        EventBus.getDefault().post(event);
    }

    public static void handleDelTgroupPush(JSONObject jsonObject) {
        Logger.debug("DelTgroupPushEvent push");
        String gid = jsonObject.optString("group");
        String members = jsonObject.optString("members");
        ContactSummary event = new ContactSummary();
        event.setTitle("");
        event.setRemark(gid);
        event.setEnabled(isCurrentUserIn(members));
        event.setSubtitle(members);
        EventBus.getDefault().post(event);

        if (event.isEnabled()) {
            DelLocalGroupService.start(YYWCloudOfficeApplication.getInstance(), event.getRemark());
        }
    }

    public static void postGroupMemberList(String groupId, ArrayList<TgroupMember> memberList) {
        if (memberList == null) {
            return;
        }
        ArrayList<Integer> userIds = new ArrayList<>();
        for (TgroupMember member : memberList) {
            userIds.add(Integer.parseInt(member.getUserId()));
        }
        postMemberIds(groupId, userIds);
    }

    public static void handleTgroupInfoUpdate(JSONObject jsonObject) {
        Logger.debug("notifyUpdateTgroupInfo pObj=" + jsonObject.toString());
        MemberItem event = new MemberItem();
        String groupId = "" + jsonObject.optString("");
        event.setTitle(groupId);
        if (jsonObject.has("name")) {
            String groupName = jsonObject.optString("name");
            event.setDescription(groupName);
            String pyString = jsonObject.optString("name_py");
            if (!TextUtils.isEmpty(pyString)) {
                String[] groupNames = pyString.split(",");
                if (groupNames.length == 3) {
                    event.setRemark(groupNames[2]);
                    event.setSubtitle(groupNames[1]);
                }
            }
        }
        if (jsonObject.has("face")) {
            String avatarUrl = jsonObject.optString("face");
            event.setSortKey(AvatarUtils.toAvatarUrl(avatarUrl));
        }

        if (jsonObject.has("allow_chat")) {
            int allow = jsonObject.optInt("allow_chat");
            event.setCount(allow);
        }

        if (jsonObject.has("update_nick_name")) {
            JSONArray nickNameArray = jsonObject.optJSONArray("update_nick_name");
            if (nickNameArray != null && nickNameArray.length() >= 2) {
                TgroupMember gmember = new TgroupMember();
                String nickName = nickNameArray.optString(1);
                gmember.setNickName(nickName);
                String userId = nickNameArray.optString(0);
                gmember.setUserId(userId);
                gmember.setQOrder(jsonObject.optString("q_order"));
                String nick_name_py = jsonObject.optString("nick_name_py");
                String name_py = jsonObject.optString("pinyin");
                if (!TextUtils.isEmpty(nick_name_py)) {
                    String[] names = nick_name_py.split(",");
                    if (names.length == 3) {
                        gmember.setNickPinyinSecond(names[2]);
                        gmember.setNickPinyinFirst(names[1]);
                    }
                }

                if (!TextUtils.isEmpty(name_py)) {
                    String[] names = name_py.split(",");
                    if (names.length == 3) {
                        gmember.setPinyinSecond(names[2]);
                        gmember.setPinyinFirst(names[1]);
                    }
                }
                event.setMember(gmember);
            }
        }
        if (jsonObject.has("show_nick_name")) {
            event.setSelected(true);
            int showNickName = jsonObject.optInt("show_nick_name");
            if (showNickName == 1) {
                event.setCheckable(true);
            } else {
                event.setCheckable(false);
            }
        }

        if (jsonObject.has("voice")) {
            handleVoiceFlag(jsonObject);
        } else if (jsonObject.has("")) {
            int showOrigin = jsonObject.optInt("");
            boolean show = showOrigin == 1;
            Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
            if (group != null) {
                group.setShowDpt(show);
            }
            postGroupStatus(groupId, show);
        } else if (jsonObject.has("is_creator")) {
            handleCreatorChange(jsonObject);
        } else if (jsonObject.has("user_name")) {
            MemberNameEvent.post(jsonObject);
        } else if (jsonObject.has("company_name")) {
            CompanyEvent.post(jsonObject);
        } else if (jsonObject.has("setting")) {
            JSONObject settingObject = jsonObject.optJSONObject("setting");
            if (settingObject.has("chat_forbid")) {
                int status = settingObject.optInt("chat_forbid");
                ResultEvent.post(status == 1, groupId);
            } else if (settingObject.has("dictator")) {
                int status = settingObject.optInt("dictator");
                WarningEvent.post(status == 1, groupId);
            } else if (settingObject.has("at_all_forbid")) {
                int status = settingObject.optInt("at_all_forbid");
                NoticeEvent.post(status == 1, groupId);
            } else if (settingObject.has("read_recent")) {
                int status = settingObject.optInt("read_recent");
                ConfirmEvent.post(status == 1, groupId);
            } else if (settingObject.has("open_add")) {
                int status = settingObject.optInt("open_add");
                boolean isOpen = status == 1;
                Tgroup group = TgroupManager.getInstance().getTgroupByTid(groupId);
                if (group != null) {
                    group.setOpenAddMember(isOpen);
                    TgroupStore.getInstance().save(group);
                }
                StatusEvent.post(groupId, isOpen);
            }
        } else {
            if (jsonObject.has("member_id") && jsonObject.has("user_face")) {
                TeamMemberEvent.post(jsonObject);
            }
            EventBus.getDefault().post(event);
        }
    }

    public static void handleCreatorChange(JSONObject jsonObject) {
        String groupId = "" + jsonObject.optString("");
        String userId = jsonObject.optString("member_id");
        int role = jsonObject.optInt("is_creator");
        TgroupMember.MemberRole memberRole = TgroupMember.roleFromCode(role);
        RoleEvent.post(groupId, userId, memberRole);
    }

    public static void postMemberRole(String groupId, TgroupMember.MemberRole role, String userId) {
        RoleEvent.post(groupId, userId, role);
    }

    public static void postMemberRoleReversed(String groupId, TgroupMember.MemberRole role, String userId) {
        RoleEvent.post(groupId, role, userId);
    }

    public static void handleMessageByType(JSONObject jsonObject, int type) {
        String tag = "";
        String title = "";
        String content = "";
        String group = "";
        long time = 0L;
        int count = -1;
        boolean flag = true;
        switch (type) {
            case 801001:
                MessageSendState sendState = new MessageSendState();
                sendState.setTime(jsonObject.optLong("send_time"));
                sendState.setClientId(jsonObject.optString("user_name"));
                sendState.setContent(jsonObject.optString("message"));
                sendState.setStatusCode(jsonObject.optInt("category"));
                sendState.setProgress(jsonObject.optInt("floor_id"));
                sendState.setPath(jsonObject.optString(""));
                sendState.setUrl(jsonObject.optString("pid"));
                if (jsonObject.has("task_id")) {
                    sendState.setFileId(jsonObject.optString("task_id"));
                    sendState.setStage(1);
                } else if (jsonObject.has("report_id")) {
                    sendState.setFileId(jsonObject.optString("report_id"));
                    sendState.setStage(2);
                } else if (jsonObject.has("apply_id")) {
                    sendState.setFileId(jsonObject.optString("apply_id"));
                    sendState.setStage(3);
                } else if (jsonObject.has("act_id")) {
                    sendState.setFileId(jsonObject.optString("act_id"));
                    sendState.setStage(5);
                } else if (jsonObject.has("vote_id")) {
                    sendState.setFileId(jsonObject.optString("vote_id"));
                    sendState.setStage(6);
                }
                if (TcpConnectionManager.getInstance().hasTag(sendState.getFileId())) {
                    TcpConnectionManager.getInstance().removeTag(sendState.getFileId());
                    return;
                }
                sendState.setResult(jsonObject.optInt("role"));
                sendState.setVisible(jsonObject.optInt("is_display", 1) == 1);
                sendState.setType(3);
                sendState.setThumb("");
                if (sendState.isVisible()) {
                    TaskNotificationHelper.showMessageSendNotice(YYWCloudOfficeApplication.getInstance(), sendState);
                } else {
                    TaskNotificationHelper.cancelAllTaskNotices(YYWCloudOfficeApplication.getInstance());
                }

                EventBus.getDefault().post(sendState);

                group = sendState.getPath();
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.bp1);
                content = jsonObject.optString("user_name") + jsonObject.optString("message");
                time = jsonObject.optLong("send_time");
                count = jsonObject.optInt("unreads", -1);

                ReloadEvent.post();
                EventBusUtil.post(new TagRefreshEvent(R.id.tag_task_dynamic, sendState.getPath()));
                tag = "";
                break;
            case 801003:
                tag = "";
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.bpd);
                content = jsonObject.optString("gp_name") + ":" + jsonObject.optString("subject");
                time = jsonObject.optLong("send_time");
                group = jsonObject.optString("");

                EventBusUtil.post(new TextEvent2(group));
                /**上下班打卡规则变化时，发送通知，以便收发广播 **/
                AutoClockInService.sendActionForGroup("action_clock_in_changed", group);
                break;
            case 801007:
                LogUtils.write("", jsonObject.toString());
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.bp4);
                content = jsonObject.optString("title");
                time = jsonObject.optLong("send_time");
                count = jsonObject.optInt("unread", -1);
                YYWCloudOfficeApplication.getInstance();
                try {
                    group = jsonObject.optString("");
                    AutoClockInService.sendActionForGroup("action_clock_in_changed", group);
                } catch (Exception e) {
                    // just ignore
                }
                tag = "";
                break;
            case 801008:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.bp5);
                content = jsonObject.optString("content");
                if (!TextUtils.isEmpty(content)) {
                    content = content + ":" + jsonObject.optString("subject");

                }
                time = jsonObject.optLong("send_time");
                count = jsonObject.optInt("unread", -1);
                if (jsonObject.has("is_display") && jsonObject.optInt("is_display") == 0) {
                    flag = false;
                }
                CalendarNotice calendarNotice = new CalendarNotice(jsonObject);
                if (TcpConnectionManager.getInstance().hasTag(calendarNotice.calendarId)) {
                    TcpConnectionManager.getInstance().removeTag(calendarNotice.calendarId);
                    return;
                }
                ShareEvent.post("", title, content, time, count, flag, calendarNotice, calendarNotice.groupId);
                return;
            case 801011:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.bp9);
                content = jsonObject.optString("content");
                time = jsonObject.optLong("send_time");
                count = jsonObject.optInt("at_count", -1);
                CommentListResponse.CommentItem commentItem = new CommentListResponse.CommentItem(jsonObject);
                flag = !jsonObject.has("is_display") || jsonObject.optInt("is_display") != 0;
                if (TcpConnectionManager.getInstance().hasTag(commentItem.getNewsId())) {
                    TcpConnectionManager.getInstance().removeTag(commentItem.getNewsId());
                    return;
                }
                ShareEvent.post("", title, content, time, count, flag, commentItem, commentItem.getGid());
                return;
            case 801016:
                TaskGroupEvent taskGroupEvent = new TaskGroupEvent(jsonObject.optString(""));
                EventBus.getDefault().post(taskGroupEvent);
                group = taskGroupEvent.groupId;
                break;
            case 801018:
                EventBus.getDefault().post(new TaskUpdateEvent(jsonObject));
                return;
            case 801019:
                EventBus.getDefault().post(new ScheduleInfo(jsonObject));
                break;
            default:
                break;
        }
        ShareEvent.post(tag, title, content, time, count, true, group);
    }

    public static void handleNoticeMessage(JSONObject jsonObject) {
        ItemInfo itemInfo = new ItemInfo();
        itemInfo.setCount(501001);
        itemInfo.setName(jsonObject.optString("contact_id"));
        itemInfo.key = jsonObject.optString("");
        itemInfo.level = jsonObject.optInt("");
        itemInfo.label = jsonObject.optString("");
        itemInfo.order = jsonObject.optInt("unread");
        itemInfo.hint = jsonObject.optString("");
        itemInfo.note = jsonObject.optString("news_id");
        itemInfo.setIndex(jsonObject.optInt("notice_type", -1));
        EventBus.getDefault().post(itemInfo);
    }

    public static void handleGroupDeleteNotice(JSONObject jsonObject) {
        ContactInfoEvent event = new ContactInfoEvent(jsonObject);
        String gid = event.getName();
        String currentUserCode = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (event.getAvatar().equals(currentUser.getAccountName())) {
            if (YYWCloudOfficeApplication.getInstance().getCurrentUserCode().equals(gid)) {
                LogoutEvent.post();
            }
            if (event.isActive()) {
                if (event.getFlag() == 3) {
                    updateAuthority(gid, event.getFlag());
                }
                AccountManager2.AccountGroup group = currentUser.findGroup(gid);
                if (group != null && currentUserCode != null && (event.getFlag() == -2 || event.getFlag() == -3)) {
                    Logger.debug("Group", "delete group:" + jsonObject.toString());
                    StringBuilder sb = new StringBuilder()
                            .append("\n")
                            .append("")
                            .append(currentUser)
                            .append("\n")
                            .append("")
                            .append(gid)
                            .append("\n")
                            .append("")
                            .append(currentUserCode)
                            .append("\n")
                            .append("")
                            .append(DateTimeUtil.formatNowFileName())
                            .append("\n")
                            .append(",是否为成员过期：")
                            .append(event.getFlag() == -3)
                            .append("\n")
                            .append("")
                            .append(jsonObject.toString())
                            .append("\n")
                            .append("")
                            .append("\n");
                    AnrTraceCopier.log(2, sb.toString());
                    AccountSwitchEvent.post(false, group);
                }
            }
        }
        EventBus.getDefault().post(event);
    }

    public static void handleCacheClear(JSONObject jsonObject) {
        String sid = jsonObject.optString("");
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        SessionIdEvent.post(sid);
    }

    public static void handleAccountUpdate(JSONObject jsonObject) {
        InviteAcceptEvent.handleJson(jsonObject);
    }

    public static void handleContactSync(JSONObject jsonObject) {
        GroupExpireEvent.handleExpireJson(jsonObject);
    }

    public static void handleDataSync(JSONObject jsonObject) {
        GroupForbidHandler.onForbidJson(jsonObject);
    }

    public static void handleOrgSync(JSONObject jsonObject) {
        GroupForbidEvent.handleForbidJson(jsonObject);
    }

    public static void handleVoiceFlag(JSONObject jsonObject) {
        boolean voice;
        TitleState event = new TitleState();
        String userName = "" + jsonObject.optString("");
        int open = jsonObject.optInt("voice");
        voice = open == 1;
        event.setTitle(userName);
        event.setChecked(voice);
        EventBus.getDefault().post(event);
    }

    public static void postGroupStatus(String tid, boolean enable) {
        TextFlag textFlag = new TextFlag();
        textFlag.setText(tid);
        textFlag.setFlag(enable);
        EventBus.getDefault().post(textFlag);
    }

    public static void postVoiceStatus(String title, boolean voice) {
        TitleState event = new TitleState();
        event.setTitle(title);
        event.setChecked(voice);
        EventBus.getDefault().post(event);
    }

    public static void postGroupNotice(String notice) {
        TextBase event = new TextBase();
        event.setText(notice);
        EventBus.getDefault().post(event);
    }

    public static void postMessage(ChatMessage3 message) {
        EnabledEvent event = new EnabledEvent();
        event.setMessage(message);
        EventBus.getDefault().post(event);
    }

    public static void postMessageWithFlag(ChatMessage3 message, boolean mute) {
        EnabledEvent event = new EnabledEvent();
        event.setMessage(message);
        event.setEnabled(mute);
        EventBus.getDefault().post(event);
    }

    public static void handleMessageEdit(JSONObject jsonObject) {
        ChatMessage3 chatMessage = new ChatMessage3();
        chatMessage.setSenderId(jsonObject.optString(""));
        chatMessage.setMid(jsonObject.optString("mid"));
        chatMessage.setRole(jsonObject.optInt("role"));
        MsgNotice msgNotice = new MsgNotice();
        JSONObject newObject = jsonObject.optJSONObject("new_body");
        chatMessage.setContent(newObject.optString(""));
        JSONObject object = newObject.optJSONObject("");
        JSONObject memberInfo;
        if (object.has("members_info")) {
            HashMap<String, String> map = new HashMap<>();
            HashMap<String, String> infoMap = new HashMap<>();
            memberInfo = object.optJSONObject("members_info");
            Iterator<String> keys = memberInfo.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject valueJson = memberInfo.optJSONObject(key);
                if (valueJson != null) {
                    map.put(key, valueJson.optString("name"));
                    JSONObject memberKey = valueJson.optJSONObject("remark");
                    if (memberKey != null) {
                        infoMap.put(key, memberKey.optString(AccountUtil.getCurrentUid()));
                    }
                } else {
                    map.put(key, memberInfo.optString(key));
                }
            }
            msgNotice.setMemberInfo(map);
            msgNotice.setRemarkMemberInfo(infoMap);
        }
        msgNotice.setTypeByName(object.optString(""));
        msgNotice.setOperator(object.optString(""));
        if (msgNotice.getOperator().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
            chatMessage.setContent(YYWCloudOfficeApplication.getInstance().getString(R.string.dfx));
        }
        chatMessage.setNotice(msgNotice);
        if (newObject.has("")) {
            JSONObject editObject = newObject.optJSONObject("");
            if (editObject.has("filter")) {
                chatMessage.setFilter(editObject.optString("filter"));
                chatMessage.setDisplayText(editObject.optString("filter"));
            } else {
                chatMessage.setDisplayText(chatMessage.getContent());
            }
            chatMessage.setOldContent(editObject.optString("old"));
            chatMessage.setEditTime(editObject.optLong("edit_time"));
        } else {
            chatMessage.setDisplayText(chatMessage.getContent());
        }

        MessageStore.getInstance().deleteMessageByMid(chatMessage.getContent(), chatMessage.getMid());
        EntityHolder holder = new EntityHolder();
        holder.setEntity(chatMessage);
        EventBus.getDefault().post(holder);
    }

    public static void handleReadReceipt(JSONObject jsonObject) {
        String name = jsonObject.optString("");
        String msgId = jsonObject.optString("mid");
        int isAll = jsonObject.optInt("is_all");
        long messageId = jsonObject.optLong("time") == 0 ? System.currentTimeMillis() / 1000L : jsonObject.optLong("time") ;
        String sender = jsonObject.optString("");
        int readCount = jsonObject.optInt("read_count", 0);
        int unreadCount = jsonObject.optInt("unread_count", 0);
        if (readCount > 0) {
            MediaFileEvent.post(name, msgId, messageId, isAll == 1, sender, readCount, unreadCount);
        }

    }

    public static void handleMessageDelete(JSONObject jsonObject) {
        Logger.debug("notifyTgroupDelMsg pObj=" + jsonObject.toString());
        NamedItems event = new NamedItems();
        String group = jsonObject.optString("");
        event.setName(group);
        int isAll = jsonObject.optInt("is_clean");
        event.setEnabled(isAll == 1);
        List<String> names = new ArrayList<>();
        JSONArray jsonArray = jsonObject.optJSONArray("mids");
        if (event.getEnabled()) {
            MessageStore.getInstance().deleteByChatId(event.getName());
        } else if (jsonArray != null) {
            for (int i = 0; i < jsonArray.length(); i++) {
                String msgId = jsonArray.optString(i);
                names.add(msgId);
                MessageStore.getInstance().deleteMessageByMid(msgId, event.getName());
            }
        }
        event.setItems(names);
        EventBus.getDefault().post(event);
    }

    public static void handleMessageAnnounce(JSONObject jsonObject) {
        String mid = jsonObject.optString("mid");
        long sender = jsonObject.optLong("");
        long readTime = jsonObject.optLong("time");
        int role = jsonObject.optInt("role");
        int readAll = jsonObject.optInt("is_all");
        FriendReadPushEvent.post(100, mid, "" + sender, readTime, role, readAll == 1);
    }

    public static void updateContactSetting(String uid, int fixed) {
        ContactSettingResult.ContactSetting setting = MessageUtils.findHiddenContact(uid);
        if (setting != null) {
            setting.fixed = fixed;
        } else {
            RequestParams params = new RequestParams();
            params.putInt("user_setting", 1);
            HiddenContactLoader loader = new HiddenContactLoader(params, YYWCloudOfficeApplication.getInstance());
            ContactSettingResult result = (ContactSettingResult) loader.execute();
            MemoryCache.getInstance().put("contact_hide_cache", result.getSettings());
        }
        TgroupFixContactEvent.post(uid, fixed, 0);
    }

    public static void postContactSetting(String uid, int status, int position) {
        TgroupFixContactEvent.post(uid, status, position);
    }

    public static void postTypeSetting(int type, int value) {
        PositionEvent.post(type, value);
    }

    public static void updateContactDisplay(String tag, int display) {
        ContactSettingResult.ContactSetting found = MessageUtils.findHiddenContact(tag);
        if (found != null) {
            found.hidden = display == 1;
        }
        CountEvent.post(tag, display);
    }

    public static void handleMessageReaction(JSONObject jsonObject) {
        FileResultEvent event = FileResultEvent.post(jsonObject);
        ChatMessage3 message = MessageStore.getInstance().getMessage(event.getFolderId(), event.getMemberId());
        if (message != null) {
            if (message.getCard() != null) {
                message.getCard().setRead(true);
                MessageStore.getInstance().saveMessage(message);
            }
            if (message.getReplyCard() != null) {
                message.getReplyCard().setRead(true);
                MessageStore.getInstance().saveMessage(message);
            }

        }
    }

    public static void handleMessageMark(JSONObject jsonObject) {
        String mid = jsonObject.optString("mid");
        String mark = jsonObject.optString("");
        KeyValueEvent.post(mid, mark);
    }

    public static void updateRecentStatus(String uid, boolean enable) {
        ContactSettingResult.ContactSetting contactSetting = MessageUtils.findHiddenContact(uid);
        if (null != contactSetting) {
            contactSetting.notify = enable ? 1 : 0;
        }
        boolean updated = false;
        List<RecentContact> recentContactList = RecentContactManager.getInstance().loadRecentContacts();
        if (null != recentContactList) {
            for (RecentContact recentContact : recentContactList) {
                if (recentContact.getTid().equals(uid)) {
                    recentContact.setImNotify(enable ? 1 : 0);
                    RecentContactManager.getInstance().saveContact(recentContact);
                    updated = true;
                    break;
                }
            }
        }
        if (!updated) {
            RecentContact found = RecentContactManager.getInstance().findByTopicId(uid);
            if (found != null) {
                found.setImNotify(enable ? 1 : 0);
                RecentContactManager.getInstance().saveContact(found);
            } else {
                Tgroup group = TgroupManager.getInstance().getTgroupByTid(uid);
                if (group != null) {
                    group.setImNotify(enable);
                    TgroupStore.getInstance().save(group);
                }
            }
        }
        OptionBase option = new OptionBase();
        option.setEnabled(enable);
        option.setLabel(uid);
        option.setPosition(0);
        EventBus.getDefault().post(option);
    }

    public static void updateRecentStatusByRole(String uid, boolean enable, int role) {
        ContactSettingResult.ContactSetting contactSetting = MessageUtils.findHiddenContact(uid);
        if (null != contactSetting) {
            contactSetting.notify = enable ? 1 : 0;
        }
        List<RecentContact> recentContactList = RecentContactManager.getInstance().loadSpecialContacts();
        if (null != recentContactList) {
            for (RecentContact recentContact : recentContactList) {
                if (recentContact.getTid().equals(uid)) {
                    recentContact.setImNotify(enable ? 1 : 0);
                    RecentContactManager.getInstance().saveContact(recentContact);
                    break;
                }
            }
        }
        OptionBase option = new OptionBase();
        option.setEnabled(enable);
        option.setLabel(uid);
        option.setPosition(role);
        EventBus.getDefault().post(option);
    }

    public static void handleReadTime(JSONObject jsonObject) {
        String groupId = jsonObject.optString("");
        long serverMessageId = jsonObject.optLong("mid");
        long readTime = jsonObject.optLong("read_time");
        int memberId = jsonObject.optInt("role");

        MessageNotifier.getInstance().cancelNotification(groupId);
        SortableEvent.post(groupId, serverMessageId, readTime, memberId);
    }

    public static void handleLoginCheck(int type) {
        Logger.info("149 deal check login[" + type + "]");
        EventBus.getDefault().post(new CodeEvent(type));
    }

    public static void handleInviteGroup(JSONObject jsonObject) {
        Logger.debug("notifyInviteGroup jsonObject=" + jsonObject);
        AccountResultEvent event = AccountResultEvent.fromJson(jsonObject);
        if (event != null && event.account != null) {
            String groupId = event.account.getGid();
            if (!TextUtils.isEmpty(groupId)) {
                // 如果已经加入了群组,亲，该群组已经加入过了，新加入不在处理;
                AccountManager2 currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
                if (currentUser != null && currentUser.findGroup(groupId) != null) {
                    return;
                }
                AccountResultEvent.post(event);
                MessageStore.getInstance().deleteByGid(groupId);
            }
        }
    }

    public static void handleInviteAction(JSONObject jsonObject) {
        String mid = jsonObject.optString("");
        String action = jsonObject.optString("action");
        String inviteId = jsonObject.optString("invite_id");
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(inviteId)) {
            InviteMessage message = new InviteMessage(true, action, 0, "", inviteId);
            EventBus.getDefault().post(message);
        }
    }

    public static void handleVipStatus(JSONObject jsonObject) {
        if (jsonObject.has("data")) {
            RenewalEvent.post(jsonObject);
            return;
        }

        VipStatusEvent event = new VipStatusEvent();
        event.setUserId("" + jsonObject.optInt("user_id"));
        event.setExpire(jsonObject.optInt("expire"));
        int isVip = jsonObject.optInt("is_vip");
        isVip = isVip & 0xff;
        event.setVip(isVip);
        if (event.getUserId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
            YYWCloudOfficeApplication.getInstance().getCurrentUser().getSettings().setVipStatus(isVip);
            AccountMetadataStore2.getInstance().close2(YYWCloudOfficeApplication.getInstance().getCurrentUser());
        }
        EventBus.getDefault().post(event);
    }

    public static void handleContactSettings(JSONObject jsonObject) {
        if (jsonObject.has("deny_notify")) {
            int role = jsonObject.optInt("role");
            JSONArray jsonArray = jsonObject.optJSONArray("deny_notify");
            if (jsonArray.length() >= 2) {
                String uid = jsonArray.optString(0);
                boolean enable = jsonArray.optInt(1) == 0;
                if (role == 0) {
                    updateRecentStatus(uid, enable);
                } else if (role == 1) {
                    updateRecentStatusByRole(uid, enable, role);
                }
            }
        }
        if (jsonObject.has("fix_contacts")) {
            int role = jsonObject.optInt("role");
            JSONArray jsonArray = jsonObject.optJSONArray("fix_contacts");
            if (jsonArray.length() >= 2) {
                String uid = jsonArray.optString(0);
                if (role == 0) {
                    updateContactSetting(uid, jsonArray.optInt(1));
                } else if (role == 1) {
                    postContactSetting(uid, jsonArray.optInt(1), role);
                }
            }
        }
        if (jsonObject.has("hide")) {
            JSONArray jsonArray = jsonObject.optJSONArray("hide");
            if (jsonArray.length() >= 2) {
                String uid = jsonArray.optString(0);
                int hide = jsonArray.optInt(1);
                updateContactDisplay(uid, hide);
            }
        }
    }

    public static void handleContactUpdate(JSONObject jsonObject) {
        CloudContactHelper.logWarn("" + jsonObject.toString());
        UserInfoEvent.post(jsonObject);
    }

    public static void updateAuthority(String gid, int flag) {
        ContactManagerAuthorityService.start(YYWCloudOfficeApplication.getInstance().getApplicationContext(), null, null);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == user) {
            return;
        }
        List<AccountManager2.AccountGroup> groups = user.getGroups();
        for (AccountManager2.AccountGroup accountGroup : groups) {
            if (accountGroup.getName().equals(gid)) {
                accountGroup.setPrivate(flag == 1);
                user.saveMetadataAsync();
                ThemeHelper.saveAccountInfo(accountGroup);
                OwnerInfo.post(gid, flag);
                break;
            }
        }
    }

    public static void handlePurviewUpdate(JSONObject jsonObject) {
        ContactManagerAuthorityService.start(YYWCloudOfficeApplication.getInstance().getApplicationContext(), null, null);
        AccountManager2 user = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (null == user) {
            return;
        }
        OwnerInfo event = OwnerInfo.parse(jsonObject);
        List<AccountManager2.AccountGroup> groups = user.getGroups();
        for (AccountManager2.AccountGroup accountGroup : groups) {
            if (accountGroup.getName().equals(event.getName())) {
                accountGroup.setPrivate(event.getOwner() == 1);
                user.saveMetadataAsync();
                ThemeHelper.saveAccountInfo(accountGroup);
                EventBus.getDefault().post(event);
                break;
            }
        }
    }

    public static void handleMemberNameChange(JSONObject jsonObject) {
        CompanyNameEvent event = CompanyNameEvent.parse(jsonObject);
        if (event.isSuccess()) {
            List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
            for (AccountManager2.AccountGroup accountGroup : groups) {
                if (accountGroup.getName().equals(event.getCompanyName())) {
                    accountGroup.setName(event.getNewName());
                    AccountMetadataStore2.getInstance().closeCurrent();
                    ThemeHelper.saveAccountInfo(accountGroup);
                    AccountStoreImpl.saveLogin(YYWCloudOfficeApplication.getInstance().getApplicationContext(), YYWCloudOfficeApplication.getInstance().getCurrentUser());
                    EventBus.getDefault().post(event);
                    break;
                }
            }
        }
    }

    public static void handleMemberFaceChange(JSONObject jsonObject) {
        AvatarEvent event = AvatarEvent.parse(jsonObject);
        if (event.isSuccess()) {
            List<AccountManager2.AccountGroup> groups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
            for (AccountManager2.AccountGroup accountGroup : groups) {
                if (accountGroup.getName().equals(event.getGroupName())) {
                    accountGroup.setAvatar(event.getAvatar());
                    AccountMetadataStore2.getInstance().closeCurrent();
                    ThemeHelper.saveAccountInfo(accountGroup);
                    AccountStoreImpl.saveLogin(YYWCloudOfficeApplication.getInstance().getApplicationContext(), YYWCloudOfficeApplication.getInstance().getCurrentUser());
                    EventBus.getDefault().post(event);
                    break;
                }
            }
        }
    }

    public static void handleCrmDynamic(JSONObject jsonObject) {
        JSONObject dataJson = jsonObject.optJSONObject("data");
        DetailResult result = new DetailResult();
        DynamicAtModel atModel = DynamicAtModel.parseAt(dataJson);
        result.setState(1);
        result.setDetail(atModel);
        EventBus.getDefault().post(result);
    }

    public static void handlePurviewSync(JSONObject jsonObject) {
        boolean isMgg = ContactAuthorityUtil.hasAccountPermission(32);
        String gid = jsonObject.optString("");
        ContactAuthorityResponse response = new ContactAuthorityResponse();
        response.state = true;
        response = ContactAuthorityResponse.applyAuthorityJson(response, jsonObject.optJSONObject("purviews"));
        response.saveAuthority(response, null, gid, null);
        ContactSaveEvent.send(response, null);
        if (YYWCloudOfficeApplication.getInstance().getCurrentUser().resolveCurrentGid().equals(gid)
                && isMgg != response.authority.isMember()) {
            ContactAuthorityDao.getInstance().clearCache(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName(), gid);
        }
    }

    public static void handleCustomerOpen(JSONObject jsonObject) {
        boolean customer;
        String tid = "" + jsonObject.optInt("");
        int open = jsonObject.optInt("customer_open");
        customer = open == 1;
        String muid = jsonObject.optString("", "");
        String uid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        if (TextUtils.isEmpty(muid)) {
            if (uid.equals(tid)) {
                EventBus.getDefault().post(new BoolStringEvent(customer, tid));
            } else {
                EventBus.getDefault().post(new BoolStringPair(customer, tid));
            }
        } else if (uid.equals(tid)) {
            EventBus.getDefault().post(new Placeholder());
        }
    }

    public static void handleCardMessage(JSONObject jsonObject) {
        String tid = jsonObject.optString("");
        String cid = jsonObject.optString("");
        ChatMessage3.MessageType type = MessageUtils.getMessageType(tid);
        if (type != ChatMessage3.MessageType.MSG_TYPE_GROUP
                && !cid.equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
            tid = cid;
        }
        String mid = jsonObject.optString("mid");
        JSONObject newObject = jsonObject.optJSONObject("new_body");
        String message = newObject.optString("");
        MessageCard card = new MessageCard();
        JSONObject cardObject = newObject.optJSONObject("card");
        card.setTitle(cardObject.optString("title"));
        card.setDescription(cardObject.optString("desc"));
        card.setFieldA(cardObject.optInt(""));
        card.setFlag(cardObject.optInt(""));
        card.setUrl(cardObject.optString("url"));
        ChatMessage3 chatMessage = MessageStore.getInstance().getMessage(tid, mid);
        if (chatMessage != null) {
            chatMessage.setCard(card);
            chatMessage.setContent(message);
            MessageStore.getInstance().saveMessage(chatMessage);
        }
        DetailHolder holder = new DetailHolder();
        holder.setTitle(tid);
        holder.setRemark(message);
        holder.setSubtitle(mid);
        holder.setEntity(card);
        EventBus.getDefault().post(holder);
    }

    public static void handleUnusedCount(JSONObject jsonObject) {
        long count = jsonObject.optLong("unused_count");
        String title = jsonObject.optString("");
        TextEvent1.send(count, title);
    }

    public static void handleTypesettingSetting(JSONObject jsonObject) {
        int schAutoTypesetting = CacheStats.DEFAULT_VALUE; //智能排版设置
        int schTypesettingOption = CacheStats.DEFAULT_VALUE;
        int autoTypesetting = CacheStats.DEFAULT_VALUE; //单聊排版设置
        int msgTypesettingOption = CacheStats.DEFAULT_VALUE;

        if (jsonObject.has("sch_auto_typesetting")) {
            schAutoTypesetting = jsonObject.optInt("sch_auto_typesetting");
        } else if (jsonObject.has("sch_typesetting_option")) {
            schTypesettingOption = jsonObject.optInt("sch_typesetting_option");
        } else if (jsonObject.has("auto_typesetting")) {
            autoTypesetting = jsonObject.optInt("auto_typesetting");
            SettingManager.getInstance().getChatSettings().setAutoTypesetting(autoTypesetting);

        } else if (jsonObject.has("msg_typesetting_option")) {
            msgTypesettingOption = jsonObject.optInt("msg_typesetting_option");
            SettingManager.getInstance().getChatSettings().setMsgTypesetting(msgTypesettingOption);

        }
        CacheStats.post(schAutoTypesetting, schTypesettingOption, autoTypesetting, msgTypesettingOption);
    }

    public static void handleRoleChange(JSONObject jsonObject) {
        String tid = jsonObject.optString("");
        int role = jsonObject.optInt("role");
        MessageNotifier.getInstance().cancelNotification(tid);
        TextCountEvent.post(tid, role);
    }

    public static void handleSslStatus(JSONObject jsonObject) {
        AccountManager2 manager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        if (manager != null) {
            manager.setSslStatus(jsonObject.optInt("ssl_status"));
            manager.saveMetadataAsync();
        }
    }

    public static void handleCalendarSync(JSONObject jsonObject) {
        if (jsonObject != null) {
            String fid = jsonObject.optString("");
            CalendarChangeEvent.post(fid, 0);
        }
    }

    public static void handleUiRefresh(JSONObject jsonObject) {
        CloseEvent.post();
    }

    public static void handleDeviceLogin(JSONObject jsonObject) {
        Logger.debug("notifyDeviceLogin json=" + jsonObject.toString());
        ModelEvent.postJson(jsonObject);
    }

    public static void handleOnlineStatus(JSONObject jsonObject) {
        if (jsonObject != null) {
            StatusRefreshEvent.post();
        }
    }

    public static void handleCommonUi(JSONObject jsonObject) {
        SyncEvent.post();
    }

    public static void handleAppSwitch(JSONObject jsonObject) {
        if (jsonObject != null) {
            String pkey = jsonObject.optString("");
            int switchInt = jsonObject.optInt("switch");
            TabSelectEvent.post(pkey, switchInt == 1);
        }
    }

    public static void handleDataReset(JSONObject jsonObject) {
        RefreshEvent.post();
    }

    public static void handleGroupIdEvent(JSONObject jsonObject) {
        if (jsonObject != null) {
            GroupIdEvent.post(new GroupIdEvent(jsonObject.optString("mobile"), jsonObject.optInt("code"), jsonObject.optString("")));
        }
    }

    public static void handleInviteNotice(JSONObject jsonObject) {
        if (jsonObject != null) {
            CrossGroupNotice.post(jsonObject.optString("user_name"), jsonObject.optString("company"), jsonObject.optString("message"), jsonObject.optString("code"), jsonObject.optString("action"), jsonObject.optString("invite_uid"));
        }
    }

    public static void handleInviteUser(JSONObject jsonObject) {
        if (jsonObject != null) {
            TgroupMember tgroupMember = new TgroupMember();
            tgroupMember.setName(jsonObject.optString("user_name"));
            tgroupMember.setUserId(jsonObject.optString("user_id"));
            tgroupMember.setFace(jsonObject.optString("face_l"));
            MemberSelectEvent.post(new MemberSelectEvent(tgroupMember, jsonObject.optString(""), jsonObject.optString("code")));
        }
    }

    public static void handleCommonBroadcast(JSONObject jsonObject) {
        if (jsonObject != null) {
            ChatClearEvent.postFromJson(jsonObject);
        }
    }

    public static void handleJobSettings(JSONObject jsonObject) {
        if (jsonObject != null) {
            if (jsonObject.has("job_fix_1")
                    || jsonObject.has("job_deny_notify_1")
                    || jsonObject.has("delete_1")
                    || jsonObject.has("job_list_mode")
                    || jsonObject.has("list_mode")) {

                if (jsonObject.has("job_deny_notify_1")) {
                    int job_deny_notify_1 = jsonObject.optInt("job_deny_notify_1");
                    updateRecentStatusByRole(jsonObject.optString("sub_uid"), job_deny_notify_1 != 0, 1);
                }
                if (jsonObject.has("job_fix_1")) {
                    int job_fix_1 = jsonObject.optInt("job_fix_1");
                    postContactSetting(jsonObject.optString("sub_uid"), job_fix_1, 1);
                }
                if (jsonObject.has("delete_1")) {
                    if (jsonObject.has("sub_uid")) {
                        String uid = jsonObject.optString("sub_uid");
                        RecentContactManager.getInstance().removeByTopicId(uid);
                    }
                }
                if (jsonObject.has("job_list_mode")) {
                    postTypeSetting(jsonObject.optInt("job_list_mode"), 1);
                }
                if (jsonObject.has("list_mode")) {
                    ViewModeEvent.postViewMode(jsonObject);
                }

            }
        } else {
            ViewModeEvent.postViewMode(jsonObject);
        }
    }

    public static void handleAutoReply(JSONObject jsonObject) {
        if (jsonObject != null) {
            GroupMessageEvent.post(jsonObject);
        }
    }

    public static void handleAttendSwitch(JSONObject jsonObject) {
        if (jsonObject != null) {
            Log.d("MsgBroadcastUtil_log", "notifyAttendSwitch(line:1300):  " + jsonObject.toString());
            AttendOpenEvent.post(jsonObject);
        }
    }

    public static void handleAppConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            BackgroundStatusEvent.postBackgroundStatus(jsonObject);
        }
    }

    public static void handleTaskUpdate(JSONObject jsonObject) {
        if (jsonObject != null) {
            NoticeInfo circleNotice = NoticeInfo.fromJson(jsonObject);
            TaskNotificationHelper.showResumeNotice(YYWCloudOfficeApplication.getInstance().getApplicationContext(), circleNotice);
            circleNotice.post();
        }
    }

    public static void handleRecruitUpdate(JSONObject jsonObject) {
        if (jsonObject != null) {
            RecruitManageEvent.postFromJson(jsonObject);
        }
    }

    public static void handleRecruitFlow(JSONObject jsonObject) {
        if (jsonObject != null) {
            NewRecruitEvent.post(jsonObject);
        }
    }

    public static void refreshMeState() {
        ProbeEvent.send();
    }

    public static void handleTopDynamic(JSONObject jsonObject) {
        if (jsonObject != null) {
            int messageType = jsonObject.optInt("");
            int isTop = jsonObject.optInt("is_top");
            if (messageType == 801019 && isTop == 1) {
                ReloadEvent.post();
            } else if (messageType == 801076) {
                ReloadEvent.post();
            }
        }
    }

    public static void handleTaskNotice(JSONObject jsonObject) {
        if (jsonObject != null) {
            EventBusUtil.post(new TaskCountResponse(jsonObject));
        }
    }

    public static void handleUserUpdate(JSONObject jsonObject){
        if (jsonObject!=null){
            MessageFilterEvent.checkSeidAndPost(jsonObject);
        }
    }

    public static void handleDataMessage(JSONObject jsonObject){
        TaskTextEvent.post(jsonObject);
    }

    public static void handleTaskBroadcast(JSONObject jsonObject){
        TaskStats.post(jsonObject);
    }

    public static void resetBadgeState() {
        NotifyEvent.post();
    }

    public static void resetSessionState() {
        ClearEvent.post();
    }

    public static void resetMessageState() {
        LoadEvent.post();
    }

    public static void handleEmptyEvent(JSONObject jsonObject) {
    }

    /**
     * 本端切换了会话的消息提醒开关后，按推送同样的事件通知各页面
     */
    public static void notifyNoticeRemindChanged(String gid, boolean remind) {
        com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupImNotifyPushEvent event = new com.melverel.cloudoffice.UI.Message.event.push.UpdateTgroupImNotifyPushEvent();
        event.setGid(gid);
        event.setNotify(remind);
        EventBus.getDefault().post(event);
    }
}
