package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageClickListener;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MailMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.SignMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.LoadingView;
import com.melverel.cloudoffice.UI.Message.mvp.view.RemindView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageEditView;
import com.melverel.cloudoffice.UI.Message.mvp.view.UrlPreviewView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatActionPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.helper.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.ContactCard;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.event.AccountSessionEvent;
import com.melverel.cloudoffice.UI.Message.event.BackEvent;
import com.melverel.cloudoffice.UI.Message.event.NameEvent;
import com.melverel.cloudoffice.UI.Message.event.EnabledEvent;
import com.melverel.cloudoffice.UI.Message.event.ShareEntries;
import com.melverel.cloudoffice.UI.Message.event.ShareInfo;
import com.melverel.cloudoffice.UI.Message.event.MarkerEvent;
import com.melverel.cloudoffice.UI.Message.event.GroupInfoEvent2;
import com.melverel.cloudoffice.UI.Message.event.ItemChangeEvent;
import com.melverel.cloudoffice.UI.Message.event.ItemListEvent;
import com.melverel.cloudoffice.UI.Message.event.ListEvent2;
import com.melverel.cloudoffice.UI.Message.event.NameFlagEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.DetailHolder;
import com.melverel.cloudoffice.UI.Message.event.chat.EntityHolder;
import com.melverel.cloudoffice.UI.Message.event.chat.TextBase;
import com.melverel.cloudoffice.UI.Message.event.chat.TextFlag;
import com.melverel.cloudoffice.UI.Message.send.SenderBase;
import com.melverel.cloudoffice.UI.Message.send.QueuedSender;
import com.melverel.cloudoffice.UI.Message.send.DirectSender;
import com.melverel.cloudoffice.UI.Message.send.TextSender;
import com.melverel.cloudoffice.UI.Message.send.BuildException;
import com.melverel.cloudoffice.UI.Message.send.MessageBuilder;
import com.melverel.cloudoffice.UI.Message.send.PlaceBuilder;
import com.melverel.cloudoffice.UI.Message.send.ChatTextBuilder;
import com.melverel.cloudoffice.UI.Message.send.RecalledMessageBuilder;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.store.MessageStore;
import com.melverel.cloudoffice.UI.Note.event.NoteDraft;
import com.melverel.cloudoffice.plugin.emotion.utils.EmotionUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ConnectivityUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.DynamicViewCallback;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class AbsChatFragment extends MVPBaseFragment implements
        AbsListView.OnScrollListener, ItemSelectCallback, FileCopyCallback,
        FileStarCallback, GroupMessageView, MessageClickListener,
        FileMessageView, NoteMessageView, MailMessageView, ReportMessageView,
        SignMessageView, ReplyMessageView, FavoriteMessageView, LoadingView,
        RemindView, MessageEditView, UrlPreviewView, MessageStatusView,
        MessageView, MessageDetailCallback, MessageListCallback,
        MessageTextCallback, ChatView, DynamicViewCallback {
protected int resumeId;
    protected int resumeType;
    protected String userName;
    

    private int lastVisibleIndex;
    

    protected String groupId;



    public interface ChatCallback {
        void onFinished();
    }
@BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;
    protected ChatMessagePresenter actionHelper;
    AbsChatAdapter adapter;
    protected MessageListView callback;
    View emptyView;
    protected boolean isLoading;
    protected boolean isSecret;
    

    private String lastMessageId;
    

    private boolean hasMore;
    protected String chatId;
    protected int chatType;

    protected int unreadCount;
    protected String avatarUrl;
protected ArrayList<ChatMessage3> messageList = new ArrayList();
    

    protected boolean autoScroll2 = true;
    

    protected int lastPosition = 0;
    

    protected List<PictureMessage> pendingMessages;
    protected FragmentHandler handler = new FragmentHandler( this);
    private boolean isFirstLoad = false;
    

    protected int pendingPosition = -1;
    

    private boolean autoScroll = true;
    protected MessageBuilder loader;
    protected SenderBase adapterHelper;
    private ChatMessage3 pendingMessage;
    private ChatMessage3 selectedMessage;
    protected AlertDialog alertDialog;
    private boolean isRefreshing = false;
    private ChatCallback callback2;

    @Override
    public void setMessages(List<ChatMessage3> list) {
        // A null list means the fragment's own messageList is forwarded; the network check comes
        // before any filtering, so nothing is built offline.
        List src = list == null ? this.messageList : list;
        List successList = new ArrayList();
        List historyList = new ArrayList();
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            return;
        }

        // Only sendable messages are considered; status 0 goes to the forward list, any other
        // status is set aside and later forces the confirm dialog.
        for (ChatMessage3 msg : (List<ChatMessage3>)src) {
           if (msg.isSendable()) {
            if (msg.getSendStatus() == 0) {
                        successList.add(msg);
                    } else {
                        historyList.add(msg);
                    }
           }
        }
        
        // A single reply message gets a fixed title; otherwise the title is the user name, plus
        // the contact's name unless the chat is a group, followed by the chat record suffix.
        String title = successList.size() == 1 && ((ChatMessage3)successList.get(0)).getReplyInfo() != null ? getString(
                R.string.c5o) : new StringBuilder().append(userName).append(MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_GROUP ? "" : new StringBuilder().append("和").append(AccountUtil.getContact(groupId).getName()).toString()).append("的聊天记录").toString();

        StringBuilder summary = new StringBuilder();
        JSONObject data = new JSONObject();
        JSONArray messageArray = new JSONArray();

        // A JSON failure on these header fields is only logged, so the payload may go out without
        // them.
        try {
            data.put("contact_id", chatId);
            data.put("contact_name", userName);
            data.put("gid", groupId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        int count = 0;
        Iterator iterator = successList.iterator();

        while (iterator.hasNext()) {
            ChatMessage3 payload = (ChatMessage3) iterator.next();
            JSONObject obj = new JSONObject();
            String fromName;

            // Own messages are labelled with the contact from AccountUtil for groupId, not with
            // the payload's nickname.
            if (payload.isSelf()) {
                fromName = AccountUtil.getContact(groupId).getName();
            } else {
                // The resolver is fed the nickname, or the face field when the nickname is empty;
                // this cast assumes every non-self message here is a DetailedMessage.
                GroupMemberCard member = new ContactTitleResolver().setName(TextUtils.isEmpty(payload.getNickName()) ? ((DetailedMessage) payload).getFace() : payload.getNickName()).setUid(payload.getFromId()).setGid(groupId).build();
                
                if (member != null) {
                    fromName = member.getName();
                } else {
                    fromName = adapter.getContactName(payload.getFromId());
                }

                // Falls back to the raw sender id so from_name and the summary line are never
                // empty.
                if (TextUtils.isEmpty(fromName)) {
                    fromName = payload.getFromId();
                }
            }

            try {
                obj.put("from_id", payload.getFromId());
                obj.put("from_name", fromName);
                obj.put("gid", payload.getGroupId());
                obj.put("send_time", payload.getSendTime());
                // Resume fields are attached only to messages from other people.
                if (!payload.isSelf()) {
                    obj.put("resume_type", resumeType);
                    obj.put("resume_id", resumeId);
                }

                // Forwardable messages keep their full body; an empty body is rebuilt first, and a
                // build failure is logged and leaves the body as it was.
                if (isForwardable(payload, true)) {
                    if (TextUtils.isEmpty(payload.getBody())) {
                        try {
                            MessageUtils.buildReplyParams(payload, false);
                        } catch (BuildException e) {
                            e.printStackTrace();
                        }
                    }
                    MessageCard card = payload.getMessageCard();
                    // Only cards of type 0 with status 3 that have an avatar get the url_life
                    // value written into their body, and the message content is overwritten with
                    // the result.
                    if (card != null && card.getType() == 0 && card.getStatus() == 3) {
                        JSONObject json = new JSONObject(payload.getBody());
                        if (!TextUtils.isEmpty(card.getAvatar())) {
                            DisplayUtil.putValue("url_life", card.getAvatar(), json);
                            payload.setContent(json.toString());
                        }
                    }

                    obj.put("body", payload.getBody());
                } else {
                    historyList.add(payload);
                    JSONObject textBody = new JSONObject();
                    textBody.put("b", MessageUtils.buildMessageText(payload, true).replaceAll("\n", ""));
                    obj.put("body", textBody.toString());
                }

                messageArray.put(obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The card summary shows at most the first three messages
            if (count < 3) {
                if (summary.length() > 0) {
                    summary.append("\n");
                }

                summary.append(fromName);
                summary.append(":");
                summary.append(MessageUtils.buildMessageText(payload, true).replaceAll("\n", ""));
                ++count;
            }
        }

        try {
            // The combined card is added only when more than one message is forwarded; a single
            // message goes without the guide entry.
            if (successList.size() > 1) {
                JSONObject guide = new JSONObject();
                JSONObject card = new JSONObject();
                card.put("t", 7);
                card.put("title", title);
                card.put("desc", summary.toString());
                guide.put("card", card);
                data.put("guide", guide.toString());
            }

            data.put("messages", messageArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Any set-aside or downgraded message shows the confirm dialog instead of sharing at once.
        if (historyList.size() > 0) {
            showForwardConfirmDialog(R.string.a8a, title, data.toString());
        } else {
            shareChatRecords(title, data.toString());
        }
    }

    
    /**
     * An empty title falls back to selectAll on the list callback instead of saving a draft.
     */
    private void shareChatRecords(String title, String content) {
        if (TextUtils.isEmpty(title)) {
            this.callback.selectAll();
        } else {
            this.actionHelper.updateDraft(title, content);
        }

    }


    /**
     * Decides from status and content whether a message can be forwarded with its full body; only
     * status 0 can ever return true.
     */
    private boolean isForwardable(ChatMessage3 item, boolean showToast) {
        // Card types are checked before the other content fields, so a card decides the result
        // even if a reply or link is also present; card types not listed fall through to those
        // checks.
        if (item.getSendStatus() == 0) {
            if (item.getMessageCard() != null) {
                if (item.getMessageCard().getType() == 0) {
                    return true;
                }


                if (item.getMessageCard().getType() == 4) {
                    return true;
                }
                if (item.getMessageCard().getType() == 5) {
                    return false;
                }

                if (item.getMessageCard().getType() == 6) {
                    return true;
                }
                if (item.getMessageCard().getType() == 2) {
                    return false;
                }


                // Types 8 and 7 count as forwardable only when showToast is false; setMessages
                // always passes true, so there they are downgraded to text.
                if (item.getMessageCard().getType() == 8) {
                    return !showToast;
                }
                if (item.getMessageCard().getType() == 7) {
                    return !showToast;
                }
                if (item.getMessageCard().getType() == 10) {
                    return false;
                }
            }

            if (item.getReplyInfo() != null) {
                return true;
            }

            if (item.getVoiceInfo() != null) {
                return false;
            }

            if (item.getPictureInfo() != null) {
                return false;
            }
            if (item.getLinkInfo() != null) {
                return true;
            }
            if (item.getContactInfo() != null) {
                return false;
            }
            if (item.getLocationInfo() != null) {
                return false;
            }
            if (item.getEmotionInfo() != null) {
                return false;
            }

            // Plain messages with none of the listed content are forwardable.
            return true;
        }

        return false;
    }
@Override
    public void pauseRefresh() {
        if (this.callback != null) {
            // Selection mode is entered now and again after 500 ms through the handler.
            this.handler.postDelayed(() -> {
                this.refreshList();
            }, 500L);
            this.callback.enterSelectionMode();
        }

    }

    private void refreshList() {
        this.callback.enterSelectionMode();
    }

    @Override
    public void showToast(String text) {
        // Each call replaces the shared loader and adapterHelper fields with a recalled-message
        // builder and a queued sender.
        loader = new RecalledMessageBuilder(groupId, chatId, isSecret);
        adapterHelper = new QueuedSender(getActivity());
        if (ConnectivityUtil.isConnected(getActivity())) {
            fillAndSendMessage(loader.build(null), adapterHelper);
        } else {
            ChatMessage3 message = loader.build(null);
            message.setStatus(2);
            MessageStore.getInstance().saveMessage(message);
        }

    }

    @Override
    public View findItemView(int position, String messageId) {
        View itemView = null;
        // Lookup by tag is done only on Lollipop and later, with a bound list and a non-empty id;
        // otherwise null is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && this.messageDetailList != null) {
            if (!TextUtils.isEmpty(messageId)) {
                itemView = this.messageDetailList.findViewWithTag(messageId);
            }
        }

        return itemView;
    }

    @Override
    public void showContacts(List<RecentContact> results) {
        ((ChatActionPresenter) presenter).handleRecentContacts(results);
    }

    @Override
    public void onMessageClick(MsgVoice msgVoice) {
        // Chat type 3 passes the chat id as the third argument; every other type passes null.
        if (this.chatType == 3) {
            ((ChatActionPresenter) presenter).handleVoice(this.chatId, msgVoice, this.chatId);
        } else {
            ((ChatActionPresenter) presenter).handleVoice(this.chatId, msgVoice, null);
        }

    }

    @Override
    public void showAttachment(ContactCard contactCard) {
        // The card fields are mapped across names: avatar to title, url to content, name to url
        // and remark to path; changing this order changes what the place message carries.
        loader = new PlaceBuilder(groupId, chatId);
        ShareInfo info = new ShareInfo();
        info.setTitle(contactCard.getAvatar());
        info.setContent(contactCard.getUrl());
        info.setUrl(contactCard.getName());
        info.setPath(contactCard.getRemark());
        ChatMessage3 message = loader.build(info);
        adapterHelper = new DirectSender(getActivity());
        fillAndSendMessage(message, adapterHelper);
    }

    public void onEventMainThread(AccountSessionEvent event) {
        // Only the session key "CHAT" updates the presenter's account.
        if (event.getSessionKey().equals("CHAT")) {
            actionHelper.setSessionKey(event.getAccount());
        }

    }

    /**
     * Clears both the adapter's items and messageList, since they are kept as separate lists.
     */
    public void onEventMainThread(TextBase event) {
        if (event.getText().equals(this.chatId)) {
            this.adapter.getItems().clear();
            this.messageList.clear();
            this.adapter.notifyDataSetChanged();
            this.hideJumpLayout();
        }

    }

    /**
     * Each listed id is matched against temp ids, the matching messages are stripped to a
     * placeholder text with flags cleared, and a name-flag event is posted for every id, matched
     * or not.
     */
    public void onEventMainThread(ListEvent2 event) {
        if (event.getList() != null && event.getList().size() != 0) {
            Iterator iterator = event.getList().iterator();

            while (iterator.hasNext()) {
                String item = (String) iterator.next();
                Iterator messageIterator = this.messageList.iterator();

                while (messageIterator.hasNext()) {
                    ChatMessage3 message = (ChatMessage3) messageIterator.next();
                    if (!TextUtils.isEmpty(message.getTempId())) {
                        if (message.getTempId().equals(item)) {
                            message.setDisplayText(this.getString(R.string.c8w));
                            message.setOfficeFolder(null);
                            message.setFileFolder(null);
                            message.setVoice(null);
                            message.setMessageCard(null);
                            message.setFlaggedText(null);
                            message.setMarked(false);
                            message.setRead(false);
                            message.setEdited(false);
                            message.setStarred(false);
                        }
                    }
                }

                NameFlagEvent.post(item, true);
            }

            // The adapter is refreshed once after all ids are processed.
            this.adapter.setMessages(this.messageList);
        }
    }

    public void onEventMainThread(DetailHolder event) {
        if (event.getTitle().equals(this.chatId)) {
            // Matching messages by mid get the event's remark and entity on the io scheduler, then
            // the list is redrawn on the main thread for each match.
            rx.Observable.a(this.messageList).c((item) -> {
                return isSameDetail(event, (ChatMessage3) item);
            }).f(new Func1() {
                @Override
                public Object call(Object item) {
                    MethodBeat.i(60380);
                    ChatMessage3 message = applyDetail((ChatMessage3)item);
                    MethodBeat.o(60380);
                    return message;
                }

                public ChatMessage3 applyDetail(ChatMessage3 item) {
                    MethodBeat.i(60379);
                    item.setRemark(event.getRemark());
                    item.setEntity(event.getEntity());
                    MethodBeat.o(60379);
                    return item;
                }
            }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).a((item) -> {
                this.refreshAdapter((ChatMessage3)item);
            }, (error) -> {
                logError((Throwable)error);
            });
        }
    }

    private static Boolean isSameDetail(DetailHolder event, ChatMessage3 item) {
        return event.getMid().equals(((ChatMessage3)item).getMid());
    }

    private void refreshAdapter(ChatMessage3 item) {
        this.adapter.notifyDataSetChanged();
    }

    private static void logError(Throwable error) {
        Logger.debug(((Throwable)error).getMessage());
    }

    public void onEventMainThread(NameEvent event) {
        List resultList = new ArrayList();
        // Emotion messages whose resolved name equals the event name are marked updated and
        // collected; saving starts only on completion, so it sees the whole batch.
        rx.Observable.a(this.messageList).c((item) -> {
            return isSameEmotion(event, (ChatMessage3)item);
        }).b(Schedulers.io()).a(AndroidSchedulers.mainThread()).b((item) -> {
            collectEmotion(resultList, (ChatMessage3)item);
        }, (error) -> {
            logLoadError((Throwable)error);
        }, () -> {
            this.saveMessagesAsync(resultList);
        });
    }

    private Boolean isSameEmotion(NameEvent event, ChatMessage3 item) {
        if (item.getEmotionInfo() != null) {
            String emotionName = EmotionUtils.getEmotionName(item.getEmotionInfo().getCategory(), item.getEmotionInfo().getCode(), this.getActivity());
            if (event.getName().equals(emotionName)) {
                return true;
            }
        }

        return false;
    }

    private static void collectEmotion(List resultList, ChatMessage3 item) {
        item.getEmotionInfo().setUpdated(true);
        resultList.add(item);
    }

    private static void logLoadError(Throwable error) {
        ((Throwable)error).printStackTrace();
    }

    private void saveMessagesAsync(List resultList) {
        this.adapter.setMessages(this.messageList);
        // The save runs once per collected item, and each run writes the whole list; an empty list
        // saves nothing.
        rx.Observable.a(resultList).b(Schedulers.io()).a(Schedulers.io()).a((item) -> {
            saveMessageList(resultList, (ChatMessage3)item);
        }, (error) -> {
            logSaveError((Throwable)error);
        });
    }

    private static void saveMessageList(List resultList, ChatMessage3 item) {
        MessageStore.getInstance().saveMessages(resultList);
    }

    private static void logSaveError(Throwable error) {
        ((Throwable)error).printStackTrace();
    }

    public void onEventMainThread(ItemListEvent event) {
        if (event.getTitle().equals(this.chatId)) {
            this.pendingMessages = event.getItems();
        }

    }

    public void onEventMainThread(NoteDraft event) {
        this.dismissProgressDialog();
        // Status 1 shows a fixed success string; any other status shows the event's own content.
        if (event.status == 1) {
            ToastUtils.show(this.getActivity(), this.getString(R.string.awt));
        } else {
            ToastUtils.show(this.getActivity(), event.content);
        }

    }

    public void onEventMainThread(EnabledEvent event) {
        Logger.debug("setRead test ReplyMsgSuccEvent");
        this.handleSendMsgSuccess(event);
    }

    public void onEventMainThread(MarkerEvent event) {
        // The payload is assumed to be a MsgVoice; a failed state only shows its message.
        MsgVoice voice = (MsgVoice)event.getPayload();
        if (!voice.isState()) {
            ToastUtils.show(this.getActivity(), voice.getMessage());
        } else {
            Iterator iterator = this.adapter.getItems().iterator();

            ChatMessage3 message;
            // Stops at the first voice message whose mid matches; with no match nothing changes.
            do {
                if (!iterator.hasNext()) {
                    return;
                }

                message = (ChatMessage3)iterator.next();
            } while(message.getVoiceInfo() == null || !message.getMid().equals(voice.getMid()));

            // The read flag is drawn first and stored afterwards on the io scheduler.
            message.getVoiceInfo().setVoiceRead(1);
            this.adapter.notifyDataSetChanged();
            rx.Observable.b(message).a(Schedulers.io()).a((item) -> {
                persistMessage((ChatMessage3)item);
            }, (error) -> {
                logThrowable((Throwable)error);
            });
        }

    }

    private static void persistMessage(ChatMessage3 message) {
        MessageStore.getInstance().saveMessage((ChatMessage3)message);
    }

    private static void logThrowable(Throwable error) {
        ((Throwable)error).printStackTrace();
    }

    public void onEventMainThread(EntityHolder event) {
        ChatMessage3 newMessage = event.getEntity();

        // Entities with state 2 are ignored.
        if (newMessage.getState() == 2) {
            return;
        }

        Iterator iterator = this.messageList.iterator();

        while (iterator.hasNext()) {
            ChatMessage3 message = (ChatMessage3) iterator.next();
            if (!TextUtils.isEmpty(message.getTempId())) {
                // The incoming mid is compared with each local temp id, not with the local mid.
                if (message.getTempId().equals(newMessage.getMid())) {
                    message.setDisplayText(this.getString(R.string.c8x));
                    message.setOfficeFolder(null);
                    message.setFileFolder(null);
                    message.setVoice(null);
                    message.setMessageCard(null);
                    message.setFlaggedText(null);
                    message.setMarked(false);
                    message.setRead(false);
                    message.setEdited(false);
                    message.setStarred(false);
                }
            }
        }
        NameFlagEvent.post(newMessage.getMid(), false);
    }

    public void onEventMainThread(TextFlag event) {
        if (event.getText().equals(this.chatId)) {
            this.adapter.notifyDataSetChanged();
        }

    }

    public void onEventMainThread(GroupInfoEvent2 event) {
        if (this.chatId.equals(event.getGroupId())) {
            this.adapter.notifyDataSetChanged();
        }

    }

    public void onEventMainThread(ShareEntries event) {
        // All selection flags are cleared after selectAll is called on the callback.
        this.callback.selectAll();
        Iterator iterator = this.messageList.iterator();

        while (iterator.hasNext()) {
            ChatMessage3 message = (ChatMessage3) iterator.next();
            message.setSelected(false);
        }
    }

    public void onEventMainThread(BackEvent event) {
        Logger.debug("updatePicture ImUserMsgEvent ");
        this.onMessageSent((ChatMessage3)event.getPayload());
    }

    public void onEventMainThread(ItemChangeEvent event) {
        if (this.callback != null && event != null) {
            // pendingPosition holds the event count only while the text is built and sent, then
            // goes back to -1.
            this.pendingPosition = event.getCount();
            if (event.isEnabled()) {
                loader = new ChatTextBuilder(groupId, this.chatId, this.isSecret);
                adapterHelper = new TextSender(getActivity());
                ChatMessage3 message = loader.build(new TaggedText(event.getText(), false));
                fillAndSendMessage(message, adapterHelper);
                if (pendingPosition != -1) {
                    pendingPosition = -1;
                }

            } else {
                this.callback.showTitle(event.getText());
            }
        }
    }
}
