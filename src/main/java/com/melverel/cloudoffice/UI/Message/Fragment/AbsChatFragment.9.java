package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.AbsChatActivity;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.entity.FriendMidResponse;
import com.melverel.cloudoffice.UI.Message.entity.MemberNicknameEvent;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.ContentEvent;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.UI.Message.event.ExitEvent;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent;
import com.melverel.cloudoffice.UI.Message.event.ListEvent;
import com.melverel.cloudoffice.UI.Message.event.TitleEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.FileResultEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.FriendReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.ItemDetailEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.MediaFileEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.NamedItemsEvent;
import com.melverel.cloudoffice.UI.Message.mvp.data.source.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.model.MessageOperationResult;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatActionPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.LoadingView;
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
import com.melverel.cloudoffice.UI.Message.sender.SenderBase;
import com.melverel.cloudoffice.UI.Message.util.MessageUtils;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.Upload.model.UploadEvent;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicItem;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.OnDynamicScrollListener;
import com.melverel.cloudoffice.data.event.DataChangedEvent;
import com.melverel.view.ptr.header.PathLoadingView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsChatFragment extends MVPBaseFragment implements AbsListView.OnScrollListener, ItemSelectCallback, FileCopyCallback, FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView, NoteMessageView, MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView, LoadingView, RemindView, MessageEditView, UrlPreviewView, MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView, OnDynamicScrollListener {
    com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter adapter;

    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;

    @BindView(R.id.layout_tip_load_history)
    LinearLayout layout_tip_load_history;

    @BindView(R.id.path_loading_view)
    PathLoadingView path_loading_view;

    TextView emptyText;

    protected ChatActionPresenter actionHelper;

    protected FilePresenter downloadManager;
    protected List<PictureMessage> pendingMessages;
    protected ArrayList<ChatMessage> messageList = new ArrayList();
    protected MessageListView callback;

    protected int lastPosition = 0;
    protected boolean autoScrollOnLoad = true;

    protected AtomicBoolean busy = new AtomicBoolean(false);
    protected int resumeId;
    protected String chatId,chatKey;

    protected SenderBase adapterHelper;

    protected boolean isLoading;

    private String anchorId;
    private boolean needsRefresh = false;
    private boolean isFirstLoad = false;

    private CloudContact contact;
    protected String groupId;

    protected boolean hasHeader;
    protected int unreadCount;
    private boolean hasMore;
    protected int newUnreadCount;
    private MessageSharePresenter messageSendHelper;

    protected boolean isSecret;
    protected boolean autoScrollOnResume = true;


    private int lastVisibleIndex;
    private ChatMessage lastMessage;

    private SenderBase queuedCallback;
    private ChatCallback chatCallback;
    private boolean autoScroll = true;
    private boolean isRefreshing = false;
    private String lastMessageId;
    private String pendingKey;




    /**
     * Empty or null text does not send anything and triggers selectAll on the callback instead.
     */
    protected void sendMessage(String text, String oid) {
        if (TextUtils.isEmpty(text)) {
            callback.selectAll();
        } else {
            messageSendHelper.sendShareRequest(chatId, text,
                    actionHelper.getSelfDisplayName(), oid);
        }
    }

    // True when at least failCount failed messages lie between the first visible row and the end of the list.
    protected boolean isFailMsgOneScreen(int failCount) {
        // The scan runs from the first visible row to the last message. For example, with 20
        // messages and the first visible row at 15, rows 15 to 19 are checked. A call with
        // failCount 2 returns true if at least two of those rows have status 2.
        int beginPosition = messageDetailList.getFirstVisiblePosition();
        int failMsgCount = 0;
        int endPosition = messageList.size() - 1;
        Logger.debug("isFailMsgOneScreen beginPosition=" + beginPosition + " endPosition=" + endPosition);
        // A first visible position outside the list, such as an empty list giving end -1, skips
        // the scan and returns false.
        if (beginPosition >= 0 && beginPosition <= endPosition) {
            for (int i = beginPosition; i <= endPosition; i++) {
                if (messageList.get(i).status == 2) {
                    failMsgCount++;
                }
            }
            if (failMsgCount >= failCount) {
                return true;
            }
        }
        return false;
    }

    /**
     * Messages for another chat, and null messages, are ignored. The flagged text is built before
     * the message is added, so the list never shows it without that text.
     */
    protected void onMessageSent(ChatMessage msg) {
        if (msg != null
                && msg.getChatId().equals(chatId)) {
            LinkSpanBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
            builder.setHighlight(msg.isRead())
                    .setPrefix(msg.getChatId())
                    .setSuffix(msg.getFromId())
                    .setKeyword(msg.getFromName())
                    .setHighlight(msg.isRead());
            msg.setFlaggedText(builder.build());
            addOrUpdateMessage(msg);
            // Only messages not yet read increase the count. The count keeps growing across calls
            // until something else resets it.
            if(!msg.isRead()){
                newUnreadCount++;
            }
            // When the list is mostly visible, the unread badge is updated. Otherwise the list
            // jumps to the newest message. Subclasses are told about the message afterwards in
            // both cases.
            if (isMostlyVisible()) {
                updateUnreadCount(newUnreadCount);
            }else{
                scrollToLatest();
            }
            onMessageAdded(msg);
        }

    }

    public void showLoadHistoryTip() {
        // Both views may be null before binding or after unbinding, so either method does nothing
        // in that state.
        if (layout_tip_load_history != null && path_loading_view != null) {
            layout_tip_load_history.setVisibility(View.VISIBLE);
            path_loading_view.setViewColor(Color.WHITE);
            // The loader is recoloured and resized each time the tip is shown, not once at
            // creation.
            path_loading_view.setSize(100);
            path_loading_view.start();
        }
    }

    public void hideLoadHistoryTip() {
        if (layout_tip_load_history != null && path_loading_view != null) {
            path_loading_view.stop();
            layout_tip_load_history.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement ChatCallback, or this cast throws ClassCastException on
        // attach.
        chatCallback = (ChatCallback) getActivity();
    }

    /**
     * This handler holds the fragment weakly, so pending messages do not keep a destroyed fragment
     * alive. Each message is passed on to the fragment's own handleMessage.
     */
    protected static class FragmentHandler extends WeakHandler {

        public FragmentHandler(AbsChatFragment outter) {
            super(outter);
        }

        @Override
        public void handleMessage(Message msg, Object outter) {
            MethodBeat.i(59272);
            handleMessage(msg, (AbsChatFragment) outter);
            MethodBeat.o(59272);
        }

        public void handleMessage(Message msg, AbsChatFragment outter) {
            MethodBeat.i(59271);
            outter.handleMessage(msg);
            MethodBeat.o(59271);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ps;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The reply is handled in one of two ways, chosen by isRefreshing. When refreshing, a friend
     * mid becomes the anchor and any queued message is resent. Otherwise the returned mid becomes
     * chatKey and history is loaded around it. Nothing happens once the fragment is detached or
     * the activity is finishing.
     */
    @Override
    public void onFriendMidLoaded(FriendMidResponse processor) {
        if (isAdded() && getActivity() != null && !getActivity().isFinishing()) {
            if (isRefreshing) {
                // The flag is cleared before the response is checked, so a failed refresh does not
                // leave the fragment stuck in refresh mode.
                isRefreshing = false;
                if (processor.isSuccess()
                        && !TextUtils.isEmpty(processor.getFriendMid())) {
                    anchorId = processor.getFriendMid();
                    // A resend happens only when both a last message and its sender callback were
                    // stored. Otherwise only the anchor is updated.
                    if (lastMessage != null && queuedCallback != null) {
                        fillAndSendMessage(lastMessage, queuedCallback);
                    }
                }
            } else {
                if (processor.isSuccess()) {
                    // An empty mid and the literal "0" are both treated as no message, so neither
                    // triggers a history load.
                    if (!TextUtils.isEmpty(processor.getMid()) && !"0".equals(processor.getMid())) {
                        chatKey = processor.getMid();
                        requestHistory();
                    } else {
                        ToastUtils.showWithType(getActivity(), "该消息不存在", 2);
                    }
                } else {
                    ToastUtils.showWithType(getActivity(), processor.getErrorMessage(), 2);
                    // Clearing the key on failure stops a later load from reusing a mid the server
                    // rejected.
                    chatKey = null;
                }
            }
        }
    }



    /**
     * This loads history around chatKey, so chatKey must be set before it is called.
     */
    private void requestHistory() {
        ((ChatMessagePresenter) presenter).loadContactSessions(groupId, chatId, chatKey, "0", unreadCount, 10, 2);
    }

    @Override
    public void onScrollOffsetChanged(DynamicListLayout view, int dyOffset) {

    }

    /**
     * A selected message takes priority over a pending one and is consumed. After the move
     * selectedMessage is null, so it is applied only once. With neither message set, the lookup
     * falls back to pendingKey.
     */
    public void loadPendingMessage() {
        if (selectedMessage != null) {
            pendingMessage = selectedMessage;
            selectedMessage = null;
        }
        if (pendingMessage != null) {
            // Messages without a target mid are located by their own mid.
            if (TextUtils.isEmpty(pendingMessage.targetMid)) {
                pendingMessage.targetMid = pendingMessage.mid;
            }
            addMessage(pendingMessage, true);
        } else {
           locateMessage(pendingKey,true,true);
        }

    }

    private ChatMessage pendingMessage;
    private ChatMessage selectedMessage;

    private void addMessage(ChatMessage item, boolean update) {
        locateMessage(item.getTargetMid(),true,update);
    }

    // Highlights the message with the given id, scrolling to it, or asks the server for it when it is not loaded.
    private void locateMessage(String pendingKey,boolean reload,boolean update) {
        boolean contains = false;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (((ChatMessage) adapter.getItems().get(i)).getMid().equals(pendingKey)) {
                contains = true;
                adapter.setSelectedIndex(i);
                // Visible positions are shifted by the footer count before comparing them with
                // adapter indexes. If the row is already on screen, redrawing the selection is
                // enough and no scroll is needed.
                if (i >= messageDetailList.getFirstVisiblePosition() - messageDetailList.getFooterViewsCount()
                        && i <= messageDetailList.getLastVisiblePosition() - messageDetailList.getFooterViewsCount()) {
                    adapter.notifyDataSetChanged();
                } else {
                    // The activity is told only when it is still alive and is an AbsChatActivity.
                    // Other hosts just get the scroll.
                    if (getActivity() != null && !getActivity().isFinishing() && getActivity() instanceof AbsChatActivity) {
                        ((AbsChatActivity) getActivity()).onLocateMessage();
                    }
                    // Clearing hasHeader before the delayed scroll keeps header handling from
                    // moving the list while the jump happens.
                    hasHeader = false;
                    // A lambda can only capture an effectively final copy of the loop index.
                    final int finalI = i;
                    // The jump waits 500 ms so the list has a chance to finish laying out before
                    // setSelectionFromTop runs.
                    messageDetailList.postDelayed(() -> scrollToPosition(finalI),500);
                }
                break;
            }
        }
        if (!contains) {
            chatKey = pendingKey;
            if (reload) {
                // Resetting isRefreshing sends the coming onFriendMidLoaded reply down its mid
                // branch rather than the resend branch.
                isRefreshing =false;
                ((ChatMessagePresenter) presenter).loadContactInfo(groupId, chatId, chatKey,update,true);
            }else{
                chatKey = null;
            }
        } else {
            chatKey = null;
        }
    }

    private void scrollToPosition(int position) {
        messageDetailList.setSelectionFromTop(position, 0);
    }

    // Short preview text of a message, taken from its shared card, attachment or text.
    private String getMessageSummary(ChatMessage message) {
        if (message == null) {
            return "";
        }
        String summary = message.content;
        if (message.getShareInfo() != null) {
            // Share and module types that are not listed keep the raw content as the summary.
            switch (message.getShareInfo().getShareType()) {
                case 0:
                    switch (message.getShareInfo().getModuleType()) {
                        case 1:
                            summary = "[资讯]" + message.getShareInfo().title;
                            break;
                        case 2:
                            summary = "[事务]" + message.getShareInfo().title;
                            break;
                        case 3:
                            summary = "[日程]" + message.getShareInfo().title;
                            break;
                        case 6:
                            summary = "[帖子]" + message.getShareInfo().title;
                            break;
                        case 7:
                        // Module types 7 and 14 produce the same label.
                        case 14:
                            summary = "[简历]" + message.getShareInfo().title;
                            break;
                        case 10:
                            summary = "[职位]" + message.getShareInfo().title;
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:
                // Share types 2 and 5 produce the same label.
                case 5:
                    summary = "[名片]" + message.getShareInfo().title;
                    break;
                case 6:
                    summary = "[动态]" + message.getShareInfo().title;
                    break;
                case 8:
                    // This label alone adds no title.
                    summary = "[聊天记录]";
                    break;
                case 12:
                    summary = "[试卷]" + message.getShareInfo().title;
                    break;
                case 13:
                    summary = "[入职邀请函]" + message.getShareInfo().title;
                    break;
                default:
                    break;
            }
        } else if (message.getFile() != null) {
            summary = "[文件]";
        } else if (message.getCloudFile() != null) {
            summary = "[115文件]";
        } else if (message.getVoice() != null) {
            summary = "[语音]";
        } else if (message.isPicture()) {
            summary = "[图片]";
        } else if (message.isEmotion()) {
            summary = "[表情]";
        } else if (message.isCard()) {
            summary = "[名片]";
        } else if (!TextUtils.isEmpty(message.richContent)) {
            // Rich content is preferred over plain content and is stripped to plain text.
            summary = MessageUtils.getPlainText(message.richContent.toString());
        } else if (!TextUtils.isEmpty(message.content)) {
            summary = MessageUtils.getPlainText(message.content);
        }
        if (TextUtils.isEmpty(summary)) {
            return "";
        }
        return summary;
    }

    private static void onDialogDismiss(DialogInterface dialog) {
    }

    private static void onDialogConfirm(DialogInterface dialog, int which) {
    }

    private static void onDialogNegative(DialogInterface dialog, int which) {
    }

    private static void onDialogCancel(DialogInterface dialog) {
    }

    private static void onDialogClose(DialogInterface dialog) {
    }

    @Override
    public void onMessageOperated(MessageOperationResult result, String key, ChatMessage message) {

    }

    @Override
    public void onRequestFailed(int code, String message) {

    }

    @Override
    protected boolean needsPresenter() {
        return true;
    }

    public static class FragmentBuilder {

        protected String tid;
        protected String gid;
        protected int fromType;
        protected int unread;
        protected boolean resume;
        protected String name;
        protected String face;
        protected int resumeId;
        protected int resumeType;

        public FragmentBuilder setTid(
                String tid) {
            this.tid = tid;
            return this;
        }

        public FragmentBuilder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public FragmentBuilder setFromType(int fromType) {
            this.fromType = fromType;
            return this;
        }

        public FragmentBuilder setUnread(int unread) {
            this.unread = unread;
            return this;
        }

        public FragmentBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public FragmentBuilder setFace(String face) {
            this.face = face;
            return this;
        }

        public FragmentBuilder setResumeId(int resumeId) {
            this.resumeId = resumeId;
            return this;
        }

        public FragmentBuilder setResumeType(int resumeType) {
            this.resumeType = resumeType;
            return this;
        }

        /**
         * The arguments are written under fixed keys that the fragment reads back later. The
         * fragment class needs an accessible no-argument constructor. If creating it fails, the
         * exception is printed and null is returned, so callers must handle a null result.
         */
        public <T extends AbsChatFragment> T create(Class<T> fragment) {
            MethodBeat.i(60220);
            Bundle args = new Bundle();
            args.putString("tid", tid);
            args.putString("gid", gid);
            args.putInt("from_type", fromType);
            args.putInt("unread", unread);
            // resume has no setter, so this always stores false unless a subclass assigns the
            // field.
            args.putBoolean("resume", resume);
            args.putString("name", name);
            args.putString("face", face);
            args.putInt("resume_id", resumeId);
            args.putInt("resume_type", resumeType);
            AbsChatFragment chatFragment = null;
            try {
                chatFragment = fragment.newInstance();
                chatFragment.setArguments(args);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MethodBeat.o(60220);
            return (T) chatFragment;
        }
    }

    protected void onMessageAdded(ChatMessage msg) {
    }

    protected void onLoadStart() {
    }

    protected void onLoadEnd() {
    }

    public abstract AbsChatAdapter createAdapter();

    protected void onMessageRemoved(ChatMessage msg) {
    }

    @Override
    public void onScrollDirectionChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.Direction direction, boolean touch) {

    }

    @Override
    public void onStateChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.State state) {

    }

    public interface ChatCallback {
        void onFinished();
    }

    public void onEventMainThread(LocationInfo event) {
    }

    public void onEventMainThread(FileEvent event) {

    }

    public void onEventMainThread(MemberNicknameEvent event) {

    }

    public void onEventMainThread(ItemDetailEvent event) {

    }

    public void onEventMainThread(FileResultEvent event) {

    }

    public void onEventMainThread(FriendReadPushEvent event) {
    }

    public void onEventMainThread(MediaFileEvent event) {

    }

    public void onEventMainThread(NamedItemsEvent event) {

    }

    public void onEventMainThread(ListEvent event) {

    }

    public void onEventMainThread(GroupMembersEvent event) {

    }

    public void onEventMainThread(ContentEvent event) {

    }

    public void onEventMainThread(TitleEvent event) {

    }

    public void onEventMainThread(DismissEvent event) {

    }

    public void onEventMainThread(ExitEvent event) {

    }

    public void onEventMainThread(ContactMemoryCacheUpdateEvent event) {

    }

    public void onEventMainThread(UploadEvent event) {

    }

    public void onEventMainThread(DataChangedEvent event) {

    }
}
