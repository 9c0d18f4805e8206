package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.builder.PictureUrlBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3.MessageType;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel.FileModelFactory;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2.AccountGroup;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.FileUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses server message lists into conversation rows and chat messages, resolving display names
 * and faces from local contact and group caches.
 */
public class MessageListParser2 extends BaseEntity2<ArrayList<MessageListItem>> {
    LinkSpanBuilder<FlaggedSpannableText> listener;

    /**
     * Display name rule: an empty string for a null contact, the remark name when one is set, else
     * the user name.
     */
    private String getContactName(CloudContact contact) {
        MethodBeat.i(56768);
        if (contact == null) {
            MethodBeat.o(56768);
            return "";
        }
        if (!TextUtils.isEmpty(contact.getRemarkName())) {
            String remarkName = contact.getRemarkName();
            MethodBeat.o(56768);
            return remarkName;
        }
        String userName = contact.getUserName();
        MethodBeat.o(56768);
        return userName;
    }

    /**
     * Builds one conversation row per element of "list". A null json or a json without "list"
     * gives an empty list. The cid argument is not read here.
     */
    public ArrayList<MessageListItem> parseMessageList(JSONObject json, String cid) throws JSONException {
        MethodBeat.i(56769);
        ArrayList<MessageListItem> messageList = new ArrayList();
        if (json != null) {
            JSONArray jArr = json.optJSONArray("list");
            for (int i = 0; jArr != null && i < jArr.length(); i++) {
                JSONObject jsonObj = jArr.optJSONObject(i);
                ChatMessage2 message = new ChatMessage2();
                message.setMid(jsonObj.optString("mid"));
                message.setSendTime(jsonObj.optLong("send_time"));
                message.setToId(jsonObj.optString("to_id"));
                message.setFromId(jsonObj.optString("from_id"));
                message.setTotal(jsonObj.optInt("total"));
                // The body field is itself a JSON string, so it is parsed a second time. A body
                // that is not valid JSON throws JSONException and stops the whole list.
                String bodyStr = jsonObj.optString("body");
                JSONObject body = new JSONObject(bodyStr);
                String mbr = body.optString("b");
                // A card's title replaces the plain text "b" as the preview text.
                JSONObject card = body.optJSONObject("card");
                if (card != null) {
                    mbr = card.optString("title");
                }
                // Any inline image tag turns the whole preview into the image placeholder rather
                // than showing raw tag markup.
                if (mbr.contains("{/:source")) {
                    message.setBody("[图片]");
                } else {
                    message.setBody(mbr);
                }
                if (MessageUtils.getMessageType(message.getToId()) == MessageType.MSG_TYPE_FRIEND) {
                    String fid;
                    if (message.getFromId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
                        fid = message.getToId();
                    } else {
                        fid = message.getFromId();
                    }
                    message.setTid(fid);
                    CloudContact contact = CloudContactHelper.getInstance().getCurrentContact(fid);
                    // If the contact is not cached, each account group is tried in order. The
                    // first group that yields the contact supplies the logo and circle id.
                    if (contact == null) {
                        for (AccountGroup group : YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups()) {
                            contact = CloudContactHelper.getInstance().findOrFetchContact(group.getName(), fid);
                            if (contact != null) {
                                message.setLogo(group.getUrl());
                                message.setFace(contact.getFullFaceUrl());
                                message.setName(getContactName(contact));
                                message.setCircleId(group.getName());
                                break;
                            }
                        }
                        // No group knew the peer, so the raw id is shown as the name with no face.
                        if (contact == null) {
                            message.setName(fid);
                            message.setFace("");
                        }
                    } else {
                        message.setName(getContactName(contact));
                        message.setFace(contact.getFullFaceUrl());
                        message.setCircleId(contact.getGid());
                    }
                } else {
                    // Non-friend targets are looked up as groups. An unknown group falls back to
                    // its raw id as the name.
                    Tgroup t = TgroupManager.getInstance().getTgroupByTid(message.getToId());
                    message.setTid(message.getToId());
                    if (t != null) {
                        message.setFace(t.getFace());
                        message.setName(t.getName());
                        message.setCompany(t.isCompany());
                        message.setCrossTwoMember(MessageUtils.isSmallGroup(t));
                        if (t.isCompany()) {
                            message.setCircleId(t.getGid());
                        } else {
                            AccountGroup group = YYWCloudOfficeApplication.getInstance().getCurrentUser().findGroup(t.getGid());
                            if (group != null) {
                                // The group logo is only attached when the group is not the
                                // current user's own code, so the user's own circle shows no
                                // badge.
                                if (!group.getName().equals(YYWCloudOfficeApplication.getInstance().getCurrentUserCode())) {
                                    message.setLogo(group.getUrl());
                                }
                                message.setCircleId(group.getName());
                            }
                        }
                    } else {
                        message.setFace("");
                        message.setName(message.getToId());
                    }
                }
                messageList.add(new MessageListItem(message));
            }
        }
        MethodBeat.o(56769);
        return messageList;
    }

    /**
     * Parses chat history into ChatMessage4 items. The body branches below are exclusive and
     * checked in order: card, "c", "a", "file", notice, reply, image tag, voice, plain text. The
     * fileType value decides whether images (2) and voices (3) are fully parsed or shown as
     * placeholders.
     */
    public ArrayList<ChatMessage4> parseMessages(JSONObject json, String cid, String tid, int fileType) throws JSONException {
        MethodBeat.i(56770);
        ArrayList<ChatMessage4> messageList = new ArrayList();
        if (json != null) {
            JSONArray jArr = json.optJSONArray("list");
            if (jArr != null) {
                Tgroup tg = null;
                boolean isCross;
                // Only group targets take the group-member path for sender names further down.
                if (MessageUtils.getMessageType(tid) == MessageType.MSG_TYPE_GROUP) {
                    isCross = true;
                } else {
                    isCross = false;
                }
                if (isCross) {
                    tg = TgroupManager.getInstance().getTgroupByTid(tid);
                    if (tg != null) {
                        tg.isCross();
                    }
                }
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject jsonObj = jArr.optJSONObject(i);
                    ChatMessage4 message = new ChatMessage4();
                    message.setGroupId(jsonObj.optString("mid"));
                    message.setTime(jsonObj.optLong("send_time"));
                    message.setSourceId(jsonObj.optString("to_id"));
                    message.setSenderId(jsonObj.optString("from_id"));
                    JSONObject jsonObj2 = new JSONObject(jsonObj.optString("body"));
                    JSONArray contentArray;
                    JSONObject o;
                    if (jsonObj2.has("card")) {
                        JSONObject gObj = jsonObj2.optJSONObject("card");
                        MessageCard card = new MessageCard();
                        card.setType(gObj.optInt("t"));
                        card.setDesc(gObj.optString("desc"));
                        card.setPic(gObj.optString("pic"));
                        card.setTitle(gObj.optString("title"));
                        card.setUrl(gObj.optString("url"));
                        // A type 7 card with no URL gets a fixed marker URL, so later code can
                        // still tell it apart by URL.
                        if (card.getType() == 7 && TextUtils.isEmpty(card.getUrl())) {
                            card.setUrl("combine_message");
                        }
                        if (gObj.has("gid")) {
                            card.setGid(gObj.optString("gid"));
                        }
                        card.setFromType(gObj.optInt("from_type"));
                        card.setFromAction(gObj.optInt("from_action"));
                        card.setIndexId(gObj.optString("index_id"));
                        if (gObj.has("ex")) {
                            card.setToken(gObj.optJSONObject("ex").optString("token"));
                        }
                        message.setContent(card);
                        message.setReceiverId(jsonObj2.optString("b"));
                    } else if (jsonObj2.has("c")) {
                        contentArray = jsonObj2.optJSONArray("c");
                        // Only the first element of "c" is used. An empty array leaves the message
                        // with no content and no text.
                        if (contentArray.length() > 0) {
                            o = contentArray.optJSONObject(0);
                            MessageCard card = new MessageCard();
                            card.setType(o.optInt("t"));
                            card.setDesc(o.optString("desc"));
                            card.setPic(o.optString("pic"));
                            card.setTitle(o.optString("title"));
                            card.setUrl(o.optString("url"));
                            card.setFromType(o.optInt("from_type"));
                            message.setContent(card);
                            message.setReceiverId(jsonObj2.optString("b"));
                        }
                    } else if (jsonObj2.has("a")) {
                        JSONObject inner = jsonObj2.optJSONObject("a");
                        if (inner != null) {
                            OfficeFolder folder = new OfficeFolder();
                            List<MsgFileModel> files = new ArrayList<>();
                            StringBuilder sb = new StringBuilder();
                            String cidResult = "0";
                            int dirCount = 0;
                            int fileCount = 0;
                            boolean isReceive = false;
                            long totalSize = 0;
                            // Each key of "a" is a pick code mapped to a file object. The receive
                            // flag and cid come from the last key iterated, while the sizes and
                            // counts are summed over all keys.
                            Iterator<String> keys = inner.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                if (inner.has(key)) {
                                    JSONObject fileObj = inner.optJSONObject(key);
                                    if (fileObj != null) {
                                        FileModel2 fileEntity = new FileModel2();
                                        fileEntity.setIcon(fileObj.optString("t"));
                                        fileEntity.setSize(fileObj.optLong("s"));
                                        // Folder code 0 marks a folder and 1 a file. For example,
                                        // a "t" of "folder" gives 0.
                                        fileEntity.setFolderCode(!fileObj.optString("t").equals("folder") ? 1 : 0);
                                        if (fileEntity.isFolder()) {
                                            dirCount++;
                                        } else {
                                            fileCount++;
                                        }
                                        fileEntity.setNewFid(fileObj.optString("rf"));
                                        fileEntity.setFileId(fileObj.optString("fid"));
                                        fileEntity.setNewPickCode(fileObj.optString("rp"));
                                        fileEntity.setPickCode(key);
                                        fileEntity.setName(fileObj.optString("n"));
                                        fileEntity.setNewName(fileObj.optString("rn"));
                                        fileEntity.setParentId(fileObj.optString("p"));
                                        fileEntity.setNewParentId(fileObj.optString("cid"));
                                        fileEntity.setGroupId(fileObj.optString("gid"));
                                        fileEntity.setSha1(fileObj.optString("sha1"));
                                        fileEntity.setDefinition(fileObj.optInt("video"));
                                        String orgGid = fileObj.optString("org_gid");
                                        if (fileObj.has("sch")) {
                                            JSONObject schObj = fileObj.optJSONObject("sch");
                                            if (schObj != null) {
                                                fileEntity.setSearchType(schObj.optInt("sch_type"));
                                                fileEntity.setSearchId(schObj.optString("sch_id"));
                                                fileEntity.setDownloadFrom(schObj.optInt("from"));
                                                fileEntity.setGridId(schObj.optString("group_id"));
                                                if (fileEntity.getDownloadFrom() == 7) {
                                                    fileEntity.setCalId(schObj.optString("cal_id"));
                                                    fileEntity.setCreateUserId(schObj.optString("create_user_id"));
                                                    fileEntity.setCalReplyId(schObj.optString("cal_reply_id"));
                                                }
                                            }
                                        }
                                        // A definition of -1 means not a video. A missing "video"
                                        // key gives 0, which counts as a video.
                                        fileEntity.setVideo(fileEntity.getDefinition() != -1);
                                        isReceive = fileObj.optInt("r") == 1;
                                        cidResult = fileEntity.getParentId();
                                        totalSize += fileEntity.getSize();
                                        files.add(new FileModelFactory().buildReplyModel(fileEntity, fileEntity.getNewParentId(), orgGid));
                                    }
                                }
                            }
                            // The folder is named after the first file after sorting. An "a"
                            // object with no file entries leaves files empty, and get(0) then
                            // throws.
                            Collections.sort(files);
                            sb.append(files.get(0).getName());
                            folder.setReceive(isReceive);
                            folder.setFileModels(files);
                            folder.setCid(cidResult);
                            folder.setName(sb.toString());
                            folder.setFileCount(fileCount);
                            folder.setFolderCount(dirCount);
                            // The size is left unset when the total is 0, so empty or zero-byte
                            // shares show no size text.
                            if (totalSize > 0) {
                                folder.setSize(FileUtils.formatFileSize(totalSize));
                            }
                            message.setAttachment(folder);
                            message.setReceiverId(jsonObj2.optString("b"));
                        }
                    } else if (jsonObj2.has("file")) {
                        JSONArray fileArray = jsonObj2.optJSONArray("file");
                        FileFolderMessage fileFolderMessage = new FileFolderMessage();
                        List<MsgFileModel> fileModels = new ArrayList<>();
                        StringBuilder fileNames = new StringBuilder();
                        int dirCount = 0;
                        int fileCount = 0;
                        boolean isReceive = false;
                        String cId = "0";
                        long size = 0;
                        for (int j = 0; j < fileArray.length(); j++) {
                            JSONObject fileObj = fileArray.optJSONObject(j);
                            FileModel2 fileEntity = new FileModel2();
                            fileEntity.setIcon(fileObj.optString("t"));
                            fileEntity.setSize(fileObj.optLong("s"));
                            fileEntity.setName(fileObj.optString("n"));
                            fileEntity.setFolderCode(!fileObj.optString("t").equals("folder") ? 1 : 0);
                            isReceive = fileObj.optInt("r") == 1;
                            fileEntity.setDefinition(fileObj.optInt("video"));
                            fileEntity.setVideo(fileEntity.getDefinition() != -1);
                            if (fileEntity.isFolder()) {
                                dirCount++;
                            } else {
                                fileCount++;
                            }
                            // For my own messages and unreceived ones the pick code comes from
                            // "new_id". Only a received message from someone else uses
                            // "pick_code".
                            if (message.isMine()) {
                                fileEntity.setPickCode(fileObj.optString("new_id"));
                            } else if (isReceive) {
                                fileEntity.setPickCode(fileObj.optString("pick_code"));
                            } else {
                                fileEntity.setPickCode(fileObj.optString("new_id"));
                            }
                            fileEntity.setNewPickCode(fileEntity.getPickCode());
                            fileEntity.setParentId(fileObj.optString("cid"));
                            cId = fileEntity.getParentId();
                            size += fileEntity.getSize();
                            // Unlike the "a" branch, the name is taken from the first array entry
                            // before sorting.
                            if (j == 0) {
                                fileNames.append(fileEntity.getName());
                            }
                            fileModels.add(new FileModelFactory().buildFromFileEntity(fileEntity, fileEntity.getParentId()));
                        }
                        Collections.sort(fileModels);
                        fileFolderMessage.setFileModels(fileModels);
                        fileFolderMessage.setCid(cId);
                        fileFolderMessage.setName(fileNames.toString());
                        fileFolderMessage.setReceive(isReceive);
                        fileFolderMessage.setFileCount(fileCount);
                        fileFolderMessage.setFolderCount(dirCount);
                        if (size > 0) {
                            fileFolderMessage.setSize(FileUtils.formatFileSize(size));
                        }
                        message.setFileInfo(fileFolderMessage);
                        message.setReceiverId(jsonObj2.optString("b"));
                    } else if (jsonObj2.has("n") && jsonObj2.optJSONObject("n").has("ex")) {
                        MsgNotice notice = new MsgNotice();
                        JSONObject nObj = jsonObj2.optJSONObject("n");
                        notice.setTypeByName(nObj.optString("t"));
                        notice.setOperator(nObj.optInt("op") + "");
                        notice.setTimestamp(nObj.optLong("time"));
                        List<String> uidLis = new ArrayList();
                        JSONArray idArray = nObj.optJSONArray("id");
                        if (idArray != null) {
                            int idIndex = 0;
                            // Ids may arrive as an array or as a single int. Both forms become a
                            // list of strings.
                            while (idIndex < idArray.length()) {
                                uidLis.add(idArray.getInt(idIndex) + "");
                                idIndex++;
                            }
                        } else {
                            uidLis.add(nObj.optInt("id") + "");
                        }
                        if (nObj.has("payload")) {
                            notice.setCount(nObj.optJSONObject("payload").optInt("count"));
                        }
                        if (nObj.has("ex") && nObj.optJSONObject("ex") != null && nObj.optJSONObject("ex").has("file_info")) {
                            JSONObject fileinfo = nObj.optJSONObject("ex").optJSONObject("file_info");
                            String fileId = fileinfo.optString("file_id");
                            String fileName = fileinfo.optString("parent_name");
                            String parentId = fileinfo.optString("parent_id");
                            String companyId = fileinfo.optString("group_id");
                            // A friend chat always uses the file's group id. A group chat falls
                            // back to the chat id when the group id is empty.
                            if (MessageUtils.getMessageType(message.getSourceId()) == MessageType.MSG_TYPE_FRIEND) {
                                notice.setFileInfo(new MsgNoticeFile(fileId, parentId, fileName, companyId));
                            } else if (TextUtils.isEmpty(companyId)) {
                                notice.setFileInfo(new MsgNoticeFile(fileId, parentId, fileName, message.getSourceId()));
                            } else {
                                notice.setFileInfo(new MsgNoticeFile(fileId, parentId, fileName, companyId));
                            }
                        }
                        notice.setUidList(uidLis);
                        notice.setContent(nObj.optString("name"));
                        notice.setImportant(MessageUtils.isManagerOrCreator(message.getSourceId()));
                        JSONObject exObj = nObj.optJSONObject("ex");
                        if (exObj != null) {
                            notice.setRemark(exObj.optString("token"));
                        }
                        message.setExtra(notice);
                        message.setReceiverId(jsonObj2.optString("b"));
                    } else if (jsonObj2.has("ex") && jsonObj2.optJSONObject("ex") != null && jsonObj2.optJSONObject("ex").has("reply")) {
                        JSONObject extraObj = jsonObj2.optJSONObject("ex");
                        if (extraObj != null && extraObj.has("reply")) {
                            // The reply is a JSON string nested inside "ex", so it is parsed
                            // again.
                            JSONObject replyObj = new JSONObject(extraObj.optString("reply"));
                            message.setTitle(replyObj.optString("text"));
                            message.setUrl(replyObj.optString("user_id"));
                            message.setSubtitle(replyObj.optString("user_name"));
                            message.setSummary(replyObj.optString("mid"));
                        }
                        message.setReceiverId(MessageUtils.formatEmotionTags(jsonObj2.optString("b")));
                    } else if (jsonObj2.optString("b").contains("{/:source")) {
                        if (fileType == 2) {
                            message.setReceiverId(jsonObj2.optString("b"));
                            message.setLocalPath(jsonObj2.toString());
                            // parseImageTags needs the raw "b" text already stored in ReceiverId,
                            // because it cuts the tag out of that value.
                            parseImageTags(message, cid);
                            message.getAvatar().setBodyJson(jsonObj2.toString());
                            message.getAvatar().setFromId(message.getSenderId());
                            message.getAvatar().setFromName(message.getText());
                        } else {
                            message.setReceiverId("[图片]");
                        }
                    } else if (jsonObj2.has("vo")) {
                        if (fileType == 3) {
                            message.setReceiverId(jsonObj2.optString("b"));
                            contentArray = jsonObj2.optJSONArray("vo");
                            if (contentArray.length() > 0) {
                                o = contentArray.optJSONObject(0);
                                MsgVoice voice = new MsgVoice();
                                voice.setVoiceId(o.optString("id"));
                                // The duration may arrive as a decimal string and is truncated. An
                                // empty or non-numeric "du" or "si" throws NumberFormatException
                                // and stops the whole parse.
                                voice.setDuration((int) Double.parseDouble(o.optString("du")));
                                voice.setSize(Long.parseLong(o.optString("si")));
                                voice.setMid(message.getGroupId());
                                voice.setVoiceRead(o.optInt("l"));
                                message.setSender(voice);
                            }
                        } else {
                            message.setReceiverId("[语音]");
                        }
                    } else {
                        message.setReceiverId(MessageUtils.formatEmotionTags(jsonObj2.optString("b")));
                    }
                    // The builder runs on every message. Its result replaces the text only when it
                    // is non-empty.
                    this.listener = new ChatContentBuilder();
                    this.listener.setMine(AccountUtil.getCurrentUid().equals(message.getSenderId())).setContent(message.getReceiverId()).setGid(cid).setTid(message.getSourceId());
                    if (!TextUtils.isEmpty(this.listener.getResult())) {
                        message.setReceiverId(this.listener.getResult().toString());
                    }
                    // In group chats the sender name comes from the member card, falling back to
                    // the card name and then the raw sender id. The ParentId holds the group name,
                    // or the target id when the group is not cached.
                    if (isCross) {
                        GroupMemberCard card2 = new ContactTitleResolver().setGid(cid).setTid(tid).setUserId(message.getSenderId()).build();
                        if (card2 != null) {
                            String name = getContactName(card2.getContact());
                            if (TextUtils.isEmpty(name)) {
                                name = card2.getName();
                            }
                            message.setText(name);
                            message.setMessageId(card2.getFace());
                            if (tg != null) {
                                message.setParentId(tg.getName());
                            } else {
                                message.setParentId(message.getSourceId());
                            }
                        } else {
                            message.setText(message.getSenderId());
                            message.setMessageId("");
                            if (tg != null) {
                                message.setParentId(tg.getName());
                            } else {
                                message.setParentId(message.getSourceId());
                            }
                        }
                    } else {
                        // In other chats the contact is looked up by cid, and the contact name
                        // also fills ParentId.
                        CloudContact contact2 = CloudContactHelper.getInstance().findOrFetchContact(cid, message.getSenderId());
                        if (contact2 != null) {
                            message.setText(getContactName(contact2));
                            message.setMessageId(contact2.getFullFaceUrl());
                            message.setParentId(getContactName(contact2));
                        } else {
                            message.setText(message.getSenderId());
                            message.setMessageId("");
                            message.setParentId(message.getSourceId());
                        }
                    }
                    messageList.add(message);
                }
            }
        }
        MethodBeat.o(56770);
        return messageList;
    }

    /**
     * Keeps only the text before the first image tag as the message text and attaches the first
     * parsed picture. Any failure in one tag is logged and that tag is skipped.
     */
    private void parseImageTags(ChatMessage4 message, String cid) {
        MethodBeat.i(56771);
        int pos = message.getReceiverId().indexOf("{/:source");
        String mess = message.getReceiverId().substring(0, pos);
        Matcher matcher = Pattern.compile("\\{/:source[^\\}]+\\}").matcher(message.getReceiverId());
        List<PictureMessage> pictureList = new ArrayList();
        String contactId;
        if (MessageUtils.getMessageType(message.getSourceId()) == MessageType.MSG_TYPE_GROUP) {
            contactId = message.getSourceId();
        } else if (message.getSenderId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getAccountName())) {
            contactId = message.getSourceId();
        } else {
            contactId = message.getSenderId();
        }
        while (matcher.find()) {
            try {
                Map<String, String> map = parseTagAttributes(matcher.group());
                String pickCode = map.get("pc");
                String sha1 = map.get("sh");
                String host = map.get("host");
                // A missing attribute is concatenated as the text "null", so the URLs are always
                // non-null strings.
                String thumbPicUrl = host + map.get("pic_thumb");
                String srcPicUrl = host + map.get("pic_src");
                String middlePicUrl = host + map.get("pic_middle");
                String thumbGif = host + map.get("gif_thumb");
                String middleGif = host + map.get("gif_middle");
                String rawPicUrl = host + map.get("pic_raw");
                String widthStr = map.get("width");
                int width = 0;
                // Width and height may be decimals, for example "120.5" gives 120. Unparsable
                // values stay 0.
                if (!TextUtils.isEmpty(widthStr)) {
                    try {
                        width = (int) Double.parseDouble(widthStr);
                    } catch (NumberFormatException e) {
                    }
                }
                int height = 0;
                if (!TextUtils.isEmpty(map.get("height"))) {
                    try {
                        height = (int) Double.parseDouble(map.get("height"));
                    } catch (NumberFormatException e2) {
                    }
                }
                // One builder is reused for every URL, so setUrl must come before each buildUrl.
                PictureUrlBuilder builder = new PictureUrlBuilder(YYWCloudOfficeApplication.getInstance()).setContactId(contactId).setCompanyId(cid).setMessageId(message.getGroupId());
                PictureMessage picture = new PictureMessage();
                picture.setPicType(MessageUtils.getFileTypeCode(map.get("type")));
                picture.setSrcPicUrl(builder.setUrl(srcPicUrl).buildUrl());
                picture.setThumbPicUrl(builder.setUrl(thumbPicUrl).buildUrl());
                picture.setMiddlePicUrl(builder.setUrl(middlePicUrl).buildUrl());
                picture.setMiddleGif(builder.setUrl(middleGif).buildUrl());
                picture.setThumbGif(builder.setUrl(thumbGif).buildUrl());
                picture.setRawPicUrl(builder.setUrl(rawPicUrl).buildUrl());
                picture.setPickcode(pickCode);
                picture.setMid(message.getGroupId());
                picture.setSha1(sha1);
                picture.setSendTime(message.getTime());
                picture.setHeight(height);
                picture.setWidth(width);
                pictureList.add(picture);
                // A bad "size" throws after the picture is already in the list, so that picture
                // keeps no size.
                if (map.containsKey("size")) {
                    picture.setSize(Long.parseLong(map.get("size")));
                }
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        message.setReceiverId(mess.toString());
        if (pictureList.size() > 0) {
            message.setAvatar(pictureList.get(0));
        }
        MethodBeat.o(56771);
    }

    /**
     * Splits a tag on spaces into key=value pairs. Values containing spaces or "=" before the
     * key's end are not supported, and words without "=" are dropped. For example, "{/:source
     * pc=ab sh=cd}" gives pc=ab and sh=cd.
     */
    public Map<String, String> parseTagAttributes(String tag) {
        MethodBeat.i(56772);
        String[] attrs = tag.split(" ");
        Map<String, String> map = new HashMap();
        for (int j = 0; j < attrs.length; j++) {
            String attr = attrs[j];
            if (attr.contains("=")) {
                String key = attr.substring(0, attr.indexOf("="));
                String value = attr.substring(attr.indexOf("=") + 1, attr.length());
                // the last attribute still carries the tag's closing brace
                if (j == attrs.length - 1) {
                    value = value.substring(0, value.length() - 1);
                }
                map.put(key, value);
            }
        }
        MethodBeat.o(56772);
        return map;
    }

}
