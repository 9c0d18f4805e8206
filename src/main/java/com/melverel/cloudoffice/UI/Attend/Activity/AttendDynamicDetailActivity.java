package com.melverel.cloudoffice.UI.Attend.Activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.UI.CRM.Activity.DynamicDetailsActivity;
import com.melverel.cloudoffice.UI.CRM.Activity.View.DynamicContentView;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicCommentModel;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicFeed;
import com.melverel.cloudoffice.UI.Task.Model.TaskItem;
import com.melverel.cloudoffice.UI.Task.event.NamedItem;

/**
 * Attendance variant of dynamic details: comments are hidden, actions are suppressed, and only the
 * feed author can reply.
 */
public class AttendDynamicDetailActivity extends DynamicDetailsActivity {
    private String feedId2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(69448);
        // The feed id must be set before super.onCreate, which may call loadData.
        if (savedInstanceState == null) {
            this.feedId2 = getIntent().getStringExtra("DYNAMIC_DETAIL_FEED_ID_EXTRA");
        } else {
            this.feedId2 = savedInstanceState.getString("DYNAMIC_DETAIL_FEED_ID_EXTRA");
        }
        super.onCreate(savedInstanceState);
        setTitle(com.melverel.cloudoffice.R.string.uh);
        // Set after super.onCreate, so a load triggered during it sees an empty gid and uses the
        // current user's code.
        this.gid = getIntent().getStringExtra("DYNAMIC_DETAIL_GID_EXTRA");
        this.commentFragment.getCommentLayout().setVisibility(View.GONE);
        this.dynamicContent.setTaskRelationLisnter(new DynamicContentView.TaskRelationListener() {
            @Override
            public void onConfirm(String content, String scheduleid, String scheduletype) {
                MethodBeat.i(69444);
                // Throws if scheduletype is not numeric.
                AttendDynamicDetailActivity.this.dynamicPresenter.relateTask(content, scheduleid, Integer.parseInt(scheduletype), AttendDynamicDetailActivity.this.gid);
                MethodBeat.o(69444);
            }
        });
        this.hideActions = true;
        MethodBeat.o(69448);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(69449);
        super.onSaveInstanceState(outState);
        // Restores feedId2 after recreation, since the intent extra is only read on first create.
        outState.putString("DYNAMIC_DETAIL_FEED_ID_EXTRA", this.feedId2);
        MethodBeat.o(69449);
    }

    @Override
    protected void loadData() {
        MethodBeat.i(69450);
        showProgress();
        // An empty gid falls back to the current user's code.
        if (TextUtils.isEmpty(this.gid)) {
            this.gid = YYWCloudOfficeApplication.getInstance().getCurrentUserCode();
        }
        this.dynamicPresenter.loadDynamicDetail(this.feedId2, this.gid);
        MethodBeat.o(69450);
    }

    /**
     * Left empty so this screen registers no watch listeners.
     */
    @Override
    protected void bindWatchListeners() {
    }

    @Override
    public void onCommentClick(DynamicCommentModel model, int commentId, int parentCommentId) {
        MethodBeat.i(69451);
        // Throws if the current user id is not numeric; comment clicks only scroll for the feed
        // author.
        int currentUserId = Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        if (this.feed.getUserId() == currentUserId) {
            this.commentScrolling = true;
            scrollToComment(model, commentId, parentCommentId);
        }
        MethodBeat.o(69451);
    }

    @Override
    public void onEventMainThread(NamedItem item) {
        MethodBeat.i(69452);
        TaskItem taskItem = item.getTask();
        if (taskItem != null) {
            // Ignores items that carry no task.
            this.dynamicPresenter.addTaskRelation(this.feed.getFeedId(), taskItem.scheduleId, taskItem.scheduleType, String.valueOf(this.gid));
        }
        MethodBeat.o(69452);
    }

    @Override
    protected void confirmDelete(final String feedId, final String commentId) {
        MethodBeat.i(69453);
        new AlertDialog.Builder(this, com.melverel.cloudoffice.R.style.j3).setMessage(getString(com.melverel.cloudoffice.R.string.aqg) + "\n" + getString(com.melverel.cloudoffice.R.string.afq)).setPositiveButton(com.melverel.cloudoffice.R.string.au7, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MethodBeat.i(69402);
                AttendDynamicDetailActivity.this.showProgress();
                AttendDynamicDetailActivity.this.dynamicPresenter.deleteComment(feedId, commentId, AttendDynamicDetailActivity.this.gid);
                MethodBeat.o(69402);
            }
        }).setNegativeButton(com.melverel.cloudoffice.R.string.a6l, null).show();
        MethodBeat.o(69453);
    }

    @Override
    protected void showFeed(DynamicFeed feed) {
        MethodBeat.i(69454);
        super.showFeed(feed);
        int currentUserId = Integer.parseInt(YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId());
        // Authors see the comment layout; for others the comment fragment is hidden and the
        // content view is stretched to full size with no margins.
        if (feed.getUserId() == currentUserId) {
            this.commentFragment.getCommentLayout().setVisibility(View.VISIBLE);
        } else if (this.contentView != null) {
            getSupportFragmentManager().beginTransaction().hide(this.commentFragment).commitAllowingStateLoss();
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.contentView.getLayoutParams();
            // Minus one is MATCH_PARENT.
            params.width = -1;
            params.height = -1;
            params.setMargins(0, 0, 0, 0);
            this.contentView.setLayoutParams(params);
        }
        this.dynamicContent.setCommentLayoutVisible(false);
        this.dynamicContent.setLikeAnimVisible(false);
        MethodBeat.o(69454);
    }

    public static void start(Context context, String feedId, String gid) {
        MethodBeat.i(69455);
        Intent intent = new Intent(context, AttendDynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_DETAIL_FEED_ID_EXTRA", feedId);
        intent.putExtra("DYNAMIC_DETAIL_GID_EXTRA", gid);
        context.startActivity(intent);
        MethodBeat.o(69455);
    }

    /**
     * Same as start, plus a flag for selecting a comment.
     */
    public static void startSelectingComment(Context context, String feedId, String gid, boolean isSelectingComment) {
        MethodBeat.i(69456);
        Intent intent = new Intent(context, AttendDynamicDetailActivity.class);
        intent.putExtra("DYNAMIC_DETAIL_FEED_ID_EXTRA", feedId);
        intent.putExtra("DYNAMIC_DETAIL_GID_EXTRA", gid);
        intent.putExtra("DYNAMIC_SELECT_COMMENT", isSelectingComment);
        context.startActivity(intent);
        MethodBeat.o(69456);
    }

    @Override
    public int getLayoutResId() {
        return com.melverel.cloudoffice.R.layout.ib;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
