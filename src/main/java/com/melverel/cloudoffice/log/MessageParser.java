package com.melverel.cloudoffice.log;

import android.text.TextUtils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.PictureUrlBuilder;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FileFolderMessage;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgNoticeFile;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.OfficeFolder;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.SmileyMessage;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.FileUtils;
import com.melverel.cloudoffice.Util.Logger;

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
 * Turns one incoming chat push, a JSON object whose "body" field is itself a JSON string, into a
 * ChatMessage3 with its card, notice, voice, file, picture and reply parts filled in.
 */
public class MessageParser {

    /**
     * Returns null when the body holds a picture and the store already has a local message with an
     * upload picture under the same conversation and content. Throws JSONException when "body" or
     * "from_type" is missing, or when "body" or a "reply" string is not valid JSON.
     */
    public ChatMessage3 parseMessage(JSONObject data) throws JSONException {

        JSONObject body;

        MethodBeat.i(91580);
        Logger.debug("nova handlerMsgCome json=" + (data.toString()));

        ChatMessage3 chatMessage = new ChatMessage3();
        chatMessage.setUserId(AccountUtil.getCurrentUid());
        chatMessage.setToId(data.optString("to_id"));
        // The body arrives as a string and must be parsed a second time; "ex" inside it is
        // optional and may be null.
        JSONObject jObj = new JSONObject(data.getString("body"));
        body = jObj.optJSONObject("ex");

        String gid = data.optString("gid");
        chatMessage.setMessageId(data.optString("mid"));
        chatMessage.setMid(chatMessage.getMessageId());
        chatMessage.setBodyJson(jObj.toString());


        if (body != null) {
            if (body.has("filter")) {
                chatMessage.setFilter(body.optString("filter"));
                chatMessage.setSearchContent(chatMessage.getFilter());
                // Content is set only further down, so the text of field "b" is read straight
                // from the body here.
                if (TextUtils.isEmpty(chatMessage.getSearchContent())) {
                    chatMessage.setSearchContent(jObj.optString("b").trim());
                }
            } else {
                chatMessage.setSearchContent(jObj.optString("b").trim());
            }

            if (body.has("at_all")) {
                chatMessage.setAtAll(body.optInt("at_all") == 1);
            }

            // When both keys are present, "at_all_tb" is read second and its value wins.
            if (body.has("at_all_tb")) {
                chatMessage.setAtAll(body.optInt("at_all_tb") == 1);
            }

            if (body.has("reply")) {
                JSONObject jObjReply = new JSONObject(body.optString("reply"));
                chatMessage.setReplyMessageId(jObjReply.optString("mid"));
                chatMessage.setReplyUserId(jObjReply.optString("user_id"));
                chatMessage.setReplyUserName(jObjReply.optString("user_name"));
                chatMessage.setReplyText(jObjReply.optString("text"));
                chatMessage.setReplySendTime(jObjReply.optLong("send_time"));
                chatMessage.setReplyJson(jObjReply.toString());

                JSONObject replyJobjBody = jObjReply.optJSONObject("message");
                if (replyJobjBody != null) {

                    if (replyJobjBody.has("b")) {
                        // The reply's own "text" is kept only when it is an emotion tag; otherwise
                        // the nested "b" text replaces it.
                        if (!MessageUtils.isEmotionTag(chatMessage.getReplyText())) {
                            chatMessage.setReplyText(replyJobjBody.optString("b"));
                        }
                        // A reply counts as a picture when its "b" text carries the "{/:source"
                        // marker that parsePicture also looks for.
                        chatMessage.setReplyPicture(replyJobjBody.optString("b").contains("{/:source"));
                    }

                    if (replyJobjBody.has("a")) {
                        chatMessage.setReplyOfficeFolder(parseFileList(replyJobjBody));
                    }

                    if (replyJobjBody.has("file")) {
                        chatMessage.setReplyFileFolder(parseFiles(replyJobjBody));
                    }

                    if (replyJobjBody.has("vo")) {
                        // optJSONArray returns null when "vo" is not an array, and length() would
                        // then throw.
                        JSONArray jArrayVo = replyJobjBody.optJSONArray("vo");
                        if (jArrayVo.length() > 0) {
                            // The reply voice takes the reply message id as its topic, while the
                            // main voice further down takes the message content.
                            chatMessage.setReplyVoice(parseVoice(jArrayVo, chatMessage.getReplyMessageId()));
                        }
                    }

                    if (replyJobjBody.has("card")) {
                        chatMessage.setReplyCard(parseCard(replyJobjBody));
                    }
                }
            }

        } else {
            chatMessage.setSearchContent(jObj.optString("b").trim());
        }
        chatMessage.setRole(data.optInt("role"));
        chatMessage.setGid(gid);
        chatMessage.setStatus(0);
        chatMessage.setFromId(data.optString("from_id"));
        chatMessage.setFromType(data.getInt("from_type"));
        chatMessage.setRead(data.optInt("is_read") == 1);
        chatMessage.setSendTime(data.optLong("send_time"));
        // Group messages are filed under the target id. A direct message sent by the current user
        // is filed under the recipient, and one sent by someone else is filed under the sender, so
        // both sides of a chat share one conversation id.
        if (MessageUtils.getMessageType(chatMessage.getToId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            chatMessage.setConversationId(chatMessage.getToId());
        } else if (chatMessage.getFromId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {
            chatMessage.setConversationId(chatMessage.getToId());
        } else {
            chatMessage.setConversationId(chatMessage.getFromId());
        }
        // the handlers, the store and the chat's view read the conversation as the message's tid and chatId
        chatMessage.setTid(chatMessage.getConversationId());
        chatMessage.setChatId(chatMessage.getConversationId());

        if (!TextUtils.isEmpty(chatMessage.getReplyMessageId())) {
            // This runs only when the reply id is non-empty, so the color test inside always picks
            // R.color.cb.
            FlaggedSpannableText replySpan = (FlaggedSpannableText) new ChatContentBuilder().setReplyPicture(chatMessage.isReplyPicture()).setColor(!TextUtils.isEmpty(chatMessage.getReplyMessageId()) ? R.color.cb : R.color.ug).setGid(chatMessage.getGid()).setContent(MessageUtils.formatEmotionTags(chatMessage.getReplyText())).setTid(chatMessage.getConversationId()).build();


            chatMessage.setReplySpan(replySpan);
            chatMessage.setMemberCard(new ContactTitleResolver()
                    .setGid(chatMessage.getGid())
                    .setTid(chatMessage.getConversationId())
                    .setUserId(chatMessage.getReplyUserId())
                    .build());
        }

        // getString throws JSONException when "send_time" is absent, even though the earlier
        // optLong defaults to 0.
        Logger.debug("definedToDecimalLong send_time=" + data.getString("send_time"));
        // Content is set here, after search content and the reply span were built, and it is
        // trimmed.
        chatMessage.setContent(jObj.optString("b").trim());

        if (jObj.has("c")) {
            JSONArray jCard = jObj.optJSONArray("c");
            if (jCard.length() > 0) {
                JSONObject jObjCard = jCard.optJSONObject(0);
                MessageCard msgCard = new MessageCard();
                msgCard.setType(jObjCard.optInt("t"));
                msgCard.setDescription(jObjCard.optString("desc"));
                msgCard.setPicture(jObjCard.optString("pic"));
                msgCard.setTitle(jObjCard.optString("title"));
                msgCard.setUrl(jObjCard.optString("url"));
                msgCard.setFromType(jObjCard.optInt("from_type"));
                chatMessage.setCard(msgCard);
            }
        }

        // When both "c" and "card" are present, the "card" form is applied second and replaces the
        // card taken from "c".
        if (jObj.has("card")) {
            chatMessage.setCard(parseCard(jObj));
        }

        if (jObj.has("smiley")) {
            JSONObject smileyMessage = jObj.optJSONObject("smiley");
            String code = smileyMessage.optString("code");
            int w = smileyMessage.optInt("w");
            int h = smileyMessage.optInt("h");
            long utime = smileyMessage.optLong("utime");
            boolean usegif = smileyMessage.optInt("gif") == 1;
            chatMessage.setSmiley(new SmileyMessage(code, w, h, utime, usegif));
        }


        if (jObj.has("n")) {

            MsgNotice notice = new MsgNotice();
            JSONObject notJobj = jObj.optJSONObject("n");
            notice.setTypeByName(notJobj.optString("t"));
            notice.setOperation(notJobj.optInt("op") + "");
            notice.setTime(notJobj.optLong("time"));

            // "id" may be an array or a single number; either way the notice gets a list of ids as
            // strings. A missing id becomes "0".
            List<String> id_s = new ArrayList<>();
            JSONArray ids = notJobj.optJSONArray("id");
            if (ids != null) {
                for (int i = 0; i < ids.length(); i++) {
                    id_s.add(ids.getInt(i) + "");
                }
            } else {
                id_s.add(notJobj.optInt("id") + "");
            }
            notice.setIds(id_s);

            if (notJobj.has("members_info")) {
                HashMap<String, String> members_info = new HashMap<>();
                JSONObject memberJObj = notJobj.getJSONObject("members_info");
                Iterator<String> iterator = memberJObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // Each member entry may be an object with a "name" field or a plain string;
                    // both end up as a name string.
                    JSONObject jo = memberJObj.optJSONObject(key);
                    if (jo != null) {
                        members_info.put(key, jo.optString("name"));
                    } else {
                        members_info.put(key, memberJObj.optString(key));
                    }
                }
                notice.setMemberInfo(members_info);
            }

            if (notJobj.has("ex")) {
                JSONObject ex = notJobj.optJSONObject("ex");
                if (ex != null) {
                    if (ex.has("file_info")) {
                        JSONObject filesObj = ex.optJSONObject("file_info");
                        String file_id = filesObj.optString("file_id");
                        String parent_name = filesObj.optString("parent_name");
                        String pid = filesObj.optString("parent_id");
                        String group_id = filesObj.optString("group_id");

                        if (MessageUtils.getMessageType(chatMessage.getToId()) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                            notice.setFile(new MsgNoticeFile(file_id, pid, parent_name, group_id));
                        } else {
                            // Outside friend chats, a file notice with no group id falls back to
                            // the conversation target id.
                            if (TextUtils.isEmpty(group_id)) {
                                notice.setFile(new MsgNoticeFile(file_id, pid, parent_name, chatMessage.getToId()));
                            } else {
                                notice.setFile(new MsgNoticeFile(file_id, pid, parent_name, group_id));
                            }
                        }
                    }
                    notice.setToken(ex.optString("token"));

                    notice.setManager(MessageUtils.isManagerOrCreator(chatMessage.getConversationId()));
                }
            }

            notice.setName(notJobj.optString("name"));

            // Type 6 notices replace the content with a sentence built from the operator name and
            // the notice time. The time is multiplied by 1000, so it is read as seconds; for
            // example, 1500000000 becomes 1500000000000 ms.
            if (notice.getType() == 6) {

                String msg_body;
                if (!notice.getOperatorId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode())) {


                    if (MessageUtils.getMessageType(chatMessage.getConversationId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                        Tgroup tgroup = TgroupManager.getInstance().getTgroupByTid(chatMessage.getConversationId());
                        if (tgroup != null) {
                            // When the group shows member names, the group nickname is used,
                            // falling back to the member name. Otherwise the contact's remark name
                            // or name is used, and a non-empty group nickname is preferred over
                            // it.
                            if (tgroup.getShowNickName()) {
                                TgroupMember member = TgroupManager.getInstance().findMember(chatMessage.getConversationId(), notice.getOperatorId());
                                if (member != null) {
                                    String user_nickname = !TextUtils.isEmpty(member.getNickname()) ? member.getNickname() : member.getName();
                                    if (notice.getTime() != 0) {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d49, user_nickname, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                                    } else {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d48, user_nickname);
                                    }
                                } else {
                                    if (notice.getTime() != 0) {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                                    } else {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                                    }
                                }

                            } else {

                                CloudContact cc = CloudContactHelper.getInstance().findOrFetchContact(chatMessage.getGid(), notice.getOperatorId());
                                if (cc != null) {
                                    StringBuilder builder = new StringBuilder();
                                    TgroupMember member = TgroupManager.getInstance().findMember(chatMessage.getConversationId(), notice.getOperatorId());

                                    String nickname = !TextUtils.isEmpty(cc.getRemarkName()) ? cc.getRemarkName() : cc.getUserName();
                                    builder.append((member != null && !TextUtils.isEmpty(member.getNickname())) ? member.getNickname() : nickname);

                                    if (notice.getTime() != 0) {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d49, builder.toString(), DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                                    } else {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d48, builder.toString());
                                    }
                                } else {
                                    if (notice.getTime() != 0) {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                                    } else {
                                        msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                                    }
                                }
                            }
                        } else {
                            if (notice.getTime() != 0) {
                                msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                            } else {
                                msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                            }
                        }
                    } else {
                        if (notice.getTime() != 0) {
                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                        } else {
                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                        }
                    }
                } else {
                    // The current user is the operator, so the text is in the first person, with
                    // separate wording for groups and other chats.
                    if (notice.getTime() != 0) {
                        if (MessageUtils.getMessageType(chatMessage.getConversationId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d4a, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                        } else {

                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3v, DateFormatUtil.getInstance().formatDateWithTime(notice.getTime() * 1000));
                        }
                    } else {
                        if (MessageUtils.getMessageType(chatMessage.getConversationId()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d4_);
                        } else {

                            msg_body = YYWCloudOfficeApplication.getInstance().getString(R.string.d3u);
                        }
                    }
                }
                chatMessage.setContent(msg_body);

            } else if (notice.getType() == 9 && (notice.getOperatorId().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()))) {
                boolean isActive = notJobj.optInt("value") == 1;
                int msg_body_res = isActive ? (MessageUtils.isGroupFlagged(chatMessage.getConversationId()) ? R.string.d42 : R.string.d43) : R.string.d41;
                chatMessage.setContent(YYWCloudOfficeApplication.getInstance().getString(msg_body_res));
            }

            chatMessage.setNotice(notice);

        }
        Logger.debug("groupMessageDetail out");

        if (jObj.has("vo")) {
            JSONArray jArrayVo = jObj.optJSONArray("vo");
            if (jArrayVo.length() > 0) {
                chatMessage.setVoice(parseVoice(jArrayVo, chatMessage.getContent()));
            }
        }


        if (jObj.has("a")) {
            chatMessage.setOfficeFolder(parseFileList(jObj));
        }

        if (jObj.has("file")) {
            chatMessage.setFileFolder(parseFiles(jObj));
        }

        // Picture messages carry a "{/:source ...}" block inside "b". The local store is checked
        // first so that a picture this device is still uploading is not parsed a second time.
        if (jObj.optString("b").contains("{/:source")) {

            ChatMessage3 local = MessageStore.getInstance().getMessage(chatMessage.getConversationId(), chatMessage.getContent());

            Logger.debug("picMsg !=null");
            if (local != null && local.getUploadPicture() != null) {
                Logger.debug("picMsg !=null uploadPic!=null");
                MethodBeat.o(91580);
                return null;
            } else {
                parsePicture(chatMessage);
            }
        }

        // The category must be set after all the parts above are filled in, because it is derived
        // from the whole message.
        chatMessage.setCategory(MessageUtils.getMessageCategory(chatMessage));
        if (chatMessage.getCategory() == 0 && !TextUtils.isEmpty(chatMessage.getReplyMessageId())) {
            chatMessage.setCardType(MessageUtils.getCardType(chatMessage));
        }

        chatMessage.setGroupMemberCard(new ContactTitleResolver()
                .setGid(chatMessage.getGid())
                .setTid(chatMessage.getConversationId())
                .setUserId(chatMessage.getFromId())
                .build());

        MethodBeat.o(91580);
        return chatMessage;
    }

    /**
     * Builds a card from the "card" object of the given JSON. An absent comment or comment title
     * becomes an empty string, never null.
     */
    private MessageCard parseCard(JSONObject jObj) {
        MethodBeat.i(91581);
        JSONObject card = jObj.optJSONObject("card");
        MessageCard msgCard = new MessageCard();
        msgCard.setType(card.optInt("t"));
        msgCard.setDescription(card.optString("desc"));
        msgCard.setIndexId(card.optString("index_id"));
        msgCard.setPicture(card.optString("pic"));
        msgCard.setTitle(card.optString("title"));
        msgCard.setUrl(card.optString("url"));
        msgCard.setFromType(card.optInt("from_type"));
        msgCard.setFromAction(card.optInt("from_action"));
        msgCard.setAction(card.optString("action"));
        if (card.has("ex")) {
            msgCard.setToken(card.optJSONObject("ex").optString("token"));
        }
        if (card.has("comment_title")) {
            msgCard.setCommentTitle(card.optString("comment_title"));
        } else {
            msgCard.setCommentTitle("");
        }

        if (card.has("comment")) {
            msgCard.setComment(card.optString("comment"));
        } else {
            msgCard.setComment("");
        }

        MethodBeat.o(91581);
        return msgCard;
    }

    /**
     * Reads only the first voice entry. "du" may be fractional and is truncated, so 12.7 becomes
     * 12. A missing or non-numeric "si" or "du" throws NumberFormatException.
     */
    private MsgVoice parseVoice(JSONArray jArrayVoice, String topic) {
        MethodBeat.i(91582);
        JSONObject jobj = jArrayVoice.optJSONObject(0);
        MsgVoice voice = new MsgVoice();
        voice.setVoiceId(jobj.optString("id"));
        voice.setDuration((int) Double.parseDouble(jobj.optString("du")));
        voice.setSize(Long.parseLong(jobj.optString("si")));
        voice.setTopic(topic);
        MethodBeat.o(91582);
        return voice;

    }

    /**
     * Collects the entries of the "file" array. Counts, total size and the single name shown are
     * derived from them. An empty array makes get(0) throw after sorting.
     */
    private FileFolderMessage parseFiles(JSONObject jObjbody) {
        MethodBeat.i(91583);
        JSONArray jArrayFl = jObjbody.optJSONArray("file");
        FileFolderMessage fileFolder = new FileFolderMessage();
        List<MsgFileModel> fileModelList = new ArrayList<>();

        StringBuilder names = new StringBuilder();
        boolean forwordable = false;
        String parent_id = "0";
        long allSize = 0;
        int folder_count = 0;
        int file_count = 0;

        for (int i = 0; i < jArrayFl.length(); i++) {
            JSONObject file = jArrayFl.optJSONObject(i);
            FileModel2 fileModel2 = new FileModel2();
            fileModel2.setType(file.optString("t"));
            fileModel2.setSize(file.optLong("s"));
            fileModel2.setName(file.optString("n"));
            // Any type other than "folder" is flagged 1 (file); "folder" is flagged 0.
            fileModel2.setFolderCode(!file.optString("t").equals("folder") ? 1 : 0);
            if (fileModel2.isFolder()) {
                folder_count++;
            } else {
                file_count++;
            }
            // The pick code is set to the same value as the file id.
            fileModel2.setFileId(file.optString("new_id"));
            fileModel2.setPickCode(fileModel2.getFileId());
            fileModel2.setParentId(file.optString("cid"));
            fileModel2.setId(file.optString("id"));
            fileModel2.setVideoType(file.optInt("video"));
            // A missing "video" reads as 0, which still counts as video; only -1 means not video.
            fileModel2.setVideo(fileModel2.getVideoType() != -1);
            parent_id = fileModel2.getParentId();
            // The parent id and the forwardable flag come from the last entry only; earlier
            // entries are overwritten.
            forwordable = file.optInt("r") == 1;
            allSize += fileModel2.getSize();
            fileModelList.add(new MsgFileModel.FileModelFactory().buildFromFileEntity(fileModel2, fileModel2.getParentId()));
        }

        Collections.sort(fileModelList);
        // The names text is the first file name after sorting, not a joined list.
        names.append(fileModelList.get(0).getName());
        fileFolder.setFiles(fileModelList);
        fileFolder.setParentId(parent_id);
        fileFolder.setNames(names.toString());
        fileFolder.setForwardable(forwordable);
        fileFolder.setFolderCount(folder_count);
        fileFolder.setFileCount(file_count);
        // The size text is left unset when the total is 0.
        if (allSize > 0) {
            fileFolder.setSizeText(FileUtils.formatFileSize(allSize));
        }
        MethodBeat.o(91583);
        return fileFolder;
    }

    /**
     * Like parseFiles, but reads the "a" object, keyed by file id. Key order follows the JSON
     * object, and the list is sorted afterwards. An empty object makes get(0) throw.
     */
    private OfficeFolder parseFileList(JSONObject jObjBody) {

        MethodBeat.i(91584);
        JSONObject jObj = jObjBody.optJSONObject("a");
        OfficeFolder of = new OfficeFolder();
        List<MsgFileModel> fileModelList = new ArrayList<>();
        StringBuilder names = new StringBuilder();
        int file_count = 0;
        int folder_count = 0;
        Iterator<String> keys = jObj.keys();
        long allSize = 0;
        String parent_id = "0";
        boolean forwordable = false;
        int i = 0;
        while (keys.hasNext()) {
            String k = keys.next();
            if (jObj.has(k)) {
                JSONObject vs = jObj.optJSONObject(k);
                FileModel2 fileModel2 = new FileModel2();
                fileModel2.setType(vs.optString("t"));
                fileModel2.setSize(vs.optLong("s"));
                fileModel2.setFolderCode(!vs.optString("t").equals("folder") ? 1 : 0);
                forwordable = vs.optInt("r") == 1;
                if (fileModel2.isFolder()) {
                    folder_count++;
                } else {
                    file_count++;
                }
                fileModel2.setFileRef(vs.optString("rf"));
                fileModel2.setFid(vs.optString("fid"));
                fileModel2.setPickCode(vs.optString("rp"));
                fileModel2.setFileId(k);
                fileModel2.setName(vs.optString("n"));
                fileModel2.setRealName(vs.optString("rn"));
                fileModel2.setParentId(vs.optString("p"));
                fileModel2.setCid(vs.optString("cid"));
                fileModel2.setGid(vs.optString("gid"));
                fileModel2.setSha1(vs.optString("sha1"));
                String org_gid = vs.optString("org_gid");
                if (vs.has("sch")) {
                    JSONObject json = vs.optJSONObject("sch");
                    if (json != null) {
                        fileModel2.setScheduleType(json.optInt("sch_type"));
                        fileModel2.setScheduleId(json.optString("sch_id"));
                        fileModel2.setScheduleFrom(json.optInt("from"));
                        fileModel2.setScheduleGroupId(json.optString("group_id"));
                    }
                }
                fileModel2.setVideoType(vs.optInt("video"));

                fileModel2.setVideo(fileModel2.getVideoType() != -1);
                parent_id = fileModel2.getParentId();
                allSize += fileModel2.getSize();
                Logger.debug("file name builder push i=" + (i) + " name=" + fileModel2.getName());
                fileModelList.add(new MsgFileModel.FileModelFactory().buildReplyModel(fileModel2, fileModel2.getFid(), org_gid));

                i++;
            }
        }
        Collections.sort(fileModelList);
        names.append(fileModelList.get(0).getName());
        of.setForwardable(forwordable);
        of.setFiles(fileModelList);
        of.setParentId(parent_id);
        of.setNames(names.toString());
        of.setFileCount(file_count);
        of.setFolderCount(folder_count);
        if (allSize > 0) {
            of.setSizeText(FileUtils.formatFileSize(allSize));
        }
        MethodBeat.o(91584);
        return of;
    }

    private void parsePicture(ChatMessage3 chatMessage) {
        MethodBeat.i(91585);
        // Content before the first "{/:source" is kept as the visible text. The first "{...}"
        // block holds space-separated key=value pairs that give the picture URLs, size and type.
        int smileyIndex = chatMessage.getRawContent().indexOf("{/:source");
        String body = chatMessage.getRawContent().substring(0, smileyIndex);

        String content = chatMessage.getRawContent();
        Pattern pattern = Pattern.compile("\\{[^\\}]+\\}");
        Matcher matcher = pattern.matcher(content);

        if (matcher.find()) {
            String group = matcher.group();
            Map<String, String> params = parseParams(group);

            // Throws NullPointerException when the block has no "sh" key.
            String thumbnail_size = params.get("sh").trim();
            String sh_width = params.get("width");

            int width = 0;
            int height = 0;
            if (!TextUtils.isEmpty(sh_width)) {
                width = (int) Double.parseDouble(params.get("width"));
            }

            if (!TextUtils.isEmpty(params.get("height"))) {
                height = (int) Double.parseDouble(params.get("height"));
            }

            PictureUrlBuilder urlBuilder = new PictureUrlBuilder(YYWCloudOfficeApplication.getInstance())
                    .setContactId(chatMessage.getConversationId()).setCompanyId(chatMessage.getGid()).setMessageId(chatMessage.getMid());
            PictureMessage message = new PictureMessage();

            String host = params.get("host");

            // One builder is reused, and each URL is built right after its path is set, so the
            // order of setUrl and buildUrl calls matters.
            String t_raw = urlBuilder.setUrl(host + params.get("pic_src")).buildUrl();
            message.setSourceUrl(t_raw);

            String t_meidum = urlBuilder.setUrl(host + params.get("pic_middle")).buildUrl();
            message.setMiddleUrl(t_meidum);

            // The thumbnail is built from "pic_middle", the same path as the middle URL; the GIF
            // thumbnail and GIF middle URLs likewise share "gif_middle".
            String t_thumbnail = urlBuilder.setUrl(host + params.get("pic_middle")).buildUrl();
            message.setThumbnailUrl(t_thumbnail);

            String gif_thumbnail = urlBuilder.setUrl(host + params.get("gif_middle")).buildUrl();
            message.setGifThumbnailUrl(gif_thumbnail);

            String gif_meidum = urlBuilder.setUrl(host + params.get("gif_middle")).buildUrl();
            message.setGifMiddleUrl(gif_meidum);

            String large = urlBuilder.setUrl(host + params.get("pic_raw")).buildUrl();

            message.setLargeUrl(large);

            message.setFileType(MessageUtils.getFileTypeCode(params.get("type")));

            message.setWidth(width);

            message.setHeight(height);

            message.setContent(chatMessage.getContent());

            message.setUserId(chatMessage.getUserId());

            message.setSearchContent(chatMessage.getSearchContent());

            message.setAtAll(chatMessage.isAtAll());

            message.setThumbnailSize(thumbnail_size);

            chatMessage.setPicture(message);

            if (params.containsKey("size")) {
                message.setSize(Long.parseLong(params.get("size")));
            }
        }

        // The visible content is cut to the text before the marker only after the picture has
        // copied the full content.
        chatMessage.setContent(body);
        MethodBeat.o(91585);
    }

    /**
     * Splits "{k1=v1 k2=v2}" on single spaces and splits each token at its first "=". Tokens
     * without "=" are skipped. A value containing a space is cut at that space. When the final
     * token has no "=", the closing brace stays on the value before it.
     */
    public Map<String, String> parseParams(String s) {
        MethodBeat.i(91586);
        String[] ps = s.split(" ");
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < ps.length; i++) {
            String p = ps[i];
            if (p.contains("=")) {
                int index = p.indexOf("=");
                String key = p.substring(0, index);
                String value = p.substring(index + 1, p.length());
                // the last token still ends with the closing brace
                if (i == ps.length - 1) {
                    value = value.substring(0, value.length() - 1);
                }
                map.put(key, value);
            }
        }
        MethodBeat.o(91586);
        return map;
    }
}
