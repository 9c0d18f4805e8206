package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.Menu;
import com.melverel.cloudoffice.UI.Message.builder2.MessageItem;
import com.melverel.cloudoffice.UI.Message.model.GroupSummary;
import com.melverel.cloudoffice.UI.Message.model.GroupResult;
import com.melverel.cloudoffice.UI.Message.model.MessageListCountHolder;
import com.melverel.cloudoffice.UI.Calendar.model.WeatherListModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarSettings;
import com.melverel.cloudoffice.UI.Message.api.response.FallbackResponse;
import com.melverel.cloudoffice.UI.Message.api.response.GenericResponse;
import com.melverel.cloudoffice.UI.Message.api.response.NoOpResponse;
import com.melverel.cloudoffice.UI.Message.presenter2.ChatContract;
import com.melverel.cloudoffice.UI.Message.presenter3.MessageGroupPresenter;
import com.jakewharton.rxbinding.view.RxView;import android.app.ProgressDialog;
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
import com.melverel.cloudoffice.Base.New.MvpPresenter;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment;
import com.melverel.cloudoffice.Base.WeakHandler;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CustomerDetailActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicShowMapViewActivity;
import com.melverel.cloudoffice.UI.File.presenter2.FilePresenter;
import com.melverel.cloudoffice.UI.File.listener.FileCopyCallback;
import com.melverel.cloudoffice.UI.File.listener.FileStarCallback;
import com.melverel.cloudoffice.UI.File.listener.ItemSelectCallback;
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
import com.melverel.cloudoffice.UI.Message.api.response.GroupInfoResponse;
import com.melverel.cloudoffice.UI.Message.api.response.MessageListResponse2;
import com.melverel.cloudoffice.UI.Message.presenter2.MessageContract;
import com.melverel.cloudoffice.UI.Message.Model.ChatModel;
import com.melverel.cloudoffice.UI.Message.presenter.ChatMessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.GroupChatPresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.MessageApiPresenter;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ContactInfoView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FavoriteMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.FileMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.GroupMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MailMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageClickListener;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageDetailCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageEditView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageListCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageStatusView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageTextCallback;
import com.melverel.cloudoffice.UI.Message.b.callbacks.MessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.NoteMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.RemindView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReplyMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.ReportMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.SignMessageView;
import com.melverel.cloudoffice.UI.Message.b.callbacks.UrlPreviewView;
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
import android.content.DialogInterface;
import android.net.Uri;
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
import com.melverel.cloudoffice.UI.Message.entity.ContactInviteBuilder;
import com.melverel.cloudoffice.UI.Message.entity.MsgVoice;
import com.melverel.cloudoffice.UI.Message.entity.TgroupManager;
import com.melverel.cloudoffice.UI.Message.api.response.IconTitleArrays;
import com.melverel.cloudoffice.UI.Message.api.proxy.MessageApiForwarder;
import com.melverel.cloudoffice.UI.Message.api.impl.ChatMessageApi;
import com.melverel.cloudoffice.UI.Message.presenter.MessageSharePresenter;
import com.melverel.cloudoffice.UI.Message.presenter.TalkGroupPresenter;
import com.melverel.cloudoffice.UI.Note.request2.NoteCallback;
import com.melverel.cloudoffice.UI.recruit.activity.PositionDetialActivity;
import com.melverel.cloudoffice.UI.user.contact.platform.ContactManager;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactGroupReadStatusActivity;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DensityUtils;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.UrlHandler;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.util.Log;
import android.view.animation.AnimationUtils;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Download.New.digest.NetworkChecker;
import com.melverel.cloudoffice.UI.Message.activity.ChooseGroupShareActivity;
import com.melverel.cloudoffice.UI.Message.activity.CommonLanguageClassActivity;
import com.melverel.cloudoffice.UI.Message.activity.CommunicateRecruitActivity;
import com.melverel.cloudoffice.UI.Message.activity.MessagePictureBrowserActivity;
import com.melverel.cloudoffice.UI.Message.browser.PictureBrowseInfo;
import com.melverel.cloudoffice.UI.Message.builder.FullMenuBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ReadStateBuilder;
import com.melverel.cloudoffice.UI.Message.model.ItemListResponse;
import com.melverel.cloudoffice.UI.Message.model.MessageListResponse;
import com.melverel.cloudoffice.UI.Message.model.PageInfo;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.user.account.entity.Account;
import com.melverel.cloudoffice.Util.AppStateUtils;
import com.melverel.cloudoffice.Util.ContentTypeUtils;
import com.melverel.cloudoffice.Util.ListFlingUtil;
import com.melverel.cloudoffice.Util.PictureSaveUtils;
import com.melverel.cloudoffice.Util.TextUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.UrlUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.View.dialog.SimpleDialogBuilder;
import com.melverel.cloudoffice.View.dynamicview.LoadHeader;
import java.util.Iterator;
import com.melverel.cloudoffice.UI.File.callback.FileDetailResult;
import com.melverel.cloudoffice.UI.File.callback.FileSendResult;
import com.melverel.cloudoffice.UI.Me.entity.file.FileModel2;
import com.melverel.cloudoffice.UI.Message.builder2.CameraPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ChatTextBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.EmojiBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.FileListBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ForcedSender;
import com.melverel.cloudoffice.UI.Message.builder2.GroupInviteBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.HandlerSender;
import com.melverel.cloudoffice.UI.Message.builder2.MessageStateException;
import com.melverel.cloudoffice.UI.Message.builder2.NetPictureBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.ReplySender;
import com.melverel.cloudoffice.UI.Message.builder2.RetrySender;
import com.melverel.cloudoffice.UI.Message.builder2.TextSender;
import com.melverel.cloudoffice.UI.Message.builder2.UploadBuilder;
import com.melverel.cloudoffice.UI.Message.builder.UploadItem;
import com.melverel.cloudoffice.UI.Message.entity.ItemInfo;
import com.melverel.cloudoffice.UI.Message.entity.MsgNotice;
import com.melverel.cloudoffice.UI.Message.entity.TaggedText;
import com.melverel.cloudoffice.UI.Message.event.ConfigInfo;
import com.melverel.cloudoffice.UI.Message.event.NameFlagEvent;
import com.melverel.cloudoffice.UI.Message.event2.EntityHolder;
import com.melverel.cloudoffice.UI.Message.model.ChatLogGroupResult;
import com.melverel.cloudoffice.UI.Message.model.ChatLogListResult;
import com.melverel.cloudoffice.UI.Message.model.ChatLogMoreResult;
import com.melverel.cloudoffice.UI.Message.model.FailMessageCountResult;
import com.melverel.cloudoffice.UI.Message.model.FailMessageListResult;
import com.melverel.cloudoffice.UI.Message.model.GroupExitResult;
import com.melverel.cloudoffice.UI.Message.model.GroupOperationResult;
import com.melverel.cloudoffice.UI.Message.model.MessageDeleteResult;
import com.melverel.cloudoffice.UI.Message.model.OperationResult;
import com.melverel.cloudoffice.UI.Message.model.PictureLoadResult;
import com.melverel.cloudoffice.UI.Message.model.TakeBackResult;
import com.melverel.cloudoffice.UI.Message.view.VoicePlayLinearLayout;
import com.melverel.cloudoffice.Upload.model2.UploadInfo;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.View.voiceline.VoiceLineView;
import com.melverel.cloudoffice.plugin.emotion.model.EmojiNetItemMessage;
import com.melverel.cloudoffice.plugin.gallery.album.AlbumUploader;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumItem;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;

import android.app.Activity;
import android.view.Gravity;
import com.melverel.cloudoffice.UI.File.view.ListPopWindow;
import com.melverel.cloudoffice.UI.Message.Adapter.SortTypeAdapter;
import com.melverel.cloudoffice.UI.Message.builder.ContactTitleResolver;
import com.melverel.cloudoffice.UI.Message.entity.GroupMemberCard;
import com.melverel.cloudoffice.UI.Message.model.DetailedMessage;
import com.melverel.cloudoffice.UI.Message.presenter4.UploadTaskManager;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ShareHelper;
import com.melverel.cloudoffice.Util.WebUtils;
import org.json.JSONException;
import org.json.JSONObject;

import android.os.Build;
import com.melverel.cloudoffice.UI.Message.presenter.ChatActionPresenter;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.entity.ContactCard;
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
import com.melverel.cloudoffice.UI.Message.event2.DetailHolder;
import com.melverel.cloudoffice.UI.Message.event2.TextBase;
import com.melverel.cloudoffice.UI.Message.event2.TextFlag;
import com.melverel.cloudoffice.UI.Message.builder2.DirectSender;
import com.melverel.cloudoffice.UI.Message.builder2.BuildException;
import com.melverel.cloudoffice.UI.Message.builder2.PlaceBuilder;
import com.melverel.cloudoffice.UI.Message.builder2.RecalledMessageBuilder;
import com.melverel.cloudoffice.UI.Note.entity.NoteDraft;
import com.melverel.cloudoffice.plugin.emotion.utils.EmojiImageUrls;
import com.melverel.cloudoffice.Util.ConnectivityUtil;
import org.json.JSONArray;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import android.content.res.Configuration;
import android.view.animation.Animation;
import androidx.core.content.ContextCompat;

import com.melverel.cloudoffice.UI.Message.activity.AbsRecorderAndPlayerActivity;
import com.melverel.cloudoffice.UI.Message.builder.ChatContentBuilder;
import com.melverel.cloudoffice.UI.Message.builder.ContentBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FlaggedSpannableText;
import com.melverel.cloudoffice.UI.Message.event.ProfileEvent;
import com.melverel.cloudoffice.Util.DateFormatUtil;
import com.melverel.cloudoffice.Util.KeyUtils;
import com.melverel.cloudoffice.event.TaskTextEvent;
import java.util.Date;
import android.view.LayoutInflater;
import android.widget.ListView;
import com.melverel.cloudoffice.UI.Message.model.PickCodeResult;
import com.melverel.cloudoffice.UI.Message.model.ChatRepository;
import com.melverel.cloudoffice.UI.Message.helper.ChatMessageHelper;
import com.melverel.cloudoffice.UI.Message.view.WidthDialog;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.log.AnrTraceCopier;

import java.net.URLEncoder;
import java.io.UnsupportedEncodingException;

import rx.Observable;
import rx.Subscriber;

import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Me.event.FileEvent;
import com.melverel.cloudoffice.UI.Message.activity.AbsChatActivity;
import com.melverel.cloudoffice.UI.Message.builder.LinkSpanBuilder;
import com.melverel.cloudoffice.UI.Message.entity.FriendMidResponse;
import com.melverel.cloudoffice.UI.Message.event.MemberNicknameEvent;
import com.melverel.cloudoffice.UI.Message.event.ContentEvent;
import com.melverel.cloudoffice.UI.Message.event.DismissEvent;
import com.melverel.cloudoffice.UI.Message.event.ExitEvent;
import com.melverel.cloudoffice.UI.Message.event.GroupMembersEvent;
import com.melverel.cloudoffice.UI.Message.event.ListEvent;
import com.melverel.cloudoffice.UI.Message.event.TitleEvent;
import com.melverel.cloudoffice.UI.Message.event2.FileResultEvent;
import com.melverel.cloudoffice.UI.Message.event.push.FriendReadPushEvent;
import com.melverel.cloudoffice.UI.Message.event2.ItemDetailEvent;
import com.melverel.cloudoffice.UI.Message.event2.MediaFileEvent;
import com.melverel.cloudoffice.UI.Message.event.chat.NamedItemsEvent;
import com.melverel.cloudoffice.UI.Message.model.MessageOperationResult;
import com.melverel.cloudoffice.UI.user.contact.event.ContactMemoryCacheUpdateEvent;
import com.melverel.cloudoffice.Upload.model.UploadEvent;
import com.melverel.cloudoffice.View.dynamicview.DynamicItem;
import com.melverel.cloudoffice.data.event.DataChangedEvent;


/**
 * Base for one chat screen: it restores the chat identity, wires the list, the adapter and the
 * presenters, and routes adapter events to methods that subclasses or this class provide.
 */
public abstract class AbsChatFragment extends MVPBaseFragment implements AbsListView.OnScrollListener,
        ItemSelectCallback, FileCopyCallback, FileStarCallback, GroupMessageView, MessageClickListener, FileMessageView,
        NoteMessageView, MailMessageView, ReportMessageView, SignMessageView, ReplyMessageView, FavoriteMessageView,
        com.melverel.cloudoffice.UI.Message.b.callbacks.LoadingView, RemindView, MessageEditView, UrlPreviewView,
        MessageStatusView, MessageView, MessageDetailCallback, MessageListCallback, MessageTextCallback, ChatView,
        DynamicListCallback, ContactInfoView {


    protected static class FragmentHandler extends WeakHandler<AbsChatFragment> {

        public FragmentHandler(AbsChatFragment c) {
            super(c);
        }

        @Override
        public void handleRef(Message msg, AbsChatFragment outter) {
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
     * The presenter is cast to MessageApiPresenter, which holds because createPresenter() returns
     * createMessagePresenter(). An override must keep returning that type. The error toast is
     * shown before the summary reload, and the list is redrawn right away without waiting for the
     * reload.
     */
    protected void removeMessage(ChatMessage3 msg) {
        // The secret flag and the group id select how the error is worded.
        ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, msg.getErrorCode(), msg.getErrorMessage(), isSecret);
        ((MessageApiPresenter) presenter).loadSummaryForMessage(chatId, msg);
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
    protected TalkGroupPresenter chatHelper;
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
        de.greenrobot.event.EventBus.getDefault().register(this);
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
        adapter.getPosition(actionHelper.getGroupDisplayName());
        // The adapter gets this same list instance. Later changes to messageList show up only
        // after notifyDataSetChanged.
        adapter.setMessages(messageList);
        messageDetailList.setAdapter(adapter);
        // Start and end are called back to back, so the loading state resets before any data is
        // requested.
        onLoadStart();
        onLoadEnd();
        dynamicListLayout.setListener(this);
        // Any touch-down on the list clears the host's current selection.
        dynamicListLayout.setOnListTouchListener((v, event) -> {
            if (event != null && event.getAction() == MotionEvent.ACTION_DOWN && callback != null) {
                callback.clearSelection();
            }
            return false;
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
    protected MvpPresenter createPresenter() {
        return createMessagePresenter();
    }

    protected MessageApiPresenter createMessagePresenter() {
        return new ChatActionPresenter();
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
     * These fields are written here and read back in onActivityCreated after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("tid", chatId);
        outState.putString("gid", groupId11);
        outState.putInt("from_type", chatType);
        outState.putInt("unread", unreadCount);
        outState.putBoolean("resume", resumeFlag);
        outState.putString("name", userName);
        outState.putString("face", avatarUrl);
        outState.putInt("resume_id", resumeId);
        outState.putInt("resume_type", resumeType);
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
        adapter.setPicItemClickListener((paths, position, v, transitionType) -> {
            if (presenter == null) {
                return;
            }
            needsRefresh = true;
            ((MessageApiPresenter) presenter).loadEmotionInfo(chatId, paths.get(position));
        });
        adapter.setWebUrlAndGiftLongClickListener((v, position, chatMessage) -> {
            showTextMenu(v, chatMessage);
        });
        adapter.setWebUrlClickListener(this::openAttachment);

        adapter.setMsgNoticeManageListener((message, fromManageButton) -> removeMessage(message));
        adapter.setActionListener(new AbsChatAdapter.MsgActionListener() {
            @Override
            public void onAction(ChatMessage3 chatMessage) {
                MethodBeat.i(60407);
                showItemDialog(chatMessage, false);
                MethodBeat.o(60407);
            }

            @Override
            public void onAction() {
                MethodBeat.i(60408);
                if (callback != null) {
                    callback.clearSelection();
                }
                MethodBeat.o(60408);
            }
        });
        adapter.setYywFileLongClickListener(this::showPopupAt);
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
            showTextMenu(v, chatMessage);
        });
        adapter.setItemEventListener(new AbsChatAdapter.ItemEventListener() {
            @Override
            public void onItemClick(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61067);
                // A repeat click within 1000 ms of the previous one is dropped, so one gesture
                // cannot fire the presenter action twice.
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61067);
                    return;
                }
                com.annimon.stream.Optional.ofNullable(actionHelper).ifPresent(v -> handleItemClick(chatMessage3, v));
                MethodBeat.o(61067);
            }
            private void handleItemClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61072);
                v.openFileMessage(groupId11, msg);
                MethodBeat.o(61072);
            }

            @Override
            public void onItemLongClick(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61068);
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61068);
                    return;
                }
                com.annimon.stream.Optional.ofNullable(actionHelper).ifPresent(v -> handleItemLongClick(chatMessage3, v));
                MethodBeat.o(61068);
            }
            private void handleItemLongClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61071);
                v.openGroupFile(groupId11, msg);
                MethodBeat.o(61071);
            }

            @Override
            public void onItemDoubleClick(View view, ChatMessage3 chatMessage3, int position) {
                MethodBeat.i(61069);
                if (DisplayUtil.isFastClick(1000L)) {
                    MethodBeat.o(61069);
                    return;
                }
                com.annimon.stream.Optional.ofNullable(actionHelper).ifPresent(v -> handleItemDoubleClick(chatMessage3, v));
                MethodBeat.o(61069);
            }
            private void handleItemDoubleClick(ChatMessage3 msg, ChatMessagePresenter v) {
                MethodBeat.i(61070);
                v.downloadMessageFile(msg);
                MethodBeat.o(61070);
            }
        });

        adapter.setReplyDoubleClickListener((chatMessage, position) -> {
            onMessageFlag(chatMessage, position);
        });

        adapter.setCustomerLongClickListener(this::showFileMenu);

        adapter.setResendListener((message, editText, sendBtn) -> {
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
        adapter.setVoiceLongClickListener((v, message) -> copyMessage(message));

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
        actionHelper.openFileMessage(groupId11, chatMessage);
    }


    /**
     * The message's own top flag is passed along, so the double-click follows its current pinned
     * state.
     */
    private void onMessageFlag(ChatMessage3 chatMessage, int position) {
        addMessage(chatMessage, chatMessage.isTop());
    }

    /**
     * Forwards handler messages to the owning fragment.
     */
    protected static class ChatHandler extends WeakHandler {
        @Override
        public void handleRef(Message message, Object owner) {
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

    protected boolean isLoadingMore;

    protected int scrollState;

    protected void sendFriendMessage(String text, String key) {
        // The contact-record check applies only when the chat is not a friend chat and not secret;
        // friend chats and secret chats always go straight to startSend.
        if (ChatMessage3.MessageType.MSG_TYPE_FRIEND != MessageUtils.getMessageType(chatId) && !isSecret) {
            if (CloudContactHelper.getInstance().hasContactRecord(text, key)) {
                startSend(text, key);
            } else {
                // Nothing is sent when the contact record is missing; the user only sees a toast.
                ToastUtils.showWithType(getActivity(), getString(R.string.bax), 3);
            }

        } else {
            startSend(text, key);
        }
    }

    private MessageSharePresenter messageSendHelper;

    /**
     * Creates the presenters used by this fragment.
     */
    protected void initPresenters() {
        // groupId11 and chatId are read here, so both must be set before initPresenters runs or
        // the presenter is built with their current (possibly null) values.
        actionHelper = new ChatMessagePresenter(groupId11, chatId, new NoteCallback() {
            @Override
            public void onRefresh() {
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
        chatHelper.attachView(this);

        // hostContext is read at this point, so it must already be available when presenters are
        // created.
        messageSendHelper = new MessageSharePresenter(getActivity(), new MessageApiForwarder(new ChatMessageApi()));

        downloadManager = new FilePresenter();
        downloadManager.attachView(this);
    }

    private String lastMessageId;

    private ChatMessage3 pendingMessage;

    private String anchorId;

    FooterView footerLayout;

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
                new GroupMenuBuilder(getActivity()).setShowSender(false).setMessage(message).setEnabled(true).build());
    }

    protected void showImageMenu(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message,
                new GroupChatMenuBuilder(getActivity()).setShowSender(false).setMessage(message).setEnabled(true).build());
    }

    protected void showVideoMenu(View v, ChatMessage3 message) {
        // Unlike the other menu builders, the video menu is shown even in select mode because
        // there is no getSelectMode check here.
        showPopupMenu(v, message,
                new SimpleMenuBuilder2(getActivity()).setShowSender(false).setEnabled(true).setMessage(message).build());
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
                new CrossGroupMenuBuilder(getActivity()).setMessage(message).setShowSender(false).setEnabled(true).build());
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
            String url = String.valueOf(message.getCard().getCardId());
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
        showPopupMenu(v, message, new ChatMenuBuilder(getActivity()).setMessage(message).setEnabled(true).setShowSender(false).build());
    }

    protected void showRecallMenu(int pos, View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message, new OwnerMenuBuilder(getActivity()).setMessage(message).setEnabled(true).setShowSender(false).build());
    }

    protected void showPopupAt(View v, ChatMessage3 message) {
        if (adapter.getSelectMode()) {
            return;
        }
        showPopupMenu(v, message, new SimpleMenuBuilder(getActivity()).setMessage(message).setEnabled(true).setShowSender(false).build());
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
        actionHelper.openMessage(view, message);
    }

    private void forwardMessage(ChatMessage3 message) {
        actionHelper.forwardMessage(message);
    }

    private void shareMessage(ChatMessage3 message) {
        actionHelper.forwardMessage(message);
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
        IconTitleArrays it = new LockMenuBuilder(getActivity()).setMessage(message).setShowSender(true).setEnabled(true).build();
        showPopupMenu((View) v.getParent(), message, it);
    }

    protected void startSend(String userName, String contactNumber) {
        new ContactInviteBuilder(getActivity()).setUserId(userName).setGroupId(chatId).setInGroup(isSecret).setUserName(contactNumber).sendInvite();
    }

    public void markRead(ChatMessage3 message) {
        if (callback != null) {
            callback.showTitle(message.getTitle().getTitle());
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
        MsgReadingActivity.launch(getActivity(), chatId, message);
    }

    protected void initUnreadViews() {
        footerView = getActivity().findViewById(R.id.unread_up_layout);
        emptyTextView = (TextView) getActivity().findViewById(R.id.unread_up_tv);
        headerIcon = (ImageView) getActivity().findViewById(R.id.unread_up_iv);
        // Clicks on the unread bar are throttled to one per 800 ms so repeated taps do not trigger
        // several loads.
        RxView.clicks(footerView).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onUnreadRefresh);
        emptyView = getActivity().findViewById(R.id.fail_up_layout);
        emptyText = (TextView) getActivity().findViewById(R.id.fail_up_tv);
        failUpIcon = (ImageView) getActivity().findViewById(R.id.fail_up_iv);
        // The failure bar is throttled to one click per 500 ms, and its icon separately to one per
        // 800 ms, each with its own action.
        RxView.clicks(emptyView).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(this::onFailRetry);
        RxView.clicks(failUpIcon).throttleFirst(800L, TimeUnit.MILLISECONDS).subscribe(this::onUnreadDismiss);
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
    FooterView loadMoreFooter;
    private boolean isFastScroll;
    protected String groupId;
    protected boolean scrollBottom;
    protected int newMessageCount;
    protected boolean hasMoreHistory = true;
    protected boolean isFirstRequest = true;
    protected AtomicBoolean checkUnread = new AtomicBoolean(false);
    protected AtomicBoolean unreadShown = new AtomicBoolean(false);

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

    protected void showMessageMenu(TextView textView, final ChatMessage3 message) {
        if (this.adapter.getSelectMode()) {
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

    protected void handleAttachment(ChatMessage3 message) {
        if (message != null) {
            if (!ContentTypeUtils.isFile(message.getContentType())) {
                if (this.callback != null) {
                    this.callback.onMessageClick(null, message.getMessageId(), this.chatId);
                }
            } else if (message.getAttachment() != null && !message.getAttachment().isDownloaded()) {
                if (this.chatType == 3) {
                    ((MessageApiPresenter) this.presenter).downloadAttachment(this.chatId, message.getAttachment(), this.chatId);
                } else {
                    ((MessageApiPresenter) this.presenter).downloadAttachment(this.chatId, message.getAttachment(), null);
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
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            this.scrollBottom = false;
        }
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

        if (this.newMessageCount > 0 && absListView.getLastVisiblePosition() == totalItemCount - this.newMessageCount - countFlaggedFrom(absListView.getLastVisiblePosition())) {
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

    public void onKeyboardShown() {
        if (this.isActive && this.adapter != null && !this.adapter.getSelectMode() && this.callback != null && !this.callback.isEditMode()) {
            ListFlingUtil.endListFling(this.messageDetailList);
            if (this.pendingMessage == null) {
                scrollToLatest();
                this.scrollBottom = true;
            }
        }
    }

    public void onJumpToPosition(PageInfo pageInfo) {
        if (this.callback != null) {
            this.callback.scrollToPosition(pageInfo.getStart());
        }
    }

    @Override
    public void onTextLoaded(MessageListResponse messageListResponse) {
        this.isFirstLoad = true;
        this.headerView.hide();
        syncReadStates(this.newMessages, messageListResponse.getItems());
        this.messageList.removeAll(this.newMessages);
        this.newMessages.clear();
        Collections.sort(messageListResponse.getItems());
        addMessages(messageListResponse.getItems());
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

        ChatMessage3 message = this.actionHelper.resolveLastMessage(this.messageList);
        if (message != null) {
            ((MessageApiPresenter) this.presenter).loadSummaryForMessage(this.chatId, message);
        }
    }

    @Override
    public void onTextLoadFailed(int code, String errorMessage) {
        this.isFirstLoad = true;
        this.headerView.hide();
        ((MessageApiPresenter) this.presenter).markLocalRead(this.chatId);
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

    public void onMessageRemoved(String localId) {
        Iterator<ChatMessage3> it = this.messageList.iterator();
        while (true) {
            if (it.hasNext()) {
                ChatMessage3 message = it.next();
                if (!TextUtils.isEmpty(message.getLocalId()) && message.getLocalId().equals(localId)) {
                    this.messageList.remove(message);
                    this.adapter.setMessages(this.messageList);
                    ChatMessage3 lastValidMessage = this.actionHelper.resolveLastMessage(this.messageList);
                    ((MessageApiPresenter) this.presenter).loadSummaryForMessage(this.chatId, lastValidMessage);
                    break;
                }
            } else {
                break;
            }
        }
        updateActionState();
    }

    public void onUpdateMessageMid(String mid) {
        showLoadingDialog(getString(R.string.c7q));
        ((MessageApiPresenter) this.presenter).updateMessageMid(this.chatId, mid);
    }

    public void onMessageItemClick(ChatMessage3 message) {
        if (this.callback != null) {
            this.callback.addMessage(message);
        }
    }

    public void onMessageForward(ChatMessage3 message) {
        showLoadingDialog(getString(R.string.c7q));
        ((MessageApiPresenter) this.presenter)
                .forwardMessage(this.actionHelper.getGroupId(), this.chatId, message.getMessageId(), message.getFromUserId(), null, getActivity() instanceof CommunicateRecruitActivity);
    }

    @Override
    public void setEditable(boolean isEdit) {
        releaseRecorder();
        if (this.callback != null) {
            this.callback.setEditable(isEdit);
        }
    }

    public void onSaveMessageFile(ChatMessage3 message) {
        showLoadingDialog(getString(R.string.c7q));
        if (message.getFileInfo() != null) {
            ((MessageApiPresenter) this.presenter).saveFile(this.actionHelper.getGroupId(), 1, message.getFileInfo().getCid(), message.getFileInfo().getName(), null);
        } else if (message.getImage() != null) {
            ((MessageApiPresenter) this.presenter).saveFile(this.actionHelper.getGroupId(), 2, null, null, message.getImage().getPickCode());
        } else if (message.getVideo() != null) {
            ((MessageApiPresenter) this.presenter).saveFile(this.actionHelper.getGroupId(), 2, null, null, message.getVideo().getPickCode());
        } else {
            ((MessageApiPresenter) this.presenter).saveFile(this.actionHelper.getGroupId(), 1, "/", MessageUtils.extractFileName(message.getTextContent()), null);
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
            ConfigInfo browseInfo = new ConfigInfo();
            browseInfo.setPosition(indexOf < 0 ? 0 : indexOf);
            browseInfo.setTags(getVisibleMessageKeys());
            boolean canSave = picture.getFrom() == 2 ? false : PictureSaveUtils.canSave(getActivity(), this.groupId, this.chatId, picture);
            MessagePictureBrowserActivity.startWithOptionalTransition(getActivity(), view, UrlUtils.appendTimestamp(picture.getUrl(), Long.valueOf(picture.getTime())), mode, this.groupId, browseInfo,
                    picture.isForbidSave() || !canSave, this.chatId, browseList);
        } else {
            ((MessageApiPresenter) this.presenter).loadEmotionInfo(this.chatId, picture);
        }
    }

    public void requestGroupDetail(String id) {
        this.chatHelper.fetchGroupDetail(this.groupId, id);
    }

    @Override
    public void onRefreshDone() {
        this.adapter.setMessages(this.messageList);
    }

    public void onShareMessage(ChatMessage3 message) {
        List<AccountManager2.AccountGroup> currentUserGroups = YYWCloudOfficeApplication.getInstance().getCurrentUser().getGroups();
        new ChooseGroupShareActivity.ChooseGroupShareBuilder(getActivity())
                .setCircleId((currentUserGroups == null || currentUserGroups.size() <= 1) ? message.getGroupId() : "")
                .setSign("CHAT")
                .start();
    }

    public void onSelectionCleared() {
        if (this.callback != null) {
            this.callback.clearSelection();
        }
    }

    @Override
    public void onMessageRecalled(final ChatMessage3 message) {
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

    public void onDeleteMessage(final ChatMessage3 message) {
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

    private void deleteMessage(ChatMessage3 message, DialogInterface dialog, int which) {
        this.actionHelper.handleDeleteMessage(message, this.chatType == 3 ? 1 : 0);
    }

    @Override
    public void onListLoaded(ItemListResponse conversationListResponse) {
        this.headerView.hide();
        this.newMessages.clear();
        for (ChatMessage3 message : conversationListResponse.getItems()) {
            if (message.getStatus() == 0) {
                this.newMessages.add(message);
            }
        }
        addMessages(conversationListResponse.getItems());
        scrollToLatest();
        if (!AppStateUtils.isInBackground(getActivity())) {
            this.checkUnread.set(true);
        }
        ((MessageApiPresenter) this.presenter).loadUnreadSummary(this.chatId);
    }

    @Override
    public void onListLoadFailed(int code, String errorMessage) {
        if (!AppStateUtils.isInBackground(getActivity())) {
            this.checkUnread.set(true);
        }
    }

    public void onDownloadAttachment(final ChatMessage3 message) {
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
                    ((MessageApiPresenter) this.presenter).downloadFile(this.chatId, message.getMessageId(), message.getAttachment().getFileId(), message.getAttachment().getFileName(), "", "", true, randomToken);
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

    private void retryDownload(ChatMessage3 message) {
        onDownloadAttachment(message);
    }

    public void onCancelDownload(ChatMessage3 message) {
        if (message.getAttachment() == null) {
            return;
        }
        if (message.getAttachment().getTransferState() == 2) {
            message.getAttachment().setTransferState(0);
            message.getAttachment().setPaused(false);
            this.adapter.notifyDataSetChanged();
        }
    }

    public void onAddCommonLanguage(ChatMessage3 message) {
        CommonLanguageClassActivity.start(getActivity(), message.content, false);
    }
    private ChatMessage3 anchorMessage;
    protected int chatMode;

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
                msg.setMediaQuote(false);
                msg.setQuoteFileFolder(null);
                msg.setVoiceQuote(false);
                msg.setCardQuote(false);
                msg.setQuoteText(null);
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
                ((MessageApiPresenter)this.presenter).clearCacheFor(chatId);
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

    public void onItemsLoaded(OperationResult event) {
        dismissProgressDialog();
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(),
                event.getErrorMessage());
    }

    public void onHistoryLoaded(PickCodeResult event) {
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

    @Override
    public void onCopy(FileDetailResult event) {
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(), event.getErrorMessage());
    }

    @Override
    public void onItemSelected(FileDetailResult event) {
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), event.getErrorCode(), event.getErrorMessage());
    }


    @Override
    public void onStar(FileDetailResult event) {
        // The event is cast without a check, so only a FileSendResult may be passed here.
        FileSendResult result = (FileSendResult) event;
        if (result.isSuccess()) {
            // Groups get an invite message; cross-group and user targets get one file-list
            // message. Both can be sent for the same result.
            if (result.groups.size() > 0) {
                loader = new GroupInviteBuilder(actionHelper.getSelfDisplayName(), chatId);
                ChatMessage3 text = loader.build(result);
                fillAndSendMessage(text, new HandlerSender(handler, getActivity()));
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

    @Override
    public void onDetailLoaded(FailMessageCountResult event) {
        // The unread bar appears only when failed messages exist and do not all fit on one screen.
        if (event.getCount() > 0 && !isFailMsgOneScreen(event.getCount())) {
            showUnreadLayout();
        } else {
            hideUnreadLayout();
        }
    }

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
                int position = actionHelper.indexOfMessage(failedMessageId, messageList);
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
                    ((MessageApiPresenter)this.presenter).loadSessionState(chatId, messageList.get(position).getFMid());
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
            adapter.getPosition(actionHelper.getGroupDisplayName());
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

    @Override
    public void showEmojiMessage(EmojiNetItemMessage msg) {
        Logger.debug("onNetItemEmotionClick message=" + msg.getItemId());
        loader = new EmojiBuilder(groupId11, chatId, isSecret);
        adapterHelper = new RetrySender(getActivity());
        fillAndSendMessage(loader.build(msg), adapterHelper);
    }


    public void scrollToLatest() {
        // Zero means scroll at once instead of after a delay.
        setUnreadCount(0);
    }

    @Override
    public void showAlbum(String albumId, AlbumGroup selection) {
        // Local device items are sent one by one as camera pictures through the fragment handler;
        // other albums are uploaded first and each result is sent as a net picture.
        if (albumId.equals("album_local_device")) {
            for (AlbumItem item : selection.getAlbums()) {
                loader = new CameraPictureBuilder(groupId11, chatId);
                ChatMessage3 message = loader.build(item);
                adapterHelper = new HandlerSender(handler, getActivity());
                fillAndSendMessage(message, adapterHelper);
                String filePath = item.getSourcePath();
                // the photo just taken has been sent, so the remembered path is cleared
                if (!TextUtils.isEmpty(SettingManager.getInstance().getCameraConfig().getLastPhotoPath()) && !TextUtils.isEmpty(filePath)
                        && filePath.equals(SettingManager.getInstance().getCameraConfig().getLastPhotoPath())) {
                    SettingManager.getInstance().getCameraConfig().setLastPhotoPath(null);
                }
            }
        } else {
            AlbumUploader.upload(getActivity(), selection.getAlbums(),
                    (AlbumUploader.Callback) this::sendNetPicture);
        }
    }

    private void sendNetPicture(ItemInfo picture) {
        loader = new NetPictureBuilder(groupId11, chatId);
        ChatMessage3 message = loader.build(picture);
        adapterHelper = new ReplySender(getActivity());
        fillAndSendMessage(message, adapterHelper);
    }

    public boolean isMultiSelectMode() {
        return adapter != null && adapter.getSelectMode();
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
    public void showOption(TaggedText text) {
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

    public void showMessage(MsgVoice voice) {
        voice.setPlay(true);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMessage(MsgVoice item) {
        // The item's state is set before it is sent, so the sent entity already carries the new
        // state.
        item.setState(true);
        sendEntityMessage(item);
        adapter.setVoiceRead(item, true);
        // The adapter's references to the voice views are cleared so later progress callbacks skip
        // them through their null checks.
        adapter.setVoiceLineView((VoiceLineView) null);
        adapter.setVoicePlayLayout((VoicePlayLinearLayout) null);
    }


    @Override
    public void updateItemText(int position, String response) {
        ToastUtils.showGroupMessageError(getActivity(), groupId, chatId, position, response, isSecret);
    }

    @Override
    public void updateStatus(MsgVoice item, final int position) {
        if (adapter.getVoiceLayout() != null) {
            // Converts the list's first visible row into an adapter index by subtracting header
            // rows, so it can be compared with the adapter's playing position.
            int start2 = messageDetailList.getFirstVisiblePosition()
                    - messageDetailList.getHeaderViewsCount();
            // Last visible adapter index: with 3 children starting at index 10, the range is 10 to
            // 12 inclusive.
            int end = messageDetailList.getChildCount() + start2 - 1;
            // Progress is written to the shared voice layout only while the playing row is on
            // screen; otherwise the layout may belong to a recycled row, so it is reset to 0.
            if (adapter.getPlayingPosition() <= end && adapter.getPlayingPosition() >= start2) {
                adapter.getVoiceLayout().setProgress(item.getPercent());
            }
            else {
                adapter.getVoiceLayout().setProgress(0.0f);
            }
        }
    }

    @Override
    public void updateProgress(MsgVoice item, final double progress) {
        if (adapter.getVoiceLineView() != null) {
            // Same visible-range check as in updateStatus: header rows are excluded so the bounds
            // match adapter positions.
            int start2 = messageDetailList.getFirstVisiblePosition()
                    - messageDetailList.getHeaderViewsCount();
            int end = messageDetailList.getChildCount() + start2 - 1;
            if (adapter.getPlayingPosition() <= end && adapter.getPlayingPosition() >= start2) {
                adapter.getVoiceLineView().setVolume((item.getPlayVolume()));
                // Only when the voice layout reports it is not playing is the item marked read;
                // getVoiceLayout() is dereferenced here even though only getVoiceLineView() was
                // checked above.
                if (!adapter.getVoiceLayout().isPlaying()) {
                    adapter.setVoiceRead(item, true);
                }
            }
            else {
                // The line view is reset when the playing row has scrolled off screen, so a
                // recycled row does not keep showing a volume level.
                adapter.getVoiceLineView().reset();
            }
        }

    }

    @Override
    public void resendMessage(MsgVoice item) {
        // Null input does nothing. A match on one of the user's own messages also stops without
        // queuing anything.
        if (item != null) {
            for (int i = 0; i < messageList.size(); i++) {
                ChatMessage3 messageItem = messageList.get(i);
                if (messageItem.getMid().equals(item.getMid())) {
                    if (messageItem.isMine()) {
                        return;
                    }
                    // 找到其后下一条未播放的他人语音
                    int ii = i + 1;
                    // The scan walks forward from the matched message and queues at most one voice
                    // message: the first one that is unplayed and sent by someone else.
                    while (ii < messageList.size()) {
                        messageItem = messageList.get(ii);
                        if (messageItem.getVoice() != null && !messageItem.getVoice().isPlay() && !messageItem.isMine()) {
                            if(callback!=null)
                            {
                                callback.addMessage(messageItem);
                            }
                            break;
                        }
                        ii++;
                    }
                    // Returns after the first mid match, so a duplicate mid further down the list
                    // is never considered.
                    return;
                }
            }
        }

    }


    @Override
    public void showError(int percent) {
        messageDetailList.setmTouchState(percent);
        dynamicListLayout.setmTouchState(percent);
    }

    @Override
    public void scrollToTop() {
        // Only the checked flags in displayedMessages are cleared; messageList entries that were
        // never copied into it keep their state.
        for (ChatMessage3 item : displayedMessages) {
            item.setChecked(false);
        }
    }

    @Override
    public void markAllRead() {
        adapter.clearSelection2();
    }

    @Override
    public void clearInput() {
        StringBuilder sb = new StringBuilder();
        // An empty messageList does nothing at all, not even the network check.
        if (messageList.size() > 0) {
            ArrayList<ChatMessage3> remove = new ArrayList<ChatMessage3>();
            for (ChatMessage3 item : messageList) {
                if (item.isChecked()) {
                    remove.add(item);
                    item.setChecked(false);
                    // The ids of checked messages are joined with commas, for example "a,b,", and
                    // the trailing comma is removed below.
                    sb.append(item.getMid());
                    sb.append(",");
                    if (item.getUploadTask() != null) {
                        // 停止之前的进度
                        UploadTaskManager.getInstance().deleteUploadTask(item.getUploadTask().getTaskId());
                    }
                }
            }
            String ids = sb.toString();
            if (ids.length() > 0) {
                // deleteCharAt changes sb itself, so the later sb.toString() calls pass the id
                // list without the trailing comma.
                ids = sb.deleteCharAt(sb.toString().length() - 1).toString();
            }
            else {
                ids = sb.toString();
            }
            if (ids.length() > 0) {
                // When no network is available, items have already been unchecked and their
                // uploads cancelled above, but nothing is deleted.
                if (NetworkUtil.isNetworkAvailable((Context) getActivity())) {
                    // Friend chats and chats that MessageUtils reports as deletable take the same
                    // path: deletion on the server, then removal from the local MessageStore.
                    // Other chats only show a toast.
                    if (MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_FRIEND) {
                        ((MessageApiPresenter) presenter).deleteMessages(chatId, sb.toString(),
                                chatType == 3 ? 1 : 0);
                        MessageStore.getInstance().deleteMessages(remove);
                        showToast2(getString(R.string.aj0));
                    }
                    else if (MessageUtils.isDeletable(chatId)) {
                        ((MessageApiPresenter) presenter).deleteMessages(chatId, sb.toString(),
                                chatType == 3 ? 1 : 0);
                        MessageStore.getInstance().deleteMessages(remove);
                        showToast2(getString(R.string.aj0));
                    }
                    else {
                        ToastUtils.show(getActivity(), getString(R.string.bxh));
                    }

                }
                else {
                    ToastUtils.showNetworkError(getActivity());
                }
            }
        }

    }

    @Override
    public void showPopupAt(final View view) {
        String title;
        if (MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
            title = userName;
        }
        else {
            // In non-group chats contact is dereferenced for the title, so it must be set before
            // this is called.
            title = userName + getString(R.string.fn) + contact.getUserName();
        }
        // displayedMessages is rebuilt from the checked items on each call; the forward callbacks
        // below read and change this shared list.
        displayedMessages.clear();
        final ArrayList<ChatMessage3> fileMsg = new ArrayList<>();
        final ArrayList<ChatMessage3> pureTxtMsg = new ArrayList<>();
        if (messageList.size() > 0) {
            boolean allowSend = true;
            for (ChatMessage3 item : messageList) {
                if (item.isChecked()) {
                    displayedMessages.add(item);
                    // Custom content of type 6, or type 0 with a link that is not internal, sets
                    // allowSend to false for the whole forward.
                    if (item.getCustomContent()!=null) {
                        if (item.getCustomContent().getType()==6) {
                            allowSend=false;
                        }
                        if (item.getCustomContent().getType()==0&&WebUtils.isExternalWebUrl(item.getCustomContent().getLink())) {
                            allowSend=false;
                        }

                    }


                    // 判断文件和自定义消息
                    if (isCustomMessage(item)) {
                        pureTxtMsg.add(item);
                    }
                    if (isFileMessage(item)) {
                        fileMsg.add(item);
                    }
                }
            }
            // With more than one selection a popup offers forward (position 0) or merge forward.
            // With exactly one, forwarding goes straight through unless it is a file. With none,
            // only the confirm dialog is shown.
            if (displayedMessages.size() > 1) {
                SortTypeAdapter sortAdapter=new SortTypeAdapter(getActivity(),0);
                final ListPopWindow mPop=new ListPopWindow(getActivity(),sortAdapter,getString(R.string.a6l),"选择操作");
                mPop.setBottomListener(mPop::dismiss);
                // The lambda below needs an effectively final copy, because allowSend is
                // reassigned inside the loop.
                boolean finalAllowSend = allowSend;
                mPop.setPopItemListener((v,position)->
                        onForwardOptionSelected(fileMsg, finalAllowSend, pureTxtMsg, title, mPop, v, position));
                mPop.showAtLocation(view,Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
            } else if (displayedMessages.size() > 0) {
                if (fileMsg.size() > 0) {
                    AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                            .setMessage(R.string.cuh)
                            .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmForwardSingle(dialog, which))
                            .setNegativeButton(R.string.a6l, null).create();
                    comfirmDialog.setOnDismissListener(d -> {
                        onDismissSingle(d);
                    });
                    comfirmDialog.show();
                }
                else {
                    actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w, adapter);
                }


            }
            else {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cuh)
                        .setPositiveButton(R.string.c0_, (dialog, which) -> onConfirmEmptySelection(dialog, which))
                        .setNegativeButton(R.string.a6l, null).create();
                comfirmDialog.setOnDismissListener(d -> {
                    onDismissMulti(d);
                });

                comfirmDialog.show();
            }

        }
    }

    private void onForwardOptionSelected(List<ChatMessage3> fileMsg, boolean allowSend, List<ChatMessage3> pureTxtMsg,
                                         String title, ListPopWindow mPop, View v, int position) {
        // Position 0 is the item-by-item forward; any other position is the merge forward.
        if (position==0) {
            if (fileMsg.size()>0) {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.cuh)
                        .setPositiveButton(R.string.c0_, (dialog, which) ->
                                onConfirmForwardWithoutFiles(fileMsg, allowSend, dialog, which))
                        .setNegativeButton(R.string.a6l, (dialog, which) -> onCancelForward(dialog, which)).create();
                comfirmDialog.setOnDismissListener((dialog)->{
                    onDialogDismiss(dialog);
                });
                comfirmDialog.show();

            } else {
                // true, true are passed as isOutCall and isForward; allowSend goes in as canAnony.
                forwardMessages(getActivity(), R.id.forward_mul_msg, R.string.b9w, displayedMessages,
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend);
            }
        }
        else {
            // The sender name is taken from the first selected message only.
            String senderName = actionHelper.getSenderName(displayedMessages.get(0));
            if (pureTxtMsg.size() > 0) {
                AlertDialog comfirmDialog = new AlertDialog.Builder(getActivity())
                        .setMessage(R.string.bnd)
                        .setPositiveButton(R.string.c0_, (dialog, which) ->
                                onConfirmMergeForward(allowSend, title, senderName, dialog, which))
                        .setNegativeButton(R.string.a6l, (dialog, which) -> onCancelMergeForward(dialog, which)).create();
                comfirmDialog.setOnDismissListener(d -> {
                    onDialogClose(d);
                });
                comfirmDialog.show();
            }
            else {
                forwardMergedMessages(getActivity(), R.id.forward_marge_msg, R.string.b9w, displayedMessages,
                        YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend,
                        title, senderName);
            }
        }
        // The popup is dismissed whatever option was chosen, but any dialog opened above stays on
        // screen.
        mPop.dismiss();
    }

    private void onConfirmForwardWithoutFiles(List<ChatMessage3> fileMsg, boolean allowSend, DialogInterface dialog, int which) {
        // Confirming removes the file messages from the shared displayedMessages list, and then
        // the remaining count decides the path: several items go to a multi forward, one item to a
        // single action, and none to callback.selectAll().
        displayedMessages.removeAll(fileMsg);
        if (displayedMessages.size() > 1) {
            forwardMessages(getActivity(), R.id.forward_mul_msg, R.string.b9w, displayedMessages,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend);
        }
        else if (displayedMessages.size() > 0) {
            actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w,adapter);
        }
        else {
            callback.selectAll();
        }
    }

    private void onCancelForward(DialogInterface dialog, int which) {
        callback.selectAll();
    }

    private void onConfirmMergeForward(boolean allowSend, String title, String senderName, DialogInterface dialog, int which) {
        if (displayedMessages.size() > 1) {
            forwardMergedMessages(getActivity(), R.id.forward_marge_msg, R.string.b9w, displayedMessages,
                    YYWCloudOfficeApplication.getInstance().getCurrentUserCode(), true, true, allowSend,
                    title, senderName);
        }
        else if (displayedMessages.size() > 0) {
            actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w, adapter);
        }
        else {
            callback.selectAll();
        }
    }

    private void onCancelMergeForward(DialogInterface dialog, int which) {
        callback.selectAll();
    }

    private void onDismissSingle(DialogInterface dialog) {
        callback.selectAll();
    }

    private void onDismissMulti(DialogInterface dialog) {
        callback.selectAll();
    }

    protected void forwardMessages(Activity context, int requestCode,
                                   int title, Object extend1, String ch, boolean isOutCall,
                                   boolean isForward, boolean canAnony) {
        ShareHelper.share(context, requestCode, title, extend1, ch, isOutCall, isForward,
                canAnony);
    }

    protected void forwardMergedMessages(Activity context, int requestCode,
                                         int title, Object extend1, String ch, boolean isOutCall,
                                         boolean isForward, boolean canAnony, String extend2, String extend3) {
        ShareHelper.share(context, requestCode, title, extend1, ch, isOutCall, isForward,
                canAnony, extend2, extend3);
    }

    @Override
    public void showKeyboard() {
        // copyText is rebuilt on each call. Types 7 and 3, and messages with no copyable content,
        // open a copy dialog at most once, and an open dialog stops the clipboard copy below.
        copyText = new StringBuilder();
        AlertDialog copyDialog = null;
        for (ChatMessage3 item : messageList) {
            if (item.isChecked()) {
                if (item.getCustomContent() != null) {
                    if (item.getCustomContent().getType() == 6) {
                        appendMessageToCopyText(item, item.getCustomContent().getLink() + "#\n" + item.getCustomContent().getTitle());
                    }
                    else if (item.getCustomContent().getType() == 0 && item.getCustomContent().getSubType() == 5) {
                        appendMessageToCopyText(item, getString(R.string.cy9, item.getCustomContent().getTitle(), item.getCustomContent().getLink()));
                    }
                    else if (item.getCustomContent().getType() == 8) {
                        appendMessageToCopyText(item, "[聊天记录]");
                    }
                    else if (item.getCustomContent().getType() == 5 || item.getCustomContent().getType() == 2) {
                        appendMessageToCopyText(item, "[名片]");
                    }
                    else if (item.getCustomContent().getType() == 7 || item.getCustomContent().getType() == 3) {
                        if (copyDialog == null) {
                            copyDialog = showCopyDialog();
                        }
                    }
                    else {
                        appendMessageToCopyText(item, MessageUtils.toPlainText(item.getContent()));
                    }
                }
                else if (!"".equals(item.getContent())
                        && item.getRichContent() == null) {
                    appendMessageToCopyText(item, MessageUtils.toPlainText(item.getContent()));
                }
                else {
                    if (item.getVoice() != null) {
                        appendMessageToCopyText(item, "[语音]");
                    }
                    else if (item.getImage() != null) {
                        appendMessageToCopyText(item, "[图片]");
                    }
                    else if (item.getFile() != null) {
                        appendMessageToCopyText(item, "[115文件]");
                    }
                    else if (item.getFileFolder() != null) {
                        appendMessageToCopyText(item, "[115组织文件]");
                    }
                    else {
                        if (copyDialog == null) {
                            copyDialog = showCopyDialog();
                        }
                    }
                }

            }
        }
        // The text goes to the clipboard only when something was collected and no copy dialog was
        // shown.
        if (!TextUtils.isEmpty(copyText) && copyDialog == null) {
            DisplayUtil.copyToClipboard(copyText.toString(),
                    getActivity());
            ToastUtils.show(getActivity(), getString(R.string.ap9));
            callback.selectAll();
        }
    }

    @Override
    public void reloadMessages() {
        ArrayList<ChatMessage3> items = new ArrayList<ChatMessage3>();
        if (!NetworkUtil.isNetworkAvailable((Context) getActivity())) {
            ToastUtils.showNetworkError(getActivity());
            return;
        }
        for (ChatMessage3 item : messageList) {
            if (item.isChecked()) {
                items.add(item);
            }
        }
        int len = items.size();
        // A single checked message is recalled directly. Any other count, including zero, builds a
        // combined chat record card.
        if (len == 1) {
            onMessageRecalled(items.get(0));
            return;
        }
        else {
            int count = 0;
            StringBuilder mlist = new StringBuilder();
            StringBuilder title = new StringBuilder();
            ArrayList<ChatMessage3> extras = new ArrayList<>();
            for (ChatMessage3 item : items) {
                // Messages for which shouldShowSender(item, true) fails are left out of the id
                // list and collected in extras. When extras is non-empty, a confirm dialog runs
                // before sending.
                if (!shouldShowSender(item, true)) {
                    extras.add(item);
                    continue;
                }
                if (mlist.length() > 0) {
                    mlist.append(",");
                }
                mlist.append(item.getMessageId());
                // 描述中最多列出前三条消息
                if (count < 3) {
                    if (title.length() > 0) {
                        title.append("\n");
                    }
                    if (item.isMine()) {
                        title.append(AccountUtil.getCurrentAccount().getName());
                    }
                    else {
                        String name;
                        ContactTitleResolver viewPresenter = new ContactTitleResolver();
                        // When the chat id is empty, the item is treated as a DetailedMessage and
                        // its target id is used instead; any other ChatMessage3 type here would
                        // throw a ClassCastException.
                        GroupMemberCard groupCard = viewPresenter.setTid(TextUtils.isEmpty(item.getChatId()) ? ((DetailedMessage) item).getTargetId() : item.getChatId())
                                .setUid(item.getUserId())
                                .setGid(groupId).build();
                        if (groupCard != null) {
                            name = groupCard.getName();
                        }
                        else {
                            // Name lookup goes from the group card to the adapter's cached name
                            // and finally to the raw user id, so the line is never blank.
                            name = adapter.getContactName(item.getUserId());
                            if (name == null) {
                                name = item.getUserId();
                            }
                        }
                        title.append(name);
                    }
                    title.append(":");
                    // Newlines are removed from each summary so that each message takes exactly
                    // one line of the description.
                    title.append(MessageUtils.getSummary(item, true)
                            .replaceAll("\n", ""));
                    count++;
                }
            }
            JSONObject card = new JSONObject();
            JSONObject card2 = new JSONObject();

            String t;
            try {

                // The card has the form {"card":{"t":7,"title":...,"desc":...}}. If a
                // JSONException occurs, a partial card is still sent.
                card2.put("t", 7);
                if (MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_GROUP) {
                    t = userName;
                }
                else {
                    t = userName + "和" + AccountUtil.getCurrentAccount().getName();
                }
                card2.put("title", t + "的聊天记录");
                card2.put("desc", title.toString());
                card.put("card", card2);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            if (extras.size()>0) {
                showConfirmDialog(R.string.a8b, mlist.toString(), card.toString());
            } else {
                sendMessage(mlist.toString(), card.toString());
            }


        }
    }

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
                R.string.c5o) : new StringBuilder().append(userName).append(MessageUtils.getMessageType(chatId) == ChatMessage3.MessageType.MSG_TYPE_GROUP ? "" : new StringBuilder().append("和").append(AccountUtil.getContact(groupId).getUserName()).toString()).append("的聊天记录").toString();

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
                fromName = AccountUtil.getContact(groupId).getUserName();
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
                        } catch (Exception e) {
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
        adapterHelper = new QueuedSender(handler, getActivity());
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

    /**
     * 联系人资料有变：清掉列表缓存的联系人，重画后发送者的名字按新资料显示
     */
    public void updateContacts(List contacts) {
        if (adapter != null && contacts != null && !contacts.isEmpty()) {
            adapter.clearItems();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 第一次进入会话时的下载提示（与第一次下载附件时的提示相同），提示后不再出现
     */
    public void showPrompt() {
        SettingManager.getInstance().getChatSettings().setDownloadHintShown(true);
        new SimpleDialogBuilder(getActivity())
                .setTitle(getResources().getString(R.string.df1))
                .setMessage(getResources().getString(R.string.df2))
                .setPositiveText(getResources().getString(R.string.bew))
                .build().show();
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
            actionHelper.onGroupChosen(event.getAccount());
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
            rx.Observable.from(this.messageList).filter((item) -> {
                return isSameDetail(event, item);
            }).map(new Func1() {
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
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((item) -> {
                this.refreshAdapter((ChatMessage3)item);
            }, (error) -> {
                logError((Throwable)error);
            });
        }
    }

    private static Boolean isSameDetail(DetailHolder event, ChatMessage3 item) {
        return event.getMid().equals(item.getMid());
    }

    private void refreshAdapter(ChatMessage3 item) {
        this.adapter.notifyDataSetChanged();
    }

    private static void logError(Throwable error) {
        Logger.debug(error.getMessage());
    }

    public void onEventMainThread(NameEvent event) {
        List resultList = new ArrayList();
        // Emotion messages whose resolved name equals the event name are marked updated and
        // collected; saving starts only on completion, so it sees the whole batch.
        rx.Observable.from(this.messageList).filter((item) -> {
            return isSameEmotion(event, item);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((item) -> {
            collectEmotion(resultList, item);
        }, (error) -> {
            logLoadError(error);
        }, () -> {
            this.saveMessagesAsync(resultList);
        });
    }

    private Boolean isSameEmotion(NameEvent event, ChatMessage3 item) {
        if (item.getEmotionInfo() != null) {
            String emotionName = EmojiImageUrls.buildHdImageUrlForDetail(item.getEmotionInfo().getCategory(), item.getEmotionInfo().getCode(), this.getActivity());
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
        error.printStackTrace();
    }

    private void saveMessagesAsync(List resultList) {
        this.adapter.setMessages(this.messageList);
        // The save runs once per collected item, and each run writes the whole list; an empty list
        // saves nothing.
        rx.Observable.from(resultList).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe((item) -> {
            saveMessageList(resultList, (ChatMessage3)item);
        }, (error) -> {
            logSaveError((Throwable)error);
        });
    }

    private static void saveMessageList(List resultList, ChatMessage3 item) {
        MessageStore.getInstance().saveMessages(resultList);
    }

    private static void logSaveError(Throwable error) {
        error.printStackTrace();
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
            rx.Observable.just(message).observeOn(Schedulers.io()).subscribe((item) -> {
                persistMessage(item);
            }, (error) -> {
                logThrowable(error);
            });
        }

    }

    private static void persistMessage(ChatMessage3 message) {
        MessageStore.getInstance().saveMessage(message);
    }

    private static void logThrowable(Throwable error) {
        error.printStackTrace();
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
    FooterView dynamicFooter;
    protected int chatItemCount;
    protected String draftsCache;

    public void onEventMainThread(ProfileEvent event) {
        if (event.getAvatar().equals(chatId)) {
            Iterator<ChatMessage3> iterator = messageList.iterator();
            while (iterator.hasNext()) {
                ChatMessage3 temp = iterator.next();
                if (temp.getMessageId().equals(event.getNickname())) {
                    if (!event.isSelected()) {
                        if (!TextUtils.isEmpty(event.getRemark())) {
                            temp.getVoice().setTextState(2);
                            temp.getVoice().setText(event.getRemark());
                            temp.getVoice().setAutoConverted(true);
                            MessageStore.getInstance().saveMessage(temp);
                        } else {
                            temp.getVoice().setTextState(0);
                            ToastUtils.showWithType(getActivity(), getString(R.string.df4), 2);
                        }
                    }
                    adapter.setMessages(messageList);
                    int position = messageList.indexOf(temp);
                    if (position != -1) {
                        messageDetailList.setSelection(position);
                        return;
                    }
                    return;
                }
            }
        }
    }

    public void onEventMainThread(TaskTextEvent event) {
        for (ChatMessage3 temp : messageList) {
            if (temp.getVoice() != null && !TextUtils.isEmpty(temp.getVoice().getTaskId()) && temp.getVoice().getTaskId().equals(event.getTaskId())) {
                if (!TextUtils.isEmpty(event.getText())) {
                    temp.getVoice().setTextState(2);
                    temp.getVoice().setText(event.getText());
                    temp.getVoice().setAutoConverted(false);
                    MessageStore.getInstance().saveMessage(temp);
                } else {
                    temp.getVoice().setTextState(0);
                    ToastUtils.showWithType(getActivity(), getString(R.string.df4), 2);
                }
                adapter.setMessages(messageList);
                return;
            }
        }
    }

    protected void releaseRecorder() {
        if (getActivity() instanceof AbsRecorderAndPlayerActivity) {
            ((AbsRecorderAndPlayerActivity) getActivity()).showSpeakerHint();
        }
    }

    protected List<String> getVisibleMessageKeys() {
        List<String> keys = new ArrayList<>();
        if (messageDetailList != null) {
            int first = Math.max(messageDetailList.getFirstVisiblePosition() - messageDetailList.getHeaderViewsCount(), 0);
            int last = (first + messageDetailList.getChildCount()) - 1;
            for (int i = first; i <= last; i++) {
                if (first >= 0 && adapter.getItems().size() > last) {
                    PictureMessage pictureMessage = adapter.getItems().get(i).getPicture();
                    if (pictureMessage != null) {
                        keys.add(KeyUtils.joinKeyValue(pictureMessage.getMid(), Long.valueOf(pictureMessage.getSendTime())));
                    }
                }
            }
        }
        return keys;
    }

    protected void markRead(String ids, String id) {
        if (isActive) {
            ((MessageApiPresenter) presenter).setRead(ids, id);
        }
    }

    private void markRangeRead(int begin, int end) {
        if (end > 0) {
            if (messageList == null || messageList.size() < end - begin) {
            } else {
                StringBuilder idsBuilder = new StringBuilder();
                String time = messageList.get(0).getSessionId();
                for (int i = begin; i < end; i++) {
                    if (i < messageList.size()) {
                        ChatMessage3 message = messageList.get(i);
                        if (!(message.isFlagged() || message.getSystemInfo() != null)) {
                            idsBuilder.append(message.getMessageId());
                            if (i < end - 1) {
                                idsBuilder.append(",");
                            }
                        }
                    }
                }
                String ids = idsBuilder.toString();
                if (!ids.isEmpty()) {
                    markRead(ids, time);

                }
            }
        }
    }

    private void markVisibleRead(List<ChatMessage3> messageList) {
        if (messageList != null && !messageList.isEmpty()) {
            StringBuilder idsBuilder = new StringBuilder();
            int first = messageDetailList.getFirstVisiblePosition();
            int last = messageDetailList.getLastVisiblePosition();
            int size = messageList.size();
            String time = messageList.get(0).getSessionId();
            for (int i = 0; i <= last - first; i++) {
                int index = (size - 1) - i;
                if (index < 0 || index > this.messageList.size() - 1) {
                    break;
                }
                ChatMessage3 t = this.messageList.get(index);
                if (!t.isFlagged() && t.getSystemInfo() == null) {
                    idsBuilder.append(t.getMessageId());
                    if (i < last - first) {
                        idsBuilder.append(",");
                    }
                }
            }
            String ids = idsBuilder.toString();
            if (!ids.isEmpty()) {
                markRead(ids, time);
            }
        }
    }

    protected synchronized void addMessages(List<ChatMessage3> newMessages) {
        boolean isAutoScroll = true;
        Iterator<ChatMessage3> iterator = newMessages.iterator();
        while (iterator.hasNext()) {
            ChatMessage3 temp = iterator.next();
            if (!messageList.contains(temp) || (temp.getAttachment() != null && temp.getAttachment().getType() == 8)) {
                messageList.add(temp);
                lastPosition = lastPosition + 1;
            } else {
                int index = messageList.indexOf(temp);
                if (index > -1) {
                    temp.setShowTime(messageList.get(index).isShowTime());
                    messageList.set(index, temp);
                    lastPosition = lastPosition + 1;
                }
            }
        }
        Collections.sort(messageList);
        updateShowTimeFlags();
        if (newMessages.size() < ChatMessage3.pageSize) {
            isAutoScroll = false;
        }
        autoScroll2 = isAutoScroll;
        adapter.setMessages(messageList);
        ((MessageApiPresenter) presenter).clearCacheFor(chatId);
    }

    protected void updateShowTimeFlags() {
        int i = 0;
        while (i < messageList.size()) {
            ChatMessage3 current = messageList.get(i);
            if (i == 0) {
                current.setShowTime(true);
                Logger.debug("display time =" + DateFormatUtil.getInstance().formatDateSmartText(new Date(current.getTime() * 1000L)));
            } else {
                ChatMessage3 parent = messageList.get(i - 1);
                Logger.debug("display time =" + DateFormatUtil.getInstance().formatDateSmartText(new Date(current.getTime() * 1000L)) + " ,front time=" + DateFormatUtil.getInstance().formatDateSmartText(new Date(parent.getTime() * 1000L)) + "  ,show time =" + MessageUtils.isTimeGapExceeded(current.getTime(), parent.getTime()));
                current.setShowTime(MessageUtils.isTimeGapExceeded(current.getTime(), parent.getTime()));
            }
            i++;
        }
    }

    protected void syncReadStates(List<ChatMessage3> oldMessages, List<ChatMessage3> messages) {
        for (ChatMessage3 old : oldMessages) {
            Iterator<ChatMessage3> iterator = messages.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                }
                ChatMessage3 message = iterator.next();
                if (old.getMessageId().equals(message.getMessageId())) {
                    message.setReadState(old.getReadState());
                    break;
                }
            }
        }
    }

    protected int countFlaggedFrom(int postion) {
        int flagCount = 0;
        if (postion < messageList.size()) {
            for (int i = postion; i < messageList.size(); i++) {
                if (messageList.get(i).isFlagged()) {
                    flagCount++;
                }
            }
        }
        return flagCount;
    }

    protected void showUnreadLayout() {
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.a1);
        this.emptyView.setVisibility(View.VISIBLE);
        this.emptyView.startAnimation(animation);
        this.emptyView.setClickable(true);
        this.failUpIcon.setImageDrawable(ThemeDrawableUtils.loadTintedDrawable(getActivity(), R.mipmap.fw, ContextCompat.getColor(getActivity(), R.color.gy)));
    }

    protected void hideUnreadLayout() {
        if (this.emptyView.getVisibility() == View.VISIBLE) {
            Animation pushDown = AnimationUtils.loadAnimation(getActivity(), R.anim.a2);
            pushDown.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(60721);
                    Logger.debug("onScroll visibleItemCount hideUnreadLayout onAnimationEnd");
                    AbsChatFragment.this.emptyView.setVisibility(View.GONE);
                    AbsChatFragment.this.emptyView.setClickable(false);
                    MethodBeat.o(60721);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.emptyView.startAnimation(pushDown);
        }
    }

    protected void updateUnreadCount(int unReadCount) {
        if (unReadCount > 0) {
            if (unReadCount > 99) {
                this.unreadMsgTv.setText("99+");
            } else {
                this.unreadMsgTv.setText("" + unReadCount);
            }
            this.unreadMsgTv.setVisibility(View.VISIBLE);
            return;
        }
        this.unreadMsgTv.setVisibility(View.GONE);
    }

    protected void hideJumpLayout() {
        if (this.footerView.getVisibility() == View.VISIBLE) {
            Animation pushDown = AnimationUtils.loadAnimation(getActivity(), R.anim.a2);
            pushDown.setAnimationListener(new Animation.AnimationListener() {
                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(60219);
                    Logger.debug("onScroll visibleItemCount hideUnreadLayout onAnimationEnd");
                    AbsChatFragment.this.footerView.setVisibility(View.GONE);
                    MethodBeat.o(60219);
                }

                public void onAnimationRepeat(Animation animation) {
                }
            });
            this.footerView.startAnimation(pushDown);
        }
    }

    protected void loadHistoryMessages() {
        if (!this.isLoading) {
            this.isLoading = true;
            try {
                if (this.messageList.size() > 0) {
                    ChatMessage3 msg = getFirstPendingMessage();
                    if (msg != null) {
                        ((MessageApiPresenter) presenter).syncMessages(groupId11, chatId, msg.getMessageId());
                    } else {
                        ((MessageApiPresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                    }
                } else if (autoScroll2) {
                    ((MessageApiPresenter) presenter).loadRecentTopics(groupId11, chatId, unreadCount);
                }
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }

    private ChatMessage3 findFirstPendingMessage() {
        for (int j = 0; j < messageList.size(); j++) {
            ChatMessage3 topChatMessage = messageList.get(j);
            if (topChatMessage.getStatus() == 0) {
                return topChatMessage;
            }
        }
        return null;
    }

    protected ChatMessage3 getFirstPendingMessage() {
        for (int position = 0; position < messageList.size(); position++) {
            ChatMessage3 message = messageList.get(position);
            if (message.getStatus() == 0) {
                return message;
            }
        }
        return null;
    }

    protected void adjustFontScale() {
        boolean smallSize;
        boolean mediumSize;
        boolean largeSize;
        Configuration config = super.getResources().getConfiguration();
        if (config.fontScale == 1.16f) {
            smallSize = true;
        } else {
            smallSize = false;
        }
        if (config.fontScale == 1.22f) {
            mediumSize = true;
        } else {
            mediumSize = false;
        }
        if (config.fontScale == 1.3f) {
            largeSize = true;
        } else {
            largeSize = false;
        }
        if (smallSize) {
            setFontScale(1.25f);
        } else if (mediumSize) {
            setFontScale(1.63f);
        } else if (largeSize) {
            setFontScale(1.88f);
        }
    }

    protected void setFontScale(float scale) {
        if (this.adapter != null) {
            this.adapter.setTextSize(scale);
        }
    }

    public void clearPendingState() {
        if (this.selectedMessage != null) {
            this.selectedMessage = null;
        }
        if (this.pendingMessage != null) {
            this.pendingMessage = null;
            this.anchorId = null;
        }
    }

    @Override
    public void copyMessage(ChatMessage3 chatMessage) {
        this.pendingMessage = chatMessage;
        this.anchorId = null;
        this.isRefreshing = true;
        boolean isFriend = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode().equals(this.pendingMessage.getOwnerId());
        ((MessageApiPresenter) presenter).loadContactInfo(groupId11, chatId, this.pendingMessage.mid);
    }

    protected void fillAndSendMessage(ChatMessage3 chatMessage, SenderBase sender) {
        if (!(chatMessage == null || sender == null)) {
            if (this.selectedMessage != null) {
                this.pendingMessage = this.selectedMessage;
                this.selectedMessage = null;
            }
            if (this.pendingMessage != null) {
                if (!TextUtils.isEmpty(this.pendingMessage.userId)) {
                    // Hold the message back until anchorId is known
                    if (this.isRefreshing && TextUtils.isEmpty(this.anchorId)) {
                        this.lastMessage = chatMessage;
                        this.queuedCallback = sender;
                        return;
                    }
                    this.lastMessage = null;
                    this.queuedCallback = null;
                    JSONObject json = new JSONObject();
                    String text;
                    try {
                        if ((MessageUtils.getMessageType(this.chatId) != ChatMessage3.MessageType.MSG_TYPE_FRIEND && TextUtils.isEmpty(this.anchorId)) || "0".equals(this.anchorId)) {
                            json.put("fmid", this.pendingMessage.mid);
                        } else {
                            json.put("fmid", this.anchorId);
                        }
                        json.put("mid", this.pendingMessage.mid);
                        json.put("user_id", this.pendingMessage.userId);
                        if (this.pendingMessage.getSender() == null || TextUtils.isEmpty(this.pendingMessage.getSender().getName())) {
                            if (!TextUtils.isEmpty(this.userName)) {
                                this.lastMessageId = this.userName;
                            } else {
                                this.lastMessageId = this.adapter.getContactName(this.pendingMessage.userId);
                            }
                        } else {
                            this.lastMessageId = this.pendingMessage.getSender().getName();
                        }
                        if (AccountUtil.getCurrentContact().getUserId().equals(this.pendingMessage.userId)) {
                            this.lastMessageId = AccountUtil.getCurrentContact().getUserName();
                        }
                        json.put("user_name", this.lastMessageId);
                        if (this.pendingMessage.getVoice() != null) {
                            this.pendingMessage.setVoiceQuote(true);
                        } else if (this.pendingMessage.getPicture() != null || this.pendingMessage.getMedia() != null) {
                            this.pendingMessage.setMediaQuote(true);
                        } else if (this.pendingMessage.getShare() != null) {
                            this.pendingMessage.setShareQuote(true);
                        } else if (this.pendingMessage.getAttachment() == null || this.pendingMessage.getAttachment().getFiles() == null) {
                            this.pendingMessage.setVoiceQuote(false);
                            this.pendingMessage.setMediaQuote(false);
                            this.pendingMessage.setShareQuote(false);
                        } else {
                            this.pendingMessage.setVoiceQuote(false);
                            this.pendingMessage.setMediaQuote(false);
                            this.pendingMessage.setShareQuote(false);
                        }
                        JSONObject mjobj = new JSONObject(this.pendingMessage.json);
                        if (mjobj.has("vo") || this.pendingMessage.getVoice() == null) {
                            chatMessage.setQuote(this.pendingMessage, this.pendingMessage.json);
                        } else {
                            JSONObject vojson = new JSONObject();
                            vojson.put("du", this.pendingMessage.getVoice().getDuration());
                            vojson.put("id", this.pendingMessage.getVoice().getFileId());
                            vojson.put("si", this.pendingMessage.getVoice().getSize());
                            JSONArray voarray = new JSONArray();
                            voarray.put(vojson);
                            mjobj.put("vo", voarray);
                            chatMessage.setQuote(this.pendingMessage, mjobj.toString());
                        }

                        text = getMessageSummary(this.pendingMessage);
                        json.put("text", MessageUtils.formatEmotionTags(text));
                        json.put("send_time", this.pendingMessage.sendTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        text = this.pendingMessage.getText();
                    }
                    chatMessage.setSendTime(this.pendingMessage.sendTime);
                    chatMessage.setQuoteJson(json.toString());
                    chatMessage.setVoiceQuote(this.pendingMessage.isVoiceQuote());
                    chatMessage.setMediaQuote(this.pendingMessage.isMediaQuote());
                    chatMessage.setShareQuote(this.pendingMessage.isShareQuote());
                    chatMessage.setCardQuote(this.pendingMessage.isCardQuote());

                    ContentBuilder<FlaggedSpannableText> builder = new ChatContentBuilder();
                    builder.setHighlight(chatMessage.isFlagged()).setColorRes(R.color.cb).setKeyword(chatMessage.getContent()).setSuffix(chatMessage.getSuffix()).setTid(chatMessage.getSessionId());
                    chatMessage.setContentText(builder.build());

                    builder.setHighlight(chatMessage.isFlagged()).setColorRes(R.color.cb).setSuffix(chatMessage.getSuffix()).setKeyword(MessageUtils.formatEmotionTags(text)).setTid(chatMessage.getSessionId());
                    chatMessage.setQuoteText(builder.build());

                }
            }
            addMessage(chatMessage);
            sender.send(chatMessage);
            MessageStore.getInstance().saveMessage(chatMessage);
            ((MessageApiPresenter) presenter).clearCacheFor(this.chatId);
            ListFlingUtil.endListFling(this.messageDetailList);
            if (chatMessage.getSystemInfo() == null || chatMessage.getSystemInfo().getType() != 6) {
                setUnreadCount(100);
            }
            if (!(this.pendingMessage == null || chatMessage.getShare() != null || 5 == chatMessage.getContentType() || (chatMessage.getSystemInfo() != null && chatMessage.getSystemInfo().getType() == 6))) {
                this.pendingMessage = null;
                this.anchorId = null;
            }
            Logger.debug("setSelection onShowKeyboard");
        }
    }

    protected synchronized void addMessage(ChatMessage3 newMessage) {
        if (!messageList.contains(newMessage)) {
            this.messageList.add(newMessage);
            updateShowTimeFlags();
            adapter.setMessages(messageList);
            Logger.debug("setSelection addMessage");
        }
    }

    protected boolean isMostlyVisible() {
        int screenHeight = DisplayUtil.getScreenHeight(getActivity());
        int listViewHeightInScreen = getHideListViewHeight(this.messageDetailList, this.adapter);
        if (listViewHeightInScreen >= (screenHeight * 2) / 3) {
            return true;
        }
        return false;
    }
    private ChatRepository chatRepository;
    protected ChatMessageHelper messageHelper;
    FooterView footerLoadingView;

    /**
     * Sums the height of the adapter rows below the last visible row, so callers can tell how far
     * the list sits from its bottom. Returns 0 when there is no adapter or when any lookup or
     * measurement throws.
     */
    protected int getHideListViewHeight(ListView autoListView, AbsChatAdapter adapter) {
        if (adapter == null) {
            return 0;
        } else {
            int height = 0;
            try {
                int firstPosition = autoListView.getLastVisiblePosition() + 1;
                for (int i = firstPosition; i < adapter.getCount(); i++) {
                    ChatMessage3 chatMessage = adapter.getItem(i);
                    // A nonzero value from getPosition is used as that row's cached height; only
                    // rows without one are inflated and measured.
                    if (adapter.getPosition(chatMessage.getPrimaryKeyId()) != 0) {
                        height = height + adapter.getPosition(chatMessage.getPrimaryKeyId());
                        Logger.debug("getHideListViewHeight height=" + adapter.getPosition(chatMessage.getPrimaryKeyId()));
                    } else {
                        // Measuring with 0, 0 (UNSPECIFIED in both directions) gives the row's
                        // natural height, which can differ from its laid-out height.
                        View view = adapter.getView(i, null, autoListView);
                        if (view != null) {
                            view.measure(0, 0);
                            height = height + view.getMeasuredHeight();
                        }
                    }
                }
                // Adds one divider for each gap among the hidden rows. For example, with 20 items
                // and last visible position 14, rows 15 to 19 are hidden and 20 - 14 - 2 = 4
                // dividers are added.
                if ((adapter.getCount() - autoListView.getLastVisiblePosition() - 2) > 0) {
                    height = height + autoListView.getDividerHeight() * (adapter.getCount() - autoListView.getLastVisiblePosition() - 2);
                }
            } catch (Exception e) {
                return 0;
            }
            return height;
        }
    }

    /**
     * 下拉加载更多的消息数据 <br>
     */
    protected void loadMoreMessages() {
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            if (!isLoading) {
                if (messageList.size() > 0) {
                    // When the unread count is more than one page, the missing older messages are
                    // fetched from the first pending message. Otherwise every unread message is
                    // already in the list, and the list only scrolls to the first of them.
                    if (unreadCount > ChatMessage3.pageSize) {
                        ChatMessage3 first = findFirstPendingMessage();
                        // Requests only the unread messages not yet held. For example, 50 unread
                        // with 20 in the list asks for 30 more.
                        if (first != null && (unreadCount - messageList.size()) > 0) {
                            ((MessageApiPresenter) presenter).loadFileMessages(groupId11, chatId, first.getMessageId(), unreadCount - messageList.size());
                            headerView.show();
                            messageDetailList.setSelection(0);
                            // Set right after the request so that a second pull cannot start
                            // another load before this one returns.
                            isLoading = true;
                            isFirstLoad = true;
                        }
                    } else {
                        if ((messageList.size() - unreadCount) >= 0) {
                            // Selects the first unread row. For example, 30 messages with 5 unread
                            // selects position 25; if the unread count exceeds the list size, it
                            // falls back to the top.
                            messageDetailList.setSelection(messageList.size() - unreadCount);
                        } else {
                            messageDetailList.setSelection(0);
                        }
                        isFirstLoad = true;
                    }
                }
                hasHeader = false;
                hideJumpLayout();
                footerView.setClickable(false);
            }
        } else {
            ToastUtils.showNoNetwork(getActivity());
        }
    }

    /**
     * Scrolls to the anchor message near the last visible position and loads the messages around it.
     */
    protected void restoreScrollPosition() {
        if (!autoScroll) {
            return;
        }
        hasHeader = false;
        failedMessageId = null;
        // Negative, zero and positive positions each take a different path below, so all three
        // results must stay distinct.
        int position = actionHelper.findPrevIndex(messageDetailList.getLastVisiblePosition(), messageList, 2);
        Logger.debug("onFailUpLayout position=" + position + " list height=" + messageDetailList.getHeight() + " latestVisiblePosition=" + messageDetailList.getLastVisiblePosition());
        if (position > 0) {
            int top = actionHelper.measureHeight(position, adapter, messageDetailList);
            // If the rows down to the anchor fill at least the list height, the anchor is placed
            // at the bottom edge. setSelectionFromTop uses position + 1 with an offset of list
            // height minus the anchor's measured height.
            if (top >= messageDetailList.getHeight()) {
                View view = adapter.getView(position, null, messageDetailList);
                view.measure(0, 0);
                Logger.debug("onFailUpLayout height=" + view.getMeasuredHeight());
                autoScroll = false;
                messageDetailList.setSelectionFromTop(position + 1, messageDetailList.getHeight() - view.getMeasuredHeight());
                ((MessageApiPresenter) presenter).loadSessionState(chatId, messageList.get(position).getMessageId());
            } else {
                ChatMessage3 oldest = actionHelper.getFirstMessage(messageList);
                if (oldest != null) {
                    // Remembers the anchor's message id so the result of markRead can be matched
                    // to this anchor.
                    failedMessageId = messageList.get(position).getMessageId();
                    autoScroll = false;
                    ((MessageApiPresenter) presenter).markRead(groupId11, chatId, oldest.getMessageId(), true);
                }
            }
        } else if (position == 0) {
            autoScroll = false;
            messageDetailList.setSelection(0);
            ((MessageApiPresenter) presenter).loadSessionState(chatId, messageList.get(position).getMessageId());
        } else {
            ChatMessage3 oldest = actionHelper.getFirstMessage(messageList);
            if (oldest != null) {
                autoScroll = false;
                ((MessageApiPresenter) presenter).markRead(groupId11, chatId, oldest.getMessageId(), false);
            }
        }
    }

    /**
     * 当消息加载成功的时候，隐藏 顶部未读消息的显示<br>
     */
    protected void refreshAfterLoad() {
        hideUnreadLayout();
    }

    /**
     * Adds the message or replaces the one already in the list, then re-sorts and refreshes the list.
     */
    protected void addOrUpdateMessage(ChatMessage3 message) {
        if (!messageList.contains(message)) {
            if (message.isSelf()) {
                message.setStatus(0);
            }
            messageList.add(message);
        } else {
            int index = messageList.indexOf(message);
            if (index > -1) {
                ChatMessage3 msg = messageList.get(index);
                // A flagged entry keeps its old sort index on the new instance, with a minimum of
                // 1, so re-sorting does not move it. For example, an old index of 0 becomes 1, and
                // 7 stays 7.
                if (msg.isFlagged()) {
                    int oldOrder = msg.getSortIndex();
                    message.setSortIndex(oldOrder > 0 ? oldOrder : 1);
                    message.setSortOrder(oldOrder > 0 ? oldOrder : 1);
                }
                messageList.set(index, message);
            }
        }
        // The sort has to happen before the adapter gets the list, because the adapter shows
        // messages in list order.
        Collections.sort(messageList);
        updateUnreadCount(this.newMessageCount);
        adapter.setMessages(messageList);
        ((MessageApiPresenter) presenter).clearCacheFor(chatId);
    }

    /**
     * 处理消息发送结果的回调 <br>
     * 更新适配器中对应消息的状态
     *
     * @param msg
     */
    protected void handleSendMsgSuccess(EnabledEvent msg) {
        ChatMessage3 message = (ChatMessage3) msg.getPayload();
        AnrTraceCopier.log(11, "reply msg  message,  deal message begin=" + message.getPrimaryKeyId() + "\n chatId="
                + message.getChatId() + " tid=" + chatId);
        if (!message.getChatId().equals(chatId)) {
            return;
        } else {
            if (message.getPrimaryKeyId() != null) {
                int index = adapter.getItems().indexOf(message);
                if (index > -1) {
                    ChatMessage3 msg0 = adapter.getItems().get(index);
                    msg0.setStatus(message.getStatus());
                    if (message.getStatus() == 0) {
                        msg0.setMessageId(message.getMessageId());
                        // For card type 6 the content is rebuilt as a new spannable, so the row
                        // shows the text confirmed by the server.
                        if(msg0.getCardInfo() != null && msg0.getCardInfo().getCardType() == 6){
                            FlaggedSpannableText spannable = new FlaggedSpannableText();
                            spannable.append(message.getContent());
                            msg0.setText(message.getContent());
                            msg0.setSpannableText(spannable);
                        }
                        msg0.setSendTime(message.getSendTime());
                        adapter.addMessage(msg0);
                        // Custom messages, type 5 messages and type-6 cards do not trigger
                        // callback2 after a successful send.
                        boolean noRefresh = msg0.getCustomInfo() != null || 5 == msg0.getMsgType()||(msg0.getCardInfo() != null && msg0.getCardInfo().getCardType() == 6);
                        if (!noRefresh && callback2 != null) {
                            callback2.onFinished();
                        }
                    } else if (message.getStatus() == 2) {
                        if (message.getCardInfo() == null) {
                            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                                ToastUtils.showNoNetwork(getActivity());
                            } else {
                                ToastUtils.showGroupMessageError(getActivity(), groupId11, chatId, 998, message.getErrorMessage(), isSecret);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    AnrTraceCopier.log(11, "reply msg voice message,  deal message found the sending message=" + message.getPrimaryKeyId());
                } else {
                    // A message with a key that the adapter does not hold is appended and the list
                    // scrolls to it. A message without a key is appended without scrolling.
                    if (!messageList.contains(message)) {
                        messageList.add(message);
                        updateUnreadCount(this.newMessageCount);
                        adapter.setMessages(messageList);
                        scrollToLatest();
                    }
                    AnrTraceCopier.log(11, "reply msg voice message,  deal message not found the sending message=" + message.getPrimaryKeyId());
                }
            } else {
                if (!messageList.contains(message)) {
                    messageList.add(message);
                    updateUnreadCount(this.newMessageCount);
                    adapter.setMessages(messageList);
                }
                AnrTraceCopier.log(11, "reply msg  voice message,  deal message primary key id is null");
            }
        }
        Logger.debug("setSelection handlerSendMsgSucess");
        ((MessageApiPresenter) presenter).clearCacheFor(chatId);
        ((MessageApiPresenter) presenter).loadSummaryForMessage(chatId, message);
    }

    /**
     * Shows a dialog with a five-step countdown that dismisses it when the countdown completes.
     * Confirming deletes every listed message whose id equals result.getExtraText().
     */
    protected void showDeleteCountdownDialog(PickCodeResult result) {
        final WidthDialog dialog = new WidthDialog(getActivity(), R.style.ul);
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.aeu, null);
        View browser = root.findViewById(R.id.browser_content);
        View cancel = root.findViewById(R.id.cancel_browser);
        final TextView countDownView =  (TextView)root.findViewById(R.id.show_text_count_down);
        Subscriber cancelSubscriber = new Subscriber(){

            @Override
            public void onCompleted() {
                if(dialog != null)
                dialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                updateCountDown((Integer)o);
            }

            void updateCountDown(Integer countDown){
                if(countDownView != null){
                    countDownView.setText(AbsChatFragment.this.getString(R.string.cpb,countDown));
                }
            }
        };
        // Countdown errors are ignored, and on error the dialog stays open.
        RxUtils.countdownFrom(5, 0L, 1L, TimeUnit.SECONDS).subscribe(cancelSubscriber);
        browser.setOnClickListener(view-> deleteMessageById(result, dialog, view));
        cancel.setOnClickListener(view -> dismissDialog(dialog, view));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(root);
        dialog.setCancelable(true);
        dialog.show();
    }

    private void deleteMessageById(PickCodeResult result, WidthDialog dialog, View view) {
        // Calls getMessageId().equals on each message, so a message with a null id would throw
        // here.
        Observable.from(messageList).filter( message -> AbsChatFragment.isSameMessageId(result, message)).subscribe(message -> {
            deleteMessage(message);
        });
        dialog.dismiss();
    }
    private static Boolean isSameMessageId(PickCodeResult result, ChatMessage3 message) {
        if (message.getMessageId().equals(result.getExtraText())){
            return true;
        }
        return false;
    }
    private void deleteMessage(ChatMessage3 message) {
        actionHelper.handleDeleteMessage(message, chatType == 3 ? 1 : 0);

    }
    private static void dismissDialog(WidthDialog dialog, View view) {
         dialog.dismiss();
    }


    /**
     * 发送实体消息
     *
     * @param entity
     */
    protected void sendEntityMessage(MsgVoice entity) {
        // Sends only when the entity reports success and the network is up; otherwise the voice
        // entity is silently dropped.
        if (entity.isState() && NetworkUtils.isNetworkAvailable(getActivity())) {
            // The third argument is chatId only for chat type 3; every other type passes null.
            if (chatType == 3)
                ((ChatActionPresenter) presenter).sendVoiceMessage(chatId, entity, chatId);
            else
                ((ChatActionPresenter) presenter).sendVoiceMessage(chatId, entity, null);
        }
    }
    /**
     * 判断消息是否属于文件、语音、链接、图片、部分位置类型或自定义类型的消息
     * @param message
     * @return
     */
    protected boolean isCustomMessage(ChatMessage3 message) {
        // && binds tighter than ||, so the status-2 check applies only to the file clause, and the
        // custom-type check applies only to the last clause.
        return (message.getStatus() == 2 && message.getFileInfo() != null ||
                "2".equals(message.kind) ||
                message.getVoiceInfo() != null ||
                message.getLinkInfo() != null ||
                message.getPictureInfo()!=null||
                (message.getLocation()!=null&&message.getLocation().getType()==8)||
                (message.getLocation()!=null&&message.getLocation().getType()==5)||
                (message.getLocation()!=null&&message.getLocation().getType()==2)||
                message.getCustomInfo()!=null && "custom/".equals(message.getCustomInfo().getCustomType())
        );
    }

    /**
     * 消息是否是文件
     *
     * @param message
     * @return
     */
    protected boolean isFileMessage(ChatMessage3 message) {
        // Voice messages count as files when they come from others, when their send time has
        // expired, or when their status is 2.
        return (message.getStatus() == 2 && message.getFileInfo() != null ||
                message.getVoiceInfo() != null && !message.isSelf() ||
                message.getVoiceInfo() != null && DisplayUtil.isTimeExpired(message.getSendTime()) ||
                message.getVoiceInfo() != null && message.getStatus() == 2 ||
                message.getLinkInfo() != null ||
                message.getPictureInfo() != null);
    }

    /**
     * 将消息的发送者、时间和内容追加到复制文本中
     *
     * @param message
     * @param richText
     */
    protected void appendMessageToCopyText(ChatMessage3 message, String richText) {
        if (richText != null) {
            if (message.isSelf()) {
                copyText.append(AccountUtil.getCurrentContact().getUserName());
            } else {
                if (chatType == 3) {
                    copyText.append(userName == null ? "" : userName);
                } else {
                    GroupMemberCard card = new ContactTitleResolver().setChatId(message.getChatId()).setUid(message.getSenderId()).setGid(groupId11).build();
                    if (card != null) {
                        copyText.append(card.getName());
                    } else {
                        copyText.append(adapter.getContactName(message.getSenderId()));
                    }
                }
            }
            copyText.append("（");
            copyText.append(message.getSenderId());
            copyText.append("）").append(" ");
            // Send time is in seconds and is converted to milliseconds for Date.
            copyText.append(DateFormatUtil.getInstance().formatDateTimeString(new Date(message.getSendTime() * 1000L)));
            copyText.append("\n");
            if (message.getLocation() != null && message.getLocation().getType() == 4) {
                try {
                    // Coordinates are split at the comma. The second part is written as latitude
                    // and the first as longitude, and any other count of parts leaves the content
                    // empty.
                    String[] latlng = message.getLocation().getCoordinates().split(",");
                    if (latlng.length == 2) {
                        copyText.append("http://location.example/location/?")
                                .append("latitude=").append(latlng[1])
                                .append("&longtitude=")
                                .append(latlng[0])
                                .append("&title=").append(URLEncoder.encode(message.getLocation().getTitle(), "UTF-8"))
                                .append("&desc=").append(URLEncoder.encode(message.getLocation().getAddress(),"UTF-8")).append("\n")
                                .append(message.getLocation().getTitle()).append("(").append(message.getLocation().getAddress()).append(")");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            } else {
                copyText.append(richText);
            }
            copyText.append("\r\n");
            copyText.append("\r\n");
        }
    }

    /**
     * 显示对话框，允许用户将消息内容复制到剪贴板
     */
    protected AlertDialog showCopyDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(getResources().getString(R.string.d44))
                .setPositiveButton(getString(R.string.ap7), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Whether or not anything was copied, callback.selectAll() runs
                        // afterwards.
                        if (TextUtils.isEmpty(copyText))
                            ToastUtils.show(getActivity(), getString(R.string.ap8));
                        else {
                            DisplayUtil.copyToClipboard(copyText.toString(), getActivity());
                            ToastUtils.show(getActivity(), getString(R.string.ap9));
                        }
                        callback.selectAll();
                    }
                })
                .setNegativeButton(R.string.a6l, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                    }
                }).create();

        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Buttons exist only after show(), so they are coloured after it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawableUtils
                .themePrimaryColor(getActivity()));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        return dialog;
    }



    /**
     * 显示对话框
     *
     * @param msgId
     * @param gid
     * @param uid
     */
    protected void showConfirmDialog(final int msgId, final String gid, final String uid) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setMessage(msgId)
                .setPositiveButton(R.string.c0_, (dialog1, which) -> onConfirmClicked(msgId, gid, uid, dialog1, which))
                .setNegativeButton(R.string.a6l, null).create();
        dialog.setOnDismissListener(dialogInterface -> {
            onDialogDismiss(dialogInterface);
        });
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
    }

    /**
     * Only the two listed message resources trigger an action; every other id just closes the
     * dialog.
     */
    private void onConfirmClicked(int msgId, String gid, String uid, DialogInterface dialog, int which) {
        switch (msgId) {
            case R.string.a8a:
                shareChatRecords(gid, uid);
                break;
            case R.string.a8b:
                sendMessage(gid, uid);
                break;
            default:
                break;
        }
    }

    /**
     * 判断是否显示消息的发送者
     *
     * @param message
     * @param isGroup
     * @return
     */
    protected boolean shouldShowSender(ChatMessage3 message, boolean isGroup) {
        if (message.getStatus() == 0) {
            if (message.getLocation() != null) {
                if (message.getLocation().getType() == 0) {
                    return true;
                }
                if (message.getLocation().getType() == 4){
                    return true;
                }
                if (message.getLocation().getType() == 5){
                    return false;
                }
                if (message.getLocation().getType() == 6){
                    return true;
                }
                if(message.getLocation().getType() == 2){
                    return true;
                }
                if (message.getLocation().getType() == 8) {
                    return !isGroup;
                }
                if (message.getLocation().getType() == 7) {
                    return !isGroup;
                }
            }
            if (message.getGiftInfo() != null)
                return true;
            if (message.getVoiceInfo() != null) {
                // A voice message shows the sender only when it is the user's own and its send
                // time has not expired.
                return message.isSelf() && !DisplayUtil.isTimeExpired(message.getSendTime());
            }
            if (message.getCardInfo() != null) {
                return false;
            }
            if (message.getFileInfo() != null) {
                return true;
            }
            if (message.getLinkInfo() != null) {
                return false;
            }
            if (message.getPictureInfo() != null) {
                return false;
            }
            if (message.getCustomInfo() != null) {
                return false;
            }
            return true;
        }
        return false;
    }
    protected boolean autoScrollOnLoad = true;
    protected int newUnreadCount;
    protected boolean autoScrollOnResume = true;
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
    protected void onMessageSent(ChatMessage3 msg) {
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



    /** The presenter's contact info (loadContactInfo) is the friend mid reply. */
    @Override
    public void onContactInfoLoaded(com.melverel.cloudoffice.UI.Message.model.ContactInfoResult result) {
        onFriendMidLoaded(result);
    }

    @Override
    public void onContactInfoFail(int code, String message) {
        onFriendMidLoaded(new FriendMidResponse(false, code, message));
    }

    /**
     * This loads history around chatKey, so chatKey must be set before it is called.
     */
    private void requestHistory() {
        ((MessageApiPresenter) presenter).loadContactSessions(groupId, chatId, chatKey, "0", unreadCount, 10, 2);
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

    private void addMessage(ChatMessage3 item, boolean update) {
        locateMessage(item.getTargetMid(),true,update);
    }

    // Highlights the message with the given id, scrolling to it, or asks the server for it when it is not loaded.
    private void locateMessage(String pendingKey,boolean reload,boolean update) {
        boolean contains = false;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (adapter.getItems().get(i).getMid().equals(pendingKey)) {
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
                ((MessageApiPresenter) presenter).loadContactInfo(groupId, chatId, chatKey);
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
    private String getMessageSummary(ChatMessage3 message) {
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
        } else if (message.getYywFile() != null) {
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

    protected void onMessageAdded(ChatMessage3 msg) {
    }

    public void onLoadStart() {
        loadHistoryMessages();
    }

    protected void onLoadEnd() {
    }

    private ChatContract.ChatListener chatListener;

    private MessageGroupPresenter messageGroupPresenter;

    /**
     * Error callbacks of the presenters: the progress dialog closes and the error is shown with
     * its code.
     */
    private void showRequestError(int code, String message) {
        dismissProgressDialog();
        ToastUtils.showErrorWithCode(getActivity(), actionHelper.getSelfDisplayName(), code, message);
    }

    /**
     * A request answered without success shows its message; a successful one redraws the list.
     */
    private void onResponse(boolean success, String message) {
        dismissProgressDialog();
        if (!success) {
            ToastUtils.show(getActivity(), message);
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMessageClicked(MessageItem message) {
        if (callback != null) {
            callback.onMessageClick(null, message.getMid(), chatId);
        }
    }

    @Override
    public boolean isScrolling() {
        return scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE;
    }

    @Override
    public void showMessage(MessageListResponse2 response) {
        onResponse(response.isState(), response.getMessage());
    }

    @Override
    public void showToast2(String message) {
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void dismissPopup() {
        if (this.confirmDialog != null && this.confirmDialog.isShowing()) {
            this.confirmDialog.dismiss();
        }
    }

    @Override
    public void onLoadFinish() {
        dismissProgressDialog();
        onLoadEnd();
    }

    @Override
    public void setListener(ChatContract.ChatListener listener) {
        this.chatListener = listener;
    }

    @Override
    public void setChatListener(MessageGroupPresenter chatListener) {
        this.messageGroupPresenter = chatListener;
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showLoadingDialog(getString(R.string.c7q));
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    public void showMessages(String chatId, FallbackResponse response) {
        onResponse(response.isState(), response.getMessage());
    }

    @Override
    public void showMembers(String chatId, String mid, FallbackResponse response) {
        onResponse(response.isState(), response.getMessage());
    }

    @Override
    public void showRecords(String chatId, String mid, NoOpResponse response) {
        onResponse(response.isState(), response.getStatusMessage());
    }

    @Override
    public void showStatus(String chatId, String mid, GenericResponse response) {
        onResponse(response.isState(), response.getStatusMessage());
    }

    @Override
    public void showStatusError(int code, String message) {
        showRequestError(code, message);
    }

    @Override
    public void onPlaceholderLoaded(GroupSummary session) {
        onResponse(session.isSuccess(), session.getMessage());
    }

    @Override
    public void onItemsLoaded(GroupResult result) {
        onResponse(result.isSuccess(), result.getMessage());
    }

    @Override
    public void onTopicLoaded(MessageListCountHolder messages) {
        dismissProgressDialog();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refresh() {
        if (adapter != null) {
            adapter.setMessages(this.messageList);
        }
    }

    @Override
    public void setCalendarInfo(WeatherListModel data) {
        refresh();
    }

    @Override
    public void onTagChanged(int tagType, String gid) {
        refresh();
    }

    @Override
    public void onCalendarInfoLoaded(WeatherListModel data) {
        dismissProgressDialog();
        refresh();
    }

    @Override
    public void handleCalendarAction(CalendarSettings data) {
        refresh();
    }

    @Override
    public void onChatGroupLoadFailed(int code, String message) {
        showRequestError(code, message);
    }

    @Override
    public void onSortChangeFailed(String code, String message) {
        dismissProgressDialog();
        ToastUtils.show(getActivity(), message);
    }

    @Override
    public void onMessageLoadFailed(int code, String message) {
        showRequestError(code, message);
    }

    @Override
    public void showEmpty() {
        dismissProgressDialog();
        refresh();
    }

    @Override
    public void showTitle(String title) {
        if (callback != null) {
            callback.showTitle(title);
        }
    }

    @Override
    public void showSubtitle(String subtitle) {
        ToastUtils.show(getActivity(), subtitle);
    }

    @Override
    public void onMessagePinned(ChatMessage3 chatMessage3) {
        refresh();
    }

    @Override
    public void onMessageStarred(ChatMessage3 chatMessage3) {
        onSaveMessageFile(chatMessage3);
    }

    @Override
    public void onMessageForwarded(ChatMessage3 chatMessage3) {
        onMessageForward(chatMessage3);
    }

    @Override
    public void onMessageDeleted(ChatMessage3 chatMessage3) {
        onDeleteMessage(chatMessage3);
    }

    @Override
    public void onMessageEdited(ChatMessage3 chatMessage3) {
        refresh();
    }

    @Override
    public void onMessageReplied(ChatMessage3 chatMessage3) {
        refresh();
    }

    @Override
    public void onMessageCopied(ChatMessage3 chatMessage3) {
        copyMessage(chatMessage3);
    }

    @Override
    public void loadManagerList(String gid, int type) {
        requestGroupDetail(gid);
    }

    @Override
    public void removeManager(String gid, String uid) {
        requestGroupDetail(gid);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return getActivity() != null && getActivity().onCreateOptionsMenu(menu);
    }

    @Override
    public void setRecordingUi(boolean isPlaying) {
        if (!isPlaying) {
            releaseRecorder();
        }
    }

    @Override
    public void onVoiceAutoPlay(MsgVoice msgVoice, boolean b) {
        refresh();
    }

    @Override
    public void onVoiceStart(MsgVoice voice) {
        refresh();
    }

    @Override
    public void onVoicePlay(MsgVoice voice) {
        refresh();
    }

    @Override
    public void onVoiceReset(MsgVoice voice) {
        refresh();
    }

    @Override
    public void onVoicePlaying(MsgVoice voice, int errorType) {
        refresh();
    }

    /**
     * The chat's title is set by the host activity, so the fragment names no title resource.
     */
    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public void onVoiceStopped(MsgVoice voice) {
        releaseRecorder();
        refresh();
    }

    @Override
    public void onVoiceVolume(MsgVoice voice, double diff) {
    }

    @Override
    public void onVoiceCompleted(MsgVoice voice) {
        releaseRecorder();
        refresh();
    }

    @Override
    public void showError10(int code, String message) {
        showRequestError(code, message);
    }

    @Override
    public void onShareTargetLoadFailed(int code, String message) {
        showRequestError(code, message);
    }

    @Override
    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onContactLoaded(PageInfo pageInfo) {
        onJumpToPosition(pageInfo);
    }

    public abstract AbsChatAdapter createAdapter();

    protected void onMessageRemoved(ChatMessage3 msg) {
    }

    @Override
    public void onScrollDirectionChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.Direction direction, boolean touch) {

    }

    @Override
    public void onStateChanged(DynamicListLayout view, DynamicItem item, DynamicListLayout.State state) {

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

    /**
     * Selected messages that cannot be forwarded one by one: confirming forwards the first one.
     */
    private void onConfirmForwardSingle(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!displayedMessages.isEmpty()) {
            actionHelper.handleMoreAction(displayedMessages.get(0), R.string.b9w, adapter);
        }
    }

    /**
     * Nothing that can be forwarded is selected: confirming only closes the dialog.
     */
    private void onConfirmEmptySelection(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Some messages are left out of a merged forward: the dialog says so, and confirming shares
     * the chat record that was built.
     */
    private void showForwardConfirmDialog(int messageRes, String title, String content) {
        new AlertDialog.Builder(getActivity())
                .setMessage(messageRes)
                .setPositiveButton(R.string.c0_, (dialog, which) -> shareChatRecords(title, content))
                .setNegativeButton(R.string.a6l, null)
                .show();
    }

    /**
     * Builds a chat fragment of the given class with the arguments it reads in onActivityCreated:
     * "gid" and "tid", plus whatever the params bundle holds (name, face, from_type, unread,
     * resume...).
     */
    public static class Builder {
        private String gid;
        private String tid;
        private Bundle params;

        public Builder setGid(String gid) {
            this.gid = gid;
            return this;
        }

        public Builder setTid(String tid) {
            this.tid = tid;
            return this;
        }

        public Builder setParams(Bundle params) {
            this.params = params;
            return this;
        }

        public AbsChatFragment build(Class<? extends AbsChatFragment> fragmentClass) {
            AbsChatFragment fragment;
            try {
                fragment = fragmentClass.newInstance();
            } catch (IllegalAccessException | java.lang.InstantiationException e) {
                throw new IllegalArgumentException("cannot create " + fragmentClass.getName(), e);
            }
            Bundle args = params != null ? new Bundle(params) : new Bundle();
            args.putString("gid", gid);
            args.putString("tid", tid);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
