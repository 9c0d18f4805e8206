package com.melverel.cloudoffice.UI.Message.presenter4;

import android.content.Context;

import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.http.HttpMethod;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.business.ContactHideRequest;
import com.melverel.cloudoffice.UI.Message.business.NotifySettingTask;
import com.melverel.cloudoffice.UI.Message.business.RecruitContactBusiness;
import com.melverel.cloudoffice.UI.Message.business.ReplyMsgSyncTask;
import com.melverel.cloudoffice.UI.Message.business.ReplyVoiceSimpleTask;
import com.melverel.cloudoffice.UI.Message.business.TopicSettingTask;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.io.File;

/**
 * sendMode and chatType are passed into every reply request built by buildResumeParams.
 */
public class ContactMessageSender extends MessageSender {
    private int sendMode;
    private int chatType;

    public ContactMessageSender(Context context, int type, int chatType) {
        super(context);
        this.sendMode = type;
        this.chatType = chatType;
    }

    /**
     * Sends clean=1 and role=1 for the contact; the test domain is chosen from the id.
     */
    public void notifyContact(String id) {
        RequestParams param = new RequestParams();
        param.put("contact_id", id);
        param.putInt("clean", 1);
        param.putInt("role", 1);
        TopicSettingTask notifyTask = new TopicSettingTask(param, context);
        notifyTask.toTestDomain(id);
        notifyTask.executeRequest(HttpMethod.Post);
    }

    /**
     * Any exception thrown while building or starting the request marks the message as failed,
     * using send status 2 and error string c26. The message is then saved and posted so the UI
     * shows the failure.
     */
    @Override
    public void sendReplyMessage(final ChatMessage3 message, boolean isTestDomain, final boolean isCustomReply) {
        try {
            // Begin and end entries go into the ANR trace log under tag 11, keyed by primary key
            // and time, so a slow send can be spotted.
            AnrTraceCopier.log(11, "reply msg begin send msg primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis());
            RequestParams param = MessageUtils.buildResumeParams(message, isTestDomain, sendMode, chatType);
            new ReplyMsgSyncTask(param, context, message, message.getMid(), isCustomReply).executeRequest(HttpMethod.Post);
            AnrTraceCopier.log(11, "reply msg end send msg primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis());
        } catch (Exception e) {
            // This fallback only covers exceptions thrown synchronously here; failures reported
            // later by the task itself are not handled in this block.
            message.setSendStatus(2);
            message.setErrorMessage(context.getString(R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            AnrTraceCopier.log(11, "reply msg primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis() + " e=" + e.toString());
        }
    }

    /**
     * Same flow as sendReplyMessage, but the voice file is attached as "voice". A null voice info
     * or path throws here and ends up in the failure branch.
     */
    @Override
    public void sendVoiceReplyOption(final ChatMessage3 message, boolean isTestDomain) {
        try {
            AnrTraceCopier.log(11, "reply msg voice begin send msg primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis());
            File file = new File(message.getVoiceInfo().getPath());
            RequestParams param = MessageUtils.buildResumeParams(message, isTestDomain, sendMode, chatType);
            param.putFile("voice", file);
            new ReplyVoiceSimpleTask(param, context, message, message.getMid()).executeRequest(HttpMethod.Post);
            AnrTraceCopier.log(11, "reply msg voice end send msg primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis());
        } catch (Exception e) {
            message.setSendStatus(2);
            message.setErrorMessage(context.getString(R.string.c26));
            MessageStore.getInstance().saveMessage(message);
            MessageEventDispatcher.postMessage(message);
            AnrTraceCopier.log(11, "reply msg voice primary key id=" + message.getPrimaryKey() + " , time=" + System.currentTimeMillis() + " e=" + e.toString());
        }
    }

    /**
     * 更改联系人模式
     */
    public void updateContactStatus(String id, int status, int type) {
        RequestParams param = new RequestParams();
        param.put("contact_id", id);
        param.putInt("status", status);
        // The role is sent only when the type is 1; any other type leaves it out.
        if (type == 1) {
            param.putInt("role", type);
        }
        ContactHideRequest task = new ContactHideRequest(param, context);
        task.setStatus(status);
        task.toTestDomain(id);
        task.setType(type);
        task.executeRequest(HttpMethod.Post);
    }

    /**
     * The status goes inverted as a string: online sends "0" and offline sends "1".
     */
    public void updateContactOnline(String id, boolean isOnline, int type) {
        RequestParams param = new RequestParams();
        param.put("contact_id", id);
        param.put("status", isOnline ? "0" : "1");
        if (type == 1) {
            param.putInt("role", type);
        }
        RecruitContactBusiness notify = new RecruitContactBusiness(param, context, isOnline, id);
        notify.setRole(type);
        notify.executeRequest(HttpMethod.Post);
    }

    /**
     * Uses the key "contacts", not "contact_id", so id may be a list the server accepts.
     */
    public void updateContactRole(String id, int type) {
        RequestParams param = new RequestParams();
        param.put("contacts", id);
        param.putInt("role", type);
        new NotifySettingTask(param, context).executeRequest(HttpMethod.Post);
    }
}
