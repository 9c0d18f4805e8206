package com.melverel.cloudoffice.UI.circle.activity;


import rx.android.schedulers.AndroidSchedulers;
import rx.Observable;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.UI.Message.activity.CreateTalkGroupMainActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;
import com.melverel.cloudoffice.UI.Task.entity.CircleBitmapUtil;
import com.melverel.cloudoffice.UI.Task.event.RetryEvent;
import com.melverel.cloudoffice.UI.circle.event.CountEvent;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.FooterEvent;
import com.melverel.cloudoffice.UI.circle.event.GroupPositionEvent;
import com.melverel.cloudoffice.UI.circle.event.ModelWrapperEvent;
import com.melverel.cloudoffice.UI.circle.event.NameValueEvent;
import com.melverel.cloudoffice.UI.circle.event.StartEvent;
import com.melverel.cloudoffice.UI.circle.event.StopEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;
import com.melverel.cloudoffice.UI.circle.presenter.TaskDetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.TopicPresenter;
import com.melverel.cloudoffice.UI.circle.fragment.PostDetailsFragment;
import com.melverel.cloudoffice.UI.circle.pay.PayUtils;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.UI.user2.floatWindowModel.FloatWindowToPostDetailsModel;
import com.melverel.cloudoffice.UI.user2.model.FloatWindowModel;
import com.melverel.cloudoffice.UI.user2.utils.FloatWindowManager;
import com.melverel.cloudoffice.UI.user2.utils.ReadFloatWindowUtils;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.rxutil.RxUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.concurrent.TimeUnit;

public class PostDetailsActivity extends BaseActivity implements TaskDetailContract.View, ActionMenu.ShareMenuListener {

    @BindView(R.id.no_network)
    LinearLayout noNetwork;

    @BindView(R.id.crv_bottom_reply)
    CustomReplyView mCustomReplyView;

    @BindView(R.id.iv_shortcut)
    ImageView ivShortcut;

    @BindView(R.id.iv_manage)
    TextView ivManage;

    @BindView(R.id.layout_bottom_more2)
    LinearLayout layout_bottom_more2;

    @BindView(R.id.linear_delivery_layout)
    View mDeliveryLayout;

    @BindView(R.id.tv_delivery)
    TextView mDeliveryTv;

    @BindView(R.id.favor_resume)
    ImageView favor_resume;

    @BindView(R.id.bottom_resume_common)
    View mResumeBottomLayout;

    @BindView(R.id.linear_favor)
    FrameLayout linear_favor;
    String groupId;
    String topicId;
    boolean isResumePost;
    boolean isFromFeed;
    boolean showShortcut;
    boolean showStar;
    boolean showLoading;
    String currentUserId;
    String floorId;
    TopicPresenter postPresenter;

    private String eventValue = "";
    private boolean hasNewMessage = false;
    private Post postInfo;

    protected PostDetailsFragment detailsFragment;

    private final int hiddenStatus = -3;
    private final int lockedStatus = -4;

    CirclePermission roleInfo; //权限信息
    private FloatWindowModel floatWindowModel;
    private ActionMenu bottomDialog;

    /**
     * Fetches the post first, so gallery posts (activity 50) are routed to PostGalleryActivity
     * instead of this screen. The waiting dialog covers the fetch.
     */
    public static void startWithFloor(final Context context, final String gid, final String tid, final int floorId, final boolean showShortcut) {
        MethodBeat.i(85787);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).showWaitingDialog();
        }
        TopicPresenter.loadTopicContent(context, gid, tid, new TopicPresenter.Callback<Post>() {
            @Override
            public void onSuccess(Post post) {
                MethodBeat.i(85046);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideWaitingDialog();
                }
                if (context instanceof CreateTalkGroupMainActivity) {
                    ((CreateTalkGroupMainActivity) context).hideProgressView();
                }
                // gallery posts open in their own page
                if (post.activity == 50) {
                    PostGalleryActivity.start(context, gid, tid);
                } else {
                    Intent intent = new Intent(context, PostDetailsActivity.class);
                    intent.putExtra("gid", gid);
                    intent.putExtra("tid", tid);
                    intent.putExtra("floor_id", floorId);
                    intent.putExtra("show_shortcut", showShortcut);
                    // When started from a non-Activity context, such as the application or a
                    // service, Android requires FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                MethodBeat.o(85046);
            }

            @Override
            public void onFinish() {
                // onFinish hides the same indicators as onSuccess, so a failed load still clears
                // the waiting dialog and the progress view.
                MethodBeat.i(85047);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideWaitingDialog();
                }
                if (context instanceof CreateTalkGroupMainActivity) {
                    ((CreateTalkGroupMainActivity) context).hideProgressView();
                }
                MethodBeat.o(85047);
            }
        });
        MethodBeat.o(85787);
    }

    public static void startFromFloatWindow(Context context, FloatWindowToPostDetailsModel argument, FloatWindowModel floatWindowModel){
        MethodBeat.i(85788);
        // A null context just returns. argument itself is assumed to be non-null.
        if (context == null){
            MethodBeat.o(85788);
            return;
        }
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("gid", argument.getGid());
        intent.putExtra("tid", argument.getTid());
        intent.putExtra("show_shortcut", argument.isShowShortCut());
        intent.putExtra("show_star", argument.isShowStar());
        intent.putExtra("is_float_window_list_click", true);
        intent.putExtra("is_from_feed", argument.isFromFeed());
        intent.putExtra("float_window_model", floatWindowModel);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85788);
    }

    public static void startWithLoginCheck(final Context context, final String gid, final String tid) {
        MethodBeat.i(85789);
        boolean isBaseActivity = context instanceof BaseActivity;
        if (isBaseActivity) {
            ((BaseActivity) context).showWaitingDialog();
        }
        // With no network, a toast is shown and the dialog is hidden, but the load below is still
        // attempted.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.showNoNetwork(context);
            if (isBaseActivity) {
                ((BaseActivity) context).hideWaitingDialog();
            }
        }
        TopicPresenter.loadTopicContent(context, gid, tid, new TopicPresenter.Callback<Post>() {
            @Override
            public void onSuccess(Post post) {
                MethodBeat.i(85262);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideWaitingDialog();
                }
                if (context instanceof CreateTalkGroupMainActivity) {
                    ((CreateTalkGroupMainActivity) context).hideProgressView();
                }
                if (post.activity == 50) {
                    PostGalleryActivity.start(context, gid, tid);
                } else {
                    Intent intent = new Intent(context, PostDetailsActivity.class);
                    intent.putExtra("gid", gid);
                    intent.putExtra("tid", tid);
                    // Always opens without the shortcut avatar, whatever the caller shows.
                    intent.putExtra("show_shortcut", false);
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    context.startActivity(intent);
                }
                MethodBeat.o(85262);

            }

            @Override
            public void onFinish() {
                MethodBeat.i(85263);
                if (context instanceof BaseActivity) {
                    ((BaseActivity) context).hideWaitingDialog();
                }
                if (context instanceof CreateTalkGroupMainActivity) {
                    ((CreateTalkGroupMainActivity) context).hideProgressView();
                }
                MethodBeat.o(85263);
            }
        });
        MethodBeat.o(85789);
    }

    public static void startWithShortcut(Context context, String gid, String tid, boolean showShortcut) {
        MethodBeat.i(85790);
        // Floor 0 opens the post at its start.
        PostDetailsActivity.startWithFloor(context, gid, tid, 0, showShortcut);
        MethodBeat.o(85790);
    }

    public static void startFromFeed(Context context, String gid, String tid, boolean showShortcut, boolean isFromFeed) {
        MethodBeat.i(85791);
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);
        intent.putExtra("show_shortcut", showShortcut);
        // Feed launches always show the star. is_from_feed also keeps the star visible on locked
        // posts (see showAttachment).
        intent.putExtra("show_star", true);
        intent.putExtra("is_from_feed", isFromFeed);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85791);
    }

    public static void startWithoutShortcut(Context context, String gid, String tid) {
        MethodBeat.i(85792);
        Intent intent = new Intent(context, PostDetailsActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);
        intent.putExtra("show_shortcut", false);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        MethodBeat.o(85792);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.es;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(85793);
        super.onCreate(savedInstanceState);
        // The activity registers with EventBus before any load starts, so DetailEvent and
        // NameValueEvent posted during the first load still arrive. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        readArguments(savedInstanceState);
        initReplyView();
        // The load is fired before initCommonViews. The result arrives asynchronously through
        // showAttachment, after the views are ready.
        loadPostDetails();
        initCommonViews();
        if (showLoading) {
            showLoadDialog();
        }
        MethodBeat.o(85793);
    }

    @Override
    protected void openFloatWindow() {
        MethodBeat.i(85794);
        if (ReadFloatWindowUtils.hasOverlayPermission(this)) {
            if (FloatWindowManager.getInstance().canAddFloatWindow(this)) {
                // Window type 8 is the key used for post windows. refreshFloatWindow passes the
                // same type. The saved JSON holds every launch argument, so startFromFloatWindow
                // can reopen this exact view.
                this.floatWindowModel = FloatWindowManager.getInstance().addFloatWindow(8, this.topicId, this.postInfo != null ? this.postInfo.getSubject() : "", new Gson().toJson(new FloatWindowToPostDetailsModel(this.groupId, this.topicId, this.floorId, this.showShortcut, this.showStar, this.showLoading, this.isFromFeed)));
                this.floatWindowShown = true;
                super.openFloatWindow();
            }
        } else {
            // Without overlay permission, the window is not opened at all; only the request is
            // made.
            ReadFloatWindowUtils.getInstance().requestOverlayPermission(this);
        }
        MethodBeat.o(85794);
    }

    private void refreshFloatWindow() {
        MethodBeat.i(85795);
        // The window title is updated every time the post loads. Before the post is known, an
        // empty subject is used.
        FloatWindowManager.getInstance().updateFloatWindow(8, this.postInfo != null ? this.postInfo.getSubject() : "", this.topicId);
        MethodBeat.o(85795);
    }

    private void readArguments(Bundle savedInstanceState) {
        MethodBeat.i(85796);
        if (savedInstanceState == null) {
            groupId = getIntent().getStringExtra("gid");
            topicId = getIntent().getStringExtra("tid");
            // floor_id is put into the intent as an int but kept as a String. With no extra it
            // becomes "0". onSaveInstanceState writes the String, and the restore branch reads
            // that String back.
            floorId = String.valueOf(getIntent().getIntExtra("floor_id", 0));
            showShortcut = getIntent().getBooleanExtra("show_shortcut", true);
            showStar = getIntent().getBooleanExtra("show_star", true);
            // show_loading is never put by the start helpers shown here, so it defaults to true.
            // The restore branch keeps whatever onSaveInstanceState wrote.
            showLoading = getIntent().getBooleanExtra("show_loading", true);
            isFromFeed = getIntent().getBooleanExtra("is_from_feed", false);
            // The float-window model rides along so that a screen opened from the floating window
            // keeps a link to it and can later detect or remove it.
            this.floatWindowModel = (FloatWindowModel) getIntent().getParcelableExtra("float_window_model");
        } else {
            groupId = savedInstanceState.getString("gid");
            topicId = savedInstanceState.getString("tid");
            floorId = savedInstanceState.getString("floor_id");
            // On restore, the boolean defaults are false rather than the intent defaults of true.
            // A key missing from the bundle therefore hides the shortcut and star.
            showShortcut = savedInstanceState.getBoolean("show_shortcut");
            showStar = savedInstanceState.getBoolean("show_star");
            showLoading = savedInstanceState.getBoolean("show_loading");
            isFromFeed = savedInstanceState.getBoolean("is_from_feed", false);
            this.floatWindowModel = (FloatWindowModel) savedInstanceState.getParcelable("float_window_model");
        }
        postPresenter = new TopicPresenter(this);
        MethodBeat.o(85796);
    }

    private void initReplyView() {
        MethodBeat.i(85797);
        mResumeBottomLayout.setVisibility(View.GONE);
        mCustomReplyView.setOnReplyClickListener(new CustomReplyView.ReplyClickListener() {
            @Override
            public void onReplyClick() {
                MethodBeat.i(85160);
                if (postInfo == null) {
                    MethodBeat.o(85160);
                    return;
                }
                // Posts awaiting audit block replies with a toast, except in group "115500", which
                // falls through to the later checks.
                if (postInfo.isInAudit() && !"115500".equals(postInfo.gid)) {
                    ToastUtils.show(PostDetailsActivity.this, getString(R.string.c72));
                    MethodBeat.o(85160);
                    return;
                }

                // Kf and audit-pool posts bypass the commend and VIP checks unless they are
                // locked.
                if ((postInfo.isFeedSubmittedToService() || postInfo.isFeedInAuditPool()) && !postInfo.isLocked()) {
                    PostReplyActivity.start(PostDetailsActivity.this, groupId, topicId);
                    MethodBeat.o(85160);
                    return;
                }

                // For a commend post, a manager, or a user with reply access whose account is VIP,
                // may always reply. Everyone else is blocked when the post is locked or commend
                // replies are off.
                if (postInfo.getIsCommend() == 1) {
                    if (isManager() || (hasVipAccess() && postInfo.mAccountInfo.isVip)) {
                        PostReplyActivity.start(PostDetailsActivity.this, groupId, topicId);
                        MethodBeat.o(85160);
                        return;
                    }

                    if (postInfo.isLocked() || !postInfo.commendAllowReply) {
                        MethodBeat.o(85160);
                        return;
                    }

                } else if (!hasVipAccess()) {
                    MethodBeat.o(85160);
                    return;
                }
                PostReplyActivity.start(PostDetailsActivity.this, groupId, topicId);
                MethodBeat.o(85160);
            }

            @Override
            public void onMessageNumClick() {
                MethodBeat.i(85161);
                if (hasNewMessage) {
                    CalendarUtils.reportEvent("", " onMessageClick ");
                    EventBus.getDefault().post(new RetryEvent());
                }
                MethodBeat.o(85161);
            }

            @Override
            public void onMoreClick() {
                MethodBeat.i(85162);
                showShareDialog();
                MethodBeat.o(85162);
            }

            @Override
            public void onFavorClick() {
                MethodBeat.i(85163);
                if (postInfo.getFid() > 0) {
                    postPresenter.removeFavorite(String.valueOf(postInfo.getFid()));
                } else {
                    postPresenter.addFavorite(groupId, topicId);
                }
                showLoadDialog();
                MethodBeat.o(85163);
            }

            @Override
            public void onRemarkClick() {

            }
        });


        // Clicks are throttled to one per 500 ms so a double tap does not open two share dialogs
        // or send two favourite requests.
        com.jakewharton.rxbinding.view.RxView.clicks(layout_bottom_more2).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v-> {
            onMoreClick(v);
        });
        com.jakewharton.rxbinding.view.RxView.clicks(linear_favor).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v-> {
            onFavorClick(v);
        });
        MethodBeat.o(85797);
    }

    private void onMoreClick(Void v) {
        MethodBeat.i(85848);
        showShareDialog();
        MethodBeat.o(85848);
    }

    private void onFavorClick(Void v) {
        MethodBeat.i(85847);
        if (postInfo == null) {
            MethodBeat.o(85847);
            return;
        }
        // A positive fid means the post is already a favourite, and that fid is the key to remove
        // it. Otherwise the post is added by group and topic id.
        if (postInfo.getFid() > 0) {
            postPresenter.removeFavorite(String.valueOf(postInfo.getFid()));
        } else {
            postPresenter.addFavorite(groupId, topicId);
        }
        showLoadDialog();
        MethodBeat.o(85847);
    }

    protected void showShareDialog() {
        MethodBeat.i(85798);
        // Without a loaded post or a share URL there is nothing to share, so no dialog is shown.
        if (postInfo == null || TextUtils.isEmpty(postInfo.getShareUrl())) {
            MethodBeat.o(85798);
            return;
        }
        String shareTitle = "";
        if (!TextUtils.isEmpty(postInfo.getSubject())) {
            shareTitle = postInfo.getSubject();
        }
        ActionMenu.ActionDialogBuilder dialogBuilder = new ActionMenu.ActionDialogBuilder(this, 6)
                .setSecondaryText(shareTitle)
                .setShareUrl(postInfo.getShareUrl())
                .setContent(postInfo.getSummary())
                .setShareText(CircleShareUtils.getShareText(postInfo))
                .setLink(TextUtils.isEmpty(postInfo.getCoverUrl()) ? postInfo.getImageUrl() : postInfo.getCoverUrl())
                .setPrimaryText(shareTitle)
                .setShowCopyLink(true)
                .setShowBrowser(true)
                .setShowReport(!postInfo.getAuthorUid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId()))
                .setShowFavorite(true);

        // The float window may have been closed from outside this screen. The stale model is
        // dropped here so the share menu offers to open the window again instead of showing it as
        // open.
        if (floatWindowModel != null && !FloatWindowManager.getInstance().isFloatWindowExist(floatWindowModel)) {
            floatWindowModel = null;
            this.floatWindowShown = false;
        }

        // Three cases for the menu: the window is already open (shown, not addable), a new one can
        // be added, or the float-window entry is hidden.
        if (this.floatWindowShown) {
            dialogBuilder.setStatusToggle(true, false, this);
        } else if (FloatWindowManager.getInstance().canAddFloatWindow(PostDetailsActivity.this)){
            dialogBuilder.setStatusToggle(true, true, this);
        } else {
            dialogBuilder.setStatusToggle(false, false, null);
        }

        bottomDialog = dialogBuilder.build();
        bottomDialog.show();
        MethodBeat.o(85798);
    }

    public void loadPostDetails() {
        MethodBeat.i(85799);
        postPresenter.loadContent(groupId, topicId);
        MethodBeat.o(85799);
    }

    /**
     * The name says VIP, but the value is only the post's isCanReply flag.
     */
    boolean hasVipAccess() {
        MethodBeat.i(85800);
        boolean canReply = postInfo.isCanReply();
        MethodBeat.o(85800);
        return canReply;
    }

    public boolean isManager() {
        MethodBeat.i(85801);
        // Only the owner counts as a manager here. hasManagePermission also accepts managers and
        // assistants.
        boolean isOwner = roleInfo != null && roleInfo.getIsOwner() == 1;
        MethodBeat.o(85801);
        return isOwner;
    }

    private void updateReplyView() {
        MethodBeat.i(85802);
        // Resume posts (activity 60) hide the normal reply bar. scheduleResumeLayout shows their
        // own bottom bar instead.
        if (isResumePost) {
            mCustomReplyView.setVisibility(View.GONE);
        } else {
            mCustomReplyView.setVisibility(View.VISIBLE);
        }
        mCustomReplyView.getSendEditText().setVisibility(View.VISIBLE);
        updateReplyHint();
        MethodBeat.o(85802);
    }

    private void updateReplyHint() {
        MethodBeat.i(85803);
        // Kf posts that are not locked, and posts awaiting audit in group "115500", get the normal
        // hint and stop here.
        if ((postInfo.isFeedSubmittedToService() && !postInfo.isLocked()) || (postInfo.isInAudit() && "115500".equals(postInfo.gid))) {
            mCustomReplyView.setReplyHint(getResources().getString(R.string.ac8));
            MethodBeat.o(85803);
            return;
        }

        // The audit-pool branch sets a hint but does not return. The locked/commend checks below
        // then run and set the hint again, so they decide the final text.
        if (postInfo.isFeedInAuditPool()) {
            if (postInfo.isLocked()) {
                if (postInfo.isCanReply() && (postInfo.mAccountInfo.isVip || isManager())) {
                    mCustomReplyView.setReplyHint(getString(R.string.c73));
                } else {
                    mCustomReplyView.setReplyHint(getString(R.string.c74));
                }
            } else {
                mCustomReplyView.setReplyHint(getResources().getString(R.string.ac8));
            }

        }

        // For a locked post, a commend post needs reply access plus VIP or owner status, while any
        // other post needs reply access only.
        if (postInfo.isLocked()) {
            if (postInfo.getIsCommend() == 1) {
                if (hasVipAccess() && (postInfo.mAccountInfo.isVip || isManager())) {
                    mCustomReplyView.setReplyHint(getString(R.string.c73));
                } else {
                    mCustomReplyView.setReplyHint(getString(R.string.c74));
                }
            } else {
                if (hasVipAccess()) {
                    mCustomReplyView.setReplyHint(getString(R.string.c73));
                } else {
                    mCustomReplyView.setReplyHint(getString(R.string.c74));
                }
            }
        } else {
            if (postInfo.getIsCommend() == 1) {
                // An unlocked commend post with replies turned off shows its own pair of hints,
                // chosen by the same VIP-or-owner rule.
                if (!postInfo.commendAllowReply) {
                    if (hasVipAccess() && (postInfo.mAccountInfo.isVip || isManager())) {
                        mCustomReplyView.setReplyHint(getString(R.string.chj));
                    } else {
                        mCustomReplyView.setReplyHint(getString(R.string.chk));
                    }
                } else {
                    mCustomReplyView.setReplyHint(getResources().getString(R.string.ac8));
                }
            } else {
                mCustomReplyView.setReplyHint(getResources().getString(R.string.ac8));
            }
        }
        MethodBeat.o(85803);
    }

    protected void loadShortcutAvatar() {
        MethodBeat.i(85804);
        // The click handler is bound before the early returns, so it is in place even when no
        // avatar loads.
        RxUtils.subscribeClick(this.ivShortcut, event -> {
            onShortcutClick(event);

        });
        if (postInfo == null || isFinishing()) {
            MethodBeat.o(85804);
            return;
        }
        // showShortcut may have been cleared in showAttachment for resume posts.
        if (!showShortcut) {
            MethodBeat.o(85804);
            return;
        }
        GlideApp.with(this)
                .load(ImageUrlHelper.getInstance().formatUrl(postInfo.avatar))
                .into(new com.bumptech.glide.request.target.CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {

                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        MethodBeat.i(85428);
                        if (ivShortcut != null) {
                            ivShortcut.setVisibility(View.VISIBLE);
                            resource.setBounds(0, 0, resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                            // The shortcut avatar is cropped to a 90 dp circle. The view stays
                            // hidden until the image arrives, and the image is dropped if the view
                            // is gone.
                            int arrowSize = PayUtils.dpToPx(getApplicationContext(), 90.0F);
                            ivShortcut.setImageDrawable(CircleBitmapUtil.toCircleDrawable(resource, arrowSize, arrowSize));
                        }
                        MethodBeat.o(85428);
                    }
                });
        MethodBeat.o(85804);
    }

    private void onShortcutClick(Void v) {
        MethodBeat.i(85846);
        if (postInfo != null) {
            PostMainActivity.start(this, String.valueOf(postInfo.gid));
        }
        MethodBeat.o(85846);
    }

    protected boolean hasManagePermission() {
        MethodBeat.i(85805);
        boolean hasPermission = roleInfo != null && (roleInfo.getIsOwner() == 1 || roleInfo.getIsManager() == 1 || roleInfo.getIsAssistant() == 1);
        MethodBeat.o(85805);
        return hasPermission;
    }

    private boolean canManage() {
        MethodBeat.i(85806);
        // Assumes roleInfo is set. It is called only from showMembers, after hasManagePermission
        // has checked it for null. The owner may always manage, while others need the power that
        // matches the post kind.
        if (roleInfo.getIsOwner() == 1) {
            MethodBeat.o(85806);
            return true;
        }
        if (postInfo.getIsCommend() == 1) {
            boolean commendPower = roleInfo.getCommendPower();
            MethodBeat.o(85806);
            return commendPower;
        } else {
            boolean topicsPower = roleInfo.getTopicsPower();
            MethodBeat.o(85806);
            return topicsPower;
        }
    }

    protected boolean canEditPost() {
        MethodBeat.i(85807);
        boolean canEdit = false;
        if (roleInfo != null) {
            // Either power allows editing, whatever the kind of post. This is looser than
            // canManage, which checks only the power matching this post.
            if (roleInfo.getIsOwner() == 1 || roleInfo.getCommendPower()) {
                canEdit = true;
            }
            if (roleInfo.getIsOwner() == 1 || roleInfo.getTopicsPower()) {
                canEdit = true;
            }

        }
        MethodBeat.o(85807);
        return canEdit;
    }

    protected boolean isOwnPost() {
        MethodBeat.i(85808);
        boolean isOwnPost = false;
        if (postInfo != null && postInfo.getAuthorUid() != null) {
            // Ownership alone is not enough: the post must also allow deletion.
            isOwnPost = (postInfo.getAuthorUid().equals(YYWCloudOfficeApplication.getInstance().getAccount().getUserId())) && postInfo.isAllowDelete();
        }
        MethodBeat.o(85808);
        return isOwnPost;
    }

    void openCategorySelect() {
        MethodBeat.i(85809);
        PostCategorySelectActivity.start(this, postInfo.gid, postInfo.getCategory(), postInfo.getIsCommend());
        MethodBeat.o(85809);
    }

    private void setTopStatus() {
        MethodBeat.i(85810);
        // Lock sends 1 and unlock sends 0. The local flag is toggled in showAssignee or showTags
        // once the server answers.
        if (!postInfo.isLocked()) {
            postPresenter.setTopicLocked(groupId, topicId, 1);
        } else {
            postPresenter.setTopicLocked(groupId, topicId, 0);
        }
        MethodBeat.o(85810);
    }

    private void confirmDelete() {
        MethodBeat.i(85811);
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.act))
                .setPositiveButton(R.string.au7, (dialog, which) -> onDeleteConfirmed(dialog, which))
                .setNegativeButton(R.string.a6l, null)
                .show();
        MethodBeat.o(85811);
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        MethodBeat.i(85845);
        postPresenter.deleteTopics(groupId, topicId);
        showLoadDialog();
        MethodBeat.o(85845);
    }

    @OnClick(R.id.iv_manage)
    public void onManageClick() {
        MethodBeat.i(85812);
        showManageMenu();
        MethodBeat.o(85812);
    }

    private void showManageMenu() {
        MethodBeat.i(85813);
        if (canEditPost()) {
            int firstRes = postInfo.isTop() ? R.string.acp : R.string.acy;
            int thirdRes = postInfo.isLocked() ? R.string.acz : R.string.acv;
            ActionDialog.Builder builder = new ActionDialog.Builder(this)
                    .setHeaderLayout(R.layout.x4)
                    .addItem(1, R.mipmap.hh, firstRes)
                    .addItem(2, R.mipmap.hg, R.string.acu)
                    .addItemIf(3,
                            postInfo.isLocked() ? R.mipmap.rv : R.mipmap.hf,
                            thirdRes,
                            postInfo.getActivity() != 60)
                    .addItem(4, R.mipmap.rz, R.string.acw)
                    .addItem(5, R.mipmap.he, R.string.au7)
                    .setAdapterDelegate(new com.orhanobut.dialogplus.GridHolder(4))
                    .setItemClickListener((item, position, menuItem) -> onManageMenuItemClick(item, position, menuItem));
            builder.build().show();
            MethodBeat.o(85813);
            return;
        }

        // A non-editor who owns the post gets only the delete confirmation, never the full menu.
        if (isOwnPost()) {
            // With no permissions loaded yet, a notice is shown instead of deleting.
            if (roleInfo == null) {
                ToastUtils.showWithType(this, getString(R.string.acs), 2);
                MethodBeat.o(85813);
                return;
            }
            confirmDelete();
        }
        MethodBeat.o(85813);
    }

    private boolean onManageMenuItemClick(com.orhanobut.dialogplus.DialogPlus item, int position, MenuItem2 menuItem) {
        MethodBeat.i(85844);
        // position is the id passed to addItem (1 to 5), not the row index. Returning false is the
        // value this listener hands back.
        switch (position) {
            case 1:
                // The request sends the opposite of the current top flag. The local flag is
                // flipped only when the server answers, in showProgress.
                if (postInfo.isTop()) {
                    postPresenter.setTopicTop(groupId, topicId, 0);
                } else {
                    postPresenter.setTopicTop(groupId, topicId, 1);
                }
                showLoadDialog();
                break;
            case 2:
                postPresenter.setTopicPriority(groupId, topicId, 1);
                showLoadDialog();
                break;
            case 3:
                setTopStatus();
                break;
            case 4:
                openCategorySelect();
                break;
            case 5:
                confirmDelete();
                break;
            default:
                break;
        }
        MethodBeat.o(85844);
        return false;
    }

    public void onReplyCountChanged(int count) {
        MethodBeat.i(85814);
        // This may be called from a background thread, so the count is posted to the main looper.
        // Resume posts (activity 60) show no count.
        if (getContainerActivity() == null || getContainerActivity().isFinishing() || mCustomReplyView == null) {
            MethodBeat.o(85814);
            return;
        }
        if (postInfo != null && postInfo.getActivity() != 60) {
            new Handler(Looper.getMainLooper()).post(() -> setReplyCount(count));
        }
        MethodBeat.o(85814);
    }

    private void setReplyCount(int count) {
        MethodBeat.i(85843);
        postInfo.replyCount = count;
        mCustomReplyView.setMessageCount(count);
        MethodBeat.o(85843);
    }

    @Override
    public void showAttachment(Post post) {
        MethodBeat.i(85815);
        postInfo = post;
        refreshFloatWindow();
        layout_bottom_more2.setVisibility(postInfo.isPrivacyPost ? View.GONE : View.VISIBLE);
        mCustomReplyView.setFavorStart(post.getFid() > 0);
        favor_resume.setImageResource(postInfo.getFid() > 0 ? R.mipmap.em : R.mipmap.el);
        // Only hidden (-3) and -5 hide the resume favourite icon. A locked post (-4) keeps it.
        if (postInfo.getStatus() == hiddenStatus || postInfo.getStatus() == -5) {
            favor_resume.setVisibility(View.GONE);
        }
        // Statuses -3 (hiddenStatus), -4 (lockedStatus) and -5 hide the star. The one exception is
        // a locked post opened from the feed, which still follows showStar.
        if (postInfo.getStatus() == hiddenStatus || postInfo.getStatus() == lockedStatus || postInfo.getStatus() == -3 || postInfo.getStatus() == -5) {
            mCustomReplyView.setStartVisible(false);
            if (isFromFeed && postInfo.getStatus() == lockedStatus) {
                mCustomReplyView.setStartVisible(showStar);
            }
        } else {
            mCustomReplyView.setStartVisible(showStar);
        }

        setTitle(postInfo.getName());
        if (post.getActivity() == 60) {
            isResumePost = true;
            ivShortcut.setVisibility(View.GONE);
            showShortcut = false;
        } else {
            isResumePost = false;
        }

        // The lookup result is discarded. Every call builds a new fragment and replaces whatever
        // sits under the "details" tag, so a reload resets the fragment.
        getSupportFragmentManager().findFragmentByTag("details");
        detailsFragment = PostDetailsFragment.newInstance(post, floorId);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_content, detailsFragment, "details")
                .commitAllowingStateLoss();

        // The post is passed again after the commit, and newInstance also received it, so the
        // fragment gets it by both paths.
        detailsFragment.setPostInfo(post);

        loadShortcutAvatar();
        /*
        只有正常状态，不是私密帖子，才有更多按钮
         */
        if (postInfo.status != 0 || postInfo.isPrivacyPost) {
            mCustomReplyView.setMoreBtnVisiable(false);
        }
        currentUserId = YYWCloudOfficeApplication.getInstance().getAccount().getUserId();
        // Permissions are requested only after the post is known. showMembers then reads postInfo,
        // both in canManage and in updateReplyView, so this order must be kept.
        postPresenter.loadPurviews(groupId, currentUserId);
        MethodBeat.o(85815);
    }

    public void setMessageMode(boolean enabled) {
        hasNewMessage = enabled;
    }

    public void scheduleResumeLayout() {
        MethodBeat.i(85816);
        if (isResumePost) {
            // A 50 ms delay lets the bottom bar appear after the current layout pass. The null
            // check covers a screen torn down in the meantime.
            mResumeBottomLayout.postDelayed(() -> showResumeLayout(), 50);
        }
        MethodBeat.o(85816);
    }

    private void showResumeLayout() {
        MethodBeat.i(85842);
        if (mResumeBottomLayout != null) {
            mCustomReplyView.setVisibility(View.GONE);
            mResumeBottomLayout.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(85842);
    }

    public void setFilter(String filter) {
        MethodBeat.i(85817);
        postPresenter.loadMemberInfo(groupId, filter);
        MethodBeat.o(85817);
    }

    @Override
    public void showFiles(ValueResponse response) {
        MethodBeat.i(85818);
        // The server's value becomes the new fid, so the next tap removes this favourite.
        postInfo.setFid(response.getValue());
        mCustomReplyView.setFavorStart(postInfo.getFid() > 0);
        favor_resume.setImageResource(R.mipmap.em);
        EventBusUtil.post(new ModelWrapperEvent(response));
        ToastUtils.showWithType(this, getResources().getString(R.string.b30), 1);
        MethodBeat.o(85818);
    }

    @Override
    public void showTask(TaskResult result) {
        MethodBeat.i(85819);
        // Resetting fid to 0 makes the next tap add the post again.
        postInfo.setFid(0);
        mCustomReplyView.setFavorStart(postInfo.getFid() > 0);
        EventBus.getDefault().post(new FooterEvent());
        favor_resume.setImageResource(R.mipmap.el);
        ToastUtils.showWithType(this, getString(R.string.b62), 1);
        MethodBeat.o(85819);
    }

    @Override
    public void showMembers(CirclePermission permission) {
        MethodBeat.i(85820);
        roleInfo = permission;
        if (hasManagePermission() && canManage()) {
            ivManage.setVisibility(View.VISIBLE);
            ivManage.setText(getContainerActivity().getResources().getString(R.string.blk));
        } else if (isOwnPost()) {
            ivManage.setVisibility(View.VISIBLE);
            ivManage.setText(getContainerActivity().getResources().getString(R.string.au7));
        } else {
            // With no manage button shown, the shortcut icon gets a 20 dp right margin so it does
            // not sit against the edge.
            setViewMargins(ivShortcut, 0, 0, PayUtils.dpToPx(this, 20.0F), 0);
        }
        updateReplyView();
        ivShortcut.setVisibility(showShortcut ? View.VISIBLE : View.GONE);
        MethodBeat.o(85820);
    }

    public void setViewMargins(View view, int left, int top, int right, int bottom) {
        MethodBeat.i(85821);
        // Margins apply only when the parent gives margin layout params. Otherwise the call does
        // nothing.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            p.setMargins(left, top, right, bottom);
            view.requestLayout();
        }
        MethodBeat.o(85821);
    }


    @Override
    public void showProgress(TaskResult result) {
        MethodBeat.i(85822);
        postInfo.setTop(!postInfo.isTop());
        EventBus.getDefault().postSticky(new GroupPositionEvent(postInfo, 1));
        EventBus.getDefault().postSticky(new StartEvent());
        EventBus.getDefault().post(new StopEvent());
        ToastUtils.showWithType(this, getString(R.string.c1i), 1);
        MethodBeat.o(85822);
    }

    @Override
    public void showPriority(TaskResult result) {
        MethodBeat.i(85823);
        postInfo.setTop(!postInfo.isTop());
        EventBus.getDefault().post(new StartEvent());
        EventBus.getDefault().postSticky(new GroupPositionEvent(postInfo, 1));
        ToastUtils.showWithType(this, getString(R.string.c1i), 1);
        MethodBeat.o(85823);
    }

    @Override
    public void showAssignee(TaskResult result) {
        MethodBeat.i(85824);
        // The toast is chosen from the state before the toggle, then the flag flips and the reply
        // hint is rebuilt for the new state.
        ToastUtils.showWithType(this, getString(postInfo.locked ? R.string.a6k : R.string.a6y), 1);
        postInfo.toggleLocked();
        updateReplyView();
        EventBusUtil.post(new CountEvent(1));
        MethodBeat.o(85824);
    }

    @Override
    public void showTags(TaskResult result) {
        MethodBeat.i(85825);
        ToastUtils.showWithType(this, getString(postInfo.locked ? R.string.a6k : R.string.a6y), 1);
        postInfo.toggleLocked();
        updateReplyView();
        EventBusUtil.post(new CountEvent(1));
        MethodBeat.o(85825);
    }

    @Override
    public void showLabels(TaskResult result) {
        MethodBeat.i(85826);
        ToastUtils.showWithType(this, getString(R.string.c1i), 1);
        EventBus.getDefault().postSticky(new StartEvent());
        EventBus.getDefault().postSticky(new GroupPositionEvent(postInfo, 2));
        MethodBeat.o(85826);
    }

    @Override
    public void showMilestone(TaskResult result) {
        MethodBeat.i(85827);
        ToastUtils.showWithType(this, getString(R.string.c1i), 1);
        EventBus.getDefault().postSticky(new StartEvent());
        MethodBeat.o(85827);
    }

    @Override
    public void showSubtasks(TaskResult result) {
        MethodBeat.i(85828);
        EventBus.getDefault().post(new DetailEvent(postInfo));
        ToastUtils.showWithType(this, getString(R.string.auy), 1);
        // After deletion the screen closes. DetailEvent also tells other screens showing this post
        // to close.
        finish();
        MethodBeat.o(85828);
    }

    @Override
    public void showAttachments(TaskResult result) {
        MethodBeat.i(85829);
        ToastUtils.showWithType(this, getString(R.string.c1i), 1);
        loadPostDetails();
        EventBus.getDefault().post(new StartEvent());
        MethodBeat.o(85829);
    }

    @Override
    public void showComments(CircleMemberList response) {
        MethodBeat.i(85830);
        if (response.getData() instanceof CircleMemberList.Member) {
            CircleUserCardActivity.start(this, (CircleMemberList.Member) response.getData());
        }
        MethodBeat.o(85830);
    }

    @Override
    public void onLoadingStart() {
        MethodBeat.i(85831);
        showLoadDialog();
        MethodBeat.o(85831);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(85832);
        dismissLoadDialog();
        MethodBeat.o(85832);
    }

    @Override
    public void showMessage(int state, String message) {
        MethodBeat.i(85833);
        // Handles the server state codes: 90017 and 90018 keep the reply bar visible with a fixed
        // hint, and 90018 also disables typing. 20101 closes the screen after its message. Any
        // other code just shows its message.
        if (state == 90017) {
            dismissLoadDialog();
            mCustomReplyView.setVisibility(View.VISIBLE);
            if (postInfo.locked) {
                mCustomReplyView.setReplyHint(getResources().getString(R.string.acv));
            } else {
                mCustomReplyView.setReplyHint(getResources().getString(R.string.ac8));
            }
        } else if (state == 90018) {
            dismissLoadDialog();
            mCustomReplyView.setVisibility(View.VISIBLE);
            mCustomReplyView.setReplyHint(getString(R.string.aa8));
            mCustomReplyView.getSendEditText().setEnabled(false);
        } else if (state == 20101) {
            ToastUtils.show(this, message);
            dismissLoadDialog();
            finish();
        } else {
            ToastUtils.show(this, message);
            dismissLoadDialog();
        }
        MethodBeat.o(85833);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(85834);
        if (postPresenter != null) {
            // The presenter is cleaned up before unregistering, so no late result reaches this
            // activity after it is destroyed.
            postPresenter.refresh();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        MethodBeat.o(85834);
    }

    public void onEventMainThread(NameValueEvent event) {
        MethodBeat.i(85835);
        String str = IdentityUtils.identityString(this);
        // The event applies only when its value matches this user's identity string. eventValue
        // keeps the chosen category name.
        if (str.equals(event.getValue())) {
            eventValue = event.name;
            postPresenter.setTopicCategory(groupId, topicId, event.name);
            showLoadDialog();
        }
        MethodBeat.o(85835);
    }

    public void onEventMainThread(DetailEvent event) {
        MethodBeat.i(85836);
        // The one-second reload is scheduled before the match check, so it fires for every
        // DetailEvent, not only for this post. onDelayedRefresh skips the reload once the activity
        // has finished.
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    onDelayedRefresh(aLong);
                });
        // Both the topic id and the group id must match before this screen closes. A deletion
        // event for a same-numbered topic in another group leaves it open.
        if (event != null && event.getDetail().getTid().equals(topicId)) {
            if (event.getDetail().getGid().equals(groupId)) {
                if (!isFinishing()) {
                    finish();
                }
            }
        }
        MethodBeat.o(85836);
    }

    private void onDelayedRefresh(Long aLong) {
        MethodBeat.i(85841);
        // This runs a second after the event, when the activity may already be finishing or
        // destroyed. Loading then would call back into a dead screen.
        if (!CalendarUtils.isActivityFinished(this)) {
            loadPostDetails();
        }
        MethodBeat.o(85841);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(85837);
        super.onSaveInstanceState(outState);
        outState.putString("gid", groupId);
        outState.putString("tid", topicId);
        outState.putString("floor_id", floorId);
        outState.putBoolean("show_shortcut", showShortcut);
        outState.putBoolean("show_loading", showLoading);
        outState.putBoolean("show_star", showStar);
        outState.putBoolean("is_from_feed", isFromFeed);
        outState.putParcelable("float_window_model", floatWindowModel);
        MethodBeat.o(85837);
    }

    public void refreshPost() {
        MethodBeat.i(85838);
        // A refresh request that arrives while the screen is finishing is ignored.
        if (isFinishing()) {
            MethodBeat.o(85838);
            return;
        }
        postPresenter.loadContent(groupId, topicId);
        MethodBeat.o(85838);
    }

    @Override
    public void onBackPressed() {
        MethodBeat.i(85839);
        // Back first closes an open share menu and leaves the screen only on a second press.
        if(bottomDialog != null && bottomDialog.isShowing()){
            bottomDialog.dismiss();
            MethodBeat.o(85839);
            return;
        }
        super.onBackPressed();
        MethodBeat.o(85839);
    }

    @Override
    public void onStatusChanged(boolean enabled) {
        MethodBeat.i(85840);
        if (enabled){
            openFloatWindow();
        } else {
            // Closing removes the window and forgets its model, so the share menu offers to open a
            // new one.
            FloatWindowManager.getInstance().removeFloatWindow(this.floatWindowModel);
            this.floatWindowShown = false;
            this.floatWindowModel = null;
        }
        MethodBeat.o(85840);
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    public boolean isFloatWindowSupported() {
        return true;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    public boolean shouldOpenFingerPrint() {
        return false;
    }
}
