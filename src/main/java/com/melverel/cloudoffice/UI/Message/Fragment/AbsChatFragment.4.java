package com.melverel.cloudoffice.UI.Message.Fragment;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.model.FileResult;
import com.melverel.cloudoffice.UI.File.model.FileShareResult;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.builder.CameraPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ChatTextBuilder;
import com.melverel.cloudoffice.UI.Message.builder.EmojiBuilder;
import com.melverel.cloudoffice.UI.Message.builder.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ForcedSender;
import com.melverel.cloudoffice.UI.Message.builder.GroupInviteBuilder;
import com.melverel.cloudoffice.UI.Message.builder.HandlerSender;
import com.melverel.cloudoffice.UI.Message.builder.MessageBuilder;
import com.melverel.cloudoffice.UI.Message.builder.MessageStateException;
import com.melverel.cloudoffice.UI.Message.builder.NetPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ReadStateBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ReplySender;
import com.melverel.cloudoffice.UI.Message.builder.RetrySender;
import com.melverel.cloudoffice.UI.Message.builder.SenderBase;
import com.melverel.cloudoffice.UI.Message.builder.TextSender;
import com.melverel.cloudoffice.UI.Message.builder.UploadBuilder;
import com.melverel.cloudoffice.UI.Message.builder.UploadItem;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.event.NameFlagEvent;
import com.melverel.cloudoffice.UI.Message.event.bus.EntityHolder;
import com.melverel.cloudoffice.UI.Message.mvp.model.ChatLogGroupResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.ChatLogListResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.ChatLogMoreResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.FailMessageCountResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.FailMessageListResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.GroupExitResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.GroupOperationResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.MessageDeleteResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.OperationResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.PictureLoadResult;
import com.melverel.cloudoffice.UI.Message.mvp.model.TakeBackResult;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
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
import com.melverel.cloudoffice.UI.Message.util.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.util.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Upload.mvp.model.result.UploadInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListListener;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.RefreshHeaderView;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumUploader;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumSelection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base chat screen: implements the many list, file, message and voice view callbacks over one
 * shared messageList, which the adapter renders and which position lookups scan.
 */
public abstract class AbsChatFragment extends MVPBaseFragment implements AbsListView.OnScrollListener, ItemSelectCallback, FileCopyCallback, FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView, NoteMessageView, MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView, LoadingView, RemindView, MessageEditView, UrlPreviewView, MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView, DynamicListListener {

    /**
     * Handler that holds the fragment weakly, so queued messages do not keep a closed chat screen
     * alive; each delivered message is passed to the fragment's handleMessage.
     */
    protected static class FragmentHandler extends WeakHandler {

        @Override
        public void handleRef(Message msg, Object ref) {
            MethodBeat.i(59272);
            // The ref passed in is the fragment given to the constructor, so the cast holds as
            // long as only AbsChatFragment instances are wrapped.
            dispatchMessage(msg, (AbsChatFragment) ref);
            MethodBeat.o(59272);
        }

        public FragmentHandler(AbsChatFragment fragment) {
            super(fragment);
        }

        public void dispatchMessage(Message msg, AbsChatFragment ref) {
            MethodBeat.i(59271);
            ref.handleMessage(msg);
            MethodBeat.o(59271);
        }
    }

    private boolean autoScroll = true;
    private boolean isRefreshing = false;
    protected boolean isLoading;
    protected boolean isSecret;
    protected String groupId11;
    protected ArrayList<ChatMessage3> messageList = new ArrayList<>();
    AbsChatAdapter adapter;
    private boolean hasMore;
    private int lastVisibleIndex;
    protected FilePresenter downloadManager;
    protected boolean autoScroll2 = true;
    protected int lastPosition = 0;
    private boolean needsRefresh = false;
    protected ArrayList<ChatMessage3> newMessages = new ArrayList<>();
    /**
     * Created with the fragment itself, so senders built with this handler post back into this
     * instance.
     */
    protected FragmentHandler handler = new FragmentHandler(this);
    private ChatMessage3 lastMessage;
    private CloudContact contact;
    private String draftText;
    private String anchorId;
    private ChatMessage3 anchorMessage;
    protected int chatMode;
    protected MessageBuilder loader;

    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;

    private boolean isFirstLoad = false;
    protected boolean hasHeader;
    private ChatCallback callback2;
    protected String avatarUrl;

    public interface ChatCallback {
        void onFinished();
    }

    protected MessageListView callback;
    MentionFormatter chatDataHelper;
    private String failedMessageId;
    private ChatMessage3 selectedMessage;
    protected String chatId;
    RefreshHeaderView headerView;

    protected ChatMessagePresenter actionHelper;

    @Override
    public void onMessageListLoaded(ChatLogListResult result) {
        // lastPosition is reset before addMessages, so the selection below is based on whatever
        // addMessages leaves there; with nothing added it stays 0 and row 1 is selected.
        lastPosition = 0;
        headerView.hide();
        newMessages.clear();
        // Only state-0 messages not already in the list are remembered, so a later onSortChanged
        // can remove exactly these before adding the re-sorted page.
        for (ChatMessage3 ite : result.getMessages()) {
            if (ite.getState() == 0 && !messageList.contains(ite)) {
                newMessages.add(ite);
            }
        }
        addMessages(result.getMessages());
        Logger.debug("setSelection handlerLoadchatlogsMoreFinish height=" + headerView.getHeight());
        // Offset by one to step over the list header row, keeping the first older message 180
        // pixels below the top instead of jumping.
        messageDetailList.setSelectionFromTop(lastPosition + 1, 180);
    }

    @Override
    public void showError9(int code, String error) {
        lastPosition = 0;
        headerView.hide();
        autoScroll2 = true;
    }

    @Override
    public void onSortChanged(ChatLogMoreResult event) {
        isLoading = false;
        lastPosition = 0;
        headerView.hide();
        // Drops the provisional messages kept by onMessageListLoaded, so the re-sorted page does
        // not add them a second time.
        messageList.removeAll(newMessages);
        newMessages.clear();
        Collections.sort(event.getMessages());
        addMessages(event.getMessages());
        // Once autoScroll2 is true it stays true here; an invalid result can set it but never
        // clears it.
        autoScroll2 = event.isInvalid() || autoScroll2;
        Logger.debug("setSelection handlerLoadchatlogsMoreFinish");
        messageDetailList.setSelectionFromTop(lastPosition + 1, 180);
    }

    @Override
    public void showError8(int code, String error) {
        isLoading = false;
        lastPosition = 0;
        headerView.hide();
        autoScroll2 = true;
    }

    @Override
    public void onChatGroupLoaded(ChatLogGroupResult event) {
        isLoading = false;
        lastPosition = 0;
        headerView.hide();
        newMessages.clear();
        Collections.sort(event.getMessages());
        addMessages(event.getMessages());
        autoScroll2 = true;
        // A read-state row is built from the current first message and put at index 0; messageList
        // must be non-empty here or get(0) throws.
        loader = new ReadStateBuilder(groupId11, chatId, isSecret);
        ChatMessage3 read = loader.build(messageList.get(0));
        messageList.add(0, read);
        adapter.setMessages(messageList);
        Logger.debug("setSelection handlerLoadchatlogsMoreFinish");
        // The second call to setSelection(0) overrides this one, so the list ends at the top where
        // the read-state row sits.
        messageDetailList.setSelectionFromTop(lastPosition + 1, headerView.getHeight());
        messageDetailList.setSelection(0);
        hasMore = true;
    }

    @Override
    public void showError7(int code, String error) {
        hasMore = false;
    }

    @Override
    public void onShareTargetLoaded(TakeBackResult event) {
        dismissProgressDialog();
        String text = event.text;
        // First pass: messages quoting the recalled one (matched by tid) get a fixed notice text
        // and lose every quoted attachment, pin, star and edit flag.
        for (ChatMessage3 msg : messageList) {
            if (!TextUtils.isEmpty(msg.getTid()) && msg.getTid().equals(text)) {
                msg.setText(getString(R.string.c8x));
                msg.setQuoteOfficeFolder(null);
                msg.setQuoteFileFolder(null);
                msg.setQuoteVoice(null);
                msg.setQuoteCard(null);
                msg.setQuoteFlaggedText(null);
                msg.setPinned(false);
                msg.setStarred(false);
                msg.setRecalled(false);
                msg.setEdited(false);
            }
        }
        NameFlagEvent.post(text, false);
        // Second pass: finds the recalled message itself by FMid; only the first match is changed,
        // because of the break at the end.
        for (ChatMessage3 msg : messageList) {
            if (text.equals(msg.getFMid())) {
                MsgVoice voice = null;
                if (callback != null) {
                    voice = callback.getMessageHolder();
                }
                // A voice message that is playing must leave selection mode before its voice data
                // is cleared below; callback is non-null whenever voice is non-null, so the call
                // cannot hit null.
                if (msg.getVoice() != null && voice != null && voice.getVoiceId().equals(msg.getVoice().getVoiceId())) {
                    callback.exitSelectionMode();
                }

                // Messages with any attachment keep their tid and only get a preview text; plain
                // ones get a new send time in seconds (e.g. 1700000000123 ms becomes 1700000000)
                // and take their source mid as tid.
                if (msg.getOfficeFolder() != null || msg.getFileFolder() != null || msg.getVoice() != null || msg.getCard() != null || msg.getFlaggedText() != null || msg.getPicture() != null  || msg.getAttachment() != null  || msg.getItemInfo() != null) {
                    msg.setPreviewText(getString(R.string.dfx));
                } else {
                    msg.setSendTime(System.currentTimeMillis() / 1000);
                    msg.setTid(msg.getSourceMid());
                }
                msg.setCard(null);
                msg.setVoice(null);
                MsgNotice notice = new MsgNotice();
                notice.setTypeByName("takeback");
                msg.setNotice(notice);
                msg.setPicture(null);
                msg.setFileFolder(null);
                msg.setOfficeFolder(null);

                adapter.setMessages(messageList);

                // The recalled message is removed from the local store and the chat's presenter
                // cache, then posted on the event bus so other screens can update their copy.
                MessageStore.getInstance().deleteMessage(msg.getMid(), chatId);
                ((MessagePresenter)this.presenter).clearCacheFor(chatId);
                EntityHolder holder = new EntityHolder();
                holder.setEntity(msg);
                EventBusUtil.post(holder);
                break;
            }
        }
    }

    @Override
    public void showError6(int code, String error) {
        dismissProgressDialog();
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, code, error, isSecret);
    }

    @Override
    public void showError11(int errorCode, String errorMessage) {
        dismissProgressDialog();
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), errorCode, errorMessage);
    }

    @Override
    public void onItemsLoaded(OperationResult event) {
        dismissProgressDialog();
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(),
                event.getErrorMessage());
    }

    @Override
    public void onHistoryLoaded(MessageDeleteResult event) {
        dismissProgressDialog();
        adapter.notifyDataSetChanged();
        showDeleteCountdownDialog(event);
    }

    @Override
    public void showError5(int code, String error) {
        dismissProgressDialog();
        // A fixed code 998 is passed, not the server code.
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, 998, error, isSecret);
    }

    @Override
    public void showTaskList(GroupOperationResult event) {
        dismissProgressDialog();
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, event.getErrorCode(), event.getErrorMessage(), true);
    }


    @Override
    public void showError(int code, String error) {
        dismissProgressDialog();
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, code, error, true);
    }


    @Override
    public void onGroupSummaryLoaded(GroupExitResult event) {
        getActivity().finish();
    }

    @Override
    public void onShareItemLoaded(PictureLoadResult event) {
        PictureMessage message = event.getTarget();
        // When needsRefresh is set, only the loaded picture is shown, opened at index 0, with its
        // URLs made absolute by putting the host in front; each path field gets the host once per
        // call.
        if (needsRefresh) {
            ConfigInfo config = new ConfigInfo();
            config.setEnabled(true);
            config.setCount(0);
            message.setRawPicUrl(message.getHost() + message.getRawPicUrl());
            message.setSrcPicUrl(message.getHost() + message.getSrcPicUrl());
            message.setThumbPicUrl(message.getHost() + message.getThumbPicUrl());
            message.setMiddlePicUrl(message.getHost() + message.getMiddlePicUrl());
            message.setThumbGif(message.getHost() + message.getThumbGif());
            message.setMiddleGif(message.getHost() + message.getMiddleGif());
            List<PictureMessage> list = new ArrayList<>();
            list.add(message);
            MessagePictureBrowserActivity.start(getActivity(), groupId11, config, chatId, list);
            if (callback != null) {
                callback.clearSelection();
            }
        } else {
            // Otherwise the loaded picture's URLs are copied onto the matching pending entry, and
            // the browser opens on the whole pendingMessages list at that entry.
            if (message.getState()) {
                adapter.notifyDataSetChanged();
            }
            // pendingMessages must be set before this branch runs; indexOf depends on
            // PictureMessage equality.
            int position = pendingMessages.indexOf(message);
            if (position > -1) {
                PictureMessage matched = pendingMessages.get(position);
                matched.setSrcPicUrl(message.getSrcPicUrl());
                matched.setThumbPicUrl(message.getThumbPicUrl());
                matched.setMiddlePicUrl(message.getMiddlePicUrl());
                matched.setThumbGif(message.getThumbGif());
                matched.setMiddleGif(message.getMiddleGif());
                matched.setRawPicUrl(message.getRawPicUrl());
                matched.setState(true);
                matched.setSha1(message.getSha1());
            }
            ConfigInfo info = new ConfigInfo();
            // An unmatched picture (-1) opens the browser at the first item instead of a bad
            // index.
            info.setCount(position < 0 ? 0 : position);
            MessagePictureBrowserActivity.start(getActivity(), groupId11, info, chatId, pendingMessages);
        }
    }

    protected List<PictureMessage> pendingMessages;

    @Override
    public void onCopy(FileResult event) {
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(), event.getErrorMessage());
    }

    @Override
    public void onItemSelected(FileResult event) {
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(), event.getErrorMessage());
    }


    @Override
    public void onStar(FileResult event) {
        // The event is cast without a check, so only a FileShareResult may be passed here.
        FileShareResult result = (FileShareResult) event;
        if (result.isSuccess()) {
            // Groups get an invite message; cross-group and user targets get one file-list
            // message. Both can be sent for the same result.
            if (result.groups.size() > 0) {
                loader = new GroupInviteBuilder(actionHelper.getSelfDisplayName(), chatId);
                ChatMessage3 text = loader.build(result);
                ((MessagePresenter)this.presenter).sendMessage(text);
            }
            if (result.crossGroups.size() > 0 || result.users.size() > 0) {
                try {
                    loader = new FileListBuilder(groupId11, chatId);
                    ChatMessage3 message = loader.build(event);
                    adapterHelper = new ForcedSender(getActivity(), isSecret);
                    fillAndSendMessage(message, adapterHelper);
                } catch (MessageStateException e) {
                    ToastUtils.show(getActivity(), e.getMessage());
                }
            }
        } else {
            ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(), event.getErrorMessage());
        }
    }

    protected int resumeId;

    @Override
    public void onDetailLoaded(FailMessageCountResult event) {
        // The unread bar appears only when failed messages exist and do not all fit on one screen.
        if (event.getCount() > 0 && !isFailMsgOneScreen(event.getCount())) {
            showUnreadLayout();
        } else {
            hideUnreadLayout();
        }
    }

    @Override
    public void onMessageCountLoaded(FailMessageListResult event) {
        if (event.isValid()) {
            lastPosition = 0;
            headerView.hide();
            // Only when no failed message is remembered yet: after sorting, the newest one with
            // status 2 (scanning from the end) becomes the anchor.
            if (TextUtils.isEmpty(failedMessageId)) {
                Collections.sort(event.getMessages());
                for (int i = event.getMessages().size() - 1; i >= 0; i--) {
                    ChatMessage3 ite = (ChatMessage3) event.getMessages().get(i);
                    if (ite.status == 2) {
                        failedMessageId = ite.getFMid();
                        break;
                    }
                }
            }
            addMessages(event.getMessages());
            if (!TextUtils.isEmpty(failedMessageId)) {
                int position = actionHelper.findPosition(failedMessageId, messageList);
                Logger.debug("onFailUpLayout position=" + position + " list height=" + messageDetailList.getHeight());
                if (position != -1) {
                    // The anchor row is built off-screen and measured unconstrained so its height
                    // can be used to place it at the bottom of the list.
                    View view = adapter.getView(position, null, messageDetailList);
                    view.measure(0, 0);
                    Logger.debug("onFailUpLayout height=" + view.getMeasuredHeight());
                    // Offset by one for the header; top = list height minus row height, e.g. 1200
                    // - 150 = 1050, so the row sits right at the bottom edge.
                    messageDetailList.setSelectionFromTop(position + 1, messageDetailList.getHeight() - view.getMeasuredHeight());
                    // Auto-scroll is turned off so incoming messages do not pull the view away
                    // from the failed message; every other branch turns it back on.
                    autoScroll = false;
                    ((MessagePresenter)this.presenter).loadSessionState(chatId, messageList.get(position).getFMid());
                } else { //找消息位置失败
                    autoScroll = true;
                }
            } else {
                autoScroll = true;
            }
        } else {
            hideUnreadLayout();
            autoScroll = true;
        }
    }

    @Override
    public void setLoadingVisible(boolean b) {
        autoScroll = true;
        if (!b) {
            hideUnreadLayout();
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (adapter != null) {
            adapter.setSelectable(isRefreshing);
            // Returns a position that is not used; only the call itself takes effect here.
            adapter.getPosition(actionHelper.getPositionOf(chatId));
        }
    }

    @Override
    public void hideKeyboard() {
        // Both dialogs are closed so none stays on screen over the chat.
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }

        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void setEnabled(boolean b) {
        hasHeader = b;
    }


    protected AlertDialog alertDialog;
    protected SenderBase adapterHelper;

    @Override
    public void showEmojiMessage(EmojiNetItemMessage msg) {
        Logger.debug("onNetItemEmotionClick message=" + msg.getName());
        loader = new EmojiBuilder(groupId11, chatId, isSecret);
        adapterHelper = new RetrySender(getActivity());
        fillAndSendMessage(loader.build(msg), adapterHelper);
    }


    public void scrollToLatest() {
        // Zero means scroll at once instead of after a delay.
        setUnreadCount(0);
    }

    @Override
    public void onAlbumSelected(String albumId, AlbumSelection selection) {
        // Local device items are sent one by one as camera pictures through the fragment handler;
        // other albums are uploaded first and each result is sent as a net picture.
        if (albumId.equals("album_local_device")) {
            for (AlbumItem item : selection.getItems()) {
                loader = new CameraPictureBuilder(groupId11, chatId);
                ChatMessage3 message = loader.build(item);
                adapterHelper = new HandlerSender(handler, getActivity());
                fillAndSendMessage(message, adapterHelper);
                String filePath = item.getFilePath();
                // the photo just taken has been sent, so the remembered path is cleared
                if (!TextUtils.isEmpty(SettingManager.getInstance().getCameraConfig().getLastPhotoPath()) && !TextUtils.isEmpty(filePath)
                        && filePath.equals(SettingManager.getInstance().getCameraConfig().getLastPhotoPath())) {
                    SettingManager.getInstance().getCameraConfig().setLastPhotoPath(null);
                }
            }
        } else {
            AlbumUploader.upload(getActivity(), selection.getItems(),
                    (AlbumUploader.Callback) this::sendNetPicture);
        }
    }

    private void sendNetPicture(ItemInfo picture) {
        loader = new NetPictureBuilder(groupId11, chatId);
        ChatMessage3 message = loader.build(picture);
        adapterHelper = new ReplySender(getActivity());
        fillAndSendMessage(message, adapterHelper);
    }

    @Override
    public boolean isMultiSelectMode() {
        return adapter != null && adapter.isMultiSelectMode();
    }

    @Override
    public void setInputEnabled(boolean isSelectMode) {
        // Leaving select mode clears every check mark, so a later selection starts empty.
        if (!isSelectMode) {
            for (ChatMessage3 msg : messageList) {
                msg.setChecked(false);
            }
        }
        adapter.setIsEnabled(isSelectMode);
    }

    private IconGridPopup confirmDialog;

    @Override
    public void setUnreadCount(int delay) {
        if (messageDetailList == null) {
            return;
        }
        if (delay == 0) {
            // Integer.MAX_VALUE is clamped by the list to its last row, so this always lands on
            // the newest message.
            messageDetailList.setSelection(Integer.MAX_VALUE);
        } else {
            // The delayed scroll may run after the screen closes, so scrollToBottomNow checks the
            // activity and list again.
            messageDetailList.postDelayed(this::scrollToBottomNow, delay);
        }
    }

    private void scrollToBottomNow() {
        if (getActivity() == null || getActivity().isFinishing() || messageDetailList == null)
            return;
        messageDetailList.setSelection(Integer.MAX_VALUE);
    }

    @Override
    public void showTaggedText(TaggedText text) {
        loader = new ChatTextBuilder(groupId11, chatId, isSecret);
        adapterHelper = new TextSender(getActivity());
        fillAndSendMessage(loader.build(text), adapterHelper);
    }

    @Override
    public void uploadFile(UploadItem item, UploadInfo result, String chatId) {
        // Uploads that finish for another chat are ignored, because this callback can fire while a
        // different chat is open.
        if (this.chatId.equals(chatId)) {
            Logger.debug("result:" + result);
            loader = new UploadBuilder(groupId11, chatId);
            ArrayList<FileModel2> files = ((UploadBuilder)loader).toFileModel(result);
            ArrayList<String> imtooW2Ids = new ArrayList<>();
            // The upload target id is the chat id with every "T" removed.
            imtooW2Ids.add(this.chatId.replace("T", ""));
            // Group chats share to the group slot, or to the last slot when secret; other chats
            // share to the user slot.
            if (MessageUtils.getMessageType(this.chatId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                if (isSecret) {
                    downloadManager.loadFileTags(actionHelper.getSelfDisplayName(), files, null, null, imtooW2Ids);
                } else {
                    downloadManager.loadFileTags(actionHelper.getSelfDisplayName(), files, null, imtooW2Ids, null);
                }
            } else {
                downloadManager.loadFileTags(actionHelper.getSelfDisplayName(), files, imtooW2Ids, null, null);
            }
        }
    }

    @Override
    public void setVisible(boolean visible) {
        // Any running voice animation and progress is reset and unbound before hiding, so stale
        // views are not updated later.
        if (adapter.getVoiceLineView() != null) {
            adapter.getVoiceLineView().reset();
            adapter.setVoiceLineView((VoiceLineView)null);
        }
        if (adapter.getVoiceLayout() != null) {
            adapter.getVoiceLayout().setProgress(0.0F);
            adapter.setVoicePlayLayout((VoicePlayLinearLayout)null);
        }

        // When hidden, the current voice read state is cleared as well.
        if (!visible) {
            adapter.setVoiceRead((MsgVoice) null, false);
        }
    }

    @Override
    public void updateSelected(MsgVoice voice, boolean isSelected) {
        adapter.setVoiceRead(voice, isSelected);
    }

    @Override
    public void showMessage(MsgVoice voice) {
        voice.setPlay(true);
        adapter.notifyDataSetChanged();
    }

}
