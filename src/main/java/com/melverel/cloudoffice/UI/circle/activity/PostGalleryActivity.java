package com.melverel.cloudoffice.UI.circle.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.circle.adapter.PostGalleryAdapter;
import com.melverel.cloudoffice.UI.circle.event.ModelWrapperEvent;
import com.melverel.cloudoffice.UI.circle.event.StartEvent;
import com.melverel.cloudoffice.UI.circle.event.IndexEvent;
import com.melverel.cloudoffice.UI.circle.event.FooterEvent;
import com.melverel.cloudoffice.UI.circle.event.CountEvent;
import com.melverel.cloudoffice.UI.circle.event.DetailEvent;
import com.melverel.cloudoffice.UI.circle.event.NameValueEvent;
import com.melverel.cloudoffice.UI.circle.event.JsonEvent;
import com.melverel.cloudoffice.UI.circle.model.CircleMemberList;
import com.melverel.cloudoffice.UI.circle.model.CirclePermission;
import com.melverel.cloudoffice.UI.circle.model.ValueResponse;
import com.melverel.cloudoffice.UI.circle.model.Post;
import com.melverel.cloudoffice.UI.circle.presenter.TaskDetailContract;
import com.melverel.cloudoffice.UI.circle.presenter.TopicPresenter;
import com.melverel.cloudoffice.UI.circle.utils.ActionMenu;
import com.melverel.cloudoffice.UI.circle.utils.CircleShareUtils;
import com.melverel.cloudoffice.UI.circle.view.ViewPagerFixed;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.ImageRedCircleView;

import de.greenrobot.event.EventBus;

public class PostGalleryActivity extends BaseActivity implements TaskDetailContract.View {
    @BindView(R.id.vp_gallery)
    ViewPagerFixed mViewPager;
    @BindView(R.id.top_bar)
    View mTopBar;
    @BindView(R.id.info_footer)
    View mBottomInfoBar;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.tv_position)
    TextView mPositionTv;
    @BindView(R.id.tv_desc)
    TextView mDescTv;
    @BindView(R.id.et_reply)
    TextView mReplyTv;
    @BindView(R.id.tv_pick_image_count)
    ImageRedCircleView mImageCountTv;
    @BindView(R.id.iv_comment_count)
    ImageView mCommentCountIv;
    @BindView(R.id.iv_star_btn)
    ImageView mStarBtn;
    @BindView(R.id.iv_reply_btn)
    ImageView mReplyBtn;
    @BindView(R.id.iv_manage)
    TextView ivManage;
    String currentUserId, topicId, groupId, floorId;
    TopicPresenter presenter;
    boolean showShortcut;

    CirclePermission permission;
    Post post;
    PostGalleryAdapter adapter;

    public static void start(Context context, String gid, String tid) {
        Intent intent = new Intent(context, PostGalleryActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("tid", tid);

        // A non-Activity context has no task to join, so NEW_TASK is required to start the
        // activity from it.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.et;
    }

    ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            updatePage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // Resets the description scroll whenever the pager scroll state changes, so a newly
            // shown picture's text starts at the top.
            mDescTv.scrollTo(0, 0);

            super.onPageScrollStateChanged(state);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the post loads so that events arriving meanwhile reach this screen.
        // Handlers that touch post without a null check can still fail if an event arrives before
        // showAttachment.
        EventBus.getDefault().register(this);
        initData();
        presenter.loadContent(groupId, topicId);

    }

    private void initData() {
        groupId = getIntent().getStringExtra("gid");
        topicId = getIntent().getStringExtra("tid");
        // A missing floor_id becomes the string "0", not null.
        floorId = String.valueOf(getIntent().getIntExtra("floor_id", 0));
        // The shortcut defaults to shown when the extra is absent.
        showShortcut = getIntent().getBooleanExtra("show_shortcut", true);

        mViewPager.addOnPageChangeListener(pageChangeListener);
        presenter = new TopicPresenter(this);
    }

    @Override
    public void showComments(CircleMemberList jsonData) {

    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void applyHomeIcon() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.mipmap.g);
        }
    }

    @Override
    public Activity getContainerActivity() {
        return this;
    }

    @OnClick(R.id.tv_shortcut)
    public void onClickShortcut() {
        if (post == null) {
            return;
        }
        PostMainActivity.start(this, String.valueOf(post.gid));
    }

    // Admins of the current group and circle managers may still reply when banned
    private boolean canBypassLock() {
        if (permission == null) {
            return false;
        }

        return YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentGroup().isAdmin()
                || permission.getIsManager() == 1;
    }

    @OnClick(R.id.et_reply)
    public void onClickReply() {
        // A tap before the post has loaded is ignored.
        if (post == null) {
            return;
        }
        if (post.isCurrentUserBarned && !canBypassLock()) {
            Logger.debug("the post is locked!cannot reply now!");
            ToastUtils.showWithType(this, getString(R.string.a6y), Toast.LENGTH_LONG);
            return;
        }
        PostReplyActivity.start(this, groupId, topicId);
    }

    @OnClick(R.id.iv_star_btn)
    public void onClickStar() {
        if (post == null) {
            return;
        }
        // A positive fid means the post is already a favorite, so the tap removes it. Otherwise
        // the tap adds it.
        if (post.getFid() > 0) {
            presenter.removeFavorite(String.valueOf(post.getFid()));

        } else {
            presenter.addFavorite(groupId, topicId);
        }
        showLoadDialog();
    }

    @OnClick(R.id.iv_comment_count)
    public void onClickCommentCountBtn() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            return;
        }
        PostDetailsActivity.startWithoutShortcut(this, groupId, topicId);
    }

    public void toggleBars() {
        if (mTopBar == null) {
            return;
        }

        // A bar counts as shown only when its Y is exactly 0; any other Y, including
        // mid-animation, animates it back to 0. The top bar slides up by its own height and the
        // bottom bar slides down by its height.
        if (mTopBar.getY() == 0.0F) {
            mTopBar.animate().y(-mTopBar.getHeight()).setDuration(300L);
        } else {
            mTopBar.animate().y(0.0F).setDuration(300L);
        }

        // When the bottom bar is missing, this returns only after the top bar has been toggled, so
        // the top bar still moves.
        if (mBottomInfoBar == null) {
            return;
        }

        if (mBottomInfoBar.getY() == 0.0F) {
            mBottomInfoBar.animate().y(mBottomInfoBar.getHeight()).setDuration(300L);
        } else {
            mBottomInfoBar.animate().y(0.0F).setDuration(300L);
        }
    }

    @OnClick(R.id.tv_more)
    public void onClickMore(View view) {
        if (post == null) {
            return;
        }
        if (TextUtils.isEmpty(post.getTid())) {
            return;
        }
        String content = "";
        if (!TextUtils.isEmpty(post.getDesc())) {
            content = post.getDesc();
        }
        new ActionMenu.ActionDialogBuilder(this, 6)
                .setContent(content)
                .setReportTopicId(post.getTid())
                .setReportGroupId(post.getGid()).setShareUrl(CircleShareUtils.buildThreadUrl(post))
                .setLink(TextUtils.isEmpty(post.getAvatar()) ? post.getUserFace() : post.getAvatar()).setSecondaryText(post.getSubject())
                .setAllowShare(true).setShowCopyLink(true).setShowReport(false).setShowFavorite(true)
                .build().show();

    }

    void updatePage(int position) {

        // Guard for posts without pictures. Without it, getItem(position) would be read on an
        // empty adapter.
        if (adapter.getCount() == 0) {
            return;
        }

        Post.PicInfo picInfo = (Post.PicInfo) adapter.getItem(position);
        mTitleTv.setText(post.subject);
        // Position is zero-based, so the first of 5 pictures shows as "1/5".
        mPositionTv.setText((position + 1) + "/" + adapter.getCount());
        mDescTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        mDescTv.setText(picInfo.desc);

        if (post.replyCount > 0) {
            mImageCountTv.setText("" + post.replyCount);
            mImageCountTv.setVisibility(View.VISIBLE);
            mCommentCountIv.setEnabled(true);
        } else {
            mImageCountTv.setVisibility(View.GONE);
            mCommentCountIv.setEnabled(false);
        }
    }

    public void onEventMainThread(IndexEvent event) {
        mImageCountTv.setText("" + event.getIndex());
        // Unlike JsonEvent, this sets the count outright and does not change the badge's
        // visibility.
        post.setReplyCount(event.getIndex());
    }

    public void onEventMainThread(NameValueEvent event) {
        presenter.setTopicCategory(groupId, topicId, event.name);
        showLoadDialog();
    }

    public void onEventMainThread(JsonEvent event) {
        if (post != null) {
            // Increments the local count without a server round trip. It is ignored if the post
            // has not loaded yet.
            post.replyCount++;
            mImageCountTv.setText("" + post.replyCount);
            mImageCountTv.setVisibility(View.VISIBLE);
            mCommentCountIv.setEnabled(true);
        }
    }

    @Override
    public void showAttachment(Post tdInfo) {
        this.post = tdInfo;
        // The banned text is only written here. showMembers later calls updateReplyButton, which
        // overwrites mReplyTv's text, so this label lasts only until the permission result
        // arrives.
        if (this.post.isCurrentUserBarned && !canBypassLock()) {
            mReplyTv.setText("您已被拉黑，无法回复");
        }
        setTitle("");
        // The adapter is created once and reused on reloads, for example after showAttachments
        // calls loadPost again, so the pager is not reset with a new adapter each time.
        if (adapter == null) {
            adapter = new PostGalleryAdapter(this, post);
            mViewPager.setAdapter(adapter);
        } else {
            adapter.setPost(post);
            adapter.notifyDataSetChanged();
        }
        // The page is always reset to index 0 on load. updatePage returns early when the adapter
        // has no pictures, so a post with no images leaves the previous title and counters
        // untouched.
        updatePage(0);

        // Permission is loaded only after the post has arrived. showMembers reaches
        // updateReplyButton, which reads post, so this order keeps post non-null there.
        currentUserId = YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode();
        presenter.loadPurviews(groupId, currentUserId);
        //设置喜欢图标
        mStarBtn.setImageResource(post.getFid() > 0 ? R.mipmap.em : R.mipmap.o9);
    }

    @Override
    public void showMembers(CirclePermission circleMember) {
        permission = circleMember;
        if (isManager()) {
            ivManage.setVisibility(View.VISIBLE);
            ivManage.setText(getContainerActivity().getResources().getString(R.string.blk));

        } else if (isPostOwner()) {
            ivManage.setVisibility(View.VISIBLE);
            ivManage.setText(getContainerActivity().getResources().getString(R.string.au7));

        } else {
            ivManage.setVisibility(View.VISIBLE);
            ivManage.setText(getContainerActivity().getResources().getString(R.string.cmb));

        }
        updateReplyButton();
    }

    /**
     * Rebinds the reply field's click and text from post.locked. Callers toggle the lock before
     * calling this, so the label always matches the new state. It reads post without a null check,
     * so it must only run after showAttachment has set post.
     */
    private void updateReplyButton() {
        if (post.locked) {
            mReplyTv.setText(getText(R.string.acv));
            mReplyTv.setOnClickListener(this::handleNavigationClick);
        } else {
            mReplyTv.setText(getText(R.string.ac8));
            mReplyTv.setOnClickListener(this::onReplyClick);
        }
    }

    // region Reply

    private void onReplyClick(View v) {
        onClickReply();
    }

    // endregion

    private void handleNavigationClick(View v) {
        onClickReply();
    }

    //region Manage

    @OnClick(R.id.iv_manage)
    public void onManageClick() {
        showManageMenu();
    }

    /**
     * Owners always count as managers. Assistants count only with topic power.
     */
    protected boolean isManager() {
        return permission != null &&
                (permission.getIsOwner() == 1 || (permission.getIsAssistant() == 1 && permission.getTopicsPower()));
    }

    /**
     * True for the owner, or for anyone holding commend or topic power. This is wider than
     * isManager, so an assistant with only commend power gets the full menu.
     */
    protected boolean hasManagePermission() {
        boolean result = false;
        if (permission != null) {
            if (permission.getIsOwner() == 1 || permission.getCommendPower()) {
                result = true;
            }
            if (permission.getIsOwner() == 1 || permission.getTopicsPower()) {
                result = true;
            }
        }

        return result;
    }

    protected boolean isPostOwner() {
        if (post == null || post.getAuthorUid() == null) {
            return false;
        }
        // Owning the post is not enough; the server must also allow deleting it.
        return post.getAuthorUid().equals(YYWCloudOfficeApplication.getInstance().getCurrentUser().getCurrentUserCode()) &&
                post.isAllowDelete();
    }

    private void showManageMenu() {
        if (hasManagePermission()) {
            int topLabel = post.isTop() ? R.string.acp : R.string.acy;
            int lockLabel = post.isLocked() ? R.string.acz : R.string.acv;

            new ActionDialog.Builder(this)
                    .setItemLayout(R.layout.x4)
                    .addItem(1, R.mipmap.hh, topLabel)
                    .addItem(2, R.mipmap.hg, R.string.acu)
                    .addItem(3, post.isLocked() ? R.mipmap.rv : R.mipmap.hf, lockLabel)
                    .addItem(4, R.mipmap.rz, R.string.acw)
                    .addItem(5, R.mipmap.he, R.string.acr)
                    .setAdapterDelegate(new com.orhanobut.dialogplus.GridHolder(4))
                    .setItemClickListener(this::onManageMenuItemClick)
                    .build().show();
        } else if (isPostOwner()) {
            // Before permissions load, the owner is told to wait instead of being shown the delete
            // dialog.
            if (permission == null) {
                ToastUtils.showWithType(this, getString(R.string.acs), 2);
                return;
            }
            confirmDelete();
        } else {
            openReport();
        }
    }

    /**
     * The position is the id given in addItem, from 1 to 5. Item 3 is the lock entry, and
     * toggleTop changes the lock. Returning false is passed back to the menu listener.
     */
    private boolean onManageMenuItemClick(com.orhanobut.dialogplus.DialogPlus sheetItem, int position, MenuItem2 menuItem) {
        switch (position) {
            case 1:
                if (post.isTop()) {
                    presenter.setTopicTop(groupId, topicId, 0);
                } else {
                    presenter.setTopicTop(groupId, topicId, 1);
                }
                showLoadDialog();
                break;
            case 2:
                presenter.setTopicPriority(groupId, topicId, 1);
                showLoadDialog();
                break;
            case 3:
                toggleTop();
                break;
            case 4:

                openCategorySelect();
                break;
            case 5:
                confirmDelete();
                break;
        }

        return false;
    }

    void openCategorySelect() {
        PostCategorySelectActivity.start(this, post.gid, post.getCategory(), post.getIsCommend());
    }

    private void toggleTop() {
        if (!post.isLocked()) {
            presenter.setTopicLocked(groupId, topicId, 1);
        } else {
            presenter.setTopicLocked(groupId, topicId, 0);
        }
    }

    private void openReport() {
        ReportActivityV2.start(this, groupId, "", false, topicId);
    }

    private void confirmDelete() {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.act))
                .setPositiveButton(R.string.au7, this::onDeleteConfirmed)
                .setNegativeButton(R.string.a6l, null)
                .show();
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // delete thread
        presenter.deleteTopics(groupId, topicId);
        showLoadDialog();
    }

    //endregion


    @Override
    public void showFiles(ValueResponse fileInfo) {
        // A favorite was added. The returned value becomes the fid, and the star icon follows its
        // sign.
        post.setFid(fileInfo.getValue());
        mStarBtn.setImageResource(post.getFid() > 0 ? R.mipmap.em : R.mipmap.o9);
        ToastUtils.showWithType(this, getResources().getString(R.string.b30), Toast.LENGTH_LONG);

    }


    @Override
    public void showTask(TaskResult actionResult) {
        // A favorite was removed. Setting fid to 0 makes the next tap add it again.
        post.setFid(0);
        mStarBtn.setImageResource(post.getFid() > 0 ? R.mipmap.em : R.mipmap.o9);
        ToastUtils.showWithType(this, getString(R.string.a6n), Toast.LENGTH_LONG);
    }

    public void onEventMainThread(ModelWrapperEvent event) {
            if(event != null){
                showFiles(event.getModel());
            }

    }

    public void onEventMainThread(FooterEvent event) {
        if(event != null){
            showTask(new TaskResult());
        }

    }

    @Override
    public void showProgress(TaskResult result) {
        // The top flag is flipped locally, not read back from the server.
        post.setTop(!post.isTop());
        ToastUtils.showWithType(this, getString(R.string.c1i), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new StartEvent());
    }

    @Override
    public void showPriority(TaskResult result) {
        post.setTop(!post.isTop());
        ToastUtils.showWithType(this, getString(R.string.c1i), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new StartEvent());

    }

    @Override
    public void showAssignee(TaskResult result) {
        // The toast is chosen from the lock state before the toggle, so it describes the state
        // being left. toggleLocked must stay after the toast, or the wrong message shows.
        ToastUtils.showWithType(this, getString(post.locked ? R.string.a6k : R.string.a6y), Toast.LENGTH_LONG);

        post.toggleLocked();
        updateReplyButton();
    }

    @Override
    public void showTags(TaskResult result) {
        ToastUtils.showWithType(this, getString(post.locked ? R.string.a6k : R.string.a6y), Toast.LENGTH_LONG);
        post.toggleLocked();
        updateReplyButton();
    }

    @Override
    public void showLabels(TaskResult result) {
        ToastUtils.showWithType(this, getString(R.string.c1i), Toast.LENGTH_LONG);
        EventBus.getDefault().postSticky(new StartEvent());
    }

    @Override
    public void showMilestone(TaskResult result) {
        ToastUtils.showWithType(this, getString(R.string.c1i), Toast.LENGTH_LONG);
        EventBus.getDefault().postSticky(new StartEvent());
    }

    @Override
    public void showSubtasks(TaskResult result) {
        // The post is removed: listeners receive it before this screen closes.
        EventBus.getDefault().post(new DetailEvent(post));
        ToastUtils.showWithType(this, getString(R.string.auy), Toast.LENGTH_LONG);
        finish();
    }

    @Override
    public void showAttachments(TaskResult result) {
        // A category change reloads the whole post, which goes back through showAttachment and
        // resets the page to 0.
        presenter.loadContent(groupId, topicId);
        ToastUtils.showWithType(this, getString(R.string.c1i), Toast.LENGTH_LONG);
        EventBus.getDefault().post(new StartEvent());
    }

    @Override
    public void onLoadingStart() {
        showLoadDialog();
    }

    @Override
    public void hideLoading() {
        dismissLoadDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy(). Events delivered in between would still reach this
        // instance.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMessage(int state, String message) {
        // State 90017 is handled apart from other errors: it only closes the loading dialog and,
        // if the post is locked, rewires the reply field to a click that shows a toast instead of
        // opening the reply screen. Every other state only shows the message text.
        if (state == 90017) {
            dismissLoadDialog();
            if (post != null && post.isLocked()) {
                mReplyTv.setText(getText(R.string.acv));
                mReplyTv.setOnClickListener(this::handleToolbarClick);
            }
        } else {
            ToastUtils.show(this, message);
        }
    }

    private void handleToolbarClick(View v) {
        ToastUtils.showWithType(this, getString(R.string.a6y), Toast.LENGTH_LONG);
    }

    public void onEventMainThread(CountEvent event) {
        if (event != null) {
            post.toggleLocked();
            updateReplyButton();
        }
    }
}
