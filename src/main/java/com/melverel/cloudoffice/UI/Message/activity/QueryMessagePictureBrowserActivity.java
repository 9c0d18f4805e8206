package com.melverel.cloudoffice.UI.Message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MvpView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActivityTransitions;
import com.melverel.cloudoffice.Util.ClickGuard;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Picture browser opened from a message query. It keeps the group and message context so a picture
 * can be shared as a chat-log card or the chat log opened at that message.
 */
public class QueryMessagePictureBrowserActivity extends MessagePictureBrowserActivity implements MvpView {
    private String groupName;
    private int isOwner;
    private ChatMessagePresenter presenter;
    private String messageId;
    private int fromType;
    private int resumeManageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(54637);
        super.onCreate(savedInstanceState);
        // Extras must be present: getExtras() is dereferenced directly, so starting this screen
        // without any extras throws. isOwner arrives as an int (1 or 0) because both launch paths
        // convert the boolean before sending.
        groupName = getIntent().getExtras().getString("gName");
        isOwner = getIntent().getExtras().getInt("isOwner", 0);
        messageId = getIntent().getExtras().getString("mid");
        fromType = getIntent().getExtras().getInt("from_type");
        resumeManageId = getIntent().getExtras().getInt("resume_manage_id");
        // groupId and circleId are set by the superclass in super.onCreate, so the presenter must
        // be built after that call.
        presenter = new ChatMessagePresenter(groupId, circleId, new NoteCallback() {

            @Override
            public void onRefresh() {
                MethodBeat.i(55918);
                ToastUtils.showWithType(QueryMessagePictureBrowserActivity.this,
                        QueryMessagePictureBrowserActivity.this.getString(R.string.awt), 1);
                MethodBeat.o(55918);
            }

            @Override
            public void onError(String error) {
                MethodBeat.i(55919);
                ToastUtils.showWithType(QueryMessagePictureBrowserActivity.this,
                        QueryMessagePictureBrowserActivity.this.getString(R.string.cp7), 2);
                MethodBeat.o(55919);

            }
        });
        // The presenter is detached in onDestroy; the attach and the detach must stay paired.
        presenter.attachView((MvpView) this);
        MethodBeat.o(54637);
    }

    @Override
    protected void showActionSheet(String url, int width, int height) {
        MethodBeat.i(54638);
        List<String> items = new ArrayList<String>();
        items.add(getString(R.string.b9w));
        items.add(getString(R.string.cpc));
        items.add(getString(R.string.cp2));
        items.add(getString(R.string.bf5));
        // An empty url is treated as a non-picture message, so the dialog is told to leave out the
        // picture-only handling.
        boolean isPictureMessage = !TextUtils.isEmpty(url);
        showOptionsDialog(items.toArray(new String[items.size()]), isPictureMessage, width, height);
        MethodBeat.o(54638);
    }

    public static void launchBrowser(Context context, View triggerView, String transitionName,
                                     int pictureIndex, String circleId, ConfigInfo info,
                                     boolean supportsImmersive, String gId,
                                     String gName, boolean isOwner, String messageId, List<PictureMessage> msgs, int
                                             fromType, int resumeManageId) {

        MethodBeat.i(54639);
        // Repeated taps within the guard's window are dropped, so at most one browser opens.
        if (ClickGuard.isFastClick()) {
            MethodBeat.o(54639);
            return;
        }

        // The shared-element transition is used only when immersive mode is off and a transition
        // name exists. Otherwise this falls back to a plain intent.
        if (supportsImmersive || TextUtils.isEmpty(transitionName)) {
            launch(context, circleId, info, gId, gName, isOwner, messageId, msgs, fromType, resumeManageId);
        } else {
            startWithTransition(context, triggerView, transitionName, pictureIndex, circleId,
                    info, gId, gName, isOwner, messageId, msgs, fromType, resumeManageId);
        }
        MethodBeat.o(54639);
    }

    public static void startWithTransition(Context context, View triggerView, String transitionName,
                                           int pictureIndex, String circleId, ConfigInfo info,
                                           String gId, String gName, boolean isOwner, String messageId, List<PictureMessage> msgs,
                                           int fromType, int resumeManageId) {

        MethodBeat.i(54640);
        // The picture list travels through the process-wide MemoryCache under "msg_pics", not
        // through the intent. The browser reads it from there, so both launch paths must store it
        // before starting the activity.
        MemoryCache.getInstance().put("msg_pics", msgs);
        Map<String, Object> dataHolder = new HashMap<>();
        dataHolder.put("extra_current_item_parent_position", pictureIndex);
        dataHolder.put("MESSAGE_PICS", info);
        dataHolder.put("circleID", circleId);
        dataHolder.put("gID", gId);
        dataHolder.put("gName", gName);
        // Sent as 1 or 0 to match the getInt("isOwner") read in onCreate.
        dataHolder.put("isOwner", isOwner ? 1 : 0);
        dataHolder.put("mid", messageId);
        dataHolder.put("from_type", fromType);
        dataHolder.put("resume_manage_id", resumeManageId);
        ActivityTransitions.startActivityWithTransition((Activity) context, QueryMessagePictureBrowserActivity.class,
                triggerView, transitionName, dataHolder, false);
        MethodBeat.o(54640);
    }

    public static void launch(Context context, String circleId, ConfigInfo info, String gId,
                              String gName, boolean isOwner, String messageId, List<PictureMessage> msgs,
                              int fromType, int resumeManageId) {

        MethodBeat.i(54641);
        MemoryCache.getInstance().put("msg_pics", msgs);
        Intent intent = new Intent(context, QueryMessagePictureBrowserActivity.class);
        intent.putExtra("MESSAGE_PICS", info);
        intent.putExtra("circleID", circleId);
        intent.putExtra("gID", gId);
        intent.putExtra("gName", gName);
        intent.putExtra("isOwner", isOwner ? 1 : 0);
        intent.putExtra("mid", messageId);
        intent.putExtra("from_type", fromType);
        intent.putExtra("resume_manage_id", resumeManageId);
        context.startActivity(intent);
        MethodBeat.o(54641);
    }

    @Override
    protected void sharePicture() {
        MethodBeat.i(54642);
        super.sharePicture();
        // Shares the picture currently shown in the pager. This assumes pictures is indexed the
        // same way as the pager's items.
        PictureMessage message = pictures.get(pictureViewPager.getCurrentItem());
        ChatMessage3 msg = new ChatMessage3();
        msg.setMid(messageId);
        msg.setFromId(message.getFromId());
        // Gid and circle id are cross-assigned (gid gets circleId, circle id gets groupId). Keep
        // this pairing consistent with whatever consumes ChatMessage3.
        msg.setGid(circleId);
        msg.setCircleId(groupId);
        msg.setFromName(message.getFromName());
        msg.setSendTime(message.getSendTime());
        msg.setPictureMessage(message);
        msg.setBodyJson(message.getBodyJson());
        showTask(msg);
        MethodBeat.o(54642);
    }

    @Override
    protected void openChatLog() {
        MethodBeat.i(54643);
        super.openChatLog();
        Intent intent = new Intent(getApplicationContext(), ChatLogActivity.class);
        intent.putExtra("gID", groupId);
        intent.putExtra("mid", messageId);
        intent.putExtra("gName", groupName);
        // ChatLogActivity takes isOwner as a boolean, so the stored int is converted back here.
        intent.putExtra("isOwner", isOwner == 1);
        intent.putExtra("circleID", circleId);
        intent.putExtra("from_type", fromType);
        intent.putExtra("resume_manage_id", resumeManageId);
        startActivity(intent);
        // This browser is closed so that the chat log replaces it rather than stacking above it.
        finish();
        MethodBeat.o(54643);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(54644);
        super.onDestroy();
        presenter.detachView(this);
        MethodBeat.o(54644);
    }

    /**
     * 将消息打包成聊天记录 JSON 并提交给 presenter
     */
    private void showTask(ChatMessage3 chatMessage) {
        MethodBeat.i(54645);
        ArrayList<ChatMessage3> dataList = new ArrayList<>();
        // Without a network, nothing is built or sent; the user only sees the no-network toast.
        if (!NetworkUtil.isNetworkConnected(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(54645);
            return;
        }

        dataList.add(chatMessage);
        String shortContent;
        // dataList always holds exactly one message here. The quote title is used only when that
        // message carries a quote; otherwise the title is built from the group name.
        if (dataList.size() == 1 && dataList.get(0).getQuote() != null) {
            shortContent = getString(R.string.c5o);
        } else {
            String name;
            if (MessageUtils.getMessageType(messageId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                name = "";
            } else {
                // For a non-group message id, the title becomes "<groupName>和<username>的聊天记录". For
                // a group message it is "<groupName>的聊天记录".
                name = "和" + AccountUtil.getCurrentAccount().getUsername();
            }
            shortContent = groupName + name + "的聊天记录";
        }
        StringBuilder content = new StringBuilder();
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            jsonObject.put("contact_id", groupId);
            jsonObject.put("contact_name", groupName);
            jsonObject.put("gid", circleId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<String> chatMembers = new ArrayList<>();
        int index = 0;
        for (ChatMessage3 message : dataList) {
            JSONObject objectTemp = new JSONObject();
            String fromName;
            if (message.isSelfSent()) {
                fromName = AccountUtil.getCurrentAccount().getUsername();
            } else {
                GroupMemberCard card = new ContactTitleResolver()
                        .setUid(TextUtils.isEmpty(message.getSenderUid()) ? ((DetailedMessage) message)
                                .getThumbnailUrl() : message.getSenderUid())
                        .setFromId(message.getFromId()).setCircleId(groupId).build();
                if (card != null) {
                    fromName = card.getName();
                } else {
                    fromName = message.getFromName();
                }

                // The sender name falls back in order: member card, then the message's fromName,
                // then the raw fromId, so the name is never empty when fromId is set.
                if (TextUtils.isEmpty(fromName)) {
                    fromName = message.getFromId();
                }
            }
            try {
                objectTemp.put("from_id", message.getFromId());
                objectTemp.put("from_name", fromName);
                objectTemp.put("gid", message.getGid());
                objectTemp.put("send_time", message.getSendTime());
                objectTemp.put("body", message.getBody());
                jsonArray.put(objectTemp);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // At most three message previews go into the description, one per line, with the
            // messages' own newlines stripped.
            if (index < 3) {
                if (content.length() > 0) {
                    content.append("\n");
                }
                content.append(fromName);
                content.append(":");
                content.append(MessageUtils.buildMessageText(message, true)
                        .replaceAll("\n", ""));
                index++;
            }
        }

        try {
            // The "guide" card (type 7, with title and description) is added only when more than
            // one message is packed. With the single message built here, only "messages" is sent.
            if (dataList.size() > 1) {
                JSONObject groupJsonObject = new JSONObject();
                JSONObject detailJsonObject = new JSONObject();
                detailJsonObject.put("t", 7);
                detailJsonObject.put("title", shortContent);
                detailJsonObject.put("desc", content.toString());
                groupJsonObject.put("card", detailJsonObject);
                jsonObject.put("guide", groupJsonObject.toString());
            }
            jsonObject.put("messages", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Hands the short title and the full JSON to the presenter. Its result is reported through
        // the NoteCallback, as a success toast or an error toast.
        readMetaSize(shortContent, jsonObject.toString());
        MethodBeat.o(54645);
    }

    private void readMetaSize(String shortContent, String longContent) {
        MethodBeat.i(54646);
        presenter.updateDraft(shortContent, longContent);
        MethodBeat.o(54646);


    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
