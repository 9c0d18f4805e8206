/*
 * Turns the server's recent-conversation JSON into RecentContactList results.
 * buildRecentContactList walks data.list and builds contact rows (type 1) by resolving names
 * through ContactHelper, and group rows (type 2) through TgroupHelper. It renders each preview
 * with MessageParser, then appends type 3 rows from the RecentContactsDao cache.
 * buildSpecialContactList builds only type 3 rows straight from JSON, naming them from string
 * resources. Both rely on the application singleton for the account, current group and resources.
 */
package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.db.RecentContactsDao;
import com.melverel.cloudoffice.UI.Message.util.MessageParser;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 构造最近联系人列表
 *
 */
public class RecentContactListBuilder extends JSONBuilder {
    /**
     * 生成最近联系人列表
     */
    public RecentContactList buildRecentContactList(JSONObject json)
            throws JSONException {

        // state 1 means success. On failure, "message" is required, because getString throws
        // JSONException if it is absent.
        RecentContactList obj = new RecentContactList();
        // optInt gives 0 when state is absent, so a missing state is treated as failure.
        boolean success = json.optInt("state") == 1;
        obj.setSuccess(success);
        if (success) {
            // One parser instance serves every row built in this call.
            MessageParser parser = new MessageParser(YYWCloudOfficeApplication
                    .getInstance());
            List<RecentContact> list = new ArrayList<>();
            // On success data must be present, because its list is read on the next line without a
            // null check.
            JSONObject data = json.optJSONObject("data");
            JSONArray array = data.optJSONArray("list");
            // Without "list", only the cached type 3 contacts are returned.
            if (array != null) {
                JSONObject t;
                for (int i = 0; i < array.length(); i++) {
                    // Each element of list must be a JSON object, since the switch reads the
                    // result of optJSONObject directly.
                    t = array.optJSONObject(i);
                    // Only types 1 and 2 are built here; any other type is skipped.
                    switch (t.optInt("type")) {
                        case 1: // 联系人
                            String body;
                            RecentContact rc = new RecentContact();
                            rc.setContactId(t.optString("contact_id"));
                            rc.setType(t.optInt("type"));
                            long sendTime = t.optLong("send_time");
                            rc.setSendTime(sendTime);
                            // This server gid survives only when the contact is not found in the
                            // current group.
                            rc.setGid(t.optString("gid"));
                            rc.setMid(t.optString("mid"));
                            // optInt gives 0 when unread is missing, unlike the group branch
                            // below.
                            rc.setUnreadCount(t.optInt("unread"));
                            // First tries the current group's contacts. On a hit, gid is replaced
                            // by the current group id and groupName comes from that group's
                            // avatar.
                            CloudContact contact = ContactHelper.getInstance().findContact(rc.getContactId());
                            rc.setContactExists(contact != null);
                            if (rc.getContactExists()) {
                                rc.setDisplayName(contact.getUserName());
                                rc.setSubtitle(contact.getSubtitle());
                                rc.setGid(YYWCloudOfficeApplication.getInstance().getCurrentGroupId());
                                AccountGroup g = YYWCloudOfficeApplication
                                        .getInstance().getAccount().getCurrentGroup();
                                rc.setGroupName(g != null ? g.getAvatar() : "");
                            } else {// 普通会话多一层查询
                                // Otherwise looks up the entry's own gid. With no match, the
                                // contact id itself becomes the display name.
                                contact = ContactHelper.getInstance().findContactInGroup(rc.getGid(), rc.getContactId());
                                if (contact != null) {
                                    rc.setDisplayName(contact.getUserName());
                                    rc.setSubtitle(contact.getSubtitle());
                                    AccountGroup g = YYWCloudOfficeApplication
                                            .getInstance().getAccount().getGroup(rc.getGid());
                                    rc.setGroupName(g != null ? g.getAvatar()
                                            : "");
                                } else {
                                    rc.setDisplayName(rc.getContactId());
                                    rc.setSubtitle("");
                                    rc.setGroupName("");
                                }
                            }
                            // deny_notify 1 disables notifications; 0 or a missing key leaves them
                            // enabled.
                            rc.setNotifyEnabled(t.optInt("deny_notify") == 1 ? 0 : 1);
                            rc.setFromId(t.optString("from_id"));
                            rc.setBody(t.optString("body"));
                            // Must run after gid is final, since gid may have been replaced above.
                            rc.setSpannableBody(parser.convertRecentContactContent(rc.getGid(),
                                    rc.getContactId(), rc.getBody(), rc.getFromId(), rc.getUnreadCount(), false));
                            // A missing fix_contacts gives 0.
                            rc.setFixContacts(t.optInt("fix_contacts"));
                            list.add(rc);
                            break;
                        case 2: // 群组
                            RecentContact rc1 = new RecentContact();
                            // This payload spells the creator key as creater.
                            rc1.setCreator(t.optString("creater"));
                            rc1.setNotifyEnabled(t.optInt("deny_notify") == 1 ? 0 : 1);
                            rc1.setMid(t.optString("mid"));
                            rc1.setGid(t.optString("gid"));
                            rc1.setContactId(t.optString("contact_id"));
                            // contact_id is matched as the group tid. sentByMe takes the company
                            // flag, so compareWith lifts company groups of the main group to the
                            // top.
                            final Tgroup group = TgroupHelper.getInstance().findGroupById(rc1.getContactId());
                            if (group != null) {
                                rc1.setSubtitle(group.getFaceUrl());
                                rc1.setDisplayName(group.getName());
                                rc1.setSentByMe(group.getCompany());
                                // ownerId holds the group's gid; a match with the current group
                                // marks the row as existing and leaves groupName unset.
                                if (group.getOwnerId().equals(YYWCloudOfficeApplication.getInstance().getCurrentGroupId())) {
                                    rc1.setContactExists(true);
                                } else {
                                    // Company groups outside the current group also count as
                                    // existing and get no groupName.
                                    if (group.getCompany()) { // 团队群组
                                        rc1.setContactExists(true);
                                    } else { // 个人群组
                                        // If the account has no group with this owner id,
                                        // contactExists keeps its default true and groupName stays
                                        // null.
                                        AccountGroup account_group = YYWCloudOfficeApplication.getInstance().getAccount().getGroup(group.getOwnerId());
                                        if (account_group != null) {
                                            rc1.setGroupName(account_group.getAvatar());
                                            rc1.setContactExists(false);
                                        }
                                    }
                                }
                            } else {
                                // An unknown group also keeps sentByMe false and contactExists
                                // true.
                                rc1.setSubtitle("");
                                // An unknown group shows the placeholder title with no face url.
                                rc1.setDisplayName(YYWCloudOfficeApplication.getInstance().getString(R.string.tgroup_create_title));
                            }

                            rc1.setType(t.optInt("type"));
                            rc1.setFromId(t.optString("from_id"));
                            rc1.setAtMe(t.optInt("at"));
                            final long l = t.optLong("send_time");
                            // A send_time of 0 or missing falls back to create_time.
                            if (l == 0L) {
                                rc1.setSendTime(t.optLong("create_time"));
                            } else {
                                rc1.setSendTime(l);
                            }
                            // getInt, unlike optInt, throws when "unread" is missing and aborts
                            // the whole build.
                            rc1.setUnreadCount(t.getInt("unread"));
                            // Reuses the body variable declared under case 1, since all cases of a
                            // switch share one scope.
                            body = t.optString("body");
                            rc1.setBody(body);
                            // Group rows pass their raw JSON gid and contact id, because the gid
                            // is never replaced in this branch.
                            rc1.setSpannableBody(parser.convertRecentContactContent(rc1.getGid(), rc1.getContactId(),
                                    body, rc1.getFromId(), rc1.getUnreadCount(), false));
                            rc1.setFixContacts(t.optInt("fix_contacts"));
                            list.add(rc1);
                            break;
                    }
                }
            }

            // Cached type 3 contacts are appended after the server entries; no sorting happens
            // here.
            List<com.melverel.cloudoffice.UI.Message.entity.RecentContact> cache_list = RecentContactsDao
                    .getInstance().getType3Contacts(YYWCloudOfficeApplication
                            .getInstance());
            // A null cache result adds nothing. Cached rows skip MessageParser, so their stored
            // content appears as plain text.
            if (cache_list != null) {
                for (com.melverel.cloudoffice.UI.Message.entity.RecentContact cached : cache_list) {
                    // Only the fields below are set, so gid stays null and sentByMe false;
                    // compareWith therefore never reads gid for cached rows.
                    RecentContact cachedRc = new RecentContact();
                    // The cached tid becomes contactId, the key that equals and hashCode use.
                    cachedRc.setContactId(cached.getTid());
                    cachedRc.setDisplayName(cached.getName());
                    cachedRc.setFixContacts(cached.getFixContacts());
                    cachedRc.setUnreadCount(cached.getUnread());
                    cachedRc.setType(cached.getType());
                    MsgSpannableStringBuilder cachedBody = new MsgSpannableStringBuilder();
                    cachedBody.append(cached.getContent());
                    cachedRc.setSpannableBody(cachedBody);
                    cachedRc.setBody(cached.getContent());
                    cachedRc.setSendTime(cached.getSendTime());
                    // isImNotify true maps to 1, which enables notifications.
                    cachedRc.setNotifyEnabled(cached.isImNotify() ? 1 : 0);
                    list.add(cachedRc);
                }
            }

            obj.setData(list);

        } else {
            obj.setMessage(json.getString("message"));
        }

        return obj;
    }

    /**
     * 生成特殊联系人列表
     */
    public RecentContactList buildSpecialContactList(JSONObject json)
            throws JSONException {

        // Only type 3 entries are kept.
        RecentContactList obj = new RecentContactList();
        // As in buildRecentContactList, a missing state counts as failure.
        boolean success = json.optInt("state") == 1;
        obj.setSuccess(success);
        if (success) {
            List<RecentContact> list = new ArrayList<>();
            JSONObject data = json.optJSONObject("data");
            // Same precondition as above: data must be present when state is 1.
            JSONArray array = data.optJSONArray("list");
            if (array != null) {
                JSONObject t;
                for (int i = 0; i < array.length(); i++) {
                    t = array.optJSONObject(i);
                    switch (t.optInt("type")) {
                        case 3: // 公告联系人
                            final RecentContact rc = new RecentContact();
                            rc.setContactId(t.optString("contact_id"));
                            // Only this exact id gets its own name; every other type 3 id shares
                            // one fixed resource string.
                            if (rc.getContactId().equals("N801001")) {//微政务，特别处理
                                rc.setDisplayName(YYWCloudOfficeApplication.getInstance().getString(R.string.msg_type_weizw));
                                // fixContacts 1 ranks this contact above ordinary type 3 entries;
                                // compareWith also always puts it first.
                                rc.setFixContacts(1);
                            } else {
                                rc.setDisplayName(YYWCloudOfficeApplication.getInstance().
                                        getString(R.string.chat_contact_creater_name));
                                rc.setFixContacts(0);
                            }

                            // gid, fromId and subtitle stay unset on these rows.
                            rc.setUnreadCount(t.optInt("unread"));
                            rc.setType(t.optInt("type"));

                            // The body goes in as plain text, without MessageParser formatting.
                            MsgSpannableStringBuilder builder = new MsgSpannableStringBuilder();
                            builder.append(t.optString("body"));
                            rc.setSpannableBody(builder);
                            rc.setBody(t.optString("body"));
                            rc.setSendTime(t.optLong("send_time"));
                            rc.setNotifyEnabled(1);//公告类联系人，默认接收通知

                            // Entries with send_time 0 or missing are dropped.
                            if (rc.getSendTime() != 0) {
                                list.add(rc);
                            }
                            break;
                    }
                }
            }
            // data is set even when no type 3 row survives, so the result is an empty list rather
            // than null.
            obj.setData(list);
        } else {
            obj.setMessage(json.getString("message"));
        }
        return obj;
    }
}
