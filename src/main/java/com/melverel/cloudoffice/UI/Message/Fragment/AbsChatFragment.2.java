package com.melverel.cloudoffice.UI.Message.Fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileOperationView;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChatMergeMultiChatDetailActivity;
import com.melverel.cloudoffice.UI.Message.activity.MsgReadingActivity;
import com.melverel.cloudoffice.UI.Message.builder.ChatMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.CrossGroupMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.GroupChatMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.GroupMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LockMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.OwnerMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.SimpleMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder.SimpleMenuBuilder2;
import com.melverel.cloudoffice.UI.Message.builder2.QueuedSender;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.mvp.model.data.entity.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.mvp.model.data.remote.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.mvp.model.data.remote.api.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.mvp.model.usecase.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MailMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageClickListener;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageEditView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.mvp.view.MessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.RemindView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.SignMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.UrlPreviewView;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.user.contact.ContactManager;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactGroupReadStatusActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DensityUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlHandler;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListCallback;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.dynamicview.LoadingView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract base fragment for all chat fragments (group, friend, etc.)
 */
public abstract class AbsChatFragment extends MVPBaseFragment
        implements AbsListView.OnScrollListener, ItemSelectCallback, FileOperationView,
        FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView,
        NoteMessageView, MailMessageView, ReportMessageView, SignMessageView,
        ReplyMessageView, FavoriteMessageView, com.melverel.cloudoffice.UI.Message.mvp.view.LoadingView, RemindView,
        MessageEditView, UrlPreviewView, MessageStatusView, MessageView,
        MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView, DynamicListCallback {

    public interface ChatCallback {
        void onFinished();
    }

    /**
     * Forwards handler messages to the owning fragment.
     */
    protected static class ChatHandler extends WeakHandler {
        @Override
        public void handleMessage(Message message, Object owner) {
            // Recovers the concrete fragment type from the owner held by WeakHandler and routes
            // the message to the fragment-typed overload below, so subclasses can override that
            // one instead of casting themselves.
            handleMessage(message, (AbsChatFragment) owner);
        }

        public ChatHandler(AbsChatFragment fragment) {
            // The fragment is handed to WeakHandler as its owner; the handler itself keeps no
            // strong field to it here.
            super(fragment);
        }

        /**
         * Subclasses may override this to intercept messages before they reach the fragment; the
         * default simply delegates to AbsChatFragment.handleMessage.
         */
        public void handleMessage(Message message, AbsChatFragment fragment) {
            fragment.handleMessage(message);
        }
    }

    protected String chatId;

    protected int chatType;

    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;

    protected String userName;

    protected MessageListView callback;

    protected SenderBase adapterHelper;

    protected boolean isSecret;

    protected boolean hasHeader;

    protected boolean isLoadingMore;

    protected int unreadCount;

    protected int scrollState;

    private boolean hasMore;

    AbsChatAdapter adapter;

    @BindView(R.id.user_message_detail_list_wraper)
    DynamicListLayout dynamicListLayout;

    protected String groupId11;

    protected void sendFriendMessage(String text, String key) {
        // The contact-record check applies only when the chat is not a friend chat and not secret;
        // friend chats and secret chats always go straight to startSend.
        if (ChatMessage3.MessageType.MSG_TYPE_FRIEND != MessageUtils.getMessageType(chatId) && !isSecret) {
            if (ContactManager.getInstance().hasContactRecord(text, key)) {
                startSend(text, key);
            } else {
                // Nothing is sent when the contact record is missing; the user only sees a toast.
                ToastUtils.showWithType(getActivity(), getString(R.string.bax), 3);
            }

        } else {
            startSend(text, key);
        }
    }

    /* Presenters */
    protected ChatMessagePresenter actionHelper;

    private MessageSharePresenter messageSendHelper;

    protected TalkGroupPresenter chatHelper;

    protected FilePresenter downloadManager;

    /**
     * Creates the presenters used by this fragment.
     */
    protected void initPresenters() {
        // groupId11 and chatId are read here, so both must be set before initPresenters runs or
        // the presenter is built with their current (possibly null) values.
        actionHelper = new ChatMessagePresenter(groupId11, chatId, new NoteCallback() {
            @Override
            public void onRefresh3() {
                // callback may be unset while the fragment is not attached to a host list view, so
                // selectAll is skipped rather than failing.
                if (callback != null) {
                    callback.selectAll();
                }
                ToastUtils.showWithType(getActivity(), getString(R.string.cpd), 1);
            }

            @Override
            public void onError(String error) {
                ToastUtils.showWithType(getActivity(), error, 2);
            }
        });
        actionHelper.attachView(this);
        // Must follow construction so the presenter reflects the secret flag; if isSecret changes
        // later, the presenter is not updated from here.
        actionHelper.setAnonymous(isSecret);

        chatHelper = new TalkGroupPresenter();
        chatHelper.openTalkGroup(this);

        // hostContext is read at this point, so it must already be available when presenters are
        // created.
        messageSendHelper = new MessageSharePresenter(hostContext, new MessageApiForwarder(new ChatMessageApi()));

        downloadManager = new FilePresenter();
        downloadManager.attachView(this);
    }

    private CloudContact contact;

    private ChatCallback callback2;

    /* Messages */
    protected ArrayList<ChatMessage3> messageList = new ArrayList<>();

    protected boolean autoScroll2 = true;

    private String lastMessageId;

    private ChatMessage3 pendingMessage;

    private String anchorId;

    protected List<PictureMessage> pendingMessages;

    protected int lastPosition = 0;

    protected AtomicBoolean busy = new AtomicBoolean(false);

    /* Views */
    View footerView;

    TextView emptyTextView;

    ImageView headerIcon;

    View emptyView;

    TextView emptyText;

    ImageView failUpIcon;

    LoadingView headerView;

    FooterView footerLayout;

    private ChatMessage3 selectedMessage;

    private IconGridPopup confirmDialog;

    protected AlertDialog alertDialog;

    private boolean needsRefresh = false;

    protected ArrayList<ChatMessage3> newMessages = new ArrayList<>();

    protected ChatHandler handler = new ChatHandler(this);

    protected ArrayList<ChatMessage3> displayedMessages = new ArrayList<>();

    private boolean isFirstLoad = false;

    private boolean autoScroll = true;

    private boolean isRefreshing = false;

    protected void showItemDialog(final ChatMessage3 message, boolean showLabelItem) {
        // The menu ids array is captured by the click lambda, so the position chosen in the dialog
        // indexes the same array used to build the labels.
        final Integer[] ids = actionHelper.getMenuItems(message);

        // Labels and ids share positions: items[i] is the string for ids[i], which onItemSelected
        // relies on when it looks up ids[which].
        String[] items = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            items[i] = getString(ids[i]);
        }

        alertDialog = new AlertDialog.Builder(getActivity())
                .setItems(items, (dialog, which) -> onItemSelected(message, ids, dialog, which)).show();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * Processing clicks in the dialog
     */
    private void onItemSelected(ChatMessage3 message, Integer[] ids, DialogInterface dialog, int which) {
        showToast2(getString(R.string.c7q));
        // ids[which] is valid only because the dialog shows exactly ids.length items built in the
        // same order.
        actionHelper.handleMenuSelect(message, ids[which]);
    }

    protected void resendMessage(ChatMessage3 message) {
        // The message is stamped with the current group id and marked unsent before being queued,
        // so the resend goes to this fragment's group.
        message.setGid(groupId11);
        message.setSent(false);
        // A new QueuedSender replaces any previous adapterHelper on every resend; it posts results
        // back through this fragment's handler.
        adapterHelper = new QueuedSender(handler, getActivity());
        adapterHelper.send(message);
        // The list is re-sorted with ChatMessage3's natural ordering before the adapter is
        // refreshed, so a resent message settles into its ordered place.
        Collections.sort(messageList);
        adapter.setMessages(messageList);
    }

    protected void showFileMenu(View v, ChatMessage3 message) {
        // Long-press menus are suppressed while the adapter is in multi-select mode, so a press
        // there does not open a popup.
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message,
                new GroupMenuBuilder(getActivity()).b(false).a(message).a(true).a());
    }

    protected void showImageMenu(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message,
                new GroupChatMenuBuilder(getActivity()).b(false).a(message).a(true).a());
    }

    protected void showVideoMenu(View v, ChatMessage3 message) {
        // Unlike the other menu builders, the video menu is shown even in select mode because
        // there is no getSelectMode check here.
        showPopupMenu(v, message,
                new SimpleMenuBuilder2(getActivity()).b(false).a(true).a(message).a());
    }

    /**
     * Tells the host whether any message is checked and whether a checked one may be acted on.
     */
    protected void updateActionState() {
        // True as soon as any message is checked.
        boolean select = false;
        for (ChatMessage3 m : messageList) {
            if (m.isChecked()) {
                select = true;
                break;
            }
        }

        // A checked message qualifies if it is the user's own or is not a voice message; one such
        // message is enough.
        boolean canPaste = false;
        for (ChatMessage3 m : messageList) {
            if (m.isChecked() && (m.isMine() || m.getVoice() == null)) {
                canPaste = true;
                break;
            }
        }

        if (callback != null) {
            // The host receives both flags together; without a callback nothing is reported.
            callback.setRefreshing(select, canPaste);
        }
    }

    protected void showLinkMenu(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message,
                new CrossGroupMenuBuilder(getActivity()).a(message).b(false).a(true).a());
    }

    protected void openAttachment(final ChatMessage3 message) {
        // Without a network connection the card is not opened at all and a generic error toast is
        // shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showDefaultError(getActivity());
            return;
        }
        // Card type 5 carries its target in the card id rather than a URL and is resolved through
        // the group context.
        if (message.getCard().getType() == 5) {
            String url = message.getCard().getCardId();
            chatHelper.resolveGroupContext(groupId11, url);
        } else if (message.getCard().getType() == 10) {

            String url = message.getCard().getUrl();

            Uri uri = Uri.parse(url);
            String gid = message.getCard().getGid();
            // For type 10, the job id is taken from the card URL's query string; getQueryParameter
            // returns null if the parameter is absent, and that null is passed on in the bundle.
            String job_id = uri.getQueryParameter("job_id");

            Bundle args = new Bundle();
            args.putString("url", url);
            args.putString("job_id", job_id);
            args.putString("gid", gid);

            PositionDetialActivity.startWithBundle(getActivity(), args);
        } else {
            // A card in state 2 is treated as removed instead of opening its URL.
            if (message.getCard().getState() == 2) {
                onMessageRemoved(message);
            } else {
                String url = message.getCard().getUrl();
                UrlHandler.handleUrl(getActivity(), url);
            }
        }
    }

    protected void showTextMenu(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message, new ChatMenuBuilder(getActivity()).a(message).a(true).b(false).a());
    }

    protected void showRecallMenu(int pos, View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message, new OwnerMenuBuilder(getActivity()).a(message).a(true).b(false).a());
    }

    protected void showPopupAt(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message, new SimpleMenuBuilder(getActivity()).a(message).a(true).b(false).a());
    }

    protected void showPopupMenu(View v, ChatMessage3 msg, IconTitleArrays it) {
        // An empty icon or title list means there is nothing to offer, so a toast is shown instead
        // of an empty popup.
        if (it.getIcons().length == 0 || it.getTitles().length == 0) {
            ToastUtils.show(getActivity(), getString(R.string.a8d));
            return;
        }

        // The popup is created lazily and reused; clearMenuDialog nulls it on dismiss so the next
        // call builds a fresh one.
        if (confirmDialog == null) {
            confirmDialog = new IconGridPopup(getActivity());
        }
        // When the pressed view is tagged as a voice-to-text view and the voice has transcribed
        // content, the menu acts on a text copy of the message rather than the voice message
        // itself.
        if ((v.getTag(R.id.voice_to_txt) != null) && (v.getTag(R.id.voice_to_txt).equals("voice_to_txt")) && msg.getVoice() != null && !TextUtils.isEmpty(msg.getVoice().getContent())) {
            msg = copyMessage2(msg);
        }
        // Effectively final copy so the click lambda captures the possibly replaced message.
        final ChatMessage3 messageVo = msg;

        confirmDialog.setOnItemClickListener((view, position) -> onPopupItemClick(messageVo, it, view, position));
        confirmDialog.setOnDismissListener(this::clearMenuDialog);

        confirmDialog.setItems(it.getIcons(), it.getTitles());
        // Selection mode is treated as false when no callback is set.
        confirmDialog.showAtAnchor(v, callback == null ? false : callback.isSelectionMode(), msg.isMine());
    }

    private void onPopupItemClick(ChatMessage3 message, IconTitleArrays it, View view, int position) {
        // Titles index by popup position, so the action is chosen by the title at the clicked
        // position.
        actionHelper.handleMoreAction(message, it.getTitles()[position], adapter);
        confirmDialog.dismiss();
    }

    private void clearMenuDialog() {
        confirmDialog = null;
    }

    /**
     * Builds a text message carrying the transcribed content of a voice message.
     */
    public ChatMessage3 copyMessage2(ChatMessage3 chatMessage) {
        ChatMessage3 messageVo = new ChatMessage3();
        // The copy has no voice part, so it is handled as a plain text message carrying the
        // transcription.
        messageVo.setVoice((MsgVoice) null);
        messageVo.setText(chatMessage.getVoice().getContent());
        messageVo.setFromId(chatMessage.getFromId());
        messageVo.setTid(chatMessage.getTid());
        messageVo.setFromName(chatMessage.getFromName());
        messageVo.setFMid(chatMessage.getFMid());
        messageVo.setGid(chatMessage.getGid());
        messageVo.setMid(chatMessage.getMid());
        messageVo.setTalkId(chatMessage.getTalkId());
        messageVo.setStatus(chatMessage.getStatus());
        messageVo.setMsgType(chatMessage.getMsgType());
        messageVo.setSenderId(chatMessage.getSenderId());
        messageVo.setExtra(chatMessage.getExtra());
        // The flag is always set to 1 on the copy, whatever the source message's flag was.
        messageVo.setFlag(1);
        return messageVo;
    }

    /**
     * Offers to resend or delete a message.
     */
    private void showItemOptions(final ChatMessage3 message, final TextView textView, final View v) {
        String[] items = new String[]{getString(R.string.bos), getString(R.string.au7)};

        new AlertDialog.Builder(getActivity()).setItems(items, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Option 0 is resend; any other choice leads to a delete confirmation.
                if (which == 0) {
                    textView.setVisibility(View.VISIBLE);
                    textView.setText(R.string.bak);
                    v.setVisibility(View.GONE);
                    resendMessage(message);
                } else {
                    new AlertDialog.Builder(getActivity(), R.style.j3)
                            .setMessage(R.string.a7x)
                            .setPositiveButton(R.string.c0_, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Chat type 3 is passed to the delete call as 1, every other
                                    // chat type as 0.
                                    actionHelper.handleDeleteMessage(message, chatType == 3 ? 1 : 0);
                                }

                            }).setNegativeButton(R.string.a6l, null).show();
                }
            }

        }).show();
    }

    private void showActionMenu(View view, ChatMessage3 message) {
        actionHelper.showPopup(view, message);
    }

    private void forwardMessage(ChatMessage3 message) {
        actionHelper.forward(getActivity(), message);
    }

    private void shareMessage(ChatMessage3 message) {
        actionHelper.share(getActivity(), message);
    }

    private void showForwardDialog() {
        new ContactInviteBuilder(getActivity()).setUserId(groupId11).setGroupId(chatId).setUserName(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()).setInGroup(isSecret).sendInvite();
    }

    private void refreshActions(boolean visible) {
        updateActionState();
    }

    private void openReadStatus(ChatMessage3 message) {
        Logger.debug("unread click");
        // The read-status screen opens only for messages whose tid is known to TgroupManager;
        // otherwise the click does nothing.
        if (TgroupManager.getInstance().getTgroupByTid(message.getTid()) == null) {
            return;
        }
        ContactGroupReadStatusActivity.ReadStatusIntentBuilder builder = new ContactGroupReadStatusActivity.ReadStatusIntentBuilder(getActivity());
        builder.setGid(message.getGid());
        builder.setTid(message.getTid());
        builder.setMid(message.getMid());
        builder.setShowUnreadMembers(false);
        builder.setTargetClass(ContactGroupReadStatusActivity.class);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        builder.start();
    }

    private void scrollToUnread(View v) {
        scrollToLatest();
    }

    private void sendTextMessage(String content, String number) {
        sendFriendMessage(content, number);
    }

    private void openMergedChat(ChatMessage3 message) {
        // Only messages with mergeFlag 0 open the merged-chat detail.
        if (message.mergeFlag == 0) {
            ChatMergeMultiChatDetailActivity.startWithFromType(getActivity(), message, true, chatType);
        }
    }

    private void openMessageDetail(ChatMessage3 messageVo) {
        markRead(messageVo);
    }

    private void onLockedMessageClick(View v, ChatMessage3 message) {
        showLockedMenu(v, message);
    }

    private void showLockedMenu(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        // The view is tagged before the popup opens, and the popup is anchored to its parent view
        // rather than the view itself.
        v.setTag("lock");
        IconTitleArrays it = new LockMenuBuilder(getActivity()).a(message).b(true).a(true).a();
        showPopupMenu((View) v.getParent(), message, it);
    }

    protected void startSend(String userName, String contactNumber) {
        new ContactInviteBuilder(getActivity()).setUserId(userName).setGroupId(chatId).setInGroup(isSecret).setUserName(contactNumber).sendInvite();
    }

    public void markRead(ChatMessage3 message) {
        if (callback != null) {
            callback.showTitle(message.getTitle());
        }
    }

    protected void updateList(List<PictureMessage> msgs, int fromGallery, View currentItem, int galleryConfirm) {
        // The pending-refresh flag is cleared before the browser opens.
        needsRefresh = false;
        // When no pending list exists, the given pictures serve both as the browsable set and as
        // the current selection.
        if (pendingMessages == null) {
            openPictureBrowser(msgs, msgs, fromGallery, currentItem, galleryConfirm);
        } else {
            openPictureBrowser(pendingMessages, msgs, fromGallery, currentItem, galleryConfirm);
        }
        if (callback != null) {
            callback.clearSelection();
        }
    }

    protected void openReading(ChatMessage3 message) {
        if (message.getVoice() != null) {
            // Voice messages are shown in the reading screen by their transcribed text, which
            // overwrites the message's own text.
            message.setText(message.getVoice().getContent());
        }
        MsgReadingActivity.start(getActivity(), chatId, message);
    }

    protected void initUnreadViews() {
        footerView = getActivity().findViewById(R.id.unread_up_layout);
        emptyTextView = (TextView) getActivity().findViewById(R.id.unread_up_tv);
        headerIcon = (ImageView) getActivity().findViewById(R.id.unread_up_iv);
        // Clicks on the unread bar are throttled to one per 800 ms so repeated taps do not trigger
        // several loads.
        com.f.a.b.c_2.a(footerView).d(800L, TimeUnit.MILLISECONDS).d(this::onUnreadRefresh);
        emptyView = getActivity().findViewById(R.id.fail_up_layout);
        emptyText = (TextView) getActivity().findViewById(R.id.fail_up_tv);
        failUpIcon = (ImageView) getActivity().findViewById(R.id.fail_up_iv);
        // The failure bar is throttled to one click per 500 ms, and its icon separately to one per
        // 800 ms, each with its own action.
        com.f.a.b.c_2.a(emptyView).d(500L, TimeUnit.MILLISECONDS).d(this::onFailRetry);
        com.f.a.b.c_2.a(failUpIcon).d(800L, TimeUnit.MILLISECONDS).d(this::onUnreadDismiss);
    }

    private void onUnreadRefresh(Void aVoid) {
        loadMoreMessages();
    }

    private void onFailRetry(Void aVoid) {
        restoreScrollPosition();
    }

    private void onUnreadDismiss(Void aVoid) {
        refreshAfterLoad();
    }

    /**
     * Initialize list header/footer views.
     */
    protected void initListHeaderFooter() {
        // Sensitivity is given in dp and converted to pixels for the device: 60 dp is 120 px at
        // density 2.0.
        dynamicListLayout.setSensitivity(DensityUtils.dpToPx(getActivity(), 60.0F));

        headerView = new LoadingView(getActivity());
        // Header and footer are added as non-selectable items so list taps on them are not treated
        // as message clicks.
        messageDetailList.addHeaderView(headerView, null, false);
        // The loading header starts hidden and appears only while more history is loading.
        headerView.hide();

        footerLayout = new FooterView(getActivity());
        messageDetailList.addFooterView(footerLayout, null, false);
        footerLayout.expandContent();
    }
}
