package com.melverel.cloudoffice.UI.Message.Model;

import com.melverel.cloudoffice.UI.Message.entity.Tgroup;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.util.MsgUtil;
import com.melverel.cloudoffice.UI.user.contact.ContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.login.entity.Account;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server chat lists into models, resolving each record's peer to a contact or group for
 * display.
 */
public class ChatsBuilder extends JSONBuilder {
    /**
     * curUserId is unused here; the current account comes from the application instead.
     */
    public ArrayList buildSearchModels(JSONObject jsonObject, String curUserId) throws JSONException {
        ArrayList chatsList = new ArrayList();
        if (jsonObject != null) {
            // Throws if "list" is missing, since array is then null.
            JSONArray array = jsonObject.optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj1 = array.optJSONObject(i);
                SearchAllChats chats = new SearchAllChats();
                chats.setMessageId(obj1.optString("mid"));
                chats.setSendTime(obj1.optLong("send_time"));
                chats.setToId(obj1.optString("to_id"));
                chats.setFromId(obj1.optString("from_id"));
                chats.setTotal(obj1.optInt("total"));
                String str = obj1.optString("body");
                // "body" holds a nested JSON string whose "b" field is the text; unparseable text
                // throws JSONException.
                JSONObject obj2 = new JSONObject(str);
                chats.setBody(obj2.optString("b"));

                // In a one-to-one chat the peer is whichever side is not the current user.
                if (MsgUtil.getMsgType(chats.getToId()) == BaseMessage.MsgType.MSG_TYPE_FRIEND) {
                    String key = chats.getFromId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())?
                            chats.getToId():chats.getFromId();
                    chats.setTargetId(key);
                    CloudContact contact = ContactHelper.getInstance().findContactById(key);
                    // Falls back to searching each of the account's groups. The first group
                    // holding the contact supplies the group avatar and id.
                    if (contact == null) {
                        List<com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup> tgroups = YYWCloudOfficeApplication.getInstance().getAccount().getGroups();
                        for (com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup g : tgroups) {
                            contact = ContactHelper.getInstance().findContactInGroup(g.getGid(), key);
                            if (contact != null) {
                                chats.setAvatarUrl(contact.getAvatarUrl());
                                chats.setDisplayName(contact.getUserName());
                                chats.setGroupAvatar(g.getAvatar());
                                chats.setGroupId(g.getGid());
                                break;
                            }
                        }
                        // An unknown peer shows its raw id and an empty avatar.
                        if (contact == null) {
                            chats.setDisplayName(key);
                            chats.setAvatarUrl("");
                        }
                    } else {
                        chats.setDisplayName(contact.getUserName());
                        chats.setAvatarUrl(contact.getAvatarUrl());
                        chats.setGroupId(contact.getGid());
                    }
                } else {
                    // Group chats resolve by to_id. The owner's account group, if found, supplies
                    // the group avatar and id.
                    Tgroup group = TgroupHelper.getInstance().findGroupById(chats.getToId());
                    chats.setTargetId(chats.getToId());
                    if (group != null) {
                        chats.setAvatarUrl(group.getAvatarUrl());
                        chats.setDisplayName(group.getName());
                        com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup gp = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(group.getOwnerId());
                        if(gp!=null){
                            chats.setGroupAvatar(gp.getAvatar());
                            chats.setGroupId(gp.getGid());
                        }
                    } else {
                        chats.setAvatarUrl("");
                        chats.setDisplayName(chats.getToId());
                    }
                }
                // Every record is kept, resolved or not.
                chatsList.add(new SearchModel(chats));
            }
        }
        return chatsList;
    }

    /**
     * Unlike buildSearchModels, records whose contact or group cannot be found are dropped.
     */
    public ArrayList buildChats(JSONObject jsonObject, String curUserId) throws JSONException {
        ArrayList chatsList = new ArrayList();
        if (jsonObject != null) {
            JSONArray array = jsonObject.optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj1 = array.optJSONObject(i);
                Chats chats = new Chats();
                chats.setMessageId(obj1.optString("mid"));
                chats.setSendTime(obj1.optLong("send_time"));
                chats.setToId(obj1.optString("to_id"));
                chats.setFromId(obj1.optString("from_id"));
                String str = obj1.optString("body");
                JSONObject obj2 = new JSONObject(str);
                chats.setBody(obj2.optString("b"));

                if (MsgUtil.getMsgType(chats.getToId()) == BaseMessage.MsgType.MSG_TYPE_FRIEND) {
                    String key = chats.getFromId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())?
                            chats.getToId():chats.getFromId();
                    // Looks only in the group named by curUserId.
                    CloudContact contact = ContactHelper.getInstance().findContactInGroup(curUserId, key);
                    if (contact != null) {
                        chats.setDisplayName(contact.getUserName());
                        chats.setAvatarUrl(contact.getAvatarUrl());
                        chatsList.add(chats);
                    }
                } else {
                    Tgroup group = TgroupHelper.getInstance().findGroupById(chats.getToId());
                    if (group != null) {
                        chats.setAvatarUrl(group.getAvatarUrl());
                        chats.setDisplayName(group.getName());
                        chatsList.add(chats);
                    }
                }
            }
        }
        return chatsList;
    }

}
