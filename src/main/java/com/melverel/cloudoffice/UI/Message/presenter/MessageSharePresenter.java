package com.melverel.cloudoffice.UI.Message.presenter;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.Base.RxPresenter;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.lang.ref.WeakReference;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.Message.Model.BaseMessage;
import com.melverel.cloudoffice.UI.Message.api.GroupService;
import com.melverel.cloudoffice.UI.Message.controller.MsgChatController;
import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * The message share presenter of the chat part: it sends and recalls chat messages through
 * MsgChatController; the results come back as the controller's events (WithdrawnChatEvent, reply broadcasts).
 */
public class MessageSharePresenter extends RxPresenter implements MessageContract.MessageActions {

    private Reference<MessageContract.MessageView> viewRef;

    private Context context;

    protected GroupService messageModel;

    private MsgChatController chatController;

    /**
     * owner is the screen: a Context, a fragment, and/or the MessageContract.MessageView the list
     * results go to.
     */
    public MessageSharePresenter(Object owner, GroupService model) {
        Context context = owner instanceof Context ? (Context) owner
                : owner instanceof Fragment ? ((Fragment) owner).getActivity() : null;
        if (owner instanceof MessageContract.MessageView) {
            this.viewRef = new WeakReference<>((MessageContract.MessageView) owner);
        }
        this.context = context != null ? context : YYWCloudOfficeApplication.getInstance();
        this.messageModel = model;
        this.chatController = new MsgChatController(this.context);
    }

    /**
     * Recalls the message mid of chat chatId. senderName and remark name who recalls it for the
     * notice the chat shows; the server answer is posted as a WithdrawnChatEvent.
     */
    public void recallMessage(String chatId, String mid, String senderName, String remark) {
        if (chatController == null) {
            return;
        }
        chatController.withdrawMessage(chatId, mid);
    }

    /**
     * Sends text to chat chatId as the current user; oid is the local id the reply is matched by.
     */
    public void sendShareRequest(String chatId, String text, String senderName, String oid) {
        if (chatController == null) {
            return;
        }
        BaseMessage message = new BaseMessage();
        message.setSubtitle(chatId);
        message.setContent(text);
        message.setSenderId(AccountUtil.getSessionUid());
        message.setSummary(senderName);
        if (oid != null) {
            message.setLocalId(oid);
        }
        message.setTime(System.currentTimeMillis());
        chatController.replyMessage(message);
    }

    /**
     * Drops the context and the controller; later calls do nothing.
     */
    public void release() {
        chatController = null;
        messageModel = null;
        if (viewRef != null) {
            viewRef.clear();
        }
        destroy();
        context = null;
    }

    /**
     * Opens the contact chooser to forward the collected messages; needs an activity as owner.
     */
    public void forwardMessages(List<DetailedMessage> messages) {
        if (!(context instanceof Activity) || messages == null || messages.isEmpty()) {
            return;
        }
        ShareHelper.share((Activity) context, R.id.forward_multi_chat, R.string.b9w, new ArrayList<>(messages),
                YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, true);
    }

    /**
     * Asks the server for the index id under which a message of type is shared to chat chatId and
     * hands the answer to callback.onContactAdded.
     */
    public void shareWithCallback(String chatId, String type, MessageContract.ContactCallback callback) {
        if (messageModel == null) {
            return;
        }
        addSubscription(messageModel.loadUser(chatId, type)
                .compose(ioTransformer())
                .subscribe(response -> {
                    if (callback != null) {
                        callback.onContactAdded(response);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * The name of senderId as the viewer viewerUid knows it: the contact name in the current
     * organization, or the id itself when the contact is not known.
     */
    public String resolveSenderName(String viewerUid, String senderId) {
        if (senderId == null) {
            return null;
        }
        CloudContact contact = CloudContactHelper.getInstance().getContact(senderId);
        if (contact != null && !android.text.TextUtils.isEmpty(contact.getUserName())) {
            return contact.getUserName();
        }
        return senderId;
    }

    private MessageContract.MessageView getView() {
        return viewRef != null ? viewRef.get() : null;
    }

    /**
     * Loads a page of the chat groupId starting after lastId.
     */
    @Override
    public void loadMessages(long coid, long groupId, long lastId, int limit) {
        fetchMessages(String.valueOf(groupId), coid, lastId, 0, limit);
    }

    /**
     * Forwards the collected message (the forward item of the collected list and of its detail): opens the chooser of a
     * chat, as the merged chat's detail forwards one of its messages.
     */
    @Override
    public void addMessage(DetailedMessage message) {
        if (!(context instanceof Activity) || message == null) {
            return;
        }
        ShareHelper.share((Activity) context, R.id.forward_single_msg, R.string.b9w, new ArrayList<>(Collections.singletonList(message)),
                message.getGroupId(), true, true, true);
    }

    /**
     * Copies the collected message's text (the copy item of the collected list and of a single message's detail), as
     * the merged chat's detail copies one of its messages.
     */
    @Override
    public void removeMessage(DetailedMessage message) {
        if (context == null || message == null) {
            return;
        }
        DisplayUtil.openFile(MessageUtils.formatEmotionTags(message.getContentText()), context);
        ToastUtils.showWithType(context, context.getString(R.string.ap9), 1);
    }

    /**
     * Loads the groups named by ids and updates them in the list.
     */
    @Override
    public void searchMessages(String ids) {
        if (messageModel == null) {
            return;
        }
        addSubscription(messageModel.loadGroup(ids)
                .compose(ioTransformer())
                .subscribe(info -> {
                    MessageContract.MessageView view = getView();
                    if (view != null) {
                        view.updateItem(info);
                    }
                }, Throwable::printStackTrace));
    }

    /**
     * Loads the history of groupId between coid and id; the first page (id 0) refreshes the list, a later one is
     * handed on as a load of more (the list's showMessageWithState appends it).
     */
    @Override
    public void fetchMessages(String groupId, long coid, long id, long sort, int limit) {
        if (messageModel == null) {
            return;
        }
        addSubscription(messageModel.loadHistory(groupId, coid, id, sort, limit)
                .compose(ioTransformer())
                .subscribe(response -> {
                    MessageContract.MessageView view = getView();
                    if (view != null) {
                        view.showMessageWithState(response, id != 0);
                    }
                }, Throwable::printStackTrace));
    }
}
