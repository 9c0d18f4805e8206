package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgSwitchSettingView;

/**
 * Binds the activity's switch views and click targets. It keeps each clicked view so that unbind
 * can detach its listener.
 */
public class RecruitChatDetailActivity_ViewBinding implements Unbinder {
    private RecruitChatDetailActivity target;
    private View view2131296838;
    private View view2131296958;
    private View view2131297841;
    private View view2131300017;
    private View view2131300443;
    private View view2131300494;

    @UiThread
    public RecruitChatDetailActivity_ViewBinding(RecruitChatDetailActivity recruitChatDetailActivity, View view) {
        MethodBeat.i(55705);
        this.target = recruitChatDetailActivity;
        recruitChatDetailActivity.top_chatlog_slip_btn = Utils.findRequiredViewAsType(view, R.id.top_chatlog_slip_btn, "field 'top_chatlog_slip_btn'", MsgSwitchSettingView.class);
        recruitChatDetailActivity.top_silent_btn = Utils.findRequiredViewAsType(view, R.id.top_silent_slip_btn, "field 'top_silent_btn'", MsgSwitchSettingView.class);
        recruitChatDetailActivity.msg_notice_remind_slip_btn = Utils.findRequiredViewAsType(view, R.id.msg_notice_remind_slip_btn, "field 'msg_notice_remind_slip_btn'", MsgSwitchSettingView.class);
        // This view is both an injected field and a click target, so it is kept twice: as the
        // activity field and as the stored view.
        View changeStateView = Utils.findRequiredView(view, R.id.change_applicant_state_log_bt, "field 'change_applicant_state_log_bt' and method 'changeApplicantState'");
        recruitChatDetailActivity.change_applicant_state_log_bt = changeStateView;
        this.view2131296838 = changeStateView;
        // Debouncing drops rapid repeat taps, so a double tap does not start two requests or open
        // the screen twice.
        changeStateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55353);
                recruitChatDetailActivity.changeApplicantState();
                MethodBeat.o(55353);
            }
        });
        recruitChatDetailActivity.linHistoryDelivery = Utils.findRequiredViewAsType(view, R.id.lin_history_delivery, "field 'linHistoryDelivery'", LinearLayout.class);
        View searchView = Utils.findRequiredView(view, R.id.search_chat_log_layout, "method 'onSearchChatLogClick'");
        this.view2131300017 = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(54667);
                recruitChatDetailActivity.onSearchChatLogClick();
                MethodBeat.o(54667);
            }
        });
        View transferView = Utils.findRequiredView(view, R.id.transfer_chat_log_layout, "method 'onTransferToOtheLogClick'");
        this.view2131300494 = transferView;
        transferView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55286);
                recruitChatDetailActivity.onTransferToOtheLogClick();
                MethodBeat.o(55286);
            }
        });
        View reportView = Utils.findRequiredView(view, R.id.to_eport_chat_log_layout, "method 'toEportLogClick'");
        this.view2131300443 = reportView;
        reportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55167);
                recruitChatDetailActivity.toEportLogClick();
                MethodBeat.o(55167);
            }
        });
        View clearView = Utils.findRequiredView(view, R.id.clear_chat_log_layout, "method 'onClearChatLogClick'");
        this.view2131296958 = clearView;
        clearView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(55454);
                recruitChatDetailActivity.onClearChatLogClick();
                MethodBeat.o(55454);
            }
        });
        View historyView = Utils.findRequiredView(view, R.id.history_delivery_layout, "method 'openHistoryDelivery'");
        this.view2131297841 = historyView;
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(54975);
                recruitChatDetailActivity.openHistoryDelivery();
                MethodBeat.o(54975);
            }
        });
        MethodBeat.o(55705);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55706);
        RecruitChatDetailActivity recruitChatDetailActivity = this.target;
        // Unbinding twice throws. target is cleared first, so a second call always fails at this
        // check.
        if (recruitChatDetailActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55706);
            throw illegalStateException;
        }
        this.target = null;
        // Fields are nulled before listeners are removed. After this, activity code that touches
        // these views throws NullPointerException, which is why the silent callbacks check
        // top_silent_btn for null.
        recruitChatDetailActivity.top_chatlog_slip_btn = null;
        recruitChatDetailActivity.top_silent_btn = null;
        recruitChatDetailActivity.msg_notice_remind_slip_btn = null;
        recruitChatDetailActivity.change_applicant_state_log_bt = null;
        recruitChatDetailActivity.linHistoryDelivery = null;
        // Each stored view has its listener removed so the listener no longer keeps the activity
        // reachable.
        this.view2131296838.setOnClickListener(null);
        this.view2131296838 = null;
        this.view2131300017.setOnClickListener(null);
        this.view2131300017 = null;
        this.view2131300494.setOnClickListener(null);
        this.view2131300494 = null;
        this.view2131300443.setOnClickListener(null);
        this.view2131300443 = null;
        this.view2131296958.setOnClickListener(null);
        this.view2131296958 = null;
        this.view2131297841.setOnClickListener(null);
        this.view2131297841 = null;
        MethodBeat.o(55706);
    }
}
