/*
 * Shows one feed with its comments. onCreate reads the feed id, gid, select-comment flag and
 * keyword from the saved state or the intent. It then registers on EventBus, builds the views and
 * asks DynamicDetailPresenter for the feed, which answers through onFeedLoaded or
 * onFeedLoadFailed. Comment posting and deleting results arrive as EventBus events, and each
 * success reloads the whole feed. The comment bar is a DynamicListCommentFragment inflated from a
 * layout; feed, comment and long-press actions all go through its reply methods, and a LoadDialog
 * covers each load and delete.
 */
package com.melverel.cloudoffice.UI.CRM.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.Dynamic.presenter.DynamicDetailPresenter;
import com.melverel.cloudoffice.UI.CRM.Fragment.DynamicListCommentFragment;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.CRM.event.DynamicReplyEvent;
import com.melverel.cloudoffice.UI.CRM.event.ResponseWrapper;
import com.melverel.cloudoffice.UI.Message.view.MessageDialogs;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.event.NamedItem;
import com.melverel.cloudoffice.Util.ClipboardUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadDialog;

import de.greenrobot.event.EventBus;

/**
 * 动态详情：显示一条动态及其评论，可以回复、复制或删除评论。
 */
public class DynamicDetailsActivity extends AbsDynamicCloseActivity implements DynamicDetailPresenter.DetailView {

    protected static final String EXTRA_FEED_ID = "DYNAMIC_DETAIL_FEED_ID_EXTRA";
    protected static final String EXTRA_GID = "DYNAMIC_DETAIL_GID_EXTRA";
    protected static final String EXTRA_SELECT_COMMENT = "DYNAMIC_SELECT_COMMENT";
    protected static final String EXTRA_SHOW_ALL_PICTURES = "DYNAMIC_SHOW_ALL_PICTURES";
    /**
     * The keyword is saved in onSaveInstanceState, so it survives recreation.
     */
    protected static final String EXTRA_KEYWORD = "DYNAMIC_SEARCH_KEYWORD";

    protected String feedId;
    protected String gid;
    /**
     * Set only when a load succeeds and null before that; the NamedItem handler checks it.
     */
    protected DynamicFeed feed;
    protected DynamicDetailPresenter dynamicPresenter;
    protected DynamicContentView dynamicContent;
    /**
     * Found by tag after the layout is inflated; every reply, hint and reset call goes through it.
     */
    protected DynamicListCommentFragment commentFragment;
    protected View contentView;
    /**
     * While true, replies and the copy/delete menu are ignored.
     */
    protected boolean hideActions;
    protected boolean commentScrolling;
    /**
     * Used once: the first showFeed clears it, so later reloads don't reopen the input.
     */
    protected boolean selectComment;
    protected String keyword;
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent. The select-comment flag is not saved, so after
        // recreation it reads false. With neither source, every field stays null or false.
        Bundle source = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        if (source != null) {
            feedId = source.getString(EXTRA_FEED_ID);
            gid = source.getString(EXTRA_GID);
            selectComment = source.getBoolean(EXTRA_SELECT_COMMENT);
            keyword = source.getString(EXTRA_KEYWORD);
        }
        // Registered before the first load so no reply event is missed; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The presenter gets this activity both as its context and as the DetailView it calls
        // back.
        dynamicPresenter = new DynamicDetailPresenter(this, this);
        // The views must exist before listeners are bound to dynamicContent and before loadData,
        // whose callback writes into them.
        buildViews(savedInstanceState);
        bindWatchListeners();
        loadData();
    }

    /**
     * The feed scrolls above the comment bar; both sit in a FrameLayout.
     */
    private void buildViews(Bundle savedInstanceState) {
        View holder = findViewById(R.id.content);
        // Uses R.id.content when the layout has it as a ViewGroup, and the window's content root
        // otherwise.
        ViewGroup parent = holder instanceof ViewGroup ? (ViewGroup) holder : (ViewGroup) findViewById(android.R.id.content);
        FrameLayout frame = new FrameLayout(this);
        parent.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ScrollView scrollView = new ScrollView(this);
        dynamicContent = new DynamicContentView(this);
        scrollView.addView(dynamicContent);
        contentView = scrollView;
        frame.addView(scrollView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout commentContainer = new FrameLayout(this);
        commentContainer.setId(View.generateViewId());
        frame.addView(commentContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Declared in a layout, so the fragment has its view (the comment bar) as soon as onCreate returns.
        getLayoutInflater().inflate(R.layout.dynamic_detail_comment, commentContainer);
        // The tag must match the one the inflated layout gives the fragment.
        commentFragment = (DynamicListCommentFragment) getSupportFragmentManager().findFragmentByTag("DynamicListCommentFragment");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_FEED_ID, feedId);
        outState.putString(EXTRA_GID, gid);
        outState.putString(EXTRA_KEYWORD, keyword);
    }

    @Override
    protected void onDestroy() {
        // Unregistering first keeps events away from a destroyed screen. The dialog is dismissed
        // so it does not outlive its window.
        EventBus.getDefault().unregister(this);
        hideProgress();
        super.onDestroy();
    }

    protected void loadData() {
        // Every reload shows the dialog; onFeedLoaded or onFeedLoadFailed hides it again.
        showProgress();
        dynamicPresenter.loadDynamicDetail(feedId, gid);
    }

    /**
     * A comment tap on the feed opens the reply input for the feed itself.
     */
    protected void bindWatchListeners() {
        dynamicContent.setLikeCommentListner(new DynamicContentView.LikeCommentListener() {
            @Override
            public void onLike(String feedId, String gid) {
            }

            @Override
            public void onComment(String feedId, String gid) {
                // Any reply target left from a comment is dropped first, so the new text answers
                // the feed itself.
                commentFragment.clearReplyTo();
                commentFragment.showReplyInput();
            }
        });
    }

    public void showProgress() {
        // Created lazily and reused. The isShowing check keeps overlapping loads from showing it
        // twice.
        if (loadDialog == null) {
            loadDialog = new LoadDialog(this);
        }
        if (!isFinishing() && !loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    public void hideProgress() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    @Override
    public void onFeedLoaded(DynamicFeed feed) {
        hideProgress();
        showFeed(feed);
    }

    @Override
    public void onFeedLoadFailed(String message) {
        hideProgress();
        // A failure with an empty message shows no toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.show(this, message, 1);
        }
    }

    protected void showFeed(DynamicFeed feed) {
        this.feed = feed;
        // bindWithDefaults fills the feed view, and the text is then replaced by the feed's rich
        // content.
        dynamicContent.bindWithDefaults(feed);
        dynamicContent.getContentView().setText(feed.getRichContent());
        commentFragment.bindDynamic(feed);
        // Consumes the flag so only the first load opens the reply input.
        if (selectComment) {
            selectComment = false;
            commentFragment.showReplyInput();
        }
    }

    /**
     * A tap on a comment replies to it.
     */
    public void onCommentClick(DynamicCommentModel model, int commentId, int parentCommentId) {
        // commentScrolling is true only while scrollToComment runs, which sets it back to false.
        commentScrolling = true;
        scrollToComment(model, commentId, parentCommentId);
    }

    protected void scrollToComment(DynamicCommentModel model, int commentId, int parentCommentId) {
        // The reply target is the tapped model's own comment id.
        commentFragment.setReplyTo(model.getCommentId());
        commentFragment.showReplyInput();
        commentScrolling = false;
    }

    public void replyToComment(DynamicCommentModel model, int position, int height) {
        if (hideActions) {
            return;
        }
        // The hint carries the author's name, so the input shows whom the reply answers.
        commentFragment.setReplyHint(model.getCommentId(), model.getUserName());
        commentFragment.showReplyInput();
    }

    /**
     * Copy, and for a comment not yet deleted, delete.
     */
    public void showFeedOptions(String content, String feedId, String commentId, boolean deleted) {
        if (hideActions) {
            return;
        }
        // Item 0 is always copy. Delete is item 1 and exists only for a comment not yet deleted,
        // so which == 1 can only come from the two-item list.
        CharSequence[] items = deleted ? new CharSequence[]{getString(R.string.aqd)}
                : new CharSequence[]{getString(R.string.aqd), getString(R.string.aqf)};
        new MessageDialogs.ListDialogBuilder(this).setItems(items, (dialog, which) -> {
            if (which == 0) {
                ClipboardUtil.copy(content, this);
                ToastUtils.show(this, getString(R.string.aqe), 1);
            } else if (which == 1) {
                confirmDelete(feedId, commentId);
            }
        }).show();
    }

    protected void confirmDelete(final String feedId, final String commentId) {
        // The comment is deleted only after the positive button. The progress shown then is hidden
        // when a DynamicReplyEvent arrives.
        new AlertDialog.Builder(this, R.style.j3).setMessage(getString(R.string.aqg) + "\n" + getString(R.string.afq))
                .setPositiveButton(R.string.au7, (dialog, which) -> {
                    showProgress();
                    dynamicPresenter.deleteComment(feedId, commentId, gid);
                }).setNegativeButton(R.string.a6l, null).show();
    }

    /**
     * A comment of this feed was posted or deleted: the feed is reloaded.
     */
    public void onEventMainThread(DynamicReplyEvent event) {
        // Hidden for any reply event, even one for another feed, before the feed id is compared.
        hideProgress();
        if (TextUtils.equals(event.getFeedId(), feedId)) {
            // On state 1 the input is reset and the feed reloaded to show the change. On any other
            // state only the event's message is shown, if it has one.
            if (event.getState() == 1) {
                commentFragment.resetInput();
                loadData();
            } else if (!TextUtils.isEmpty(event.getMessage())) {
                ToastUtils.show(this, event.getMessage(), 1);
            }
        }
    }

    /**
     * A comment posted from the comment bar: the feed is reloaded to show it.
     */
    public void onEventMainThread(ResponseWrapper response) {
        // The response's title carries the feed id, so responses for other feeds are ignored.
        // Unlike the reply event, progress is not hidden here.
        if (TextUtils.equals(response.getTitle(), feedId)) {
            if (response.getState() == 1) {
                commentFragment.resetInput();
                loadData();
            } else if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils.show(this, response.getMessage(), 1);
            }
        }
    }

    /**
     * A task chosen to relate to this feed.
     */
    public void onEventMainThread(NamedItem item) {
        TaskItem taskItem = item.getTask();
        // Ignored until the feed has loaded, since the relation needs the feed's id.
        if (taskItem != null && feed != null) {
            dynamicPresenter.addTaskRelation(feed.getFeedId(), taskItem.scheduleId, taskItem.scheduleType, gid);
        }
    }

    public static void launch(Context context, String feedId, String gid) {
        context.startActivity(createIntent(context, feedId, gid));
    }

    public static void launch(Context context, String feedId, String gid, boolean showAllPictures) {
        Intent intent = createIntent(context, feedId, gid);
        intent.putExtra(EXTRA_SHOW_ALL_PICTURES, showAllPictures);
        context.startActivity(intent);
    }

    public static void startWithFlag(Context context, String feedId, String gid, boolean selectComment) {
        Intent intent = createIntent(context, feedId, gid);
        intent.putExtra(EXTRA_SELECT_COMMENT, selectComment);
        context.startActivity(intent);
    }

    /**
     * With the flag true, the reply input opens once the feed is first shown.
     */
    public static void startWithSelectComment(Context context, String feedId, String gid) {
        startWithFlag(context, feedId, gid, true);
    }

    public static void startWithSearch(Context context, String feedId, String gid, String keyword) {
        Intent intent = createIntent(context, feedId, gid);
        intent.putExtra(EXTRA_KEYWORD, keyword);
        context.startActivity(intent);
    }

    /**
     * Every starter builds on this intent, so the feed id and gid keys always match what onCreate
     * reads.
     */
    private static Intent createIntent(Context context, String feedId, String gid) {
        Intent intent = new Intent(context, DynamicDetailsActivity.class);
        intent.putExtra(EXTRA_FEED_ID, feedId);
        intent.putExtra(EXTRA_GID, gid);
        return intent;
    }
}
