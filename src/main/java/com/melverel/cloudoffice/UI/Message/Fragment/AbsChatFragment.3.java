package com.melverel.cloudoffice.UI.Message.Fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Download.New.util.NetworkChecker;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.activity.CommonLanguageClassActivity;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.browser.PictureBrowseInfo;
import com.melverel.cloudoffice.UI.Message.builder.FullMenuBuilder;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.helper.MessageBuilder;
import com.melverel.cloudoffice.UI.Message.helper.ReadStateBuilder;
import com.melverel.cloudoffice.UI.Message.helper.SenderBase;
import com.melverel.cloudoffice.UI.Message.mvp.data.menu.item.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.mvp.data.share.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.model.ItemListResponse;
import com.melverel.cloudoffice.UI.Message.mvp.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.mvp.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.view.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.FileMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.mvp.view.HistoryLoadView;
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
import com.melverel.cloudoffice.UI.Message.util.MessageUtils;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.Util.AppStateUtils;
import com.melverel.cloudoffice.Util.ContentTypeUtils;
import com.melverel.cloudoffice.Util.ListFlingUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.PictureSaveUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.log.Logger;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dialog.SimpleDialogBuilder;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.dynamicview.LoadHeader;
import com.melverel.cloudoffice.View.dynamicview.LoadingView;
import com.melverel.cloudoffice.View.dynamicview.OnLayoutStateListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsChatFragment extends MVPBaseFragment
        implements
        AbsListView.OnScrollListener,
        ItemSelectCallback,
        FileCopyCallback,
        FileStarCallback,
        GroupMessageView,
        MessageClickListener,
        FileMessageView,
        NoteMessageView,
        MailMessageView,
        ReportMessageView,
        SignMessageView,
        ReplyMessageView,
        FavoriteMessageView,
        HistoryLoadView,
        RemindView,
        MessageEditView,
        UrlPreviewView,
        MessageStatusView,
        MessageView,
        MessageDetailCallback,
        MessageListCallback,
        MessageTextCallback,
        ChatView,
        OnLayoutStateListener {

    public interface ChatCallback {

        void onFinished();
    }

    protected static class FragmentHandler extends WeakHandler {

        @Override
        public void handleRef(Message message, Object fragment) {
            MethodBeat.i(59272);
            dispatchMessage(message, (AbsChatFragment) fragment);
            MethodBeat.o(59272);
        }

        public FragmentHandler(AbsChatFragment fragment) {
            super(fragment);
        }

        public void dispatchMessage(Message message, AbsChatFragment fragment) {
            MethodBeat.i(59271);
            fragment.handleMessage(message);
            MethodBeat.o(59271);
        }
    }

    protected List<PictureMessage> pendingMessages;
    protected boolean isSecret;
    protected AlertDialog alertDialog;
    protected MessageListView callback;
    protected ProgressDialog progressDialog;
    protected SenderBase adapterHelper;
    AbsChatAdapter adapter;
    View footerView;
    TextView emptyTextView;
    ImageView headerIcon;
    ImageView failUpIcon;
    LoadingView headerView;
    FooterView loadMoreFooter;
    protected int resumeType;
    protected String chatKey;
    private boolean isFastScroll;
    private MessageSharePresenter messageSendHelper;
    private IconGridPopup confirmDialog;
    private int lastVisibleIndex;
    private ChatMessage pendingMessage;
    private String lastMessageId;
    private ChatCallback chatCallback;
    private ChatMessage selectedMessage;
    @BindView(R.id.user_message_detail_list_wraper)
    DynamicListLayout dynamicListLayout;
    protected String chatId;
    protected String groupId;
    protected int unreadCount;
    protected int chatType;
    protected String userName;
    protected String avatarUrl;
    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;
    protected ChatMessagePresenter actionHelper;
    protected TalkGroupPresenter chatHelper;
    protected FilePresenter downloadManager;
    protected boolean isLoading;
    protected boolean isActive;
    protected MessageBuilder loader;
    protected boolean scrollBottom;
    protected int newMessageCount;
    protected ArrayList<ChatMessage> messageList = new ArrayList<>();
    protected boolean hasMoreHistory = true;
    protected int lastPosition = 0;
    protected boolean isFirstRequest = true;
    protected AtomicBoolean checkUnread = new AtomicBoolean(false);
    protected AtomicBoolean unreadShown = new AtomicBoolean(false);
    protected ArrayList<ChatMessage> newMessages = new ArrayList<>();
    private boolean isFirstLoad = false;
    protected int pendingPosition = -1;
    private boolean autoScroll = true;
    private boolean isRefreshing = false;

    @Override
    public void onDestroy() {
        super.onDestroy();
        de.greenrobot.event.EventBus.getDefault().unregister(this);
        this.actionHelper.detachView(this);
        this.downloadManager.detachView(this);
        this.messageSendHelper.release();
        this.messageList.clear();
        dismissProgressDialog();
    }

    protected void showMessageMenu(TextView textView, final ChatMessage message) {
        if (this.adapter.isSelectMode()) {
            return;
        }
        // Keeps the text view from handling the click that opened the menu
        textView.setTag("lock");

        IconTitleArrays menuItems = new FullMenuBuilder(getActivity())
                .setMessage(message)
                .setEnabled(true)
                .setShowSender(false)
                .build();

        showPopupMenu((View) textView.getParent(), message, menuItems);
    }

    protected void handleAttachment(ChatMessage message) {
        if (message != null) {
            if (!ContentTypeUtils.isFile(message.getContentType())) {
                if (this.callback != null) {
                    this.callback.openMessage(message);
                }
            } else if (message.getAttachment() != null && !message.getAttachment().isDownloaded()) {
                if (this.chatType == 3) {
                    ((MessagePresenter) this.presenter).downloadAttachment(this.chatId, message.getAttachment(), this.chatId);
                } else {
                    ((MessagePresenter) this.presenter).downloadAttachment(this.chatId, message.getAttachment(), null);
                }
                message.getAttachment().setLoadState(1);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onLayoutTopLoad(DynamicListLayout layout, LoadHeader header, DynamicListLayout.Direction direction, DynamicListLayout.State state) {
        if (direction == DynamicListLayout.Direction.TOP && state == DynamicListLayout.State.ON && !this.isLoading) {
            if (this.hasMoreHistory) {
                loadHistoryMessages();
                this.headerView.show();
            }
        }
        this.dynamicListLayout.resetState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == 0) {
            this.isFastScroll = false;
            if (GlideApp.with(this).isPaused()) {
                GlideApp.with(this).resumeRequests();
            }
            markRangeRead(view.getFirstVisiblePosition(), this.lastVisibleIndex);
        } else if (this.isFastScroll) {
            GlideApp.with(this).pauseRequests();
        } else {
            this.lastVisibleIndex = view.getLastVisiblePosition();
        }
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int first, int visibleCount, int totalItemCount) {
        if (totalItemCount - first > this.unreadCount) {
            hideJumpLayout();
        }

        if (absListView.getLastVisiblePosition() == totalItemCount - this.newMessageCount - countFlaggedFrom(absListView.getLastVisiblePosition()) && this.newMessageCount > 0) {
            this.newMessageCount--;
            updateUnreadCount(this.newMessageCount);
        } else if (absListView.getLastVisiblePosition() == totalItemCount - 1) {
            this.newMessageCount = 0;
            updateUnreadCount(this.newMessageCount);
            if (checkUnread.get()) {
                int visibleSpan = absListView.getLastVisiblePosition() - first;
                if (!unreadShown.get() && unreadCount > visibleSpan) {
                    absListView.postDelayed(() -> AbsChatFragment.this.showUnreadNotice(), 200L);
                }
                checkUnread.set(false);
            }
            Logger.debug("AbsChatFragment", "onScroll visibleItemCount=" + visibleCount + " getLastVisiblePosition=" + absListView.getLastVisiblePosition() + " firstVisibleItem=" + first + " unread=" + unreadCount);
        }
        Logger.debug("AbsChatFragment", "setSelection onShowKeyboard keyboard scrollBottom=" + this.scrollBottom);
        if (this.scrollBottom) {
            scrollToLatest();
        }
    }

    private void showUnreadNotice() {
        this.unreadShown.set(true);
        if (this.footerView != null) {
            this.footerView.setVisibility(View.VISIBLE);
            this.footerView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.a1));
        }
        if (this.emptyTextView != null) {
            this.emptyTextView.setText(TextUtil.colorText(getString(R.string.d82, Integer.valueOf(this.unreadCount)), ThemeDrawableUtils.themePrimaryColor(getActivity())));
        }
        if (this.headerIcon != null) {
            this.headerIcon.setImageDrawable(ThemeDrawableUtils.tintWithThemeColor(getActivity(), getResources().getDrawable(R.mipmap.i3)));
        }
        if (this.unreadCount <= this.messageList.size()) {
            // Inserts a marker item above the first unread message
            this.loader = new ReadStateBuilder(this.groupId, this.chatId, this.isSecret);
            this.messageList.add(this.messageList.size() - this.unreadCount, this.loader.build(this.messageList.get(this.messageList.size() - this.unreadCount)));

            this.adapter.setMessages(this.messageList);
            scrollToLatest();
        }
        Logger.debug("AbsChatFragment", "unread_up_tv visibleItemCount set VISIBLE");
    }

    @Override
    public void onLayoutBottomLoad(DynamicListLayout layout, LoadHeader header, DynamicListLayout.State state, DynamicListLayout.Direction direction) {
        if (DynamicListLayout.State.END == state) {
            this.headerView.hide();
        } else if (DynamicListLayout.State.START == state) {
            if (!this.isLoading) {
                if (this.hasMoreHistory) {
                    this.headerView.show();
                }
            }
        }
    }

    @Override
    public void onKeyboardShown() {
        if (this.isActive && this.adapter != null && !this.adapter.isSelectMode() && this.callback != null && !this.callback.isEditMode()) {
            ListFlingUtil.endListFling(this.messageDetailList);
            if (this.pendingMessage == null) {
                scrollToLatest();
                this.scrollBottom = true;
            }
        }
    }

    @Override
    public void onJumpToPosition(PageInfo pageInfo) {
        if (this.callback != null) {
            this.callback.scrollToPosition(pageInfo.getPosition());
        }
    }

    @Override
    public void onMessagesLoaded(MessageListResponse messageListResponse) {
        this.isFirstLoad = true;
        this.headerView.hide();
        syncReadStates(this.newMessages, messageListResponse.getMessages());
        this.messageList.removeAll(this.newMessages);
        this.newMessages.clear();
        Collections.sort(messageListResponse.getMessages());
        addMessages(messageListResponse.getMessages());
        markVisibleRead(this.messageList);
        if (messageListResponse.canLoadMore()) {
            this.hasMoreHistory = true;
            this.isLoading = false;
        }
        if (messageListResponse.getUnreadCount() >= 99) {
            this.unreadCount = messageListResponse.getUnreadCount();
        }
        this.checkUnread.set(true);
        if (TextUtils.isEmpty(this.chatKey)) {
            scrollToLatest();
        } else {
            locateMessage(this.chatKey, false, true);
        }

        ChatMessage message = this.actionHelper.findLastMessage(this.messageList);
        if (message != null) {
            ((MessagePresenter) this.presenter).loadSummaryForMessage(this.chatId, message);
        }
    }

    @Override
    public void onMessagesLoadFailed(int code, String errorMessage) {
        this.isFirstLoad = true;
        this.headerView.hide();
        ((MessagePresenter) this.presenter).markConversationRead("1", this.chatId);
        if (code == 202) {
            getActivity().finish();
        }
        if (!this.isFirstRequest || !getString(R.string.bt_).equals(errorMessage)) {
            ToastUtils.showGroupMessageError(getActivity(), this.groupId, this.chatId, code, errorMessage, this.isSecret);
        }
        this.isFirstRequest = false;
        this.checkUnread.set(true);
        scrollToLatest();
    }

    @Override
    public void showLoadingDialog(String text) {
        try {
            if (this.progressDialog == null) {
                this.progressDialog = new FullWidthProgressDialog(getActivity());
                this.progressDialog.setMessage(text);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {
                this.progressDialog.setMessage(text);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            }

        } catch (Exception e) {
            Log.e("AbsChatFragment", e.toString());
        }
    }

    public void dismissProgressDialog() {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void onMessageRemoved(String localId) {
        Iterator<ChatMessage> it = this.messageList.iterator();
        while (true) {
            if (it.hasNext()) {
                ChatMessage message = it.next();
                if (!TextUtils.isEmpty(message.getLocalId()) && message.getLocalId().equals(localId)) {
                    this.messageList.remove(message);
                    this.adapter.setMessages(this.messageList);
                    ChatMessage lastValidMessage = this.actionHelper.findLastMessage(this.messageList);
                    ((MessagePresenter) this.presenter).loadSummaryForMessage(this.chatId, lastValidMessage);
                    break;
                }
            } else {
                break;
            }
        }
        updateActionState();
    }

    @Override
    public void onUpdateMessageMid(String mid) {
        showLoadingDialog(getString(R.string.c7q));
        ((MessagePresenter) this.presenter).updateMessageMid(this.chatId, mid);
    }

    @Override
    public void onMessageItemClick(ChatMessage message) {
        if (this.callback != null) {
            this.callback.selectMessage(message);
        }
    }

    @Override
    public void onMessageForward(ChatMessage message) {
        showLoadingDialog(getString(R.string.c7q));
        ((MessagePresenter) this.presenter)
                .forwardMessage(this.actionHelper.getCurrentGroupId(), this.chatId, message.getMessageId(), message.getFromUserId(), null, getActivity() instanceof CommunicateRecruitActivity);
    }

    @Override
    public void setEditable(boolean isEdit) {
        releaseRecorder();
        if (this.callback != null) {
            this.callback.setEditable(isEdit);
        }
    }

    @Override
    public void onSaveMessageFile(ChatMessage message) {
        showLoadingDialog(getString(R.string.c7q));
        if (message.getFileInfo() != null) {
            ((MessagePresenter) this.presenter).saveFile(this.actionHelper.getCurrentGroupId(), 1, message.getFileInfo().getPath(), message.getFileInfo().getName(), null);
        } else if (message.getImage() != null) {
            ((MessagePresenter) this.presenter).saveFile(this.actionHelper.getCurrentGroupId(), 2, null, null, message.getImage().getPickCode());
        } else if (message.getVideo() != null) {
            ((MessagePresenter) this.presenter).saveFile(this.actionHelper.getCurrentGroupId(), 2, null, null, message.getVideo().getPickCode());
        } else {
            ((MessagePresenter) this.presenter).saveFile(this.actionHelper.getCurrentGroupId(), 1, "/", MessageUtils.extractFileName(message.getTextContent()), null);
        }
    }

    public void openPictureBrowser(List<PictureMessage> browseList, List<PictureMessage> sourceList, int position, View view, int mode) {
        PictureMessage picture = sourceList.get(position);
        if (picture.isLoaded()) {
            int indexOf = browseList.indexOf(picture);
            if (indexOf < 0) {
                browseList.add(picture);
                Collections.sort(browseList);
                indexOf = browseList.indexOf(picture);
            }
            PictureBrowseInfo browseInfo = new PictureBrowseInfo();
            browseInfo.setPosition(indexOf < 0 ? 0 : indexOf);
            browseInfo.setKeys(getVisibleMessageKeys());
            boolean canSave = picture.getFrom() == 2 ? false : PictureSaveUtils.canSave(getActivity(), this.groupId, this.chatId, picture);
            MessagePictureBrowserActivity.launch(getActivity(), view, UrlUtils.appendTimestamp(picture.getUrl(), Long.valueOf(picture.getTime())), mode, this.groupId, browseInfo,
                    picture.isForbidSave() || !canSave, this.chatId, browseList);
        } else {
            ((MessagePresenter) this.presenter).downloadPicture(this.chatId, picture);
        }
    }

    @Override
    public void requestGroupDetail(String id) {
        this.chatHelper.loadGroupDetail(this.groupId, id);
    }

    @Override
    public void onRefreshDone() {
        this.adapter.setMessages(this.messageList);
    }

    @Override
    public void onShareMessage(ChatMessage message) {
        List<Account.Group> currentUserGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        new ChooseGroupShareActivity.Builder(getActivity())
                .setCircleId((currentUserGroups == null || currentUserGroups.size() <= 1) ? message.getGroupId() : "")
                .setTitle(getString(R.string.a9i))
                .setSign("CHAT")
                .start();
    }

    @Override
    public void onSelectionCleared() {
        if (this.callback != null) {
            this.callback.clearSelection();
        }
    }

    @Override
    public void onMessageRecalled(final ChatMessage message) {
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            if (!shouldShowSender(message, false)) {
                showConfirmDialog(R.string.a8b, (String) null, (String) null);
            } else {
                this.messageSendHelper.recallMessage(chatId, message.mid, this.actionHelper.getSenderName(message), null);
            }
        }
    }

    @Override
    public void onDeleteMessage(final ChatMessage message) {
        AlertDialog delDialog = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.d3w)
                .setPositiveButton(R.string.au7, (dialog, which) -> deleteMessage(message, dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();

        delDialog.setCancelable(true);
        delDialog.setCanceledOnTouchOutside(true);
        delDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        delDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.RED);
    }

    private void deleteMessage(ChatMessage message, DialogInterface dialog, int which) {
        this.actionHelper.deleteMessage(message, this.chatType == 3 ? 1 : 0);
    }

    @Override
    public void onListLoaded(ItemListResponse conversationListResponse) {
        this.headerView.hide();
        this.newMessages.clear();
        for (ChatMessage message : conversationListResponse.getItems()) {
            if (message.getStatus() == 0) {
                this.newMessages.add(message);
            }
        }
        addMessages(conversationListResponse.getItems());
        scrollToLatest();
        if (!AppStateUtils.isInBackground(getActivity())) {
            this.checkUnread.set(true);
        }
        ((MessagePresenter) this.presenter).loadUnreadSummary(this.chatId);
    }

    @Override
    public void onListLoadFailed(int code, String errorMessage) {
        if (!AppStateUtils.isInBackground(getActivity())) {
            this.checkUnread.set(true);
        }
    }

    @Override
    public void onDownloadAttachment(final ChatMessage message) {
        if (!NetworkChecker.isConnected(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
        } else {
            if (!SettingManager.getInstance().getChatSettings().isDownloadHintShown()) {
                SettingManager.getInstance().getChatSettings().setDownloadHintShown(true);
                new SimpleDialogBuilder(getActivity())
                        .setTitle(getResources().getString(R.string.df1))
                        .setMessage(getResources().getString(R.string.df2))
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .setPositiveText(getResources().getString(R.string.bew))
                        .setListener(() -> retryDownload(message)).build().show();
            } else {
                if (message.getAttachment() == null) {
                    return;
                }
                if (message.getAttachment().getTransferState() == 2 && !TextUtils.isEmpty(message.getAttachment().getTaskToken())) {
                    return;
                }
                if (message.getAttachment().getTransferState() == 0 && TextUtils.isEmpty(message.getAttachment().getTaskToken())) {
                    String randomToken = MessageUtils.generateRandomToken();
                    message.getAttachment().setTaskToken(randomToken);
                    ((MessagePresenter) this.presenter).downloadFile(this.chatId, message.getMessageId(), message.getAttachment().getFileId(), message.getAttachment().getFileName(), "", "", true, randomToken);
                    message.getAttachment().setTransferState(1);
                    this.adapter.notifyDataSetChanged();
                } else if (message.getAttachment().getTransferState() == 0 && !TextUtils.isEmpty(message.getAttachment().getTaskToken())) {
                    message.getAttachment().setTransferState(2);
                    message.getAttachment().setPaused(false);
                    this.adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void retryDownload(ChatMessage message) {
        onDownloadAttachment(message);
    }

    @Override
    public void onCancelDownload(ChatMessage message) {
        if (message.getAttachment() == null) {
            return;
        }
        if (message.getAttachment().getTransferState() == 2) {
            message.getAttachment().setTransferState(0);
            message.getAttachment().setPaused(false);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAddCommonLanguage(ChatMessage message) {
        CommonLanguageClassActivity.start(getActivity(), message.content, false);
    }
}
