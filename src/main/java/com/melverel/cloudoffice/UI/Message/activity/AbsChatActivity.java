/*
 * Reads a chat's gid, tid, title, face, type, mode, unread count, anchor and extra params from
 * saved state or launch extras, and writes them back in onSaveInstanceState so a recreated screen
 * sees the same values. onCreate then wires the input bar's send key to sendText and places the
 * subclass's message list fragment beside a ReplyFragment. Sent text becomes a ChatMessage3 handed
 * to MessageSender. AbsChatBuilder writes the same keys into an Intent, so the two must stay in
 * step.
 */
package com.melverel.cloudoffice.UI.Message.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.entity.ChatMessage3;
import com.melverel.cloudoffice.UI.Message.Fragment.AbsChatFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.MoreReplyFragment;
import com.melverel.cloudoffice.UI.Message.Fragment.ReplyFragment;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.UI.Message.presenter.MessagePresenter;
import com.melverel.cloudoffice.UI.Message.presenter4.MessageSender;
import com.melverel.cloudoffice.UI.Message.view.ChatInputBar;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.plugin.gallery.album.activity.MediaChoiceActivity;
import com.melverel.cloudoffice.plugin.gallery.album.c.MediaSelectEvent;
import com.melverel.cloudoffice.plugin.gallery.album.model.AlbumGroup;
import com.melverel.cloudoffice.View.InterceptClickRelative;
import com.melverel.cloudoffice.Util.AccountUtil;

import de.greenrobot.event.EventBus;

/**
 * 会话界面的基类：从 Intent（或重建时的 Bundle）读出会话的 gid、tid、名称和头像，
 * 由子类创建具体的会话 Fragment 放进界面，并处理标题栏、回复条和通知头的点击。
 */
public abstract class AbsChatActivity extends BaseActivity implements MoreReplyFragment.ReplyItemListener {

    /**
     * These keys are shared by AbsChatBuilder.buildBundle, onCreate and onSaveInstanceState;
     * renaming one breaks the round trip between them.
     */
    public static final String KEY_GID = "gid";
    public static final String KEY_TID = "tid";
    public static final String KEY_NAME = "name";
    public static final String KEY_FACE = "face";
    public static final String KEY_CHAT_TYPE = "chat_type";
    public static final String KEY_UNREAD = "unread_count";
    public static final String KEY_ANCHOR = "anchor_id";
    /**
     * Holds a nested Bundle that buildChatArguments passes on to the message list fragment.
     */
    public static final String KEY_PARAMS = "chat_params";
    public static final String KEY_MODE = "chat_mode";

    /** The chat screen: the title bar and panels its binding binds, and the container of the message list. */
    @Override
    public int getLayoutResId() {
        return R.layout.chat_activity;
    }

    /**
     * updateTitle checks toUserName for null before using it; the click handlers below use their
     * views directly, so they rely on these being bound first.
     */
    ImageView logo;
    TextView mUnreadCount;
    RelativeLayout mBackLayout;
    View mTitleLayout;
    View uploadBar;
    View previewImgLayout;
    ImageView preImg;
    View previewMaskLayout;
    View informHeader;
    TextView informTitleTv;
    ImageView informIcon;
    InterceptClickRelative mMainContainer;
    TextView sub_title;
    TextView toUserName;
    RelativeLayout replyContentLayout;
    ImageView replyDelete;
    TextView replyContent;

    /** 会话所在的组织 */
    protected String gid;
    /** 会话对象（人或群）的 id */
    protected String tid;
    protected String chatTitle;
    protected String chatFace;
    protected int chatType;
    /** 打开会话的来源模式 */
    protected int chatMode;
    /**
     * Only read and saved here; 0 when the key is absent.
     */
    protected int unreadCount;
    /** 打开时定位到的消息 */
    protected String anchorId;
    protected Bundle chatParams;

    // 以下为同一组值的另一套名称，供按这些名称读取的子类使用
    protected String chatGid;
    protected String chatTid;

    /**
     * Returns the alias chatTid, which onCreate copies from tid; it equals tid unless a subclass
     * changes one of them.
     */
    public String getTid() {
        return chatTid;
    }
    protected String chatName;

    /** 额外面板（子类可隐藏） */
    protected View extraPanel;
    /**
     * Either found in the container after recreation or made by createChatFragment; the null
     * checks below allow for a subclass returning null.
     */
    protected AbsChatFragment messageListFragment;
    protected MessagePresenter chatPresenter;

    /** 创建会话的消息列表 */
    public abstract AbsChatFragment createChatFragment();

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved state wins over the Intent, so a recreated screen keeps values changed since
        // launch, such as an anchorId cleared by onLocateMessage. A missing Bundle becomes an
        // empty one, leaving the strings null and the ints 0.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (source == null) {
            source = new Bundle();
        }
        gid = source.getString(KEY_GID);
        tid = source.getString(KEY_TID);
        chatTitle = source.getString(KEY_NAME);
        chatFace = source.getString(KEY_FACE);
        chatType = source.getInt(KEY_CHAT_TYPE, 0);
        chatMode = source.getInt(KEY_MODE, 0);
        unreadCount = source.getInt(KEY_UNREAD, 0);
        anchorId = source.getString(KEY_ANCHOR);
        chatParams = source.getBundle(KEY_PARAMS);
        // The aliases are copied once; later changes to gid, tid or chatTitle do not reach them.
        chatGid = gid;
        chatTid = tid;
        chatName = chatTitle;
        // The values are read before super.onCreate runs, so they are already set for any
        // overridden method it calls.
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives
        // posted MediaSelectEvents.
        EventBus.getDefault().register(this);
        chatPresenter = new MessagePresenter();
        chatPresenter.attachView(null);
        extraPanel = uploadBar;
        // 输入条的发送键把输入的文字交给 sendTextMessage
        ChatInputBar inputBar = findViewById(R.id.bottom_reply_layout);
        if (inputBar != null) {
            inputBar.getEditText().setImeOptions(EditorInfo.IME_ACTION_SEND);
            // Any editor action, not only the send action, sends the text and clears the field.
            // sendText drops empty text, so on an empty field only the clearing happens. Returning
            // true marks the action as handled.
            inputBar.getEditText().setOnEditorActionListener((v, actionId, event) -> {
                sendTextMessage(inputBar.getEditText().getText().toString(), false);
                inputBar.getEditText().setText(null);
                return true;
            });
        }
        initTitle();
        initExtraViews();
        // After recreation the fragment manager has already restored the message list, so it is
        // reused from the container instead of being built again.
        if (savedInstanceState != null) {
            messageListFragment = (AbsChatFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }
        if (messageListFragment == null) {
            messageListFragment = createChatFragment();
            Bundle extra = buildChatArguments();
            // Extra arguments are merged over any the subclass already set, so a key present in
            // both takes the value from buildChatArguments.
            if (extra != null && messageListFragment != null) {
                Bundle args = messageListFragment.getArguments() != null ? messageListFragment.getArguments() : new Bundle();
                args.putAll(extra);
                messageListFragment.setArguments(args);
            }
            // 回复面板按会话类型（招聘会话为 3）和简历参数给出更多功能
            ReplyFragment reply = ReplyFragment.newInstance(gid, tid);
            reply.getArguments().putInt("from_type", chatType);
            if (extra != null) {
                // getInt returns 0 for a missing key, so params without resume values give 0 for
                // both.
                reply.getArguments().putInt("resume_id", extra.getInt("resume_id"));
                reply.getArguments().putInt("resume_type", extra.getInt("resume_type"));
            }
            // Runs only when no message list was found, so both fragments go in together in one
            // transaction.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, messageListFragment)
                    .replace(R.id.chat_reply_layout, reply).commit();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_GID, gid);
        outState.putString(KEY_TID, tid);
        outState.putString(KEY_NAME, chatTitle);
        outState.putString(KEY_FACE, chatFace);
        outState.putInt(KEY_CHAT_TYPE, chatType);
        outState.putInt(KEY_MODE, chatMode);
        outState.putInt(KEY_UNREAD, unreadCount);
        outState.putString(KEY_ANCHOR, anchorId);
        outState.putBundle(KEY_PARAMS, chatParams);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so no event reaches a screen that is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 会话 Fragment 已定位到打开时指定的消息，之后不再定位 */
    public void onLocateMessage() {
        // Because anchorId is also written in onSaveInstanceState, clearing it keeps a recreated
        // screen from jumping to that message again.
        anchorId = null;
    }

    /** 标题：默认是会话名称 */
    public void initTitle() {
        updateTitle();
    }

    public void updateTitle() {
        // chatTitle is null when no name was passed at launch.
        setTitle(chatTitle);
        if (toUserName != null) {
            toUserName.setText(chatTitle);
        }
    }

    /** 子类在标题栏外加自己的视图 */
    public void initExtraViews() {
    }

    /** 传给会话 Fragment 的额外参数 */
    protected Bundle buildChatArguments() {
        // Returns the params Bundle itself; null means no extra fragment arguments and no resume
        // values for the reply panel.
        return chatParams;
    }

    public String getChatGroupId() {
        return gid;
    }

    public void requestResumeDetail() {
    }

    public void openResumeDetail() {
    }

    public void openMembersReply() {
    }

    protected void openFileChooser() {
    }

    /** 离开时保存未发出的草稿 */
    protected void saveDraft() {
    }

    /**
     * A toolbar item of the input bar was tapped; subclasses handle their own items first.
     */
    public void onToolbarAction(com.melverel.cloudoffice.UI.Message.entity.ToggleIcon toggleIcon) {
        // The base version only refreshes the options menu.
        updateMenuState();
    }

    /** An item of the reply panel's more page was tapped. */
    @Override
    public void onItemSelected(com.melverel.cloudoffice.UI.Message.entity.ToggleIcon item) {
        onToolbarAction(item);
    }

    /** The pictures picked for this chat go to its message list to be sent. */
    public void onEventMainThread(MediaSelectEvent event) {
        // Only events whose item path matches this screen's identity are shown, so picks made for
        // another screen are ignored; openPicker passes the same identity string as the choice
        // sign.
        if (IdentityUtils.hasIdentity(this, event.getItemPath()) && messageListFragment != null) {
            messageListFragment.showAlbum(event.getItem().getAlbumTag(), event.getItem());
        }
    }

    protected void updateMenuState() {
        invalidateOptionsMenu();
    }

    /** 由会话 Fragment 发送一条文字消息 */
    public void sendTextMessage(String message, boolean end) {
        // Fragments call this public entry; subclasses change how text is sent by overriding
        // sendText.
        sendText(message, end);
    }

    /** 发送文字消息 */
    protected void sendText(String message, boolean end) {
        // Null or empty text is dropped here, before any message is built.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        ChatMessage3 chatMessage = new ChatMessage3();
        chatMessage.setGid(gid);
        chatMessage.setTid(tid);
        // The tid, chat id and target id all take the peer id.
        chatMessage.setChatId(tid);
        chatMessage.setTargetId(tid);
        // 消息 id 是本地消息表的主键，同 MessageBuilder 所建的消息；本地库按当前账号存取
        chatMessage.setMsgId(MessageUtils.generateMessageId());
        chatMessage.setCurrentUid(AccountUtil.getCurrentUid());
        chatMessage.setFromId(YYWCloudOfficeApplication.getInstance().getCurrentUserId());
        chatMessage.setText(message);
        // Send time is stored in whole seconds, for example a clock of 1234567 ms gives 1234.
        chatMessage.setSendTime(System.currentTimeMillis() / 1000);
        new MessageSender(this).sendReplyOption(chatMessage, end);
    }

    void onBackLayoutClick() {
        // The draft is saved before finish, as in onBackPressed, so both ways out give subclasses
        // the chance to keep unsent text.
        saveDraft();
        finish();
    }

    void onInformHeaderClick() {
        openMembersReply();
    }

    void onInformDelClick() {
        // Only hides the header on this screen instance; nothing is saved.
        informHeader.setVisibility(View.GONE);
    }

    /** 点击回复条：回到被回复的消息 */
    void replyContentClick() {
        if (messageListFragment != null) {
            messageListFragment.scrollToLatest();
        }
    }

    /** 取消回复 */
    void replyClick() {
        // Clearing the tag drops the reply target along with its text.
        replyContent.setText(null);
        replyContent.setTag(null);
        replyContentLayout.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        saveDraft();
        super.onBackPressed();
    }

    /**
     * 打开会话界面的 Intent 构造器
     */
    public static class AbsChatBuilder {
        protected Context context;
        protected String gid;
        protected String tid;
        protected String name;
        protected String face;
        protected int chatType;
    /** 打开会话的来源模式 */
    protected int chatMode;
        protected int unreadCount;
        protected String anchorId;
        protected int mode;

        public AbsChatBuilder(Context context) {
            this.context = context;
        }

        /**
         * Takes the gid, user id, name and face url from the contact; the contact must not be
         * null.
         */
        public AbsChatBuilder setContact(CloudContact contact) {
            this.gid = contact.getGid();
            this.tid = contact.getUserId();
            this.name = contact.getUserName();
            this.face = contact.getFullFaceUrl();
            return this;
        }

        /**
         * Written under KEY_MODE, which the activity reads into chatMode.
         */
        public AbsChatBuilder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        public AbsChatBuilder setChatType(int chatType) {
            this.chatType = chatType;
            return this;
        }

        public AbsChatBuilder setUnreadCount(int unreadCount) {
            this.unreadCount = unreadCount;
            return this;
        }

        protected Bundle buildBundle() {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_GID, gid);
            bundle.putString(KEY_TID, tid);
            bundle.putString(KEY_NAME, name);
            bundle.putString(KEY_FACE, face);
            bundle.putInt(KEY_CHAT_TYPE, chatType);
            bundle.putInt(KEY_UNREAD, unreadCount);
            bundle.putString(KEY_ANCHOR, anchorId);
            bundle.putInt(KEY_MODE, mode);
            // anchorId is written even when null, and getString then returns null on the reading
            // side.
            return bundle;
        }

        public void start(Class<? extends AbsChatActivity> activityClass) {
            Intent intent = new Intent(context, activityClass);
            intent.putExtras(buildBundle());
            // A start from a context that is not an Activity, such as the application, needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }

    /**
     * 打开"更多"里的图片选择：单聊时 gid 为空，option 是输入条里已选的图片
     */
    protected void openPicker(String gid, AlbumGroup option) {
        MediaChoiceActivity.MediaChoiceBuilder builder = new MediaChoiceActivity.MediaChoiceBuilder(this);
        builder.setGid(gid);
        // Allows up to nine items; the identity sign lets onEventMainThread match the resulting
        // MediaSelectEvent back to this screen.
        builder.setChoiceSign(IdentityUtils.identityString(this))
                .setMaxCount(9)
                .setMinSize(-1L)
                .setAlbumData(option)
                .setAlbumType(0)
                .setSortType(100)
                .setFilterType(100)
                .setOkMenuAlways(true)
                .setActivityClass(MediaChoiceActivity.class);
        builder.start();
    }
}
