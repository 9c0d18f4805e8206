package com.melverel.cloudoffice.UI.Message.entity;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder.PictureUrlBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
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

public class MessageParser {


    public void parseMessage(ChatMessage3 message, JSONObject jsonObject, String parentId) throws JSONException {
        MethodBeat.i(56634);
        message.setMsgStatus(0);
        message.setFromId(jsonObject.optString("from_id"));
        message.setFromType(jsonObject.optInt("from_type"));
        message.setMid(jsonObject.optString("mid"));
        message.setSendTime(jsonObject.optLong("send_time"));
        message.setToId(jsonObject.optString("to_id"));

        message.setParentId(parentId);
        message.setReadTime(jsonObject.optLong("read_time"));
        message.setCurrentUid(AccountUtil.getCurrentUid());
        if (!jsonObject.optString("body").equals("")) {
            JSONObject bodyObject = new JSONObject(jsonObject.optString("body"));
            message.setBody(jsonObject.optString("body"));
            // Only a non-empty "ex" triggers edit and reply parsing; the raw filter keeps the
            // server value before it falls back to the mid, so the filter is never empty
            // afterwards.
            if (bodyObject.has("ex") && !TextUtils.isEmpty(bodyObject.optString("ex"))) {
                //回复消息
                JSONObject exObject = bodyObject.optJSONObject("ex");
                // parseEditAndReply receives exObject twice, as both its data and its body
                // argument.
                com.annimon.stream.Optional.ofNullable(exObject).ifPresent(ex -> parseEditAndReply(message, exObject, ex));
                message.setRawFilter(message.getFilter());
                if (TextUtils.isEmpty(message.getFilter())) {
                    message.setFilter(message.getMid());
                }
            } else {
                message.setFilter(message.getMid());
            }
            message.setContent(bodyObject.optString("b"));
            // Picture tags are parsed only after the content is set, because parseImageSources
            // reads and rewrites the content.
            if (bodyObject.optString("b").contains("{/:source")) {
                parseImageSources(message);
            }

            //卡片消息
            if (bodyObject.has("c")) {
                JSONArray cardArray = bodyObject.optJSONArray("c");
                // cardArray is null when "c" is not an array, and length() then throws.
                if (cardArray.length() > 0) {
                    JSONObject cardObject = cardArray.optJSONObject(0);
                    MessageCard card = new MessageCard();
                    card.setType(cardObject.optInt("t"));
                    card.setDesc(cardObject.optString("desc"));
                    card.setPic(cardObject.optString("pic"));
                    card.setTitle(cardObject.optString("title"));
                    card.setUrl(cardObject.optString("url"));
                    card.setFromType(cardObject.optInt("from_type"));
                    message.setCard(card);
                }
            }
            if (bodyObject.has("a")) {
                JSONObject folderObj = bodyObject.optJSONObject("a");
                if (folderObj != null) {
                    OfficeFolder folder = parseFileBatch(folderObj);
                    message.setFolder(folder);
                }
            }

            //文件消息
            if (bodyObject.has("file")) {
                FileFolderMessage folder = parseFileAttachment(bodyObject, message.isUseNewId());
                message.setFileFolder(folder);
            }

            //名片消息
            if (bodyObject.has("card")) {
                MessageCard messageCard = parseCard(bodyObject);
                message.setCard(messageCard);
            }

            //通知消息
            if (bodyObject.has("n")) {
                MsgNotice msgNotice = new MsgNotice();
                JSONObject noticeObj = bodyObject.optJSONObject("n");
                //通知类型
                msgNotice.setTypeByName(noticeObj.optString("t"));
                //操作者
                msgNotice.setOperator("" + noticeObj.optInt("op"));
                msgNotice.setTimestamp(noticeObj.optLong("time"));
                List<String> list = new ArrayList<>();
                // The notice "id" may be a single number or an array; both forms end up as a list
                // of strings.
                JSONArray idArray = noticeObj.optJSONArray("id");
                if (idArray != null) {
                    for (int i = 0; i < idArray.length(); i++) {
                        list.add("" + idArray.getInt(i));
                    }
                } else {
                    list.add("" + noticeObj.optInt("id"));
                }
                if (noticeObj.has("members_info")) {
                    Map<String, String> membersInfo = new HashMap<>();
                    Map<String, String> remarkMembersInfo = new HashMap<>();
                    JSONObject membersInfoObj = noticeObj.getJSONObject("members_info");
                    Iterator<String> iterator = membersInfoObj.keys();
                    while (iterator.hasNext()) {
                        String uid = iterator.next();
                        JSONObject memberInfoObj = membersInfoObj.optJSONObject(uid);
                        if (memberInfoObj != null) {
                            membersInfo.put(uid, memberInfoObj.optString("name"));
                            MsgNotice.MemberInfo info = new MsgNotice.MemberInfo(uid, memberInfoObj.optString("gid"), memberInfoObj.optString("name"));
                            msgNotice.addMemberInfo(info);
                            JSONObject remarkJson = memberInfoObj.optJSONObject("remark");
                            if (remarkJson != null)
                                remarkMembersInfo.put(uid, remarkJson.optString(AccountUtil.getCurrentUid()));
                        } else {
                            // A member entry that is not an object is read as a plain name string.
                            membersInfo.put(uid, membersInfoObj.optString(uid));
                        }
                    }
                    msgNotice.setMemberInfo(new HashMap<>(membersInfo));
                    msgNotice.setRemarkMemberInfo(new HashMap<>(remarkMembersInfo));
                }
                if (noticeObj.has("ex")) {
                    JSONObject notice_ex = noticeObj.optJSONObject("ex");
                    if (notice_ex != null && notice_ex.has("file_info")) {
                        JSONObject fileOb = notice_ex.optJSONObject("file_info");
                        String file_id = fileOb.optString("file_id");
                        String parent_name = fileOb.optString("parent_name");
                        String parent_id = fileOb.optString("parent_id");
                        String group_id = fileOb.optString("group_id");
                        // Friend messages take group_id as given. Other messages fall back to the
                        // chat id when group_id is empty.
                        if (MessageUtils.getMessageType(message.getToId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                            // 联系人消息直接使用 group_id 字段的值作为群ID
                            msgNotice.setFileInfo(new MsgNoticeFile(file_id, parent_id, parent_name, group_id));
                        } else {
                            if (TextUtils.isEmpty(group_id))
                                msgNotice.setFileInfo(new MsgNoticeFile(file_id, parent_id, parent_name, message.getToId()));
                            else
                                msgNotice.setFileInfo(new MsgNoticeFile(file_id, parent_id, parent_name, group_id));
                        }
                    }
                }
                msgNotice.setUidList(list);
                //内容
                msgNotice.setContent(noticeObj.optString("name"));
                msgNotice.setImportant(MessageUtils.isManagerOrCreator(message.getToId()));
                JSONObject noticeTokenObj = noticeObj.optJSONObject("ex");
                if (noticeTokenObj != null) {
                    msgNotice.setRemark(noticeTokenObj.optString("token"));
                }
                message.setNotice(msgNotice);
            }

            if (bodyObject.has("smiley")) {
                JSONObject smiley = bodyObject.optJSONObject("smiley");
                String code = smiley.optString("code");
                int width = smiley.optInt("w");
                int height = smiley.optInt("h");
                long utime = smiley.optLong("utime");
                int gif = smiley.optInt("gif");
                SmileyMessage smileyMessage = new SmileyMessage(code, width, height, utime, gif == 1);
                message.setSmiley(smileyMessage);
            }

            if (bodyObject.has("vo")) {
                //语音消息
                JSONArray voiceArray = bodyObject.optJSONArray("vo");
                if (voiceArray.length() > 0) {
                    MsgVoice voice = parseVoice(voiceArray, message.getMid());
                    message.setVoice(voice);
                }
            }
        } else {
            // An empty body is stored as is; getString throws only if "body" is absent altogether.
            message.setContent(jsonObject.getString("body"));
        }
        // The category is computed after all parts are parsed because it depends on them. The card
        // type is set only for category 0 replies.
        message.setCategory(MessageUtils.getMessageCategory(message));
        if (message.getCategory() == 0 && !TextUtils.isEmpty(message.getReplyMid())) {
            message.setCardType(MessageUtils.getCardType(message));
        }
        MethodBeat.o(56634);
    }

    private void parseEditAndReply(ChatMessage3 message, JSONObject data, JSONObject body) {
        MethodBeat.i(56641);
        message.setFilter(body.optString("filter"));
        message.setAtAll(body.optInt("at_all") == 1);
        if (data.has("old")) {
            message.setOldContent(data.optString("old"));
        }
        if (data.has("edit_time")) {
            message.setEditTime(data.optLong("edit_time"));
        }

        if (data.has("at_all_tb")) {
            message.setAtAll(data.optInt("at_all_tb") == 1);
        }
        if (data.has("reply")) {
            try {
                JSONObject replyObj = new JSONObject(data.optString("reply"));
                message.setReplyMid(replyObj.optString("mid"));
                message.setReplyUserId(replyObj.optString("user_id"));
                message.setReplyUserName(replyObj.optString("user_name"));
                message.setReplyText(replyObj.optString("text"));

                JSONObject msgObj = replyObj.optJSONObject("message");
                if (msgObj != null) {
                    if (msgObj.has("b")) {
                        // A reply text that is an emotion tag is kept; otherwise the quoted
                        // message body replaces it.
                        boolean isEmotion = MessageUtils.isEmotionTag(message.getReplyText());
                        if (!isEmotion) {
                            message.setReplyText(msgObj.optString("b"));
                        }
                        message.setReplyHasPicture(msgObj.optString("b").contains("{/:source"));
                    }
                    //解析分享文件
                    if (msgObj.has("a")) {
                        JSONObject folderObj = msgObj.optJSONObject("a");
                        if (folderObj != null) {
                            OfficeFolder officeFolder = parseFileBatch(folderObj);
                            message.setReplyFolder(officeFolder);
                        }
                    }
                    if (msgObj.has("file")) {
                        // The reply's attachment uses new ids when the message does.
                        FileFolderMessage fileFolderMessage = parseFileAttachment(msgObj, message.isUseNewId());
                        message.setReplyFileFolder(fileFolderMessage);
                    }
                    if (msgObj.has("vo")) {
                        JSONArray voiceArray = msgObj.optJSONArray("vo");
                        if (voiceArray.length() > 0) {
                            MsgVoice voice = parseVoice(voiceArray, message.getReplyMid());
                            message.setReplyVoice(voice);
                        }
                    }
                    if (msgObj.has("card")) {
                        MessageCard messageCard = parseCard(msgObj);
                        message.setReplyCard(messageCard);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        MethodBeat.o(56641);
    }

    private MessageCard parseCard(JSONObject msgObj) {
        MethodBeat.i(56635);
        JSONObject cardObj = msgObj.optJSONObject("card");
        MessageCard card = new MessageCard();
        card.setType(cardObj.optInt("t"));
        card.setDesc(cardObj.optString("desc"));
        card.setPic(cardObj.optString("pic"));
        card.setTitle(cardObj.optString("title"));
        card.setUrl(cardObj.optString("url"));
        card.setResumeId(cardObj.optInt("resume_id"));
        // Type 7 cards with no avatar get the fixed url "combine_message" in place of the server
        // url.
        if (card.getType() == 7 && TextUtils.isEmpty(card.getAvatar()))
            card.setUrl("combine_message");

        if (cardObj.has("gid"))
            card.setGid(cardObj.optString("gid"));
        card.setFromType(cardObj.optInt("from_type"));
        card.setFromAction(cardObj.optInt("from_action"));
        card.setIndexId(cardObj.optString("index_id"));
        if (cardObj.has("ex")) {
            JSONObject tokenObj = cardObj.optJSONObject("ex");
            card.setToken(tokenObj.optString("token"));
        }
        // Missing comment fields are set to "" so callers never see null.
        if (cardObj.has("comment_title")) {
            card.setCommentTitle(cardObj.optString("comment_title"));
        } else {
            card.setCommentTitle("");
        }
        if (cardObj.has("comment")) {
            card.setComment(cardObj.optString("comment"));
        } else {
            card.setComment("");
        }
        MethodBeat.o(56635);
        return card;
    }

    //语音文件解析
    private MsgVoice parseVoice(JSONArray voiceArray, String mid) {
        MethodBeat.i(56636);
        JSONObject voiceObj = voiceArray.optJSONObject(0);
        MsgVoice voice = new MsgVoice();
        voice.setVoiceId(voiceObj.optString("id"));
        // Duration may be fractional and is truncated to whole units, for example "3.9" becomes 3.
        // A missing "du" or "si" makes the parse throw.
        voice.setDuration((int) Double.parseDouble(voiceObj.optString("du")));
        voice.setSize(Long.parseLong(voiceObj.optString("si")));
        voice.setMid(mid);
        voice.setVoiceRead(voiceObj.optInt("l"));
        MethodBeat.o(56636);
        return voice;
    }


    //文件夹信息解析
    private FileFolderMessage parseFileAttachment(JSONObject obj, boolean useNewId) {
        MethodBeat.i(56637);
        JSONArray fileArray = obj.optJSONArray("file");
        FileFolderMessage folderMessage = new FileFolderMessage();
        List<MsgFileModel> fileModels = new ArrayList<>();
        StringBuilder fileNames = new StringBuilder();
        long size = 0;
        // isReceive is overwritten on every entry, so the folder ends up marked by the last file's
        // "r" flag only. The same holds for cid, which keeps the last file's "cid".
        boolean isReceive = false;
        int count = 0;
        int folderCount = 0;
        String cid = "0";
        FileModel2 fileModel2;
        MsgFileModel msgFileModel;
        for (int i = 0; i < fileArray.length(); i++) {
            JSONObject fileObject = fileArray.optJSONObject(i);
            fileModel2 = new FileModel2();
            fileModel2.setIcon(fileObject.optString("t"));
            fileModel2.setSize(fileObject.optLong("s"));
            fileModel2.setName(fileObject.optString("n"));
            // Folder code is 0 only when "t" is exactly "folder"; every other type, including an
            // absent one, is coded 1.
            fileModel2.setFolderCode(!fileObject.optString("t").equals("folder") ? 1 : 0);
            if (fileObject.optInt("r") == 1) {
                isReceive = true;
            } else {
                isReceive = false;
            }
            fileModel2.setDefinition(fileObject.optInt("video"));
            fileModel2.setVideo(fileModel2.getDefinition() != -1);

            if (fileModel2.isFolder())
                folderCount++;
            else
                count++;

            //根据是否是新版上传来取相对应的 PickCode
            if (useNewId) {
                fileModel2.setPickCode(fileObject.optString("new_id"));
            } else {
                if (isReceive) {
                    fileModel2.setPickCode(fileObject.optString("pick_code"));
                } else {
                    fileModel2.setPickCode(fileObject.optString("new_id"));
                }
            }

            fileModel2.setPickFileId(fileObject.optString("id"));
            // The new pick code mirrors whichever code was chosen above, so both fields hold the
            // same value here.
            fileModel2.setNewPickCode(fileModel2.getPickCode());
            fileModel2.setParentId(fileObject.optString("cid"));
            cid = fileModel2.getParentId();
            size += fileModel2.getSize();
            // Only the first file's name is recorded, taken in array order before sorting, whereas
            // parseFileBatch takes the first name after sorting.
            fileNames = i == 0 ? fileNames.append(fileModel2.getName()) : fileNames;
            MsgFileModel.FileModelFactory factory = new MsgFileModel.FileModelFactory();
            msgFileModel = factory.buildFromFileEntity(fileModel2, fileModel2.getParentId());
            fileModels.add(msgFileModel);
        }

        Collections.sort(fileModels);
        folderMessage.setFileModels(fileModels);
        folderMessage.setCid(cid);
        folderMessage.setName(fileNames.toString());
        folderMessage.setReceive(isReceive);
        folderMessage.setFileCount(count);
        folderMessage.setFolderCount(folderCount);

        // A zero total size leaves the formatted size unset instead of showing a zero size.
        if (size > 0) {
            folderMessage.setSize(FileUtils.formatFileSize(size));
        }
        MethodBeat.o(56637);
        return folderMessage;
    }

    //分享文件批量解析(分享)
    private OfficeFolder parseFileBatch(JSONObject folderObj) {
        MethodBeat.i(56638);
        OfficeFolder officeFolder = new OfficeFolder();
        List<MsgFileModel> fileModels = new ArrayList<>();
        int fileCount = 0;
        //判断是否为接收文件
        boolean isReceive = false;
        StringBuilder fileContent = new StringBuilder();
        String cid = "0";
        int folderCount = 0;
        long size = 0;
        for (Iterator<String> iter = folderObj.keys(); iter.hasNext(); ) {
            String key = iter.next();
            if (folderObj.has(key)) {
                JSONObject fileObj = folderObj.optJSONObject(key);
                if (fileObj != null) {
                    FileModel2 fileModel2 = new FileModel2();
                    //文件类型，例如folder为文件夹
                    fileModel2.setIcon(fileObj.optString("t"));
                    //文件大小
                    fileModel2.setSize(fileObj.optLong("s"));
                    //是否为文件夹
                    fileModel2.setFolderCode(!fileObj.optString("t").equals("folder") ? 1 : 0);
                    if (fileModel2.isFolder())
                        folderCount++;
                    else
                        fileCount++;
                    //文件或文件夹ID
                    fileModel2.setNewFid(fileObj.optString("rf"));
                    fileModel2.setFileId(fileObj.optString("fid"));
                    fileModel2.setNewPickCode(fileObj.optString("rp"));
                    // In a batch the JSON key itself is the pick code, which is why entries are
                    // read by key rather than by position.
                    fileModel2.setPickCode(key);
                    //文件或文件夹名称
                    fileModel2.setName(fileObj.optString("n"));
                    fileModel2.setNewName(fileObj.optString("rn"));
                    //文件或文件夹父级ID
                    fileModel2.setParentId(fileObj.optString("p"));
                    fileModel2.setNewParentId(fileObj.optString("cid"));
                    //设置群组ID
                    fileModel2.setGroupId(fileObj.optString("gid"));
                    fileModel2.setSha1(fileObj.optString("sha1"));
                    fileModel2.setDefinition(fileObj.optInt("video"));
                    String org_gid = fileObj.optString("org_gid");
                    if (fileObj.has("sch")) {
                        JSONObject sch = fileObj.optJSONObject("sch");
                        if (sch != null) {
                            fileModel2.setSearchType(sch.optInt("sch_type"));
                            fileModel2.setSearchId(sch.optString("sch_id"));
                            fileModel2.setDownloadFrom(sch.optInt("from"));
                            fileModel2.setGridId(sch.optString("group_id"));
                            // Search type 7 is the only one that carries the calendar fields.
                            if (fileModel2.getSearchType() == 7) {
                                fileModel2.setCalId(sch.optString("cal_id"));
                                fileModel2.setCreateUserId(sch.optString("create_user_id"));
                                fileModel2.setCalReplyId(sch.optString("cal_reply_id"));
                            }
                        }
                    }
                    //是否为视频
                    fileModel2.setVideo(fileModel2.getDefinition() != -1);
                    //判断是否为接收文件
                    int isFileReceive = fileObj.optInt("r");
                    isReceive = isFileReceive == 1;
                    cid = fileModel2.getParentId();
                    size += fileModel2.getSize();
                    MsgFileModel.FileModelFactory factory = new MsgFileModel.FileModelFactory();
                    MsgFileModel msgFile = factory.buildReplyModel(fileModel2, fileModel2.getFileId(), org_gid);
                    fileModels.add(msgFile);
                }
            }

        }
        Collections.sort(fileModels);
        //组合文件名
        fileContent = fileContent.append(fileModels.get(0).getName());
        officeFolder.setReceive(isReceive);
        officeFolder.setFileModels(fileModels);
        officeFolder.setCid(cid);
        officeFolder.setName(fileContent.toString());
        officeFolder.setFileCount(fileCount);
        officeFolder.setFolderCount(folderCount);
        if (size > 0) {
            officeFolder.setSize(FileUtils.formatFileSize(size));
        }
        MethodBeat.o(56638);
        return officeFolder;
    }

    //解析image sources内容
    private void parseImageSources(ChatMessage3 message) {
        MethodBeat.i(56639);
        int index = message.getContent().indexOf("{/:source");
        // The text before the first source tag is kept as the message content; everything from the
        // first tag onward, including text between or after tags, is replaced at the end.
        String content = message.getContent().substring(0, index);
        String regex = "\\{/:source[^\\}]+\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(message.getContent());
        List<PictureMessage> pictureMessages = new ArrayList<>();
        String cid = "";
        // For group messages the picture container is the group; in private chats it is the other
        // party's id, chosen by comparing the sender with the current user.
        if (MessageUtils.getMessageType(message.getToId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            cid = message.getToId();
        } else {
            if (message.getFromId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
                cid = message.getToId();
            } else {
                cid = message.getFromId();
            }
        }

        // A malformed tag is logged and skipped so the remaining pictures still parse. A bad
        // "size" throws after the picture was already added, so the picture is kept without a
        // size.
        while (matcher.find()) {
            try {
                Map<String, String> source = parseQueryParams(matcher.group());
                String pc = source.get("pc");
                String sh = source.get("sh");
                String host = source.get("host");
                // host is concatenated even when a key is missing, so absent parts become the text
                // "null" in the URL rather than failing.
                String picThumbUrl = host + source.get("pic_thumb");
                String picSourceUrl = host + source.get("pic_src");
                String picMiddleUrl = host + source.get("pic_middle");
                String gif_thumb = host + source.get("gif_thumb");
                String gif_middle = host + source.get("gif_middle");
                String pic_raw_url = host + source.get("pic_raw");

                //图片宽度
                String width = source.get("width");
                int wPic = 0;
                if (!TextUtils.isEmpty(width)) {
                    try {
                        // Dimensions may arrive as decimals, so they are parsed as double and
                        // truncated, for example "120.7" becomes 120.
                        wPic = (int) Double.parseDouble(width);
                    } catch (NumberFormatException e) {
                        // 解析失败时宽度为 0
                    }
                }

                int h_gif = 0;
                if (!TextUtils.isEmpty(source.get("height"))) {
                    try {
                        h_gif = (int) Double.parseDouble(source.get("height"));
                    } catch (NumberFormatException e) {
                        // 解析失败时高度为 0
                    }
                }

                // One builder is reused for every URL variant; only the url is reset between
                // buildUrl calls, so cid, group and mid stay shared.
                PictureUrlBuilder pictureUrlBuilder =
                        new PictureUrlBuilder(YYWCloudOfficeApplication.getInstance())
                                .setContactId(cid)
                                .setCompanyId(message.getGroupId())
                                .setMessageId(message.getMid());

                PictureMessage msg = new PictureMessage();
                msg.setPicType(MessageUtils.getFileTypeCode(source.get("type")));
                String picSrcUrl = pictureUrlBuilder.setUrl(picSourceUrl).buildUrl();
                msg.setSrcPicUrl(picSrcUrl);
                String picThumbUrl1 = pictureUrlBuilder.setUrl(picThumbUrl).buildUrl();
                msg.setThumbPicUrl(picThumbUrl1);
                String picMiddleUrl1 = pictureUrlBuilder.setUrl(picMiddleUrl).buildUrl();
                msg.setMiddlePicUrl(picMiddleUrl1);
                String middleGif = pictureUrlBuilder.setUrl(gif_middle).buildUrl();
                msg.setMiddleGif(middleGif);
                String thumbGif = pictureUrlBuilder.setUrl(gif_thumb).buildUrl();
                msg.setThumbGif(thumbGif);
                String picRaw = pictureUrlBuilder.setUrl(pic_raw_url).buildUrl();
                msg.setRawPicUrl(picRaw);
                msg.setPickcode(pc);
                msg.setPrimaryKeyId(message.getFilter());
                msg.setMid(message.getMid());
                msg.setSha1(sh);
                msg.setState(message.getState() == 0); // message state 0 is a normal (delivered) message
                msg.setHeight(h_gif);
                msg.setWidth(wPic);
                msg.setQuotedPic(!TextUtils.isEmpty(message.getQuotedPic()));
                pictureMessages.add(msg);
                if (source.containsKey("size")) {
                    msg.setSize(Long.parseLong(source.get("size")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        message.setContent(content);
        // Only the first picture is stored on the message; any later ones are parsed and then
        // dropped.
        if (pictureMessages.size() > 0) {
            message.setQuotedPicture(pictureMessages.get(0));
        }
        MethodBeat.o(56639);
    }

    public Map<String, String> parseQueryParams(String str) {
        MethodBeat.i(56640);
        String[] items = str.split(" ");
        String html;
        HashMap<String, String> source = new HashMap<String, String>();
        for (int i = 0; i < items.length; i++) {
            String value = items[i];
            if (value.contains("=")) {
                // Only the first '=' splits key from value, so a value such as "a=b" keeps its own
                // '=' characters. Items without '=' (the leading "{/:source") are skipped.
                int index = value.indexOf("=");
                html = value.substring(0, index);
                value = value.substring(index + 1, value.length());
                if (i == items.length - 1) {
                    // The last space-separated item still ends with the closing brace of the tag,
                    // so one trailing character is cut. Example: "{/:source pc=abc sh=def}" splits
                    // into "{/:source", "pc=abc", "sh=def}" and gives pc -> "abc", sh -> "def". A
                    // value that itself contains a space is split apart and only its first piece
                    // is kept.
                    value = value.substring(0, value.length() - 1);
                }
                source.put(html, value);
            }
        }
        MethodBeat.o(56640);
        return source;
    }
}
