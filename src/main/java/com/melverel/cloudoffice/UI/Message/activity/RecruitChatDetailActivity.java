package com.melverel.cloudoffice.UI.Message.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.cache.MessageStore;
import com.melverel.cloudoffice.UI.Message.cache.RecentContactManager;
import com.melverel.cloudoffice.UI.Message.entity.RecentContact;
import com.melverel.cloudoffice.UI.Message.event.ItemListEvent2;
import com.melverel.cloudoffice.UI.Message.event.PlaceholderEvent;
import com.melverel.cloudoffice.UI.Message.event.RangeEvent;
import com.melverel.cloudoffice.UI.Message.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Message.event2.OptionBase;
import com.melverel.cloudoffice.UI.Message.notify.MessageEventDispatcher;
import com.melverel.cloudoffice.UI.Message.presenter4.ContactMessageSender;
import com.melverel.cloudoffice.UI.Message.view.FullWidthProgressDialog;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.circle.activity.ReportActivityV2;
import com.melverel.cloudoffice.UI.recruit.activity.HistoryDeliveryActivity;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitChangeResumeStateActivity;
import com.melverel.cloudoffice.UI.recruit.event.ResumeStatusEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ActionContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ListContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.InterviewResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeStatusList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeLookupRemoteSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.LocalRecruitSubmitRepository;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitStatsApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitSubmitWrapper;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitStatsPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.SilentPresenter;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.Logger;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * Settings screen for one recruitment chat contact: pin, notify and silent switches, plus search,
 * forward, report, clear and applicant-state actions. Results come back both through presenter
 * callbacks and through EventBus events handled on the main thread.
 */
public class RecruitChatDetailActivity extends BaseActivity implements ListContract.ListView2 {
    private RecruitStatsPresenter applicantPresenter;
    private PermissionInfo resumeInfo;
    private ContactMessageSender chatPresenter;
    private String contactName;

    @BindView(R.id.change_applicant_state_log_bt)
    View change_applicant_state_log_bt;
    private String groupId;
    private String jobId;

    @BindView(R.id.lin_history_delivery)
    LinearLayout linHistoryDelivery;
    private String userId;

    @BindView(R.id.msg_notice_remind_slip_btn)
    MsgSwitchSettingView msg_notice_remind_slip_btn;
    private ProgressDialog progressDialog;
    private RecentContact recentContact;
    private int resumeId;
    private int resumeManageId;
    private String resumeManageName;
    private int resumeStatus;
    private int resumeType;
    private SilentPresenter silentPresenter;

    @BindView(R.id.top_chatlog_slip_btn)
    MsgSwitchSettingView top_chatlog_slip_btn;

    @BindView(R.id.top_silent_slip_btn)
    MsgSwitchSettingView top_silent_btn;
    private RequestParams requestParams;

    private ActionContract.ActionView silentCallback;

    public RecruitChatDetailActivity() {
        MethodBeat.i(55796);
        // The silent switch is flipped optimistically by the user, so every failure callback puts
        // it back to the state it had before the request.
        silentCallback = new ActionContract.ActionForwarder() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onSetSilentSuccess(StatusResult statusResult) {
                MethodBeat.i(55661);
                if (RecruitChatDetailActivity.this.top_silent_btn != null) {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(true);
                }
                // After a successful change, other screens keyed by this contact's user id are
                // told to refresh their silent state.
                StringEvent.post(RecruitChatDetailActivity.this.userId);
                MethodBeat.o(55661);
            }

            @Override
            public void onSetSilentFail(int i, String str) {
                MethodBeat.i(55662);
                ToastUtils.showWithType(RecruitChatDetailActivity.this, str, 2);
                if (RecruitChatDetailActivity.this.top_silent_btn != null) {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                }
                MethodBeat.o(55662);
            }

            @Override
            public void onCancelSilentSuccess(StatusResult statusResult) {
                MethodBeat.i(55663);
                if (RecruitChatDetailActivity.this.top_silent_btn != null) {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                }
                StringEvent.post(RecruitChatDetailActivity.this.userId);
                MethodBeat.o(55663);
            }

            @Override
            public void onCancelSilentFail(int i, String str) {
                MethodBeat.i(55664);
                ToastUtils.showWithType(RecruitChatDetailActivity.this, str, 2);
                if (RecruitChatDetailActivity.this.top_silent_btn != null) {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(true);
                }
                MethodBeat.o(55664);
            }

            @Override
            public void onSilentStateLoaded(InterviewResult interviewResult) {
                MethodBeat.i(55665);
                // Any non-zero state counts as silenced; only 0 means not silenced. There is no
                // null check here, so the view and the result info must exist when this arrives.
                if (interviewResult.getInfo().getState() != 0) {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(true);
                } else {
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                }
                MethodBeat.o(55665);
            }

            @Override
            public void onSilentStateFail(int i, String str) {
                MethodBeat.i(55666);
                ToastUtils.showWithType(RecruitChatDetailActivity.this, str, 2);
                MethodBeat.o(55666);
            }
        };
        MethodBeat.o(55796);
    }

    /**
     * Argument order matters: tid, gid, name, resume id, manage id, manage name, status, type, job
     * id. Each is read back in onCreate under the same extra key, and missing ints default to 0.
     */
    public static void start(Context context, String str, String str2, String str3, int i, int i2, String str4, int i3, int i4, String str5) {
        MethodBeat.i(55797);
        Intent intent = new Intent(context, RecruitChatDetailActivity.class);
        intent.putExtra("tid", str);
        intent.putExtra("gid", str2);
        intent.putExtra("name", str3);
        intent.putExtra("resume_id", i);
        intent.putExtra("resume_manage_id", i2);
        intent.putExtra("resume_manage_name", str4);
        intent.putExtra("resume_status", i3);
        intent.putExtra("resume_type", i4);
        intent.putExtra("job_id", str5);
        context.startActivity(intent);
        MethodBeat.o(55797);
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        MethodBeat.at(this, z);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.al0;
    }

    @Override
    protected int getTitleResId() {
        return R.string.a7y;
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(55798);
        super.onDestroy();
        EventBusUtil.unregister(this);
        // Both presenters are created in initPresenters from onCreate, so this assumes onCreate
        // ran to completion.
        this.applicantPresenter.release();
        this.silentPresenter.destroy();
        MethodBeat.o(55798);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        MethodBeat.i(55799);
        super.onCreate(bundle);
        EventBusUtil.register(this);
        ButterKnife.bind(this);
        this.userId = getIntent().getStringExtra("tid");
        this.groupId = getIntent().getStringExtra("gid");
        this.contactName = getIntent().getStringExtra("name");
        this.resumeId = getIntent().getIntExtra("resume_id", 0);
        this.resumeManageId = getIntent().getIntExtra("resume_manage_id", 0);
        this.resumeManageName = getIntent().getStringExtra("resume_manage_name");
        this.resumeStatus = getIntent().getIntExtra("resume_status", 0);
        this.resumeType = getIntent().getIntExtra("resume_type", 0);
        this.jobId = getIntent().getStringExtra("job_id");
        // Presenters have to exist before setupSwitches and loadChatLog, because the switch
        // listeners and the contact role update call into chatPresenter.
        initPresenters();
        // The cached contact is looked up before the switches are set up, because the notify
        // switch's initial state is read from it.
        this.recentContact = findRecentContact();
        setupSwitches();
        loadChatLog();
        MethodBeat.o(55799);
    }

    private void setupSwitches() {
        MethodBeat.i(55800);
        this.top_chatlog_slip_btn.setChecked(RecentContactManager.getInstance().hasUnread(this.userId));
        // With no cached contact, notifications show as on by default.
        this.msg_notice_remind_slip_btn.setChecked(this.recentContact == null ? true : this.recentContact.isImNotify());
        this.top_chatlog_slip_btn.setOnCheckedChangeListener(z -> onTopChatlogChanged(z));
        this.msg_notice_remind_slip_btn.setOnCheckedChangeListener(z -> onNoticeRemindChanged(z));
        // Statuses -1 and -2 hide the notify switch. The same rule is applied again when a
        // ResumeStatusEvent arrives.
        if (this.resumeStatus == -1 || this.resumeStatus == -2) {
            this.msg_notice_remind_slip_btn.setVisibility(View.GONE);
        } else {
            this.msg_notice_remind_slip_btn.setVisibility(View.VISIBLE);
        }
        // The switch starts off and is corrected later by onSilentStateLoaded once the server
        // answers.
        this.top_silent_btn.setChecked(false);
        this.top_silent_btn.setOnCheckedChangeListener(new MsgSwitchSettingView.CheckedChangeListener() {
            @Override
            public void onCheckedChange(boolean z) {
                MethodBeat.i(55927);
                // This reads the switch's current checked state rather than the callback argument.
                // Turning silent on asks for confirmation first; turning it off sends the cancel
                // request at once.
                if (RecruitChatDetailActivity.this.top_silent_btn.isChecked()) {
                    AlertDialog.Builder negativeButton = new AlertDialog.Builder(RecruitChatDetailActivity.this).setMessage(RecruitChatDetailActivity.this.getResources().getString(R.string.ca8)).setPositiveButton(R.string.c0_, (dialogInterface, i) -> onSilentConfirmed(dialogInterface, i)).setOnCancelListener(dialogInterface -> onSilentDialogCanceled(dialogInterface)).setNegativeButton(R.string.a6l, (dialogInterface, i) -> onSilentDialogNegative(dialogInterface, i));
                    negativeButton.create().show();
                } else {
                    RequestParams requestParams = new RequestParams();
                    requestParams.put("user_id", RecruitChatDetailActivity.this.userId);
                    RecruitChatDetailActivity.this.silentPresenter.cancelSilent(requestParams);
                }
                MethodBeat.o(55927);
            }

            private void onSilentConfirmed(DialogInterface dialogInterface, int i) {
                MethodBeat.i(55930);
                // Without a network the request is never sent, so the switch is reset here. No
                // failure callback would arrive to undo it.
                if (!NetworkUtils.isNetworkAvailable(RecruitChatDetailActivity.this)) {
                    ToastUtils.showNoNetwork(RecruitChatDetailActivity.this);
                    RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                    MethodBeat.o(55930);
                    return;
                }
                RequestParams requestParams = new RequestParams();
                requestParams.put("user_id", RecruitChatDetailActivity.this.userId);
                RecruitChatDetailActivity.this.silentPresenter.setSilent(requestParams);
                MethodBeat.o(55930);
            }

            // Dismissing the dialog by back or outside tap, like the negative button, leaves the
            // silent setting unchanged, so the switch is turned back off.
            private void onSilentDialogCanceled(DialogInterface dialogInterface) {
                MethodBeat.i(55929);
                RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                MethodBeat.o(55929);
            }

            private void onSilentDialogNegative(DialogInterface dialogInterface, int i) {
                MethodBeat.i(55928);
                RecruitChatDetailActivity.this.top_silent_btn.setChecked(false);
                MethodBeat.o(55928);
            }
        });
        MethodBeat.o(55800);
    }

    private void onTopChatlogChanged(boolean z) {
        MethodBeat.i(55824);
        // The checked switch maps to 1 and unchecked to 0. The outcome arrives as a RangeEvent.
        this.chatPresenter.updateContactStatus(this.userId, z ? 1 : 0, 1);
        MethodBeat.o(55824);
    }

    private void onNoticeRemindChanged(boolean z) {
        MethodBeat.i(55823);
        this.chatPresenter.updateContactOnline(this.userId, z, 1);
        MethodBeat.o(55823);
    }

    private void loadChatLog() {
        MethodBeat.i(55801);
        // The role update is skipped when no tid was passed in.
        if (!TextUtils.isEmpty(this.userId)) {
            this.chatPresenter.updateContactRole(this.userId, 1);
        }
        MethodBeat.o(55801);
    }

    /**
     * The int parameter is not read; visibility depends only on whether the permission info grants
     * permission. Missing info hides the view.
     */
    private int resolveVisibility(PermissionInfo permissionInfo, int i) {
        MethodBeat.i(55802);
        if (permissionInfo == null || permissionInfo.getPermissions() == null) {
            MethodBeat.o(55802);
            return 8;
        }
        int i2 = permissionInfo.getPermissions().getChangeStatus() ? 0 : 8;
        MethodBeat.o(55802);
        return i2;
    }

    protected void initPresenters() {
        MethodBeat.i(55803);
        this.chatPresenter = new ContactMessageSender(this, this.resumeId, this.resumeType);
        this.applicantPresenter = new RecruitStatsPresenter(this, new RecruitStatsApi(new ResumeLookupRemoteSource(this)));
        this.applicantPresenter.attachView(this);
        this.silentPresenter = new SilentPresenter(this.silentCallback, new RecruitSubmitWrapper(new LocalRecruitSubmitRepository(this)));
        this.requestParams = new RequestParams();
        this.requestParams.put("user_id", this.userId);
        this.silentPresenter.loadSilentState(this.requestParams);
        // Applicant-state and history actions apply only when resume type is 0 and there is a
        // positive resume id. Only then is the permission fetched, and onPermissionLoaded decides
        // whether the state button shows.
        if (this.resumeType != 0 || this.resumeId <= 0) {
            this.change_applicant_state_log_bt.setVisibility(View.GONE);
            this.linHistoryDelivery.setVisibility(View.GONE);
        } else {
            this.linHistoryDelivery.setVisibility(View.VISIBLE);
            this.applicantPresenter.loadPermission(String.valueOf(this.resumeId), AccountUtil.getCurrentUid());
        }
        MethodBeat.o(55803);
    }

    @OnClick({2131300017})
    public void onSearchChatLogClick() {
        MethodBeat.i(55804);
        Bundle bundle = new Bundle();
        bundle.putString("circleID", this.groupId);
        bundle.putString("gID", this.userId);
        bundle.putString("gName", this.contactName);
        bundle.putInt("from_type", 3);
        // The extra is named resume_manage_id, but it carries the resume id.
        bundle.putInt("resume_manage_id", this.resumeId);
        MsgSearchRecruitChatsActivity.start(this, bundle);
        MethodBeat.o(55804);
    }

    @OnClick({2131300494})
    public void onTransferToOtheLogClick() {
        MethodBeat.i(55805);
        RecruitForwardActivity.start(this, this.userId, this.resumeId + "", this.contactName, this.userId, this.groupId, this.jobId, this.resumeType + "");
        MethodBeat.o(55805);
    }

    @OnClick({2131300443})
    public void toEportLogClick() {
        MethodBeat.i(55806);
        ReportActivityV2.start(this, this.groupId, "", false, "", this.resumeId + "");
        MethodBeat.o(55806);
    }

    @OnClick({2131296958})
    public void onClearChatLogClick() {
        MethodBeat.i(55807);
        showClearChatConfirm();
        MethodBeat.o(55807);
    }

    @OnClick({2131296838})
    public void changeApplicantState() {
        MethodBeat.i(55808);
        this.applicantPresenter.loadResumeStates();
        MethodBeat.o(55808);
    }

    private void showClearChatConfirm() {
        MethodBeat.i(55809);
        new AlertDialog.Builder(this).setMessage(getString(R.string.b_4, new Object[]{this.contactName})).setPositiveButton(R.string.adr, (dialogInterface, i) -> onClearChatConfirmed(dialogInterface, i)).setNegativeButton(R.string.a6l, null).show();
        MethodBeat.o(55809);
    }

    /**
     * The progress dialog stays up until the PlaceholderEvent for this request is handled.
     */
    private void onClearChatConfirmed(DialogInterface dialogInterface, int i) {
        MethodBeat.i(55822);
        showProgress(getString(R.string.c7q));
        this.chatPresenter.notifyContact(this.userId);
        MethodBeat.o(55822);
    }

    @OnClick({2131297841})
    public void openHistoryDelivery() {
        MethodBeat.i(55810);
        HistoryDeliveryActivity.start(this, this.userId);
        MethodBeat.o(55810);
    }

    private void showProgress(String str) {
        MethodBeat.i(55811);
        // One dialog is reused. If it is already showing, the new message is ignored.
        if (this.progressDialog == null) {
            this.progressDialog = new FullWidthProgressDialog(this);
            this.progressDialog.setMessage(str);
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        } else if (!this.progressDialog.isShowing()) {
            this.progressDialog.setMessage(str);
            this.progressDialog.show();
        }
        MethodBeat.o(55811);
    }

    private void dismissProgress() {
        MethodBeat.i(55812);
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        MethodBeat.o(55812);
    }

    public void onEventMainThread(RangeEvent rangeEvent) {
        MethodBeat.i(55813);
        // On failure or an unexpected end value, the switch falls back to the unread flag from
        // RecentContactManager, the same source used for its initial state.
        if (rangeEvent.isSuccess() && rangeEvent.getEnd() == 1) {
            MessageEventDispatcher.postContactSetting(this.userId, this.top_chatlog_slip_btn.isChecked() ? 1 : 0, 1);
        } else {
            this.top_chatlog_slip_btn.setChecked(RecentContactManager.getInstance().hasUnread(this.userId));
            ToastUtils.showError(this, rangeEvent.getErrorCode(), rangeEvent.getMessage());
        }
        MethodBeat.o(55813);
    }

    public void onEventMainThread(ItemListEvent2 itemListEvent2) {
        MethodBeat.i(55814);
        if (itemListEvent2.isSuccess() && itemListEvent2.getText() != null && itemListEvent2.getText().size() > 0) {
            ItemListEvent2.Item item = itemListEvent2.getText().get(0);
            this.top_chatlog_slip_btn.setChecked(item.getPosition() == 1);
            // A count of 0 means notifications are on, so the switch shows checked.
            this.msg_notice_remind_slip_btn.setChecked(item.getCount() == 0);
        } else {
            ToastUtils.showError(this, itemListEvent2.getErrorCode(), itemListEvent2.getMessage());
        }
        MethodBeat.o(55814);
    }

    public void onEventMainThread(ToggleEvent toggleEvent) {
        MethodBeat.i(55815);
        if (toggleEvent.isSuccess() && toggleEvent.getIndex() == 1) {
            OptionBase optionBase = new OptionBase();
            optionBase.setEnabled(toggleEvent.isFlag2());
            optionBase.setLabel(this.userId);
            optionBase.setPosition(toggleEvent.getIndex());
            EventBus.getDefault().post(optionBase);
            // If this contact was not in the cache, a new entry holding its tid and the notify flag
            // is appended, so findRecentContact matches it by user id.
            if (this.recentContact == null) {
                this.recentContact = new RecentContact();
                this.recentContact.setTid(this.userId);
                Object obj = MemoryCache.getInstance().get("recruit_contact_cache");
                List arrayList = obj != null ? (List) obj : new ArrayList();
                this.recentContact.setImNotify(toggleEvent.isFlag2() ? 1 : 0);
                arrayList.add(this.recentContact);
                MemoryCache.getInstance().put("recruit_contact_cache", arrayList);
            }
        } else {
            // On failure the switch is reset from RecentContactManager's silenced flag rather than
            // from its previous checked value.
            this.msg_notice_remind_slip_btn.setChecked(RecentContactManager.getInstance().isSilenced(this.userId));
            ToastUtils.showError(this, toggleEvent.getErrorCode(), toggleEvent.getMessage());
        }
        MethodBeat.o(55815);
    }

    public void onEventMainThread(PlaceholderEvent placeholderEvent) {
        MethodBeat.i(55816);
        // The dialog is dismissed whatever the outcome; local messages are deleted only when the
        // server reports success.
        dismissProgress();
        if (placeholderEvent.isSuccess()) {
            MessageStore.getInstance().deleteByChatId(this.userId);
            MessageEventDispatcher.postGroupNotice(this.userId);
        }
        ToastUtils.show(this, placeholderEvent.getMessage());
        MethodBeat.o(55816);
    }

    public void onEventMainThread(ResumeStatusEvent resumeStatusEvent) {
        MethodBeat.i(55817);
        if (resumeStatusEvent != null && !TextUtils.isEmpty(resumeStatusEvent.getStatus())) {
            // A non-numeric status string would throw here, because this parse sits outside the
            // try block below.
            this.resumeStatus = Integer.valueOf(resumeStatusEvent.getStatus()).intValue();
            if (this.resumeStatus == -1 || this.resumeStatus == -2) {
                this.msg_notice_remind_slip_btn.setVisibility(View.GONE);
            } else {
                this.msg_notice_remind_slip_btn.setVisibility(View.VISIBLE);
            }
            // Status 4 hides the state-change button; every other status shows it, even if the
            // permission check had hidden it.
            if (this.resumeStatus == 4) {
                this.change_applicant_state_log_bt.setVisibility(View.GONE);
            } else {
                this.change_applicant_state_log_bt.setVisibility(View.VISIBLE);
            }
            try {
                // A manage id that does not parse is logged and skipped, which keeps both the old
                // manage id and the old manage name.
                this.resumeManageId = Integer.parseInt(resumeStatusEvent.getManagerUid());
                this.resumeManageName = resumeStatusEvent.getManagerName();
            } catch (Exception e) {
                Logger.error(e);
            }
        }
        MethodBeat.o(55817);
    }

    @Override
    public void onStatusLoaded(ResumeStatusList resumeStatusList) {
        MethodBeat.i(55818);
        // The current status and manager are passed as defaults, so they reflect the most recent
        // ResumeStatusEvent.
        RecruitChangeResumeStateActivity.startWithResumeDefaults(this, this.resumeId + "", this.resumeStatus + "", this.resumeManageId + "", this.resumeManageName, this.groupId, resumeStatusList, this.contactName);
        MethodBeat.o(55818);
    }

    @Override
    public void onError(int i, String str) {
    }

    @Override
    public void onPermissionLoaded(PermissionInfo permissionInfo) {
        MethodBeat.i(55819);
        this.resumeInfo = permissionInfo;
        this.change_applicant_state_log_bt.setVisibility(resolveVisibility(this.resumeInfo, this.resumeStatus));
        MethodBeat.o(55819);
    }

    @Override
    public void onWarning(int i, String str) {
        MethodBeat.i(55820);
        ToastUtils.showErrorWithCode(this, this.groupId, i, str);
        MethodBeat.o(55820);
    }

    public RecentContact findRecentContact() {
        MethodBeat.i(55821);
        Object obj = MemoryCache.getInstance().get("recruit_contact_cache");
        RecentContact recentContact = null;
        if (obj != null) {
            Iterator it = ((List) obj).iterator();
            while (true) {
                if (it.hasNext()) {
                    RecentContact contact = (RecentContact) it.next();
                    // The first cached entry whose tid equals userId wins. An entry with a null
                    // tid would throw here. Returns null when the cache is absent or has no match.
                    if (contact.getTid().equals(this.userId)) {
                        recentContact = contact;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        MethodBeat.o(55821);
        return recentContact;
    }
}
