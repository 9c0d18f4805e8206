package com.melverel.cloudoffice.UI.Message.notify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.account.model.RetryInfo;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.AppManager;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Activity.MainActivity;
import com.melverel.cloudoffice.UI.Message.activity.GroupDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.ShareMsgActivity;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.builder.RecentContactContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.TagTextBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.BuildException;
import com.melverel.cloudoffice.UI.Message.builder2.CameraPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ChatTextBuilder;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MsgFileModel;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactCache;
import com.melverel.cloudoffice.UI.Message.entity.RecentContactSortItem;
import com.melverel.cloudoffice.UI.Message.entity.SavedMessage;
import com.melverel.cloudoffice.UI.Message.entity.ScheduleInfo;
import com.melverel.cloudoffice.UI.Message.entity.BaseItem;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.entity.Tgroup;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.entity.TgroupMember;
import com.melverel.cloudoffice.UI.Message.model.ContactSettingResult;
import com.melverel.cloudoffice.UI.Message.share.forward.ShareItem;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.Task.event.TagRefreshEvent;
import com.melverel.cloudoffice.UI.diary.util.AccountSafeHelper;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.account.e.AccountResultEvent;
import com.melverel.cloudoffice.UI.user.account.e.PageEvent;
import com.melverel.cloudoffice.UI.user.account.view.HideDialogFragment;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user.contact.fragment.MobilePhoneDialogFragment;
import com.melverel.cloudoffice.UI.user2.activity.ValidateSecretKeyActivity;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.MD5Util;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.log.AnrTraceCopier;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiNameRegistry;
import com.melverel.cloudoffice.plugin.gallery.album.model.LocalPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers for chat messages: building request parameters, building preview text, checking
 * roles and group size, and opening chat screens. Almost every method brackets its body with
 * MethodBeat.i/o using a fixed id, so every early return and throw must call MethodBeat.o with the
 * same id first.
 */
public class MessageUtils {
    private static int sequence;

    public static int getPlatformIcon(String client) {
        MethodBeat.i(53989);
        int res = R.drawable.a5h;
        switch (client) {
            case "android":
                res = R.drawable.a56;
                break;
            case "ios":
                res = R.drawable.a5a;
                break;
            case "ipad":
                res = R.drawable.a5_;
                break;
            case "tv":
                res = R.drawable.a5g;
                break;
            case "qandroid":
                res = R.drawable.a5b;
                break;
            case "qios":
                res = R.drawable.a5d;
                break;
            case "qipad":
                res = R.drawable.a5c;
                break;
            case "qweb":
                res = R.drawable.a5e;
                break;
            case "bandroid":
                res = R.drawable.a57;
                break;
            case "bios":
                res = R.drawable.a59;
                break;
            case "bipad":
                res = R.drawable.a58;
                break;
        }
        MethodBeat.o(53989);
        return res;
    }

    public static int getPlatformMipmap(String client) {
        MethodBeat.i(53990);
        int res = R.mipmap.i7;
        switch (client) {
            case "android":
            case "qandroid":
            case "bandroid":
                res = R.mipmap.i5;
                break;
            case "ios":
            case "qios":
            case "bios":
                res = R.mipmap.i8;
                break;
            case "ipad":
            case "qipad":
            case "bipad":
                break;
            case "tv":
                res = R.mipmap.ig;
                break;
            case "web":
            case "qweb":
            default:
                res = R.mipmap.ih;
                break;
        }
        MethodBeat.o(53990);
        return res;
    }

    public static ArrayList<String> parseStringList(String arrayString) throws JSONException {
        MethodBeat.i(53991);
        JSONArray array = new JSONArray(arrayString);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        MethodBeat.o(53991);
        return list;
    }

    /**
     * The file name in a text that names a file: the part after the last slash, or the whole
     * trimmed text when it holds no slash; "" for an empty text.
     */
    public static String extractFileName(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        String trimmed = text.trim();
        int slash = trimmed.lastIndexOf('/');
        return slash >= 0 ? trimmed.substring(slash + 1) : trimmed;
    }

    public static RequestParams buildBatchParams(List<ChatMessage3> messages) {
        MethodBeat.i(53992);
        RequestParams params = buildBatchParams(messages, false);
        MethodBeat.o(53992);
        return params;
    }

    /**
     * SneakyThrows lets JSONException and BuildException escape without being declared. A picture
     * whose image name is empty aborts the whole batch, not just that one message.
     */
    @SneakyThrows
    public static RequestParams buildBatchParams(List<ChatMessage3> messages, boolean at) {
        MethodBeat.i(53993);
        RequestParams params = new RequestParams();
        // The session id is the hashCode of the device id, which is an int. It can be negative,
        // and different devices can share the same value.
        params.put("session_id", DisplayUtil.getDeviceId(YYWCloudOfficeApplication.getInstance()).hashCode());
        params.put("from", 3);
        JSONArray batchArray = new JSONArray();
        for (int i = 0; i < messages.size(); i++) {
            ChatMessage3 message = messages.get(i);
            JSONObject messageJSON = new JSONObject();
            JSONObject itemJSON = new JSONObject();
            MessageCard card = message.getCard();
            // The card title is copied back onto the message, so building the parameters changes
            // the caller's message.
            if (card != null) {
                JSONObject cardJ = new JSONObject();
                String title = card.getTitle();
                String description = card.getDescription();
                String img = card.getPic();
                String src = card.getUrl();
                cardJ.put("t", card.getType());
                cardJ.put("title", title);
                cardJ.put("from_type", card.getFromType());
                cardJ.put("pic", img);
                cardJ.put("url", src);
                cardJ.put("desc", description);
                if (!TextUtils.isEmpty(card.getToken())) {
                    JSONObject itemex = new JSONObject();
                    itemex.put("token", card.getToken());
                    cardJ.put("ex", itemex);
                }
                itemJSON.put("card", cardJ);
                message.setCardTitle(card.getTitle());
            }

            // The text and picture content goes into "b". A later picture, screenshot or smiley
            // section overwrites "b", so the order of these blocks decides which body is sent.
            if (message.getTextPicture() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                PictureMessage imm = message.getTextPicture();
                if (isValidMedia(imm)) {
                    // Image type 1 is sent as gif and 2 as svg, both through the cvw template with
                    // an explicit format. Every other type uses cvx, which has no format argument.
                    // This matches getFileTypeCode.
                    if (imm.getImageType() == 1) {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvw,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), "gif", imm.getSize()
                        ));
                    } else if (imm.getImageType() == 2) {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvw,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), "svg", imm.getSize()
                        ));
                    } else {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvx,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), imm.getSize()
                        ));
                    }
                } else {
                    MethodBeat.o(53993);
                    throw new BuildException();
                }
                itemJSON.put("b", stringBuilder.toString());
            } else {
                // A type 10 card with no text picture is sent with a fixed placeholder body, not
                // the message text.
                if (card != null && card.getType() == 10) {
                    itemJSON.put("b", "[同事推荐]");
                } else {
                    itemJSON.put("b", message.getText());
                }
            }

            // Files are keyed by gid. Two files with the same gid overwrite each other, so only
            // the last one is kept.
            if (message.getFileInfo() != null && message.getFileInfo().getFiles() != null) {
                JSONObject fileInfoMap = new JSONObject();
                for (MsgFileModel file : message.getFileInfo().getFiles()) {
                    JSONObject fileJson = new JSONObject();
                    if (file.isFolder()) {
                        fileJson.put("t", "folder");
                    } else {
                        fileJson.put("t", file.getFileType());
                    }
                    fileJson.put("s", file.getSize());
                    fileJson.put("sha1", file.getSha1());
                    fileJson.put("folder", file.isFolder() ? 1 : 0);
                    fileJson.put("gid", file.getGid());
                    fileJson.put("p", file.getPid());
                    fileJson.put("cid", file.getCid());
                    fileJson.put("n", file.getName());

                    fileJson.put("rn", file.getRealName());
                    fileJson.put("rp", file.getRealPath());
                    fileJson.put("fid", file.getFid());
                    fileJson.put("rf", file.getRealFid());
                    if (!TextUtils.isEmpty(file.getOrgGid())) {
                        fileJson.put("org_gid", file.getOrgGid());
                    }
                    ScheduleInfo schInfo = file.getScheduleInfo();
                    if (schInfo != null) {
                        JSONObject sch = new JSONObject();
                        sch.put("from", schInfo.getFrom());
                        sch.put("group_id", schInfo.getGroupId());
                        sch.put("sch_id", schInfo.getScheduleId());
                        sch.put("sch_type", schInfo.getScheduleType());
                        sch.put("cal_id", schInfo.getCalendarId());
                        sch.put("create_user_id", schInfo.getCreateUserId());
                        sch.put("cal_reply_id", schInfo.getCalendarReplyId());
                        fileJson.put("sch", sch);
                    }
                    // For a video, "video" holds its duration. For anything else it is -1.
                    fileJson.put("video", file.isVideo() ? file.getVideoDuration() : -1);
                    // The file key is set to the gid here. The call-file block further down sends
                    // getFileKey() as "id", so for a file that appears in both lists this section
                    // must run first.
                    file.setFileKey(fileJson.optString("gid"));
                    fileInfoMap.put(file.getFileKey(), fileJson);
                }
                itemJSON.put("a", fileInfoMap);
            }

            if (message.getCallFileInfo() != null && message.getCallFileInfo().getFiles() != null) {
                JSONArray fileInfoMap = new JSONArray();
                for (MsgFileModel file : message.getCallFileInfo().getFiles()) {
                    JSONObject fileJson = new JSONObject();
                    if (file.isFolder()) {
                        fileJson.put("t", "folder");
                    } else {
                        fileJson.put("t", file.getFileType());
                    }
                    fileJson.put("n", file.getName());
                    fileJson.put("s", file.getSize());
                    fileJson.put("folder", file.isFolder() ? 1 : 0);

                    fileJson.put("id", file.getFileKey());
                    // Here "cid" carries the pid, unlike the file map above, where "cid" is the
                    // cid.
                    fileJson.put("cid", file.getPid());
                    fileJson.put("video", file.isVideo() ? file.getVideoDuration() : -1);
                    fileInfoMap.put(fileJson);
                }
                itemJSON.put("file", fileInfoMap);
            }

            if (message.getPicture() != null) {
                StringBuilder stringBuilder = new StringBuilder();
                PictureMessage imm = message.getPicture();
                if (isValidMedia(imm)) {
                    if (imm.getImageType() == 1) {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvw,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), "gif", imm.getSize()
                        ));
                    } else if (imm.getImageType() == 2) {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvw,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), "svg", imm.getSize()
                        ));
                    } else {
                        stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                                R.string.cvx,
                                imm.getPath(), imm.getImageName(),
                                imm.getWidth(), imm.getHeight(), imm.getSize()
                        ));
                    }
                } else {
                    MethodBeat.o(53993);
                    throw new BuildException();
                }
                itemJSON.put("b", stringBuilder.toString());
            }

            // Notice type 5 becomes an "rt_share" payload built from the file id list. That list
            // is iterated without a null check.
            if (message.getNotice() != null && message.getNotice().getType() == 5) {
                JSONObject shareJ = new JSONObject();
                shareJ.put("t", "rt_share");
                JSONArray fileIDS = new JSONArray();
                JSONObject payload = new JSONObject();
                for (String id : message.getNotice().getFileIds()) {
                    fileIDS.put(id);
                }
                payload.put("files", fileIDS);
                payload.put("count", message.getNotice().getCount());
                shareJ.put("payload", payload);
                if (message.getNotice().getFileInfo() != null) {
                    JSONObject ex = new JSONObject();
                    JSONObject fileInfoJ = new JSONObject();
                    fileInfoJ.put("file_id", message.getNotice().getFileInfo().getFileId());
                    fileInfoJ.put("parent_id", message.getNotice().getFileInfo().getParentId());
                    fileInfoJ.put("parent_name", message.getNotice().getFileInfo().getParentName());
                    ex.put("file_info", fileInfoJ);
                    shareJ.put("ex", ex);
                }
                itemJSON.put("n", shareJ);
            }

            //截屏呼叫
            if (message.getNotice() != null && message.getNotice().getType() == 6) {
                JSONObject notifyObj = new JSONObject();
                notifyObj.put("t", "screenshot");
                notifyObj.put("op", message.getNotice().getOperation());
                if (message.getNotice().hasTime()) {
                    notifyObj.put("time", message.getNotice().getTime());
                }
                String title = "";
                // In a group chat, the title names the current user by their group card name and
                // falls back to the raw user id. Other chats use a template with no name.
                if (getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    GroupMemberCard memberCard = new ContactTitleResolver()
                            .setCircleId(message.getCircleId())
                            .setGid(message.getGid())
                            .setUid(AccountUtil.getUserId()).build();
                    String username = "";
                    if (memberCard != null) {
                        username = memberCard.getName();
                    } else {
                        username = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
                    }

                    if (message.getNotice().hasTime()) {
                        // The notice time is in seconds and is multiplied by 1000L to give
                        // milliseconds for formatting.
                        title = YYWCloudOfficeApplication.getInstance().getString(R.string.d49, username,
                                DateFormatUtil.getInstance().formatTime(message.getNotice().getTime() * 1000L));
                    } else {
                        title = YYWCloudOfficeApplication.getInstance().getString(R.string.d48, username);
                    }
                } else {
                    if (message.getNotice().hasTime()) {
                        title = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatTime(message.getNotice().getTime() * 1000L));
                    } else {
                        title = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                    }
                }

                itemJSON.put("n", notifyObj);
                itemJSON.put("b", title);
            }

            // Voice fields are top-level params, not per message. With several voice messages in a
            // batch, each one overwrites the previous, so the last message wins.
            if (message.getVoice() != null) {
                params.put("voice_size", "" + message.getVoice().getSize());
                params.put("voice_md5", message.getVoice().getMd5());
                params.put("voice_duration", "" + message.getVoice().getDuration());
            }

            if (message.getSmiley() != null) {
                JSONObject smiley = new JSONObject();
                smiley.put("code", YYWCloudOfficeApplication.getInstance().getString(R.string.bsg, message.getSmiley().getCategory(), message.getSmiley().getName()));
                smiley.put("w", message.getSmiley().getWidth());
                smiley.put("h", message.getSmiley().getHeight());
                smiley.put("utime", message.getSmiley().getUpdateTime());
                smiley.put("gif", message.getSmiley().isGif() ? 1 : 0);
                itemJSON.put("smiley", smiley);
                itemJSON.put("b", message.getText());
            }

            // The "ex" filter is added only when the message has a primary id. "retry" mirrors the
            // at flag: 1 when true, 0 otherwise.
            if (!TextUtils.isEmpty(message.getPrimaryId())) {
                JSONObject itemex = new JSONObject();
                itemex.put("filter", message.getPrimaryId());
                itemex.put("retry", at ? 1 : 0);
                itemex.put("at_all", message.isAtAll() ? 1 : 0);
                itemJSON.put("ex", itemex);
            }
            messageJSON.put("contact_id", message.getContactId());
            messageJSON.put("message", itemJSON);

            batchArray.put(messageJSON);
        }

        params.put("batch", batchArray.toString());

        MethodBeat.o(53993);
        return params;
    }

    /**
     * Builds the parameters for a single send. It follows the batch layout but adds the resume,
     * read, comment and reply fields. The message JSON is also stored back on the message.
     */
    @SneakyThrows
    public static RequestParams buildReplyParams(final ChatMessage3 message, boolean at) {
        MethodBeat.i(53994);
        AnrTraceCopier.log(10, "Send voice message,begin build request params primaryId=" + message.getPrimaryId());
        RequestParams params = new RequestParams();
        params.put("contact_id", message.getContactId());
        params.put("session_id", DisplayUtil.getDeviceId(YYWCloudOfficeApplication.getInstance()).hashCode());
        params.put("from", 3);

        JSONObject messageJSON = new JSONObject();

        MessageCard card = message.getCard();
        if (card != null) {
            JSONObject cardJ = new JSONObject();
            String title = card.getTitle();
            String description = card.getDescription();
            String img = card.getPic();
            String src = card.getUrl();
            if (card.getResumeId() > 0) {
                cardJ.put("resume_id", card.getResumeId());
            }
            // A card marked read is always sent as type 12 with from_type 0, whatever its own
            // type.
            if (card.read) {
                cardJ.put("t", 12);
                cardJ.put("from_type", 0);
            } else {
                cardJ.put("t", card.getType());
                cardJ.put("from_type", card.getFromType());
            }
            cardJ.put("title", title);
            cardJ.put("pic", img);
            cardJ.put("gid", message.getCircleId());
            if (card.getType() == 8) {
                cardJ.put("url", "combine_message");
            } else {
                cardJ.put("url", src);
            }

            cardJ.put("index_id", TextUtils.isEmpty(card.getIndexId()) ? "" : card.getIndexId());
            cardJ.put("desc", description);
            if (!TextUtils.isEmpty(card.getToken())) {
                JSONObject itemex = new JSONObject();
                itemex.put("token", card.getToken());
                cardJ.put("ex", itemex);
            }
            cardJ.put("comment_title", TextUtils.isEmpty(card.getCommentTitle()) ? "" : card.getCommentTitle());
            cardJ.put("comment", TextUtils.isEmpty(card.getComment()) ? "" : card.getComment());
            messageJSON.put("card", cardJ);
            message.setCardTitle(card.getTitle());
        }


        if (message.getTextPicture() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            PictureMessage imm = message.getTextPicture();
            if (isValidMedia(imm)) {
                if (imm.getImageType() == 1) {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvw,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), "gif", imm.getSize()
                    ));
                } else if (imm.getImageType() == 2) {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvw,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), "svg", imm.getSize()
                    ));
                } else {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvx,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), imm.getSize()
                    ));
                }
            } else {
                MethodBeat.o(53994);
                throw new BuildException();
            }
            messageJSON.put("b", stringBuilder.toString());
        } else {
            messageJSON.put("b", message.getText());
        }

        if (message.getFileInfo() != null && message.getFileInfo().getFiles() != null) {
            JSONObject fileInfoMap = new JSONObject();
            for (MsgFileModel file : message.getFileInfo().getFiles()) {
                JSONObject fileJson = new JSONObject();
                if (file.isFolder()) {
                    fileJson.put("t", "folder");
                } else {
                    fileJson.put("t", file.getFileType());
                }
                fileJson.put("s", file.getSize());
                fileJson.put("sha1", file.getSha1());
                fileJson.put("folder", file.isFolder() ? 1 : 0);
                fileJson.put("gid", file.getGid());
                Logger.debug("buildReplyParams pid=" + file.getPid());
                fileJson.put("p", file.getPid());
                fileJson.put("cid", file.getCid());
                fileJson.put("n", file.getName());
                fileJson.put("rn", file.getRealName());
                fileJson.put("rp", file.getRealPath());
                if (!TextUtils.isEmpty(file.getOrgGid())) {
                    fileJson.put("org_gid", file.getOrgGid());
                }
                fileJson.put("fid", file.getFid());
                fileJson.put("rf", file.getRealFid());
                fileJson.put("video", file.isVideo() ? file.getVideoDuration() : -1);
                fileJson.put("iv", file.isVideo() ? 1 : 0);
                // The file key is set before the schedule block and before it is used as the map
                // key. Keys are gids, so duplicate gids collapse into one entry.
                file.setFileKey(fileJson.optString("gid"));
                ScheduleInfo schInfo = file.getScheduleInfo();
                if (schInfo != null) {
                    JSONObject sch = new JSONObject();
                    sch.put("from", schInfo.getFrom());
                    sch.put("group_id", schInfo.getGroupId());
                    sch.put("sch_id", schInfo.getScheduleId());
                    sch.put("sch_type", schInfo.getScheduleType());
                    fileJson.put("sch", sch);
                }
                fileInfoMap.put(file.getFileKey(), fileJson);
            }
            messageJSON.put("a", fileInfoMap);
        }

        if (message.getCallFileInfo() != null && message.getCallFileInfo().getFiles() != null) {
            JSONArray fileInfoMap = new JSONArray();
            for (MsgFileModel file : message.getCallFileInfo().getFiles()) {
                JSONObject fileJson = new JSONObject();
                if (file.isFolder()) {
                    fileJson.put("t", "folder");
                } else {
                    fileJson.put("t", file.getFileType());
                }
                fileJson.put("n", file.getName());
                fileJson.put("s", file.getSize());
                fileJson.put("folder", file.isFolder() ? 1 : 0);
                fileJson.put("id", file.getFileKey());
                fileJson.put("cid", file.getPid());
                fileJson.put("video", file.isVideo() ? file.getVideoDuration() : -1);
                fileInfoMap.put(fileJson);
            }
            messageJSON.put("file", fileInfoMap);
        }

        if (message.getPicture() != null) {
            StringBuilder stringBuilder = new StringBuilder();
            PictureMessage imm = message.getPicture();
            if (isValidMedia(imm)) {
                if (imm.getImageType() == 1) {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvw,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), "gif", imm.getSize()
                    ));
                } else if (imm.getImageType() == 2) {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvw,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), "svg", imm.getSize()
                    ));
                } else {
                    stringBuilder.append(YYWCloudOfficeApplication.getInstance().getString(
                            R.string.cvx,
                            imm.getPath(), imm.getImageName(),
                            imm.getWidth(), imm.getHeight(), imm.getSize()
                    ));
                }
            } else {
                MethodBeat.o(53994);
                throw new BuildException();
            }
            messageJSON.put("b", stringBuilder.toString());
        }

        if (message.getNotice() != null && message.getNotice().getType() == 5) {
            JSONObject shareJ = new JSONObject();
            shareJ.put("t", "rt_share");
            JSONArray fileIDS = new JSONArray();
            JSONObject payload = new JSONObject();
            for (String id : message.getNotice().getFileIds()) {
                fileIDS.put(id);
            }
            payload.put("files", fileIDS);
            payload.put("count", message.getNotice().getCount());
            shareJ.put("payload", payload);
            if (message.getNotice().getFileInfo() != null) {
                JSONObject ex = new JSONObject();
                JSONObject fileInfoJ = new JSONObject();
                fileInfoJ.put("file_id", message.getNotice().getFileInfo().getFileId());
                fileInfoJ.put("parent_id", message.getNotice().getFileInfo().getParentId());
                fileInfoJ.put("parent_name", message.getNotice().getFileInfo().getParentName());
                fileInfoJ.put("group_id", message.getNotice().getFileInfo().getGroupId());
                ex.put("file_info", fileInfoJ);
                shareJ.put("ex", ex);
            }
            messageJSON.put("n", shareJ);
        }

        //截屏呼叫
        if (message.getNotice() != null && message.getNotice().getType() == 6) {
            JSONObject notifyObj = new JSONObject();
            notifyObj.put("t", "screenshot");
            notifyObj.put("op", message.getNotice().getOperation());
            if (message.getNotice().hasTime()) {
                notifyObj.put("time", message.getNotice().getTime());
            }
            String title = "";
            if (getMessageType(message.getGid()) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                GroupMemberCard memberCard = new ContactTitleResolver()
                        .setCircleId(message.getCircleId())
                        .setGid(message.getGid())
                        .setUid(AccountUtil.getUserId()).build();
                String username = "";
                if (memberCard != null) {
                    username = memberCard.getName();
                } else {
                    username = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
                }
                if (message.getNotice().hasTime()) {
                    title = YYWCloudOfficeApplication.getInstance().getString(R.string.d49, username,
                            DateFormatUtil.getInstance().formatTime(message.getNotice().getTime() * 1000L));
                } else {
                    title = YYWCloudOfficeApplication.getInstance().getString(R.string.d48, username);
                }
            } else {
                if (message.getNotice().hasTime()) {
                    title = YYWCloudOfficeApplication.getInstance().getString(R.string.d3t, DateFormatUtil.getInstance().formatTime(message.getNotice().getTime() * 1000L));
                } else {
                    title = YYWCloudOfficeApplication.getInstance().getString(R.string.d3s);
                }
            }

            messageJSON.put("n", notifyObj);
            messageJSON.put("b", title);
        }


        // The voice size and MD5 come from the file on disk, not the stored values. If the file is
        // missing, every voice field is left out.
        if (message.getVoice() != null) {
            String voicePath = message.getVoice().getPath();
            File voiceFile = new File(voicePath);
            if (voiceFile.exists()) {
                long voiceSize = voiceFile.length();
                String voiceMd5 = MD5Util.getFileMd5(voiceFile.getPath());
                params.put("voice_md5", voiceMd5);
                params.put("voice_duration", "" + message.getVoice().getDuration());
                params.put("voice_size", voiceSize);
            }
        }

        if (message.getSmiley() != null) {
            JSONObject smiley = new JSONObject();
            smiley.put("code", YYWCloudOfficeApplication.getInstance().getString(R.string.bsg, message.getSmiley().getCategory(), message.getSmiley().getName()));
            smiley.put("w", message.getSmiley().getWidth());
            smiley.put("h", message.getSmiley().getHeight());
            smiley.put("utime", message.getSmiley().getUpdateTime());
            smiley.put("gif", message.getSmiley().isGif() ? 1 : 0);
            messageJSON.put("smiley", smiley);
            messageJSON.put("b", message.getText());
        }
        if (!TextUtils.isEmpty(message.getPrimaryId())) {
            JSONObject itemex = new JSONObject();
            itemex.put("filter", message.getPrimaryId());
            itemex.put("retry", at ? 1 : 0);
            itemex.put("at_all", message.isAtAll() ? 1 : 0);
            messageJSON.put("ex", itemex);
        }


        //处理回复消息
        if (!TextUtils.isEmpty(message.getReplyJson())) {

            JSONObject itemex;
            if (messageJSON.has("ex")) {
                itemex = messageJSON.optJSONObject("ex");
            } else {
                itemex = new JSONObject();
            }
            itemex.put("filter", message.getPrimaryId());
            JSONObject reply = new JSONObject(message.getReplyJson());
            if (!TextUtils.isEmpty(message.replyMessage)) {
                reply.put("message", new JSONObject(message.replyMessage));
            }
            itemex.put("reply", reply);
            messageJSON.put("ex", itemex);
        }
        params.put("message", messageJSON.toString());
        message.setMessageJson(messageJSON.toString());
        Logger.debug("buildReplyParams message=" + messageJSON.toString());
        AnrTraceCopier.log(10, "Send voice message,end build request params primaryId=" + message.getPrimaryId());
        MethodBeat.o(53994);
        return params;
    }

    /**
     * This is a reply request with resume fields added on top. Role is always 1.
     */
    public static RequestParams buildResumeParams(final ChatMessage3 message, boolean at, int resumeId, int resumeType) {
        MethodBeat.i(53995);
        RequestParams params = buildReplyParams(message, at);
        params.put("role", 1);
        params.put("resume_id", resumeId);
        params.put("resume_type", resumeType);
        MethodBeat.o(53995);
        return params;
    }

    /**
     * A picture counts as valid only when it has an image name. Path, size and dimensions are not
     * checked.
     */
    private static boolean isValidMedia(PictureMessage imm) {
        MethodBeat.i(53996);
        boolean valid = !TextUtils.isEmpty(imm.getImageName());
        MethodBeat.o(53996);
        return valid;
    }

    /**
     * Creates the parent directories and replaces any existing file. It returns false on any
     * failure instead of throwing. A file with no parent directory makes new File(null) throw
     * before the try block is reached.
     */
    public static boolean writeBytesToFile(File f, byte[] b) {
        MethodBeat.i(53997);
        boolean result = false;
        File p = new File(f.getParent());
        if (!p.exists()) {
            p.mkdirs();
        }
        OutputStream os = null;
        try {
            if (f.exists()) {
                f.delete();
            }

            os = new FileOutputStream(f);
            os.write(b);
            result = true;
        } catch (Exception exception) {
            exception.printStackTrace();
            Logger.debug("writeBytesToFile e=" + exception.getMessage());
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        MethodBeat.o(53997);
        return result;
    }

    public static void openChat(Context context, String contactId, int role) {
        MethodBeat.i(53998);
        openChat(context, null, contactId, role);
        MethodBeat.o(53998);
    }

    /**
     * An empty circle id falls back to the current circle. For a friend the contact is loaded
     * asynchronously when it is not cached, and if the load returns nothing no screen opens. A
     * group opens only when it is cached and the context is an Activity.
     */
    public static void openChat(Context context, String circleID, String contactId, int role) {
        MethodBeat.i(53999);
        if (TextUtils.isEmpty(circleID)) {
            circleID = YYWCloudOfficeApplication.getInstance().getCurrentCircleId();
        }

        if (getMessageType(contactId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            CloudContact contact = CloudContactHelper.getInstance().getContact(circleID, contactId);
            if (contact != null) {
                openGroupDetail(context, contact, role);
            } else {
                CloudContactHelper.getInstance().fetchContact(circleID, contactId, new CloudContactHelper.ContactCallback() {
                    @Override
                    public void getCloudContact(CloudContact cloudContact) {
                        MethodBeat.i(54069);
                        if (cloudContact != null) {
                            openGroupDetail(context, cloudContact, role);
                        }
                        MethodBeat.o(54069);
                    }
                });
            }
        } else {
            Tgroup group = TgroupManager.getInstance().getGroup(contactId);
            if (group != null && context instanceof Activity) {
                openGroupDetail((Activity) context, group, role);
            }
        }

        MethodBeat.o(53999);
    }


    public static boolean isManagerOrCreator(String gid) {
        MethodBeat.i(54000);
        boolean isEditor = false;
        Tgroup group = TgroupManager.getInstance().getGroup(gid);
        if (group != null && group.getMembers() != null) {
            for (TgroupMember member : group.getMembers()) {
                if (member.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()) &&
                        (member.getRole() == TgroupMember.MemberRole.MANAGER || member.getRole() == TgroupMember.MemberRole.CREATOR)) {
                    isEditor = true;
                    break;
                }
            }
        }
        MethodBeat.o(54000);
        return isEditor;
    }

    public static boolean isCreator(String gid) {
        MethodBeat.i(54001);
        boolean isCreator = isCreator(TgroupManager.getInstance().getGroup(gid));
        MethodBeat.o(54001);
        return isCreator;
    }

    /**
     * A non-null group must have a non-null member list, or the loop throws.
     */
    public static boolean isCreator(Tgroup group) {
        MethodBeat.i(54002);
        boolean isCreator = false;
        if (group != null) {
            for (TgroupMember member : group.getMembers()) {
                if (member.getUserId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()) &&
                        member.getRole() == TgroupMember.MemberRole.CREATOR) {
                    isCreator = true;
                    break;
                }
            }
        }
        MethodBeat.o(54002);
        return isCreator;
    }


    public static boolean isCurrentUser(String userId) {
        String currentId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        return currentId != null && currentId.equals(userId);
    }

    public static boolean isCurrentUserManager(String gid) {
        MethodBeat.i(54003);
        boolean isManager = isGroupManager(gid, YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
        MethodBeat.o(54003);
        return isManager;
    }

    public static boolean canChangeMembers(String gid) {
        MethodBeat.i(54004);
        boolean canChangeMembers = canChangeMembers(TgroupManager.getInstance().getGroup(gid));
        MethodBeat.o(54004);
        return canChangeMembers;
    }

    /**
     * A flagged group with exactly two members never allows member changes. Otherwise the group's
     * own flag decides.
     */
    public static boolean canChangeMembers(Tgroup group) {
        MethodBeat.i(54005);
        if (group != null) {
            if (group.isFlagged() && group.getMembers().size() == 2) {
                MethodBeat.o(54005);
                return false;
            }
            boolean canChangeMembers = group.isOpenAddMember();
            MethodBeat.o(54005);
            return canChangeMembers;
        }
        MethodBeat.o(54005);
        return false;
    }

    public static boolean isGroupManager(String gid, String uid) {
        MethodBeat.i(54006);
        Tgroup group = TgroupManager.getInstance().getGroup(gid);
        boolean isManager = false;
        if (group != null) {
            for (TgroupMember member : group.getMembers()) {
                if (member.getUserId().equals(uid) &&
                        member.getRole() == TgroupMember.MemberRole.MANAGER) {
                    isManager = true;
                    break;
                }
            }
        }
        MethodBeat.o(54006);
        return isManager;
    }

    /**
     * The timestamps are compared in seconds. The gap must be strictly more than 300. For example,
     * 1000 and 1300 do not exceed it, but 1000 and 1301 do. The order of the two arguments does
     * not matter.
     */
    public static boolean isTimeGapExceeded(long previous, long current) {
        MethodBeat.i(54007);
        boolean isTimeGapExceeded = Math.abs(previous - current) > 5 * 60;
        MethodBeat.o(54007);
        return isTimeGapExceeded;
    }

    public static String joinWithComma(List<String> elements) {
        MethodBeat.i(54008);
        StringBuilder sb = new StringBuilder();
        for (String e : elements) {
            sb.append(e);
            sb.append(",");
        }
        String result = sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : sb.toString();
        MethodBeat.o(54008);
        return result;
    }


    /**
     * Turns "{x:name}" tags into "[name]". For example, "hi{/:smile}" becomes "hi[smile]". Each
     * tag may contain only one ':' and no '{'.
     */
    public static String formatEmotionTags(String content) {
        MethodBeat.i(54009);
        String re = "\\{[^{:]*?:[^{:]*?\\}";
        StringBuffer sb = new StringBuffer();
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String t = m.group();
            m.appendReplacement(sb, Matcher.quoteReplacement("[" + t.replaceAll("\\{[^{:]*?:", "").replace("}", "") + "]"));
        }
        m.appendTail(sb);
        String result = sb.toString();
        MethodBeat.o(54009);
        return result;
    }

    /**
     * Only bracketed names that EmojiNameRegistry knows are converted to "{/:name}". Unknown ones
     * fall through to appendTail unchanged. The braces are escaped because appendReplacement
     * treats '\' and '$' as special.
     */
    public static String toEmotionCodes(String content) {
        MethodBeat.i(54010);
        String re = "\\[[^\\[]*?\\]";
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(content);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            String t = m.group();
            String key = t.replaceAll("\\[", "").replaceAll("\\]", "");
            if (EmojiNameRegistry.getInstance().containsEmoji(key)) {
                m.appendReplacement(sb, "\\{/:" + key + "\\}");
            }
        }
        m.appendTail(sb);
        String result = sb.toString();
        MethodBeat.o(54010);
        return result;
    }


    /**
     * 判断是否单一表情标签：{/:xx}
     */
    public static boolean hasSingleEmotionTag(String content) {
        MethodBeat.i(54011);
        String re = "\\{[^{:]*?:[^{:]*?\\}";
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(content);
        int i = 0;
        while (m.find()) {
            i++;
        }
        boolean result = i == 1;
        MethodBeat.o(54011);
        return result;
    }

    /**
     * Returns the name from the first tag only, or "" when there is none.
     */
    public static String extractFirstTagName(String content) {
        MethodBeat.i(54012);
        String re = "\\{[^{:]*?:[^{:]*?\\}";
        Pattern p = Pattern.compile(re);
        Matcher m = p.matcher(content);
        while (m.find()) {
            String t = m.group();
            String name = t.replaceAll("\\{[^{:]*?:", "").replace("}", "");
            MethodBeat.o(54012);
            return name;
        }
        MethodBeat.o(54012);
        return "";
    }


    public static class MainIntentBuilder {
        private Context context;
        private boolean gotoMessage;
        private String circleId;
        private String groupId;
        private int contactRole;

        public MainIntentBuilder(Context context) {
            this.context = context;
        }

        public MainIntentBuilder setCircleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        public MainIntentBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public MainIntentBuilder setGotoMessage(boolean gotoMessage) {
            this.gotoMessage = gotoMessage;
            return this;
        }

        public MainIntentBuilder setContactRole(int role) {
            this.contactRole = role;
            return this;
        }

        public Intent buildIntent() {
            MethodBeat.i(53790);
            Intent intent = new Intent(context, MainActivity.class);
            intent.putExtra("goto_message", gotoMessage);
            intent.putExtra("contact_role", contactRole);
            intent.putExtra("gID", groupId);
            intent.putExtra("circleID", circleId);
            MethodBeat.o(53790);
            return intent;
        }
    }


    public static String getMessageText(ChatMessage3 message) {
        MethodBeat.i(54013);
        String msg = buildMessageText(message, false);
        MethodBeat.o(54013);
        return msg;
    }


    /**
     * Later checks override earlier ones: picture, then card, then file, call file, voice. The
     * last matching one sets the preview. Note that a text picture appends to the text, while a
     * picture replaces it.
     */
    public static String buildMessageText(ChatMessage3 message, boolean single) {
        MethodBeat.i(54014);
        String msgString = "";
        // The display text is used only when the raw text contains '@' and the display text is not
        // empty. getText() must not be null.
        msgString = formatEmotionTags(message.getText().contains("@") == true && !TextUtils.isEmpty(message.getDisplayText()) ? message.getDisplayText().toString() : message.getText());
        if (message.getTextPicture() != null) {
            msgString += YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c5o));
        }

        if (message.getPicture() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c5o));
        }
        MessageCard card = message.getCard();
        String title = "";
        if (card != null) {
            switch (card.getType()) {
                case 0:
                    // With single set, a type 0 card always uses the generic card label, and the
                    // subtype lookup is skipped.
                    if (single) {
                        msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                        break;
                    }
                    if (card.getFromType() == 2) {
                        switch (card.getSubType()) {
                            case 203:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cz6);
                                break;
                            case 205:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.czm);
                                break;
                            case 300:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cmm);
                                break;
                            case 301:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cml);
                                break;
                            case 400:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t_);
                                break;
                            case 404:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.b80);
                                break;
                            case 407:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t9);
                                break;
                            case 408:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.ta);
                                break;
                            case 409:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t6);
                                break;
                            case 417:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.td);
                                break;
                            case 213:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cys);
                                break;
                            case 200:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cza);
                                break;
                            case 306:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cz_);
                                break;
                            case 403:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t7);
                                break;
                            default:
                                title = "";
                                break;
                        }
                        if (!TextUtils.isEmpty(title)) {
                            msgString = title + "\uff1a" + card.getTitle();
                        } else {
                            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                        }
                    } else if (card.getFromType() == 3) {
                        switch (card.getSubType()) {
                            case 1:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a3h);
                                break;
                            case 2:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a1m);
                                break;
                            case 3:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a25);
                                break;
                            default:
                                title = "";
                                break;
                        }
                        if (!TextUtils.isEmpty(title)) {
                            msgString = title + "\uff1a" + card.getTitle();
                        } else {
                            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                        }
                    } else {
                        msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                    }
                    break;
                case 1:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ba7));
                    break;
                case 2:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ajp));
                    break;
                case 3:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.daz));
                    break;
                case 4:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bk8));
                    break;
                case 5:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ajp));
                    break;
                case 6:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));

                    break;
                case 7:
                    msgString = card.getTitle() + "\n" + card.getDescription();
                    break;
                case 8:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a86));
                    break;
                case 10:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a8i));
                    break;
                case 12:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a8h));
                    // This flags the card as a resume, so building preview text changes the
                    // message.
                    card.setResume(true);
                    break;
            }


        }

        if (message.getFileInfo() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c02));
        }

        if (message.getCallFileInfo() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.di1));
        }

        if (message.getVoice() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.dem));
        }
        MethodBeat.o(54014);
        return msgString;
    }

    /**
     * Same as the two-argument version, but a type 0 card from from_type 2 also posts a
     * TagRefreshEvent for the matching list. Calling it has side effects.
     */
    public static String buildMessageText(ChatMessage3 message) {
        MethodBeat.i(54015);
        String msgString = formatEmotionTags(message.getText());
        if (message.getTextPicture() != null) {
            msgString += YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c5o));
        }

        if (message.getPicture() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c5o));
        }

        MessageCard card = message.getCard();
        String title = "";
        if (card != null) {
            switch (card.getType()) {
                case 0:
                    if (card.getFromType() == 2) {
                        // tag whose list gets refreshed; -1 means none
                        int id = R.id.tag_task_dynamic;
                        switch (card.getSubType()) {
                            case 203:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cz6);
                                break;
                            case 205:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.czm);
                                id = -1;
                                break;
                            case 300:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cmm);
                                id = R.id.tag_report;
                                break;
                            case 301:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cml);
                                id = R.id.tag_report;
                                break;
                            case 400:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t_);
                                id = R.id.tag_apply;
                                break;
                            case 404:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.b80);
                                break;
                            case 407:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t9);
                                // Subtypes 407, 408, 409 and 213 refresh only when the current
                                // user is the message owner.
                                if (AccountUtil.getUserId().equals(message.ownerUid))
                                    id = R.id.tag_apply;
                                break;
                            case 408:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.ta);
                                if (AccountUtil.getUserId().equals(message.ownerUid))
                                    id = R.id.tag_apply;
                                break;
                            case 409:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t6);
                                if (AccountUtil.getUserId().equals(message.ownerUid))
                                    id = R.id.tag_apply;
                                break;
                            case 417:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.td);
                                id = -1;
                                break;
                            case 213:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cys);
                                if (AccountUtil.getUserId().equals(message.ownerUid))
                                    id = R.id.tag_task;
                                break;
                            case 200:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cza);
                                id = R.id.tag_task;
                                break;
                            case 306:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cz_);
                                break;
                            case 403:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.t7);
                                id = -1;
                                break;
                            default:
                                title = "";
                                id = -1;
                                break;
                        }
                        if (id != -1)
                            EventBusUtil.post(new TagRefreshEvent(id, message.relatedId));
                        if (!TextUtils.isEmpty(title)) {
                            msgString = title + "\uff1a" + card.getTitle();
                        } else {
                            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                        }
                    } else if (card.getFromType() == 3) {
                        switch (card.getSubType()) {
                            case 1:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a3h);
                                break;
                            case 2:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a1m);
                                break;
                            case 3:
                                title = YYWCloudOfficeApplication.getInstance().getString(R.string.a25);
                                break;
                            default:
                                title = "";
                                break;
                        }
                        if (!TextUtils.isEmpty(title)) {
                            msgString = title + "\uff1a" + card.getTitle();
                        } else {
                            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                        }
                    } else {
                        msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                    }


                    break;
                case 1:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ba7));
                    break;
                case 2:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ajp));
                    break;
                case 3:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.daz));
                    break;
                case 4:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.cud));
                    break;
                case 5:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.ajp));
                    break;
                case 6:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.bjd));
                    break;
                case 8:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a86));
                    break;
                case 10:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a8i));
                    break;
                case 12:
                    msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.a8h));

                    break;
            }
        }

        if (message.getFileInfo() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.c02));
        }

        if (message.getCallFileInfo() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.di1));
        }

        if (message.getVoice() != null) {
            msgString = YYWCloudOfficeApplication.getInstance().getString(R.string.bpq, YYWCloudOfficeApplication.getInstance().getString(R.string.dem));
        }

        MethodBeat.o(54015);
        return msgString;

    }

    public static String resolveGroupName(String circleId, String gid, String uid, boolean replaceMySelf) {
        MethodBeat.i(54017);
        String title = resolveGroupName(circleId, gid, uid, replaceMySelf, false);
        MethodBeat.o(54017);
        return title;
    }

    /**
     * Falls back to the uid itself when the id is not a group or when no member card resolves.
     * wide adds "-department" only when the card allows it and the department is not empty.
     */
    public static String resolveGroupName(String circleId, String gid, String uid, boolean replaceMySelf, boolean wide) {
        MethodBeat.i(54016);
        String title = uid;
        if (getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            GroupMemberCard cardResult = new ContactTitleResolver()
                    .setCircleId(circleId)
                    .setGid(gid)
                    .setUid(uid)
                    .build();

            if (cardResult != null) {
                if (wide) {
                    if (cardResult.isShowDepartment() && !TextUtils.isEmpty(cardResult.getDepartment())) {
                        title = cardResult.getName() + "-" + cardResult.getDepartment();
                    } else {
                        title = cardResult.getName();
                    }
                } else {
                    title = cardResult.getName();
                }
            }
        }

        MethodBeat.o(54016);
        return title;
    }

    public static boolean isGroupFlagged(String gid) {
        MethodBeat.i(54018);
        if (getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup tgroup = TgroupManager.getInstance().getGroup(gid);
            if (tgroup != null) {
                boolean flagged = tgroup.isFlagged();
                MethodBeat.o(54018);
                return flagged;
            }
        }
        MethodBeat.o(54018);
        return false;
    }

    /**
     * Returns a mutable list. Empty input gives an empty list. Trailing empty parts are dropped,
     * following String.split.
     */
    public static List<String> toStringList(String string) {
        MethodBeat.i(54019);
        if (TextUtils.isEmpty(string)) {
            List<String> list = new ArrayList<>();
            MethodBeat.o(54019);
            return list;
        }
        String[] separated = string.split(",");
        List<String> list = Arrays.asList(separated);
        ArrayList<String> arrayList = new ArrayList<>(list);

        MethodBeat.o(54019);
        return arrayList;
    }

    public static String joinStrings(List<String> strings) {
        MethodBeat.i(54020);
        if (strings == null || strings.size() <= 0) {
            MethodBeat.o(54020);
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : strings) {
            sb.append(s);
            sb.append(",");
        }
        // This is safe because the list is non-empty here, so at least one ',' was appended.
        sb.deleteCharAt(sb.length() - 1);
        String result = sb.toString();
        MethodBeat.o(54020);
        return result;
    }

    /**
     * The first character decides the type. 'T' means a group. Any other ASCII capital A-Z means
     * OTHER. Anything else, such as a digit or a lowercase letter, means a friend. A null or empty
     * id gives OTHER.
     */
    public static ChatMessage3.MessageType getMessageType(String contactID) {
        MethodBeat.i(54021);
        ChatMessage3.MessageType result = ChatMessage3.MessageType.OTHER;

        if (!TextUtils.isEmpty(contactID)) {
            char ch = contactID.charAt(0);
            // 65..90 is the range of ASCII 'A'..'Z'.
            if ((65 <= ch) && (ch <= 90)) {
                if (ch == 'T') {
                    result = ChatMessage3.MessageType.MSG_TYPE_GROUP;
                } else {
                    result = ChatMessage3.MessageType.OTHER;
                }
            } else {
                result = ChatMessage3.MessageType.MSG_TYPE_FRIEND;
            }
        }
        MethodBeat.o(54021);
        return result;
    }

    public static void openGroupDetail(Activity activity, Tgroup tgroup, int fromSearch) {
        MethodBeat.i(54022);
        GroupDetailOpener opener = new GroupDetailOpener(activity);
        opener.setTarget(tgroup);
        opener.setFromSearch(fromSearch);
        opener.setUnread(RecentContactManager.getInstance().getUnreadCount(tgroup.getTid()));
        opener.open();
        MethodBeat.o(54022);
    }


    /**
     * Returns true when the atMe flag is set or the text contains "@<current uid>". A message sent
     * by the current user never counts. Only digit-only ids after '@' are matched.
     */
    public static boolean mentionsCurrentUser(ChatMessage3 message) {
        MethodBeat.i(54023);
        String mec = "@[0-9]+";
        Matcher midM = Pattern.compile(mec).matcher(message.getText());
        boolean find = midM.find();
        boolean atMe = message.atMe && !message.getFromUid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()) ? true : false;
        if (find) {
            while (find) {
                String match = midM.group();
                if (match.startsWith("@")) {
                    if (match.substring(1, match.length()).equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()) && !message.getFromUid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) {
                        atMe = true;
                        break;
                    } else {
                        find = midM.find();
                    }
                }
            }
        }
        MethodBeat.o(54023);
        return atMe;
    }


    public static void openGroupDetail(Context context, CloudContact contact, int fromSearch) {
        MethodBeat.i(54024);
        GroupDetailOpener opener = new GroupDetailOpener(context);
        opener.setTarget((Object) contact);
        opener.setFromSearch(fromSearch);
        opener.setUnread(RecentContactManager.getInstance().getUnreadCount(contact.getGid()));
        opener.open();
        MethodBeat.o(54024);
    }

    public static class GroupDetailOpener {
        private Context context;

        private Object target;
        private int fromSearch;
        private int unread;

        public HideDialogFragment dialog;

        public GroupDetailOpener(Context context) {
            this.context = context;
        }

        public void setFromSearch(int fromSearch) {
            this.fromSearch = fromSearch;
        }

        public GroupDetailOpener setTarget(Object target) {
            this.target = target;
            return this;
        }

        public GroupDetailOpener setUnread(int unread) {
            this.unread = unread;
            return this;
        }

        /**
         * The detail screen opens only when no access lock dialog is needed. If a lock applies, it
         * opens later after the key check.
         */
        public void open() {
            MethodBeat.i(53965);
            if (showAccessLockIfNeeded(context, target)) {
                MethodBeat.o(53965);
                return;
            }

            openGroupDetail();
            MethodBeat.o(53965);
        }

        private String getDisplayName(@NonNull CloudContact cloudContact) {
            MethodBeat.i(53966);
            if (TextUtils.isEmpty(cloudContact.getRemarkName())) {
                String str = cloudContact.getUserName();
                MethodBeat.o(53966);
                return str;
            } else {
                String str = cloudContact.getRemarkName();
                MethodBeat.o(53966);
                return str;
            }
        }

        private void openGroupDetail() {
            MethodBeat.i(53967);
            if (target instanceof CloudContact) {
                CloudContact cloudContact = ((CloudContact) target);
                Intent intent = new Intent(context, GroupDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("gID", cloudContact.getUserId());
                bundle.putString("gName", getDisplayName(cloudContact));
                bundle.putString("circleID", cloudContact.getGid());
                bundle.putInt("from_search", fromSearch);

                ArrayList<MobilePhoneDialogFragment.MobilePhoneEntry> phoneList = MobilePhoneDialogFragment.MobilePhoneEntry.fromContact(cloudContact);
                if (phoneList != null) {
                    bundle.putParcelableArrayList("phone", phoneList);
                }

                if (cloudContact.getGender() != -1) {
                    bundle.putBoolean("gender", cloudContact.getGender() == 0);
                }

                bundle.putInt("unread", RecentContactManager.getInstance().getUnreadCount(cloudContact.getGid()));

                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Tgroup tGroup = (Tgroup) target;
                Intent OAIntent = new Intent(context, GroupDetailActivity.class);
                Bundle extras = new Bundle();
                extras.putString("gID", tGroup.getTid());
                extras.putString("gName", tGroup.getName());
                extras.putString("circleID", tGroup.getGid());
                extras.putInt("from_search", fromSearch);
                extras.putInt("unread", RecentContactManager.getInstance().getUnreadCount(tGroup.getTid()));
                OAIntent.putExtras(extras);
                context.startActivity(OAIntent);
            }
            MethodBeat.o(53967);
        }

        /**
         * Restricted accounts skip the lock entirely. Only a FragmentActivity context can show the
         * dialog. The method returns true whenever the target is locked, even when a fast click or
         * an already-shown dialog stops a new dialog from appearing.
         */
        private boolean showAccessLockIfNeeded(Context context, Object o) {
            MethodBeat.i(53968);
            if (MessageUtils.isRestrictedAccount()) {
                MethodBeat.o(53968);
                return false;
            }

            String gid, name;
            if (o instanceof CloudContact) {
                CloudContact cloudContact = (CloudContact) o;
                gid = cloudContact.getGid();
                name = cloudContact.getUserName();
            } else {
                Tgroup tGroup = (Tgroup) o;
                gid = tGroup.getGid();
                name = tGroup.getName();
            }

            if (context != null && context instanceof FragmentActivity) {
                if (RecentContactManager.getInstance().isLocked(context, gid)) {
                    if (!DisplayUtil.isFastClick(1000L) && (dialog == null || !dialog.isShowing((FragmentActivity) context))) {
                        if (context instanceof BaseActivity) {
                            ((BaseActivity) context).hideSoftInput();
                        }
                        dialog = new HideDialogFragment.DialogBuilder(context)
                                .setName(name)
                                .setOnConfirmListener(view -> onLockConfirmed(view))
                                .build();
                        dialog.showDialog(context);
                    }
                    MethodBeat.o(53968);
                    return true;
                }
            }
            MethodBeat.o(53968);
            return false;

        }

        private void onLockConfirmed(View view) {
            MethodBeat.i(53973);
            requestAccessCheck();
            if(dialog!=null)
                dialog.dismiss();
            MethodBeat.o(53973);
        }

        private void requestAccessCheck() {
            MethodBeat.i(53969);
            if (context != null) {
                AccountSafeHelper.getInstance().loadAccountDetail(context).subscribe(retryInfo -> handleVerifyResult(retryInfo));
            }
            MethodBeat.o(53969);
        }

        /**
         * State 0 or an empty stored secret key leads to secret-key validation. Otherwise access
         * is granted right away.
         */
        private void handleVerifyResult(RetryInfo retryInfo) {
            MethodBeat.i(53972);
            if (!retryInfo.getState()) {
                startSecretKeyValidation();
            } else if (TextUtils.isEmpty(SettingManager.getInstance().getUserSetting().getSecretKey())) {
                startSecretKeyValidation();
            } else {
                openGroupDetail();
                AccountResultEvent.post(true, true);
                PageEvent.post(true);
            }
            MethodBeat.o(53972);
        }

        private void startSecretKeyValidation() {
            MethodBeat.i(53970);
            new ValidateSecretKeyActivity.Builder(context)
                    .setMobile(YYWCloudOfficeApplication.getInstance().getAccount().getSecurityInfo().getMobile())
                    .setModel(5)
                    .setTokenCallback((b, s, key) -> onSecretKeyValidated(b, s, key)).start(ValidateSecretKeyActivity.class);
            MethodBeat.o(53970);
        }

        /**
         * The key is saved even when validation fails.
         */
        private void onSecretKeyValidated(boolean b, String s, String key) {
            MethodBeat.i(53971);
            if (b) {
                openGroupDetail();
            }
            SettingManager.getInstance().getUserSetting().setSecretKey(key);
            PageEvent.post(true);
            AccountResultEvent.post(b, true);
            MethodBeat.o(53971);
        }
    }


    public static class ForwardBuilder {

        private int forwardType = R.id.forward_single_msg;
        private int titleRes = R.string.b9w;
        private String groupId;
        private boolean showSource;
        private boolean showComment;
        private String circleId;

        public ForwardBuilder setGroupId(String groupId) {
            this.groupId = groupId;
            return this;
        }

        public ForwardBuilder setShowSource(boolean showSource) {
            this.showSource = showSource;
            return this;
        }

        public ForwardBuilder setShowComment(boolean showComment) {
            this.showComment = showComment;
            return this;
        }

        public ForwardBuilder setCircleId(String circleId) {
            this.circleId = circleId;
            return this;
        }

        public ForwardBuilder setTitleRes(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public ForwardBuilder setForwardType(int forwardType) {
            this.forwardType = forwardType;
            return this;
        }

        public void forward(Activity activity) {
            MethodBeat.i(53805);
            ChatMessage3 contactCardMsg = new ChatTextBuilder()
                    .build(new TaggedText(circleId, false));

            contactCardMsg.setFromUid(YYWCloudOfficeApplication.getInstance().getAccount().getUserId());
            contactCardMsg.setGid(groupId);

            List<ChatMessage3> messages = new ArrayList<>();
            messages.add(contactCardMsg);

            ShareHelper.share(activity, forwardType, titleRes, messages, groupId, showSource, showComment, true);
            MethodBeat.o(53805);
        }
    }


    public static class ShareBuilder {
        private boolean allowForward;
        private boolean allowComment;
        private String source;
        private int cardType;
        private String title = "";
        private String url = "";
        private String imageUrl = "";
        private String description = "";
        private String gid;

        public ShareBuilder setCardType(int cardType) {
            this.cardType = cardType;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public ShareBuilder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public ShareBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public ShareBuilder setSource(String source) {
            this.source = source;
            return this;
        }

        public ShareBuilder setAllowComment(boolean allowComment) {
            this.allowComment = allowComment;
            return this;
        }

        public ShareBuilder setAllowForward(boolean allowForward) {
            this.allowForward = allowForward;
            return this;
        }

        /** The organisation the shared card belongs to; handed to the contact picker as its gid. */
        public ShareBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        /** The link the card opens. */
        public ShareBuilder setLinkUrl(String url) {
            this.url = url;
            return this;
        }

        public void share(Activity activity) {
            MethodBeat.i(53871);
            MessageCard messageCard = new MessageCard();
            messageCard.setTitle(title);
            messageCard.setPic(imageUrl);
            messageCard.setDescription(description);
            messageCard.setUrl(url);
            messageCard.setResumeId(0);
            messageCard.setType(cardType);

            // External-link detection runs on the description, not the URL.
            boolean isExtenal = WebUtils.isExternalWebUrl(description);

            if (!TextUtils.isEmpty(gid)) {
                ShareHelper.share(activity, R.id.share_url, R.string.cup, messageCard, source,
                        allowComment, allowForward, isExtenal, source, gid);
                MethodBeat.o(53871);
                return;
            }
            ShareHelper.share(activity,
                    R.id.share_url,
                    R.string.cup,
                    messageCard,
                    source,
                    allowComment, allowForward, isExtenal);
            MethodBeat.o(53871);
        }
    }


    public static class PicShareBuilder {

        private List<LocalPhoto> photos;
        private String target;

        public PicShareBuilder(List<LocalPhoto> photos) {
            this.photos = photos;
        }

        public PicShareBuilder(List<LocalPhoto> photos, String target) {
            this.photos = photos;
            this.target = target;
        }

        public void share(Activity activity) {
            MethodBeat.i(53841);
            share(activity, R.id.share_upload_pic);
            MethodBeat.o(53841);
        }

        public void share(Activity activity, int shareType) {
            MethodBeat.i(53842);
            List<ChatMessage3> messages = new ArrayList<>();
            for (LocalPhoto photo : photos) {
                // Every photo takes the current "original" setting, which overwrites whatever flag
                // the caller set.
                photo.original = SettingManager.getInstance().getPictureSetting().isOriginal();
                messages.add(new CameraPictureBuilder().build(photo));
            }

            ShareHelper.share(activity, shareType, messages, TextUtils.isEmpty(target) ? YYWCloudOfficeApplication.getInstance().getCurrentCircleId() : target, true, true, true);
            MethodBeat.o(53842);
        }
    }

    /**
     * Quiet hours are checked at minute resolution. Seconds are always counted as zero. Both
     * bounds are exclusive, so the exact start or end minute is not treated as quiet.
     */
    public static boolean isInQuietHours() {
        MethodBeat.i(54028);
        int hour=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int min=Calendar.getInstance().get(Calendar.MINUTE);
        Logger.debug("Calendar hour="+hour);
        String start = SettingManager.getInstance().getNotifySetting().getQuietStart();
        String end = SettingManager.getInstance().getNotifySetting().getQuietEnd();
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            MethodBeat.o(54028);
            return false;
        }
        // Start and end must be in "H:M" form with integer parts. A missing ":" makes index 1
        // throw ArrayIndexOutOfBounds, and a part that is not a number throws
        // NumberFormatException.
        int[] startTime = parseTimeParts(start);
        int[] endTime = parseTimeParts(end);
        int startHour = startTime[0];
        int startMin = startTime[1];
        int endHour = endTime[0];
        int endMin = endTime[1];
        if (SettingManager.getInstance().getNotifySetting().isQuietModeOn()) {
            int startSec=startHour*60*60+startMin*60;
            int endSec=endHour*60*60+endMin*60;
            int currentSec=hour*60*60+min*60;
            if(startSec<endSec) {
                if (currentSec < endSec && currentSec > startSec) {
                    MethodBeat.o(54028);
                    return true;
                }
            }else{
                // When start is later than end, the window wraps past midnight. For example, 22:00
                // to 07:00 means 79200 to 25200: 23:30 (84600) is quiet, and so is 06:00 (21600).
                // When start equals end, quiet mode never applies.
                if(startSec>endSec) {
                    if (currentSec > startSec || currentSec < endSec) {
                        MethodBeat.o(54028);
                        return true;
                    }
                }else{
                    MethodBeat.o(54028);
                    return false;
                }
            }
        }
        MethodBeat.o(54028);
        return false;
    }

    public static boolean shouldShowLockDialog(Context context, String contactId) {
        MethodBeat.i(54029);
        boolean res = !isRestrictedAccount() && RecentContactManager.getInstance().isLocked(context, contactId);
        MethodBeat.o(54029);
        return res;
    }

    /**
     * Splits on ':' and parses every part. The array has as many entries as there are parts, so
     * callers must check the length before indexing.
     */
    public static int[] parseTimeParts(String time) {
        MethodBeat.i(54030);
        String[] tt = time.split(":");
        int[] t = new int[tt.length];
        for (int i = 0; i < tt.length; i++) {
            t[i] = Integer.parseInt(tt[i]);
        }
        MethodBeat.o(54030);
        return t;
    }

    public static Date parseTimeToday(String time) {
        MethodBeat.i(54031);
        Calendar calendar = Calendar.getInstance();
        int[] timeParts = parseTimeParts(time);
        // With fewer than two parts the current time is returned unchanged. Seconds and
        // milliseconds keep the current values and are not cleared.
        if (timeParts.length >= 2) {
            calendar.set(Calendar.HOUR_OF_DAY, timeParts[0]);
            calendar.set(Calendar.MINUTE, timeParts[1]);
            Date date = calendar.getTime();
            MethodBeat.o(54031);
            return date;
        }
        Date date = new Date();
        MethodBeat.o(54031);
        return date;
    }


    /**
     * The id is shifted milliseconds since a fixed epoch, then 10 random bits, then 4 low bits
     * that are always 3. nextInt(1023) gives 0..1022, so the random field never reaches 1023. For
     * example, an elapsed time of 1 ms with a random value of 5 gives ((1<<10)|5)<<4|3 = 16467.
     * Two ids made in the same millisecond can still collide.
     */
    public static String generateMessageId() {
        MethodBeat.i(54032);
        // The shifts happen in long arithmetic because the literal ends in 'l'. Elapsed time must
        // stay under 2^49 ms, or the top bits are lost once the value is shifted left by 14.
        String mid = "" + ((((System.currentTimeMillis() - 1442678400000l) << 10) |
                new Random().nextInt(1023)) << 4 | 3);
        MethodBeat.o(54032);
        return mid;
    }

    public static FlaggedSpannableText buildMessageContent(String text, SavedMessage message) {
        MethodBeat.i(54033);
        FlaggedSpannableText s = new FlaggedSpannableText();
        if (message != null) {
            new TagTextBuilder()
                    .setAtAll(false)
                    .setMention(true)
                    .setAtMe(false)
                    .setMessage(s)
                    .appendTags();
            s.append(formatEmotionTags(message.getText()));
        } else {
            s.append(text == null ? "" : text);
        }
        MethodBeat.o(54033);
        return s;
    }

    /**
     * A group counts as small when it is flagged and has at most two members. Friend ids never
     * count. isSmallMultiChat drops the flagged requirement.
     */
    public static boolean isSmallGroup(String gid) {
        MethodBeat.i(54034);
        boolean isSmallGroup = false;
        if (getMessageType(gid) != ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            Tgroup group = TgroupManager.getInstance().getGroup(gid);
            if (group != null && group.isFlagged() && (group.getMembers() != null &&
                    group.getMembers().size() <= 2)) {
                isSmallGroup = true;
            }
        }
        MethodBeat.o(54034);
        return isSmallGroup;
    }

    public static boolean isSmallGroup(Tgroup group) {
        MethodBeat.i(54035);
        boolean isSmallGroup = group != null && group.isFlagged() && (group.getMembers() != null && group.getMembers().size() <= 2);
        MethodBeat.o(54035);
        return isSmallGroup;
    }

    public static boolean isSmallMultiChat(String gid) {
        MethodBeat.i(54036);
        boolean isSmallGroup = false;
        if (getMessageType(gid) != ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            Tgroup group = TgroupManager.getInstance().getGroup(gid);
            if (group != null && (group.getMembers() != null && group.getMembers().size() <= 2)) {
                isSmallGroup = true;
            }
        }
        MethodBeat.o(54036);
        return isSmallGroup;
    }

    public static boolean isLargeGroup(String gid) {

        MethodBeat.i(54037);
        Tgroup group = TgroupManager.getInstance().getGroup(gid);
        boolean isLargeGroup = group != null && group.getMembers() != null && group.getMembers().size() >= 3;
        MethodBeat.o(54037);
        return isLargeGroup;
    }


    public static RecentContact buildGroupRecentContact(final ChatMessage3 message, int unread) {
        MethodBeat.i(54042);
        // Messages that are not notifiable produce no recent entry, and neither do unknown groups,
        // which return null.
        if (!isNotifiableMessage(message)) {
            MethodBeat.o(54042);
            return null;
        }

        Tgroup group = TgroupManager.getInstance().getGroup(message.getGid());
        String circleId = YYWCloudOfficeApplication.getInstance().getCurrentCircleId();
        if (group != null) {
            RecentContact contact = new RecentContact();
            contact.setCircleId(group.getCircleId());
            contact.setGid(message.getGid());
            contact.setName(group.getName());
            AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(message.getCircleId());
            if (accountGroup != null) {
                contact.setCircleName(accountGroup.getGroupName());
            }
            // The message circle id must not be null.
            contact.setCurrentCircle(message.getCircleId().equals(circleId));
            contact.setTime(message.getTime());
            contact.setFlagged(group.isFlagged());
            contact.setTop(group.isTop());
            contact.setAtMe(mentionsCurrentUser(message) ? 1 : 0);
            // The sender is shown only for ordinary messages in groups that are not small. Notices
            // and small groups use "0".
            if (message.getNotice() == null && !isSmallGroup(contact.getGid())) {
                contact.setFromUid(message.getFromUid());
            } else {
                contact.setFromUid("0");
            }
            contact.setContent(getMessageText(message));
            Logger.debug("RecentContactContentBuilder buildGroupRecentContact");
            contact.setSpannableContent(new RecentContactContentBuilder()
                    .setCircleId(contact.getCircleId())
                    .setGid(contact.getGid())
                    .setContent(getMessageText(message))
                    .setDraft(contact.getDraft())
                    .setFixed(contact.getFixed())
                    .setAtMe(contact.getAtMe())
                    .setShowSender(false)
                    .build());
            contact.setAvatar(group.getAvatar());
            contact.setMid(message.getMid());
            contact.setSortTime(message.getTime());
            contact.setType(2);
            contact.setUnreadCount(unread);
            // This is overridden by the stored hidden or pinned setting when there is one.
            contact.setFixed(group.isTop()&&contact.isTop() ? 1 : 0);

            ContactSettingResult.ContactSetting hs = findHiddenContact(contact.getGid());
            if (hs != null) {
                contact.setHidden(hs.hidden);
                contact.setNotify(hs.notify);
                contact.setFixed(hs.fixed);
            }
            MethodBeat.o(54042);
            return contact;
        }
        MethodBeat.o(54042);
        return null;
    }

    /**
     * The message list must not be empty, because the last element is read. Unread is forced to 0
     * while that chat is the top screen.
     */
    public static RecentContact buildRecentContact(String contactId, List<ChatMessage3> messages, int unread) {
        MethodBeat.i(54041);
        Activity activity = AppManager.getInstance().getTopActivity();

        boolean isChatOpened = (activity instanceof GroupDetailActivity) &&
                contactId.equals(((GroupDetailActivity) activity).getGid());
        unread = isChatOpened ? 0 : unread;

        ChatMessage3 lastMessage = messages.get(messages.size() - 1);
        if (getMessageType(contactId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
            RecentContact recentContact = buildFriendRecentContact(lastMessage, unread);
            MethodBeat.o(54041);
            return recentContact;
         } else {
            RecentContact recentContact = buildGroupRecentContact(lastMessage, unread);
            MethodBeat.o(54041);
            return recentContact;
        }
    }

    public static RecentContact buildFriendRecentContact(final ChatMessage3 message, int unread) {
        MethodBeat.i(54040);

        if (!isNotifiableMessage(message)) {
            MethodBeat.o(54040);
            return null;
        }
        CloudContact contact = CloudContactHelper.getInstance().getContact(message.getCircleId(), message.getGid());
        if (contact != null) {
            RecentContact recent = new RecentContact();
            recent.setCircleId(contact.getGid());
            recent.setGid(message.getGid());
            recent.setName(contact.getUserName());
            AccountManager2.AccountGroup accountGroup = YYWCloudOfficeApplication.getInstance().getAccount().findGroup(message.getCircleId());
            if (accountGroup != null) {
                recent.setCircleName(accountGroup.getGroupName());
            }
            recent.setCurrentCircle(message.getCircleId().equals(YYWCloudOfficeApplication.getInstance().getCurrentCircleId()));
            recent.setTime(message.getTime());
            recent.setContent(getMessageText(message));
            recent.setFromUid("0");
            recent.setSpannableContent(new RecentContactContentBuilder()
                    .setCircleId(recent.getCircleId())
                    .setGid(recent.getGid())
                    .setContent(getMessageText(message))
                    .setDraft(recent.getDraft())
                    .setFixed(recent.getFixed())
                    .setAtMe(recent.getAtMe())
                    .setShowSender(false)
                    .build());
            recent.setAvatar(contact.getAvatar());
            recent.setMid(message.getMid());
            recent.setSortTime(message.getTime());
            recent.setType(1);
            recent.setUnreadCount(unread);

            ContactSettingResult.ContactSetting hs = findHiddenContact(recent.getGid());
            if (hs != null) {
                recent.setHidden(hs.hidden);
                recent.setNotify(hs.notify);
                recent.setFixed(hs.fixed);
            }
            MethodBeat.o(54040);
            return recent;
        }
        MethodBeat.o(54040);
        return null;
    }

    public static ContactSettingResult.ContactSetting findHiddenContact(String gid) {
        MethodBeat.i(54038);
        // The cache entry is assumed to hold a list of ContactSetting. Any other type fails when
        // it is iterated.
        List<ContactSettingResult.ContactSetting> settings = (List<ContactSettingResult.ContactSetting>) MemoryCache.getInstance().get("contact_hide_cache");
        if (settings != null) {
            for (ContactSettingResult.ContactSetting setting : settings) {
                if (setting.contactId.equals(gid)) {
                    MethodBeat.o(54038);
                    return setting;
                }
            }
        }
        MethodBeat.o(54038);
        return null;
    }

    public static boolean isNotifiableMessage(final ChatMessage3 message) {
        MethodBeat.i(54039);

        if (message == null) {
            MethodBeat.o(54039);
            return false;
        }

        // A card with a non-zero subtype that the current user sent is not notifiable. Notices of
        // type 1 or 2 are never notifiable.
        boolean c1 = !(message.getCard() != null && message.getCard().getSubType() != 0) || !YYWCloudOfficeApplication.getInstance().getAccount().getUserId().equals(message.getFromUid());
        boolean c2 = !(message.getNotice() != null && (message.getNotice().getType() == 1 || message.getNotice().getType() == 2));
        boolean result = c1
                && c2;
        MethodBeat.o(54039);
        return result;
    }

    /**
     * The order of the checks sets the priority. For example, a card wins over a picture, and a
     * picture wins over a notice.
     */
    public static int getMessageCategory(ChatMessage3 message) {
        MethodBeat.i(54043);
        if (message.getCard() != null) {
            MethodBeat.o(54043);
            return 1;
        }
        if (message.getPicture() != null) {
            MethodBeat.o(54043);
            return 5;
        } else if (message.getNotice() != null) {
            MethodBeat.o(54043);
            return 4;
        } else if (message.getCallFileInfo() != null) {
            MethodBeat.o(54043);
            return 7;
        } else if (message.getFileInfo() != null) {
            MethodBeat.o(54043);
            return 6;
        } else if (message.getSmiley() != null) {
            MethodBeat.o(54043);
            return 8;
        } else if (message.getVoice() != null) {
            MethodBeat.o(54043);
            return 3;
        } else if (message.getTextPicture() != null) {
            MethodBeat.o(54043);
            return 2;
        } else {
            MethodBeat.o(54043);
            return 0;
        }
    }

    public static int getCardType(ChatMessage3 message) {
        MethodBeat.i(54044);
        if (message.getFriendCard() != null) {
            MethodBeat.o(54044);
            return 111;
        } else if (message.getGroupCard() != null) {
            MethodBeat.o(54044);
            return 112;
        } else if (message.getMemberCard() != null) {
            MethodBeat.o(54044);
            return 113;
        } else if (message.getMultiGroupCard() != null) {
            MethodBeat.o(54044);
            return 114;
        } else {
            MethodBeat.o(54044);
            return 110;
        }
    }

    public static boolean groupExists(String gID) {
        MethodBeat.i(54045);
        boolean b = TgroupManager.getInstance().hasGroup(gID);
        MethodBeat.o(54045);
        return b;
    }

    public static boolean isMultiMemberGroup(String gid) {
        MethodBeat.i(54046);
        boolean result = false;
        if (getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup tgroup = TgroupManager.getInstance().getGroup(gid);
            if (tgroup != null && tgroup.getMembers() != null) {
                result = tgroup.getMembers().size() > 2;
            }
        }
        MethodBeat.o(54046);
        return result;
    }

    public static int getFileTypeCode(String media) {
        MethodBeat.i(54047);
        if (TextUtils.isEmpty(media)) {
            MethodBeat.o(54047);
            return 0;
        }
        if ("gif".equalsIgnoreCase(media)) {
            MethodBeat.o(54047);
            return 1;
        } else if ("svg".equalsIgnoreCase(media)) {
            MethodBeat.o(54047);
            return 2;
        } else {
            MethodBeat.o(54047);
            return 0;
        }
    }

    public static List<Tgroup> filterGroupsByMember(String type, String member, List<Tgroup> groupList) {
        MethodBeat.i(54048);
        List<Tgroup> list = new ArrayList<>();
        try {
            if (groupList != null) {
                for (Tgroup group : groupList) {
                    // An empty or null type matches groups from every circle. A null member throws
                    // inside the try block and leaves the result partly filled.
                    if (group != null && ((type == null || "".equals(type)) && group.getMembers() != null ||
                            type.equals(group.getCircleId()) && group.getMembers() != null)) {
                        for (TgroupMember tgroupMember : group.getMembers()) {
                            if (member.equals(tgroupMember.getUserId())) {
                                list.add(group);
                                break;
                            }
                        }

                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        MethodBeat.o(54048);
        return list;
    }

    public static List<RecentContact> extractRecentContacts(List<RecentContactSortItem> items) {
        MethodBeat.i(54049);
        if (items == null) {
            MethodBeat.o(54049);
            return null;
        }
        List<RecentContact> contacts = new ArrayList<>();
        for (RecentContactSortItem item : items) {
            if (item.getType() == 0) {
                contacts.add(item.getRecentContact());
            }
        }
        MethodBeat.o(54049);
        return contacts;
    }

    public static void logRecentContacts(List<RecentContact> recentContacts, String TAG) {
        MethodBeat.i(54050);
        StringBuilder sb = new StringBuilder();
        if (recentContacts != null && recentContacts.size() > 0) {
            AnrTraceCopier.log(5, TAG + " update  size =" + recentContacts.size());
            for (int i = 0; i < recentContacts.size(); i++) {
                RecentContact recentContact = recentContacts.get(i);
                sb.append("contact i=");
                sb.append(i);
                sb.append(" name=");
                sb.append(recentContact.getName());
                sb.append(" id=");
                sb.append(recentContact.getGid());
                sb.append(" unread=");
                sb.append(recentContact.getUnreadCount());
                sb.append(" mid=" + recentContact.getMid());
                sb.append("\n");
            }
            AnrTraceCopier.log(5, TAG + " update  contacts \n--------------------" + sb.toString() + " \n------------------");
        }
        MethodBeat.o(54050);
    }


    static final String[] ignoredKeys = new String[]{"message", "content", "body", "subject"};

    /**
     * Strips the content fields from each item in data.list, for example before logging. Empty
     * input or a parse error gives "".
     */
    public static String removeIgnoredKeys(String json) {
        MethodBeat.i(54051);
        if (TextUtils.isEmpty(json)) {
            MethodBeat.o(54051);
            return "";
        }
        try {
            JSONObject root = new JSONObject(json);
            JSONObject data = root.optJSONObject("data");
            if (data != null) {
                JSONArray list = data.optJSONArray("list");
                if (list != null) {
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = list.optJSONObject(i);
                        for (int c = 0; c < ignoredKeys.length; c++) {
                            item.remove(ignoredKeys[c]);
                        }

                    }
                }
            }

            String result = root.toString();
            MethodBeat.o(54051);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            MethodBeat.o(54051);
            return "";
        }


    }

    public static boolean hasContent(ChatMessage3 message) {
        MethodBeat.i(54052);
        if (message == null) {
            MethodBeat.o(54052);
            return false;
        }
        boolean hasContent = !(TextUtils.isEmpty(message.getText())
                && message.getVoice() == null
                && message.getCard() == null
                && message.getNotice() == null
                && message.getFileInfo() == null
                && message.getTextPicture() == null
                && message.getPicture() == null
                && message.getCallFileInfo() == null
                && message.getSmiley() == null
                && message.getExtra() == null);
        MethodBeat.o(54052);
        return hasContent;
    }

    public static boolean shouldShowReadReceipt(ChatMessage3 message) {
        MethodBeat.i(54053);
        if (message.getReadReceipt() == 1) {
            MethodBeat.o(54053);
            return false;
        }
        int role = SettingManager.getInstance().getUserSetting().getRole();
        if (role == 3 || role == 2) {
            // A message whose circle equals the default circle counts as sent by the current user,
            // so no receipt is shown for it.
            boolean sendFromMe = message.getCircleId().equals(YYWCloudOfficeApplication.getInstance().getAccount().getMainGroupId());
            MethodBeat.o(54053);
            return !sendFromMe;
        }
        MethodBeat.o(54053);
        return false;
    }

    public static boolean isRestrictedAccount() {
        MethodBeat.i(54054);
        int userRole = SettingManager.getInstance().getUserSetting().getRole();
        // Roles 4 and 5 are restricted. They skip lock checks in this class.
        boolean isRestricted = userRole == 4 || userRole == 5;
        MethodBeat.o(54054);
        return isRestricted;
    }

    public static boolean checkCategoryMatch(int category, String id) {
        MethodBeat.i(54055);
        switch (category) {
            case 0:
                boolean ishown = isRecentlyShownContact(id);
                MethodBeat.o(54055);
                return ishown;
            case 1:
                boolean isfriendchat = isRecentFriendChat(id);
                MethodBeat.o(54055);
                return isfriendchat;
            case 2:
                boolean isgroupchat = isRecentGroupChat(id);
                MethodBeat.o(54055);
                return isgroupchat;
            case 3:
                boolean isgroupchatflagged = isRecentGroupChatFlagged(id);
                MethodBeat.o(54055);
                return isgroupchatflagged;
            case 4:
                boolean isnogroupchat = isRecentSingleChat(id);
                MethodBeat.o(54055);
                return isnogroupchat;
            default:
                MethodBeat.o(54055);
                return false;
        }
    }

    public static boolean isRecentlyShownContact(String id) {
        MethodBeat.i(54056);
        if (id == null) {
            MethodBeat.o(54056);
            return false;
        }
        List<RecentContact> recentContacts = RecentContactCache.getInstance().getRecentContacts();
        if (recentContacts != null && recentContacts.size() > 0) {
            List<RecentContact> nofixed = new ArrayList<>();
            for (RecentContact recentContact : recentContacts) {
                if (recentContact.getNotify() != 0) {
                    nofixed.add(recentContact);
                }
            }

            for (RecentContact recentContact : nofixed) {
                if (id.equals(recentContact.getGid())) {
                    MethodBeat.o(54056);
                    return true;
                }
            }
        }

        ContactSettingResult.ContactSetting hs = findHiddenContact(id);
        if (hs != null) {
            boolean result = hs.fixed != 0;
            MethodBeat.o(54056);
            return result;
        }
        MethodBeat.o(54056);
        return false;
    }

    public static boolean isRecentSingleChat(String id) {
        MethodBeat.i(54057);
        if (id == null) {
            MethodBeat.o(54057);
            return false;
        }
        List<RecentContact> recentContacts = RecentContactCache.getInstance().getRecentContacts();
        if (recentContacts != null && recentContacts.size() > 0) {
            List<RecentContact> singleChats = new ArrayList<>();
            for (RecentContact recentContact : recentContacts) {
                if (recentContact.getNotify() == 0 && !recentContact.isGroup()) {
                    singleChats.add(recentContact);
                }
            }
            for (RecentContact recentContact : singleChats) {
                if (id.equals(recentContact.getGid())) {
                    MethodBeat.o(54057);
                    return true;
                }
            }
        }
        MethodBeat.o(54057);
        return false;
    }


    public static boolean isRecentFriendChat(String id) {
        MethodBeat.i(54058);
        if (id == null) {
            MethodBeat.o(54058);
            return false;
        }
        List<RecentContact> recentContacts = RecentContactCache.getInstance().getRecentContacts();
        if (recentContacts != null && recentContacts.size() > 0) {
            if (containsContactId(recentContacts, id)) {
                MethodBeat.o(54058);
                return false;
            }

            boolean result = getMessageType(id) == ChatMessage3.MessageType.MSG_TYPE_FRIEND;
            MethodBeat.o(54058);
            return result;
        }
        MethodBeat.o(54058);
        return false;
    }

    public static boolean isRecentGroupChat(String id) {
        MethodBeat.i(54059);
        if (id == null) {
            MethodBeat.o(54059);
            return false;
        }
        List<RecentContact> recentContacts = RecentContactCache.getInstance().getRecentContacts();
        if (recentContacts != null && recentContacts.size() > 0) {
            if (containsContactId(recentContacts, id)) {
                MethodBeat.o(54059);
                return false;

            }
            boolean result = getMessageType(id) == ChatMessage3.MessageType.MSG_TYPE_GROUP
                    && !isGroupFlagged(id);
            MethodBeat.o(54059);
            return result;
        }
        MethodBeat.o(54059);
        return false;
    }


    public static boolean isRecentGroupChatFlagged(String id) {
        MethodBeat.i(54060);
        if (id == null) {
            MethodBeat.o(54060);
            return false;
        }
        List<RecentContact> recentContacts = RecentContactCache.getInstance().getRecentContacts();
        if (recentContacts != null && recentContacts.size() > 0) {
            if (containsContactId(recentContacts, id)) {
                MethodBeat.o(54060);
                return false;
            }
            boolean result = getMessageType(id) == ChatMessage3.MessageType.MSG_TYPE_GROUP
                    && isGroupFlagged(id);
            MethodBeat.o(54060);
            return result;

        }
        MethodBeat.o(54060);
        return false;
    }

    public static boolean containsContactId(List<RecentContact> recentContacts, String id) {
        MethodBeat.i(54061);
        List<RecentContact> noFixedChats = new ArrayList<>();
        for (RecentContact recentContact : recentContacts) {
            // Only entries that are not groups, or that have notify set, are searched. Group
            // entries with notify 0 never match.
            if (recentContact.getNotify() != 0 || !recentContact.isGroup()) {
                noFixedChats.add(recentContact);
            }
        }


        boolean found = false;
        for (RecentContact recentContact : noFixedChats) {
            if (id.equals(recentContact.getGid())) {
                found = true;
            }
        }
        MethodBeat.o(54061);
        return found;
    }

    /**
     * The check needs at least two parameters. A URL whose only query parameter is "diy=1" returns
     * false, because the split happens only when "&" is present.
     */
    public static boolean hasDiyParam(String getUrl) {
        MethodBeat.i(54062);
        if (getUrl.contains("?")) {
            String[] split = getUrl.split("\\?");
            if (split.length > 1) {
                String params = split[1];
                if (params.contains("&")) {
                    String[] param = params.split("&");
                    for (String s : param) {
                        if (s.startsWith("diy=")) {
                            String[] diyParam = s.split("=");
                            if (diyParam.length > 1 && "1".equals(diyParam[1])) {
                                MethodBeat.o(54062);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        MethodBeat.o(54062);
        return false;
    }

    public static boolean isCompanyGroup(String gid) {
        MethodBeat.i(54063);
        if (getMessageType(gid) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            Tgroup group = TgroupManager.getInstance().getGroup(gid);
            if (group != null) {
                boolean isCompanyGroup = group.isCompany;
                MethodBeat.o(54063);
                return isCompanyGroup;
            }
        }
        MethodBeat.o(54063);
        return false;
    }

    public static String randomHexId() {
        MethodBeat.i(54064);
        // The hex id has 32 to 40 digits, chosen at random.
        String result = randomHex(new Random().nextInt(9) + 16 + 16);
        MethodBeat.o(54064);
        return result;
    }

    public static String randomHex(int digCount) {
        MethodBeat.i(54065);
        StringBuffer sb = new StringBuffer();
        Random random = new Random();
        StringBuffer sbTemp = new StringBuffer("0123456789abcdef");
        int length = sbTemp.length();

        for (int i = 0; i < digCount; ++i) {
            sb.append(sbTemp.charAt(random.nextInt(length)));
        }
        MethodBeat.o(54065);
        return sb.toString();
    }


    public static String trimIdeographicSpaces(String str) {
        MethodBeat.i(54066);
        int index = 0;
        int last = str.length() - 1;
        // trim start ideographic spaces
        while (index < str.length() && str.charAt(index) == 0x3000) {
            ++index;
        }

        // trim end ideographic spaces
        while (last >= index && str.charAt(last) == 0x3000) {
            --last;
        }

        // The check is always true, because last < length holds for any string, so substring
        // always runs. An all-space string gives "".
        String trimmed = index > 0 || last < str.length() ? str.substring(index, last + 1) : str;
        MethodBeat.o(54066);
        return trimmed;
    }

    public static String appendCircleParam(String url) {
        MethodBeat.i(54067);
        // Appends with "&", so the URL is expected to already have a query string.
        String external = TextUtils.isEmpty(url) || url.contains("circle=1") ? url
                : url + "&circle=1";
        MethodBeat.o(54067);
        return external;
    }

    public static boolean isEmotionTag(String text) {
        MethodBeat.i(54068);
        // The whole text must be one bracketed run with no whitespace. "[]" also matches.
        String reg = "\\[[\\S]*\\]";
        boolean matches = Pattern.matches(reg, text);
        MethodBeat.o(54068);
        return matches;
    }

    public static boolean isMediaCode(int code) {
        return code == 1 || code == 3 || code == 5;
    }

    public static String getForwardTitle(int id) {
        MethodBeat.i(54025);
        String title = "";
        switch (id) {
            case R.id.forward_single_msg:
            case R.id.forward_mul_msg:
            case R.id.forward_location:
            case R.id.forward_single_officefile_msg:
            case R.id.forward_customer_card:
            case R.id.forward_pic:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.b9y);
                break;
            default:
                title = YYWCloudOfficeApplication.getInstance().getString(R.string.cuo);
        }
        MethodBeat.o(54025);

        return title;
    }

    public static void startShareMessage(Activity activity, int actionId, BaseItem content, ArrayList<ShareItem> sourceGroup, int cardType) {
        MethodBeat.i(54026);
        Intent intent = new Intent(activity, ShareMsgActivity.class);
        intent.putExtra("share_chat", sourceGroup);
        intent.putExtra("share_content", content);
        intent.putExtra("share_id", actionId);
        intent.putExtra("share_event_tag", IdentityUtils.identityString(activity));
        intent.putExtra("resume_id", cardType);
        activity.startActivityForResult(intent, 5008);
        MethodBeat.o(54026);
    }

    public static void startShareMessage(Activity activity, int actionId, BaseItem content, ArrayList<ShareItem> sourceGroup, String sourceID, String senderID, int cardType) {
        MethodBeat.i(54027);
        Intent intent = new Intent(activity, ShareMsgActivity.class);
        intent.putExtra("share_chat", sourceGroup);
        intent.putExtra("share_content", content);
        intent.putExtra("share_id", actionId);
        intent.putExtra("share_source_name", sourceID);
        intent.putExtra("share_contact_gid", senderID);
        intent.putExtra("share_event_tag", IdentityUtils.identityString(activity));
        intent.putExtra("resume_id", cardType);
        activity.startActivityForResult(intent, 5008);
        MethodBeat.o(54027);
    }

    /**
     * True when the chat id is a group chat (tgroup) whose members are all muted.
     */
    public static boolean isGroupMuted(String tid) {
        if (TextUtils.isEmpty(tid)) {
            return false;
        }
        Tgroup group = TgroupManager.getInstance().getTgroupByTid(tid);
        return group != null && group.getMuted();
    }

    public static boolean isTgroupId(String id) {
        return !TextUtils.isEmpty(id) && getMessageType(id) == ChatMessage3.MessageType.MSG_TYPE_GROUP;
    }

    /**
     * A cross-organisation chat of exactly two members.
     */
    public static boolean isCrossTwoMember(Tgroup tgroup) {
        return tgroup != null && tgroup.isCross && tgroup.getMembers() != null && tgroup.getMembers().size() == 2;
    }

    /**
     * Messages of a group chat can be deleted by its managers and creator.
     */
    public static boolean isDeletable(String chatId) {
        return isTgroupId(chatId) && isManagerOrCreator(chatId);
    }

    /**
     * Hidden chats are listed unless the hide mode is on.
     */
    public static boolean isHiddenGroupsVisible() {
        return !SettingManager.getInstance().getChatSettings().isHideModeEnabled();
    }

    public static boolean skipGroupFilter() {
        return isHiddenGroupsVisible();
    }

    /**
     * The text of a message without its emotion and markup tags, for copying and summaries.
     */
    public static String toPlainText(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return android.text.Html.fromHtml(formatEmotionTags(content)).toString().trim();
    }

    public static String getPlainText(String content) {
        return toPlainText(content);
    }

    /**
     * The text sent for typed input: trailing blanks and line breaks removed.
     */
    public static String formatContent(String text) {
        if (text == null) {
            return "";
        }
        return text.replaceAll("[\\s\\u3000]+$", "");
    }

    public static String getSummary(ChatMessage3 message, boolean single) {
        return buildMessageText(message, single);
    }

    public static String toJsonString(List<String> items) {
        return items == null ? "[]" : new JSONArray(items).toString();
    }

    /**
     * A fresh token that marks one send request, so its echo can be matched.
     */
    public static String generateRandomToken() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }
}
