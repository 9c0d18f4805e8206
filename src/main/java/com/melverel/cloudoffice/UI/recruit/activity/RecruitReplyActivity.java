package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.entity.JavascriptBridge;
import com.melverel.cloudoffice.UI.recruit.utils.RecruitShareHelper;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitBaseReplyFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitReplyFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitReplySecondNewFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitDetailContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeDetailResult;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitDetailCommentPresenter;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.MultiContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Reply screen that hosts one of two web-based reply pages, chosen by whether a pid was passed,
 * and sends the reply through the presenter.
 */
public class RecruitReplyActivity extends RecruitBaseActivity implements RecruitReplyFragment.ReplyCallback, RecruitReplyFragment.ReplyFragmentContactListener, RecruitDetailContract.RecruitDetailAdapterView {

    public static void launch(Context context, String gid, String resumeId) {
        launch(context, gid, resumeId, null, null, null);
    }

    /**
     * Opens the reply editor of a resume; pid is the annotation replied to, userId and userName
     * the member the reply is addressed to.
     */
    public static void launch(Context context, String gid, String resumeId, String pid, String userId, String userName) {
        Intent intent = new Intent(context, RecruitReplyActivity.class);
        intent.putExtra("gid", gid);
        intent.putExtra("resume_id", resumeId);
        intent.putExtra("pid", pid);
        intent.putExtra("user_id", userId);
        intent.putExtra("user_name", userName);
        context.startActivity(intent);
    }

    private ContactSelection selectedContacts;
    RecruitBaseReplyFragment fragment;
    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;

    @Nullable
    @BindView(R.id.reply)
    protected TextView reply;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @Nullable
    @BindView(R.id.text_view)
    TextView tvWatchInfo;

    private int selectedCount = 0;

    /**
     * Flag passed to the contact chooser so that its result events can be matched to this screen.
     */
    protected final String eventBusFlag = "who_can_see";
    private String gid;
    private String pid;
    private RecruitDetailContract.RecruitDetailCommentView presenter;
    private String resumeId;
    private String shareId;
    private String userId;
    private String userName;

    /**
     * Posted on the event bus to close this screen; needConfirm shows a confirmation dialog first
     * instead of finishing at once.
     */
    public static class ExitEvent {

        boolean needConfirm;

        public ExitEvent(boolean z) {
            this.needConfirm = z;
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fi;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected boolean shouldIgnoreFontScale() {
        return true;
    }

    /**
     * Argument order is gid, resume id, pid, user id, user name. An empty pid selects the
     * first-level reply page.
     */
    public static void start(Context context, String str, String str2, String str3, String str4, String str5) {
        MethodBeat.i(38428);
        Intent intent = new Intent(context, RecruitReplyActivity.class);
        intent.putExtra("gid", str);
        intent.putExtra("resume_id", str2);
        intent.putExtra("pid", str3);
        intent.putExtra("user_id", str4);
        intent.putExtra("user_name", str5);
        context.startActivity(intent);
        MethodBeat.o(38428);
    }

    /**
     * Passing a null pid always opens the first-level reply page.
     */
    public static void startWithIds(Context context, String str, String str2) {
        MethodBeat.i(38429);
        start(context, str, str2, null, null, null);
        MethodBeat.o(38429);
    }

    /**
     * Only a negative count disables the reply button. Zero leaves it enabled, and sending is then
     * refused with a message when it is clicked.
     */
    public void setSelectedCount(int i) {
        MethodBeat.i(38430);
        this.selectedCount = i;
        if (this.selectedCount < 0) {
            this.reply.setEnabled(false);
        } else {
            this.reply.setEnabled(true);
        }
        MethodBeat.o(38430);
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        MethodBeat.i(38431);
        // Back navigation is left to the reply page itself.
        RecruitBaseReplyFragment recruitBaseReplyFragment = this.fragment;
        // Back is passed to the page's web view; with any other fragment type the press does
        // nothing and the activity stays open.
        if (recruitBaseReplyFragment instanceof RecruitReplySecondNewFragment) {
            ((RecruitReplySecondNewFragment) recruitBaseReplyFragment).getWebView().requestHasData();
        } else if (recruitBaseReplyFragment instanceof RecruitReplyFragment) {
            ((RecruitReplyFragment) recruitBaseReplyFragment).getWebView().requestHasData();
        }
        MethodBeat.o(38431);
    }

    private void showExitDialog() {
        MethodBeat.i(38432);
        DisplayUtil.showDialog(this, 0, R.string.c88, R.string.a6l, R.string.b1c, null, (dialogInterface, i) -> onExitConfirmed(dialogInterface, i));
        MethodBeat.o(38432);
    }

    private void onExitConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(38449);
        finish();
        MethodBeat.o(38449);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38433);
        super.onDestroy();
        // Unregisters the subscriber that was registered in onCreate, so the bus no longer holds
        // this activity.
        EventBus.getDefault().unregister(this);
        MethodBeat.o(38433);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(38434);
        super.onCreate(bundle);
        // Registered first so that exit events can arrive while the reply page is loading.
        EventBus.getDefault().register(this);
        this.presenter = new RecruitDetailCommentPresenter(this);
        readIntentExtras();
        setTitle("");
        // An empty pid gives the first-level reply, which has a callback and a visible watch-info
        // view. A pid gives the second-level page, and the watch info is hidden.
        if (TextUtils.isEmpty(this.pid)) {
            this.fragment = RecruitReplyFragment.newInstance(this.gid, this.resumeId, this.pid);
            ((RecruitReplyFragment) this.fragment).setCallback(this);
            // tvWatchInfo is bound as optional, so a layout without R.id.text_view would fail here
            // with a null pointer.
            this.tvWatchInfo.setVisibility(View.VISIBLE);
        } else {
            this.fragment = RecruitReplySecondNewFragment.newInstance(this.gid, this.resumeId, this.pid);
            this.tvWatchInfo.setVisibility(View.GONE);
        }
        // The replace runs on every create, recreation included, so a restored fragment is swapped
        // for a new one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_content, this.fragment, getClass().getSimpleName()).commitAllowingStateLoss();
        setupWatchInfoClick();
        setupReplyClick();
        updateWatchInfo();
        MethodBeat.o(38434);
    }

    private void setupReplyClick() {
        MethodBeat.i(38435);
        this.reply.setOnClickListener(view -> handleToolbarClick(view));
        MethodBeat.o(38435);
    }

    private void handleToolbarClick(View view) {
        MethodBeat.i(38446);
        // Clicks within 1000 ms of the previous one are dropped to avoid sending twice.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(38446);
        } else if (this.selectedCount == 0) {
            ToastUtils.show(this, getString(R.string.ap0), 2);
            MethodBeat.o(38446);
        } else {
            // Content is pulled from the web page asynchronously, and the callback sends it. A
            // second-level reply carries the pid as its location; a first-level reply carries the
            // selected contact and group ids.
            if (this.fragment instanceof RecruitReplySecondNewFragment) {
                ((RecruitReplySecondNewFragment) this.fragment).setApplyListener(content -> sendSecondReply(content));
            } else if (this.fragment instanceof RecruitReplyFragment) {
                RecruitReplyFragment recruitReplyFragment = (RecruitReplyFragment) this.fragment;
                recruitReplyFragment.setPutApplyListener(content -> sendReply(recruitReplyFragment, content));
            }
            MethodBeat.o(38446);
        }
    }

    private void sendSecondReply(String str) {
        MethodBeat.i(38448);
        // shareId is never assigned in this class, so the job title field goes out null.
        RecruitDetailActivity.ReplyParams build = new RecruitDetailActivity.ReplyParams.Builder().setRecruitId(this.resumeId).setAuthor(str).setLocation(this.pid).setJobTitle(this.shareId).build();
        this.presenter.replySecond(getContext(), build);
        MethodBeat.o(38448);
    }

    private void sendReply(RecruitReplyFragment recruitReplyFragment, String str) {
        MethodBeat.i(38447);
        RecruitDetailActivity.ReplyParams build = new RecruitDetailActivity.ReplyParams.Builder().setRecruitId(this.resumeId).setAuthor(str).setContactIds(recruitReplyFragment.getMemberIds()).setGroupIds(recruitReplyFragment.getGroupIds()).setJobTitle(this.shareId).build();
        this.presenter.reply(getContext(), build);
        MethodBeat.o(38447);
    }

    private void updateWatchInfo() {
        MethodBeat.i(38436);
        // Matches the visibility already set in onCreate for the first-level page; the
        // second-level page stays hidden.
        if (this.fragment instanceof RecruitReplyFragment) {
            this.tvWatchInfo.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(38436);
    }

    private void setupWatchInfoClick() {
        MethodBeat.i(38437);
        this.tvWatchInfo.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                MethodBeat.i(38399);
                RecruitReplyActivity.this.openContactChooser();
                MethodBeat.o(38399);
            }
        });
        MethodBeat.o(38437);
    }

    private void readIntentExtras() {
        MethodBeat.i(38438);
        this.gid = getIntent().getStringExtra("gid");
        this.resumeId = getIntent().getStringExtra("resume_id");
        this.pid = getIntent().getStringExtra("pid");
        this.userId = getIntent().getStringExtra("user_id");
        this.userName = getIntent().getStringExtra("user_name");
        MethodBeat.o(38438);
    }

    @Override
    public void onReplySuccess(ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(38439);
        // The source URL is loaded into the page before finishing, whatever the result contains.
        if (this.fragment instanceof RecruitReplyFragment) {
            ((RecruitReplyFragment) this.fragment).getWebView().loadUrl(resumeDetailResult.getSourceUrl());
        }
        finish();
        MethodBeat.o(38439);
    }

    @Override
    public void onSecondReplySuccess(ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(38440);
        ToastUtils.show(this, getString(R.string.a54), 1);
        RecruitBaseReplyFragment recruitBaseReplyFragment = this.fragment;
        if (recruitBaseReplyFragment instanceof RecruitReplySecondNewFragment) {
            ((RecruitReplySecondNewFragment) recruitBaseReplyFragment).getWebView().loadUrl(resumeDetailResult.getSourceUrl());
        }
        finish();
        MethodBeat.o(38440);
    }

    @Override
    public void onDetailUpdated(ResumeDetailResult resumeDetailResult) {
        MethodBeat.i(38441);
        // Shows the server message when there is one and falls back to a generic string when the
        // result is null.
        if (resumeDetailResult != null) {
            ToastUtils.show(this, resumeDetailResult.getMessage(), 2);
        } else {
            ToastUtils.show(this, getString(R.string.cm_), 2);
        }
        MethodBeat.o(38441);
    }

    @Override
    public void onReplyCompleted(ResumeDetailResult resumeDetailResult) {
    }

    /**
     * The bus delivers this on the main thread, which the dialog and finish() need.
     */
    public void onEventMainThread(ExitEvent exitEvent) {
        MethodBeat.i(38442);
        if (exitEvent.needConfirm) {
            showExitDialog();
        } else {
            finish();
        }
        MethodBeat.o(38442);
    }

    @Override
    public void onSelected(ContactSelection contactSelection) {
        MethodBeat.i(38443);
        RecruitShareHelper.updateSelectedSummary(contactSelection, this.tvWatchInfo);
        MethodBeat.o(38443);
    }

    @Override
    public void onChanged(ContactSelection contactSelection) {
        MethodBeat.i(38444);
        // A copy is kept so that later changes to the caller's selection do not affect what the
        // chooser is preselected with.
        this.selectedContacts = new ContactSelection(contactSelection);
        RecruitShareHelper.updateSelectedSummary(contactSelection, this.tvWatchInfo);
        MethodBeat.o(38444);
    }

    public void openContactChooser() {
        MethodBeat.i(38445);
        String string = getString(R.string.dfv);
        MultiContactChoiceMainActivity.MultiContactChoiceBuilder multiContactChoiceBuilder = new MultiContactChoiceMainActivity.MultiContactChoiceBuilder(this);
        // Without a gid, the current user's code is used as the group for the chooser.
        multiContactChoiceBuilder.setGid(TextUtils.isEmpty(this.gid) ? YYWCloudOfficeApplication.getInstance().getCurrentUserCode() : this.gid);
        multiContactChoiceBuilder.setContactFrom(0).setToolBarTitle(string).setCateId((String) null).setChoiceConfig(this.selectedContacts).setEventBusFlag("who_can_see").setFilterEmptyGroup(false).setCanSwitchGroup(false).setShowContactCombine(true).setShowChatGroup(true).setShowCrossGroup(false).setGroupShowMasterGroup(true).setActivityClass(MultiContactChoiceMainActivity.class);
        // Back in the chooser does not count as confirming the selection.
        multiContactChoiceBuilder.setBackAsConfirm(false);
        multiContactChoiceBuilder.start();
        MethodBeat.o(38445);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }
}
