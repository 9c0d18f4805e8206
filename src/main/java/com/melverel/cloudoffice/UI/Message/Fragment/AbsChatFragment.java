package com.melverel.cloudoffice.UI.Message.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.New.BasePresenter;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.File.mvp.presenter.FilePresenter;
import com.melverel.cloudoffice.UI.File.mvp.view.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.FileStarCallback;
import com.melverel.cloudoffice.UI.File.mvp.view.ItemSelectCallback;
import com.melverel.cloudoffice.UI.Message.Adapter.AbsChatAdapter;
import com.melverel.cloudoffice.UI.Message.builder2.MessageBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.SenderBase;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.dialog.IconGridPopup;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.entity.ChatView;
import com.melverel.cloudoffice.UI.Message.entity.MessageCard;
import com.melverel.cloudoffice.UI.Message.entity.MessageListView;
import com.melverel.cloudoffice.UI.Message.entity.PictureMessage;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent2;
import com.melverel.cloudoffice.UI.Message.mvp.model.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.mvp.model.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.mvp.model.contract.MessageContract;
import com.melverel.cloudoffice.UI.Message.mvp.model.impl.ChatModel;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.GroupChatPresenter;
import com.melverel.cloudoffice.UI.Message.mvp.presenter.MessagePresenter;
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
import com.melverel.cloudoffice.UI.Message.notify.MentionFormatter;
import com.melverel.cloudoffice.UI.Message.notify.MessageNotifier;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.dynamicview.DynamicListCallback;
import com.melverel.cloudoffice.View.dynamicview.DynamicListLayout;
import com.melverel.cloudoffice.View.dynamicview.DynamicListView;
import com.melverel.cloudoffice.View.dynamicview.FooterView;
import com.melverel.cloudoffice.View.dynamicview.LoadingView;
import com.melverel.cloudoffice.support.notify.manager.NotifyManager;
import com.melverel.view.ptr.header.PathLoadingView;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Base for one chat screen: it restores the chat identity, wires the list, the adapter and the
 * presenters, and routes adapter events to methods that subclasses or this class provide.
 */
public abstract class AbsChatFragment extends MVPBaseFragment implements AbsListView.OnScrollListener,
        ItemSelectCallback, FileCopyCallback, FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView,
        NoteMessageView, MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView,
        com.melverel.cloudoffice.UI.Message.mvp.view.LoadingView, RemindView, MessageEditView, UrlPreviewView,
        MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView,
        DynamicListCallback {


    protected static class FragmentHandler extends WeakHandler<AbsChatFragment> {

        public FragmentHandler(AbsChatFragment c) {
            super(c);
        }

        @Override
        public void dispatchMessage(Message msg, AbsChatFragment outter) {
            MethodBeat.i(59271);
            outter.handleMessage(msg);
            MethodBeat.o(59271);
        }


    }

    /**
     * Messages that arrive while the host activity is finishing are dropped. A detached fragment,
     * where getActivity() is null, is not filtered and still reaches the adapter. What 6 only
     * redraws the list. What 12 needs a ChatMessage3 in obj, or the cast throws.
     */
    public void handleMessage(Message msg) {
        if (getActivity() != null && getActivity().isFinishing()) {
            return;
        }
        switch (msg.what) {
            case 6:
                adapter.notifyDataSetChanged();
                break;
            case 12:
                removeMessage((ChatMessage3) msg.obj);
                break;
            default:
                break;
        }
    }

    /**
     * The presenter is cast to MessagePresenter, which holds because createPresenter() returns
     * createMessagePresenter(). An override must keep returning that type. The error toast is
     * shown before the summary reload, and the list is redrawn right away without waiting for the
     * reload.
     */
    protected void removeMessage(ChatMessage3 msg) {
        // The secret flag and the group id select how the error is worded.
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, msg.getErrorCode(), msg.getErrorMessage(), isSecret);
        ((MessagePresenter) presenter).loadSummaryForMessage(chatId, msg);
        adapter.notifyDataSetChanged();

    }

    @BindView(R.id.user_message_detail_list_wraper)
    DynamicListLayout dynamicListLayout;

    @BindView(R.id.path_loading_view)
    PathLoadingView path_loading_view;

    @BindView(R.id.unread_msg_count)
    TextView unreadMsgTv;


    protected MessageListView callback;

    AbsChatAdapter adapter;

    TextView emptyTextView;

    View emptyView;

    TextView emptyText;

    LoadingView headerView;

    ImageView headerIcon;

    ImageView failUpIcon;

    protected SenderBase adapterHelper;
    private SenderBase queuedCallback;
    private CloudContact contact;

    StringBuilder copyText;

    View footerView;

    protected String chatId;

    protected String groupId11;

    @BindView(R.id.layout_tip_load_history)
    LinearLayout layout_tip_load_history;
    protected String chatKey;

    protected ProgressDialog progressDialog;

    protected ChatMessagePresenter actionHelper;
    protected GroupChatPresenter chatHelper;
    protected FilePresenter downloadManager;
    private AccountManager2 currentUser;

    protected boolean resumeFlag;

    protected int unreadCount;

    protected int chatType;

    protected String userName;

    protected String avatarUrl;

    protected int resumeId;
    protected int resumeType;

    protected boolean isLoading;

    protected boolean isActive;

    protected MessageBuilder loader;

    protected int unreadCount2;

    protected boolean hasHeader;

    /**
     * The backing store for the adapter. It is replaced only by mutation, never reassigned, so the
     * adapter keeps seeing it.
     */
    protected ArrayList<ChatMessage3> messageList = new ArrayList<>();

    @BindView(R.id.user_message_detail_list)
    DynamicListView messageDetailList;

    FooterView footer;

    protected int lastPosition = 0;

    /**
     * Atomic flags, so a check-and-set from a background callback cannot race the UI thread.
     */
    protected AtomicBoolean isRefreshing2 = new AtomicBoolean(false);

    protected AtomicBoolean busy = new AtomicBoolean(false);

    protected ArrayList<ChatMessage3> newMessages = new ArrayList<>();

    protected AlertDialog alertDialog;

    private String qid;

    /**
     * Messages posted here are handed to handleMessage on this fragment.
     */
    protected FragmentHandler handler = new FragmentHandler(this);

    protected ArrayList<ChatMessage3> displayedMessages = new ArrayList<>();

    public interface ChatCallback {
        public void onFinished();
    }
    private ChatCallback callback2;
    protected boolean isSecret;
    protected List<PictureMessage> pendingMessages;
    private boolean needsRefresh = false;
    MentionFormatter chatDataHelper;
    protected MessageContract.MessageView viewCallback = new MessageContract.MessageView() {
        @Override
        public void showMessage(MessageListResponse2 paramMessagePullResponse) {
        }

        @Override
        public void showMessageWithState(MessageListResponse2 response, boolean isMessageSent) {
        }

        @Override
        public void updateItem(GroupInfoResponse response) {

        }

        @Override
        public void refreshItem(GroupInfoResponse response) {

        }

        // selectAll runs whatever the outcome, and it is not null-checked. The host must implement
        // MessageListView before this response arrives.
        @Override
        public void addItem(GroupInfoResponse response) {
            MethodBeat.i(60724);
            callback.selectAll();
            if (response.isSuccess()) {
                DismissEvent2.post();
                ToastUtils.show(AbsChatFragment.this.getActivity(), getString(R.string.a7p));
            } else {
                ToastUtils.show(AbsChatFragment.this.getActivity(), getString(R.string.a7n));
            }
            MethodBeat.o(60724);
        }

        // The messages are checked in order: no network first, then the server's own error text,
        // then a generic failure string.
        @Override
        public void removeItem(GroupInfoResponse paramGroupInfoResponse) {
            MethodBeat.i(60725);
            if (!NetworkUtil.isNetworkAvailable(AbsChatFragment.this.getActivity())) {
                ToastUtils.showNoNetwork(AbsChatFragment.this.getActivity());
            } else if (!TextUtils.isEmpty(paramGroupInfoResponse.getErrorMessage())) {
                ToastUtils.show(AbsChatFragment.this.getActivity(), paramGroupInfoResponse.getErrorMessage());
            } else {
                ToastUtils.show(AbsChatFragment.this.getActivity(), getString(R.string.a7n));
            }
            MethodBeat.o(60725);
        }
    };
    private int lastVisibleIndex;
    protected boolean autoScroll2 = true;
    protected boolean autoScroll3 = true;
    private ChatMessage3 lastMessage;
    private String failedMessageId;
    private IconGridPopup confirmDialog;
    private boolean hasMore;
    /**
     * -1 means no pending position.
     */
    protected int pendingPosition = -1;
    private ChatModel chatModel;
    private ChatMessage3 selectedMessage;
    private ChatMessage3 targetMessage;
    private String pendingMessageId;
    private String draftText;
    private boolean historyLoaded = false;
    private boolean firstLoad = true;
    private boolean loadingHistory = false;


    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // callback is assigned only when the host implements MessageListView. Code that uses it
        // must allow for null.
        if (activity instanceof MessageListView) {
            callback = (MessageListView) activity;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Saved state takes priority over the arguments. On first creation the arguments bundle
        // must be present, or getString throws. Keys that were never stored read back as null,
        // false or 0.
        super.onActivityCreated(savedInstanceState);
        de.greenrobot.event.c_2.a().a(this);
        if (savedInstanceState != null) {
            this.chatId = savedInstanceState.getString("tid");
            this.groupId11 = savedInstanceState.getString("gid");
            this.resumeFlag = savedInstanceState.getBoolean("resume");
            this.unreadCount = savedInstanceState.getInt("unread");
            this.chatType = savedInstanceState.getInt("from_type");
            this.userName = savedInstanceState.getString("name");
            this.avatarUrl = savedInstanceState.getString("face");
            this.resumeId = savedInstanceState.getInt("resume_id");
            this.resumeType = savedInstanceState.getInt("resume_type");
        } else {
            Bundle bundle = getArguments();
            this.chatId = bundle.getString("tid");
            this.groupId11 = bundle.getString("gid");
            this.resumeFlag = bundle.getBoolean("resume");
            this.unreadCount = bundle.getInt("unread");
            this.chatType = bundle.getInt("from_type");
            this.userName = bundle.getString("name");
            this.avatarUrl = bundle.getString("face");
            this.resumeId = bundle.getInt("resume_id");
            this.resumeType = bundle.getInt("resume_type");
        }
        // chatId and groupId11 must already be restored here, because the contact lookup and the
        // secret flag depend on them.
        currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        contact = CloudContactHelper.getInstance().findOrFetchContact(groupId11, currentUser.getAccountName());
        initUnreadViews();
        isSecret = MessageUtils.isGroupFlagged(chatId);
        chatDataHelper = new MentionFormatter(getActivity());
        initListHeaderFooter();
        // The presenters are created before the adapter, because the adapter setup reads
        // actionHelper's display name.
        initPresenters();
        adapter = createAdapter();
        adjustFontScale();
        adapter.handlerSetTalkId(groupId11);
        adapter.getPosition(actionHelper.getDisplayName(chatId));
        // The adapter gets this same list instance. Later changes to messageList show up only
        // after notifyDataSetChanged.
        adapter.setMessages(messageList);
        messageDetailList.setAdapter(adapter);
        // Start and end are called back to back, so the loading state resets before any data is
        // requested.
        onLoadStart2();
        onLoadEnd();
        dynamicListLayout.setListener(this);
        // Any touch-down on the list clears the host's current selection.
        dynamicListLayout.setOnListTouchListener((v, event) -> {
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && callback != null) {
                callback.clearSelection();
            }
        });
        bindAdapterListeners();
        messageDetailList.setMyLongClickListener(v -> {
            if (callback != null) {
                return callback.handleLongPress(v);
            }
            return false;
        });

        // The host-dependent wiring runs only when the activity implements MessageListView.
        // Otherwise callback stays null, which is why every use of it is checked.
        if (callback != null) {
            dynamicListLayout.setDeliverTouchListener(callback.getMessageView());
            callback.bindListView(messageDetailList);
        }
        messageDetailList.setOnScrollListener(this);
    }

    @Override
    public void showDialog(String tid, String mid) {
        targetMessage = MessageStore.getInstance().getMessage(tid, mid);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createMessagePresenter();
    }

    protected MessagePresenter createMessagePresenter() {
        return new MessagePresenter();
    }

    /**
     * Each resume marks the shown messages as read and clears this chat's notification. It also
     * clears every notification handled by NotifyManager, not only this chat's.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActive = true;
        if (messageList != null) {
            markVisibleRead(messageList);
        }
        MessageNotifier.getInstance().cancelNotification(chatId);
        NotifyManager.getInstance().cancelAll();
    }


    /**
     * Only these fields are written here. The other keys read back in onActivityCreated come back
     * as defaults after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("tid", chatId);
        outState.putString("gid", groupId11);
        outState.putInt("from_type", chatType);
        outState.putInt("unread", unreadCount);
        outState.putBoolean("resume", resumeFlag);
        outState.putString("name", userName);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onPause() {
        super.onPause();
        isActive = false;
    }


    @Override
    public Context getHostContext() {
        return getActivity();
    }

    /**
     * Every adapter callback is routed here. Only this method sets them, so they must be bound
     * after the adapter is created.
     */
    private void bindAdapterListeners() {
        adapter.setLongClickListener((v, type, text, bitmap) -> {
            if (callback != null) {
                callback.onMessageClick(v, type, text);
            }
        });

        adapter.setVoiceItemClickListener((position, chatMessage, voiceView) -> {
            handleAttachment(chatMessage);
        });

        adapter.setContentLongClickListener((v, chatMessage, position) -> {
            showMessageMenu(v, chatMessage);
        });
        adapter.setDoubleClickListener(this::openReading);
        adapter.setPicLongClickListener((position, v, chatMessage, veturl) -> {
            showRecallMenu(position, v, chatMessage);
        });
        // A picture tap before the presenter exists is ignored. needsRefresh is set before the
        // load starts, so it already holds when the response comes back.
        adapter.setPicItemClickListener(picMsg -> {
            if (presenter == null) {
                return;
            }
            needsRefresh = true;
            ((MessagePresenter) presenter).loadGifMessage(chatId, picMsg);
        });
        adapter.setWebUrlAndGiftLongClickListener((v, position, chatMessage) -> {
            showTextMenu(v, chatMessage);
        });
        adapter.setWebUrlClickListener(this::openAttachment);
        adapter.setNoticeClickListener(this::openNotice);

        adapter.setMsgNoticeManageListener(this::removeMessage);
        adapter.setActionListener(new AbsChatAdapter.MsgActionListener() {
            @Override
            public void onItemAction(ChatMessage3 chatMessage) {
                MethodBeat.i(60407);
                actionHelper.handleItemAction(groupId11, chatId, userName, chatMessage.getAction().getId());
                MethodBeat.o(60407);
            }

            @Override
            public void onRetry() {
                MethodBeat.i(60408);
                if (callback != null) {
                    callback.clearSelection();
                }
                MethodBeat.o(60408);
            }
        });
        adapter.setYywFileLongClickListener(this::showMessage);
        adapter.setReceiveListener(chatMessage -> {
                    forwardMessage(chatMessage);
                }
        );
        adapter.setSmileyClickListener(chatMessage -> {
                    shareMessage(chatMessage);
                }
        );
        adapter.setSimpleFaceClickListener(() -> {
                    showForwardDialog();
                }
        );
        adapter.setCheckedListener(checked -> {
            refreshActions(checked);
        });
        adapter.setUnreadClickListener(chatMessage -> {
            openReadStatus(chatMessage);
        });
        // A tap on the unread counter jumps to the unread messages.
        unreadMsgTv.setOnClickListener(v -> scrollToUnread(v));
        adapter.setFaceClickListener((msgId, useId) -> {
                    sendTextMessage(msgId, useId);
                }
        );

        adapter.setMargeMsgClickListener((chatMessage) -> {
            openMergedChat(chatMessage);
        });
        adapter.setWithdrawClickListener((messageItem) -> {
            openMessageDetail(messageItem);
        });

        adapter.setReplyLongClickListener((v, chatMessage) -> {
            showMenu(v, chatMessage);
        });
        adapter.setItemEventListener(new AbsChatAdapter.ItemEventListener() {
            @Override
            public void onItemClick3(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61067);
                // A repeat click within 1000 ms of the previous one is dropped, so one gesture
                // cannot fire the presenter action twice.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61067);
                    return;
                }
                com.c.a.d_2.b(actionHelper).a(v -> handleItemClick(chatMessage3, v));
                MethodBeat.o(61067);
            }
            private void handleItemClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61072);
                v.handleClick(userName, msg);
                MethodBeat.o(61072);
            }

            @Override
            public void onItemLongClick(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61068);
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61068);
                    return;
                }
                com.c.a.d_2.b(actionHelper).a(v -> handleItemLongClick(chatMessage3, v));
                MethodBeat.o(61068);
            }
            private void handleItemLongClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61071);
                v.handleLongClick(msg);
                MethodBeat.o(61071);
            }

            @Override
            public void onItemDoubleClick(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61069);
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61069);
                    return;
                }
                com.c.a.d_2.b(actionHelper).a(v -> handleItemDoubleClick(chatMessage3, v));
                MethodBeat.o(61069);
            }
            private void handleItemDoubleClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61070);
                v.handleDoubleClick(userName, msg);
                MethodBeat.o(61070);
            }
        });

        adapter.setReplyDoubleClickListener((chatMessage, position) -> {
            onMessageFlag(chatMessage, position);
        });

        adapter.setCustomerLongClickListener(this::showFileMenu);

        adapter.setResendMsgListener((message, editText, sendBtn) -> {
            showItemOptions(message, editText, sendBtn);
        });

        adapter.setYywFileClickListener((v, chatMessage) -> {
            showActionMenu(v, chatMessage);
        });
        // Nothing opens unless the avatar field splits into exactly two parts. For "a,b", "a" and
        // "b" are passed in that order. An empty field or any other part count is ignored without
        // feedback.
        adapter.setCustomerClickListener(message -> {
            MessageCard cardInfo = message.getCard();
            if (!TextUtils.isEmpty(cardInfo.getAvatar())) {
                String[] selectedid = cardInfo.getAvatar().split(",");
                if (selectedid.length == 2) {
                    CustomerDetailActivity.launchFromChat(getActivity(), selectedid[0], selectedid[1], true);
                }
            }
        });
        adapter.setLocationClickListener(this::showMapLocation);
        adapter.setFileClickListener((chatMessage) -> {
            onForward(chatMessage);
        });

        adapter.setFileLongClickListener(this::showImageMenu);
        adapter.setLocationLongClickListener(this::showVideoMenu);
        adapter.setVoiceLongClickListener(this::copyMessage2);

    }

    /**
     * The card's avatar field must hold exactly two comma-separated numbers. For "30.5,120.1",
     * 120.1 is passed before 30.5, so the second part comes first. A part that is not a number
     * throws NumberFormatException, which the empty catch swallows, so the tap does nothing.
     */
    private void showMapLocation(ChatMessage3 message) {
        try {
            MessageCard card = message.getCard();
            if (!TextUtils.isEmpty(card.getAvatar())) {
                String[] selectedid = card.getAvatar().split(",");
                if (selectedid.length == 2) {
                    DynamicShowMapViewActivity.startWithAddress(getActivity(), card.getName(), card.getName(), Double.parseDouble(selectedid[1]), Double.parseDouble(selectedid[0]), card.getUrl());
                }

            }
        } catch (Exception e) {
        }
    }

    /**
     * A file tap goes through the same presenter click path as a list item.
     */
    private void onForward(ChatMessage3 chatMessage) {
        actionHelper.handleClick(userName, chatMessage);
    }


    /**
     * The message's own top flag is passed along, so the double-click follows its current pinned
     * state.
     */
    private void onMessageFlag(ChatMessage3 chatMessage, int position) {
        addMessage(chatMessage, chatMessage.isTop());
    }


}
