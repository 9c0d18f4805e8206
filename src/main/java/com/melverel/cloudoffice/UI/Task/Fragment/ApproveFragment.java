package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Message.view.MsgReplyEditText;
import com.melverel.cloudoffice.UI.Task.Model.TaskResult;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.OnDateSetListener;
import com.melverel.cloudoffice.UI.Task.View.slidedatetimepicker.SlideDateTimePicker;
import com.melverel.cloudoffice.UI.Task.event.ScheduleRequest;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.ToggleEvent;
import com.melverel.cloudoffice.UI.Task.presenter.TaskTimeSlotView;
import com.melverel.cloudoffice.UI.Task.presenter.impl.TaskSubmitPresenter;
import com.melverel.cloudoffice.UI.Task.Model.TaskReplyView;
import com.melverel.cloudoffice.UI.user.contact.choicev3.activity.SingleContactChoiceMainActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EditTextUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.MaterialRippleButton;

import de.greenrobot.event.EventBus;

import java.util.Date;
import java.util.List;

/**
 * Approval form for a time slot. It either edits the choice (agree, reject, transfer, finish) or
 * shows a read-only finished view, and submits through TaskSubmitPresenter.
 */
public class ApproveFragment extends BaseFragment implements View.OnClickListener, TaskReplyView {


    @BindView(R.id.btn_ok)
    MaterialRippleButton mOkBtn;

    protected SlideDateTimePicker dateTimePicker;
    @Nullable
    @BindView(R.id.tv_finish)
    CheckedTextView mFinishBtn;
    @Nullable
    @BindView(R.id.tv_approval)
    CheckedTextView mApproveBtn;

    @BindView(R.id.stub_default_view)
    View mAgreeViewStub;
    @BindView(R.id.stub_approve_view)
    View mFinishViewStub;
    @Nullable
    @BindView(R.id.tv_agree)
    CheckedTextView mAgreeBtn;
    @Nullable
    @BindView(R.id.tv_reject)
    CheckedTextView mRejectBtn;

    @Nullable
    @BindView(R.id.apply_time_from_layout)
    View mApplyFromLayout;
    @Nullable
    @BindView(R.id.apply_time_to_layout)
    View mApplyToLayout;
    @Nullable
    @BindView(R.id.apply_time_from)
    TextView mApplyFromTv;
    @Nullable
    @BindView(R.id.apply_time_to)
    TextView mApplyToTv;
    @Nullable
    @BindView(R.id.apply_use_time_layout)
    View mApplyUsedTimeLayout;
    @Nullable
    @BindView(R.id.apply_use_time)
    TextView mApplyUsedTimeTv;
    @Nullable
    @BindView(R.id.tv_next_member)
    TextView mNextMemberTv;
    @Nullable
    @BindView(R.id.layout_select_manager)
    View mSelectManagerView;
    @Nullable
    @BindView(R.id.tv_approval_label)
    TextView mLabelTv;
    @Nullable
    @BindView(R.id.apply_time_layout)
    View mApplyTimeView;
    @BindView(R.id.edt_remark)
    MsgReplyEditText mRemarkEdt;
    private boolean isReadOnly;
    private TaskTimeSlotView.TimeSlot approvalInfo;
    TaskTimeSlotView presenter;
    /**
     * Which field the date picker writes: 0 is start, 1 is end, 2 means the duration picker is
     * open.
     */
    private int pickerTarget = 0;
    /**
     * Remark length after the last edit, used to tell typing from deleting when looking for a new
     * '@'.
     */
    int lastRemarkLength = 0;

    /**
     * Where the next contact selection goes: 0 sets the manager, 1 inserts a mention into the
     * remark.
     */
    int contactTarget = 0;

    int days = 0;
    int hours = 0;
    int minutes = 0;

    /**
     * approvalInfo and isReadOnly are plain fields, not arguments, so they are not restored if the
     * system recreates the fragment.
     */
    public static ApproveFragment newInstance(TaskTimeSlotView.TimeSlot info, boolean isReadOnly) {
        MethodBeat.i(82598);
        ApproveFragment fragment = new ApproveFragment();
        fragment.approvalInfo = info;
        fragment.isReadOnly = isReadOnly;
        MethodBeat.o(82598);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82599);
        super.onActivityCreated(savedInstanceState);

        // Registers for ContactSelection events; the matching unregister is in onDetach.
        EventBus.getDefault().register(this);
        setupMode();

        presenter = new TaskSubmitPresenter(this);

        // The cast assumes the button background is a GradientDrawable; another drawable type
        // would throw ClassCastException here.
        Drawable drawable = mOkBtn.getBackground();
        ((GradientDrawable) drawable).setColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        mOkBtn.setVisibility(View.GONE);
        mOkBtn.setOnClickListener(v -> onOkClicked(v));
        mNextMemberTv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));

        // The draft is keyed by approvalInfo.name; onDestroyView saves under the same key.
        EditTextUtils.previewDraft(mRemarkEdt, approvalInfo.name, 0, "ReplyPost");

        mRemarkEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                MethodBeat.i(81850);
                onRemarkTextChanged(s);
                MethodBeat.o(81850);
            }
        });
        MethodBeat.o(82599);
    }

    private void onOkClicked(View view) {
        MethodBeat.i(82625);
        presenter.showTimeSlot(approvalInfo);
        MethodBeat.o(82625);
    }

    public void onRemarkTextChanged(Editable s) {
        MethodBeat.i(82600);
        int length = s.toString().length();
        int index = mRemarkEdt.getSelectionStart();
        String content = s.toString();
        // Opens the picker only when the text grew and the char just before the cursor is '@'.
        // Deleting back to an '@' does not reopen it, because length is not greater then.
        if (index - 1 >= 0
                && length > lastRemarkLength && content.charAt(index - 1) == '@') {
            openMentionPicker();
        }
        // Updated on every change, including deletions, so the next comparison is against the
        // current length.
        lastRemarkLength = mRemarkEdt.length();
        MethodBeat.o(82600);
    }

    private void openMentionPicker() {
        MethodBeat.i(82601);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(approvalInfo.name);
        builder.setChoiceMode(0).setToolBarTitleRes(R.string.choose_member_title).setShowContactAll(true)
                .setShowChatGroup(false)
                .setEventBusFlag(ApproveFragment.class.getSimpleName())
                .setToolBarTitleRes(R.string.mention_member_title)
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.start();
        // Set after start so the returned selection is treated as a mention, not a manager.
        contactTarget = 1;
        MethodBeat.o(82601);
    }

    private void setupMode() {
        MethodBeat.i(82602);
        if (isReadOnly) {
            setupFinishedView();
        } else {
            selectAgree();
        }
        MethodBeat.o(82602);
    }


    private void selectAgree() {
        MethodBeat.i(82603);
        mAgreeViewStub.setVisibility(View.VISIBLE);
        mFinishViewStub.setVisibility(View.GONE);
        onClick(mAgreeBtn);
        MethodBeat.o(82603);
    }

    /**
     * Forces approveType 4 and the current user as manager. Times are stored in seconds and
     * multiplied by 1000 for Date.
     */
    private void setupFinishedView() {
        MethodBeat.i(82604);
        approvalInfo.type = 4;
        approvalInfo.code = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        mAgreeViewStub.setVisibility(View.GONE);
        // One Date object is reused: first for the start, then reset to the end time. A time of 0
        // or less is not shown.
        Date fromDate = new Date(approvalInfo.startTime * 1000);
        if (approvalInfo.startTime > 0) {
            showFromDate(fromDate);
        }
        fromDate.setTime(approvalInfo.endTime * 1000);
        if (approvalInfo.endTime > 0) {
            showToDate(fromDate);
        }

        // With no times set both are 0, so the duration shows as 0 days 0 hours 0 minutes. An end
        // before start gives an empty string.
        mApplyUsedTimeTv.setText(formatMillisDuration(approvalInfo.startTime * 1000, approvalInfo.endTime * 1000));
        mRemarkEdt.setBackgroundResource(R.drawable.bg_remark_normal);
        RelativeLayout.LayoutParams remarkLayoutParams =
                (RelativeLayout.LayoutParams) mRemarkEdt.getLayoutParams();
        remarkLayoutParams.topMargin = DisplayUtil.dp2px(getActivity(), 10.0F);
        mRemarkEdt.setLayoutParams(remarkLayoutParams);

        MethodBeat.o(82604);
    }

    @Override
    @OnClick({R.id.tv_approval, R.id.tv_finish, R.id.tv_agree, R.id.tv_reject,
            R.id.apply_time_from_layout, R.id.apply_time_to_layout, R.id.apply_use_time_layout,
            R.id.layout_select_manager})
    public void onClick(View view) {
        MethodBeat.i(82605);
        switch (view.getId()) {
            // approveType codes set here: 3 transfer, 4 finish, 2 agree, 1 reject. Only agree and
            // transfer show the manager row.
            case R.id.tv_approval:
                selectOnly(mApproveBtn);
                mSelectManagerView.setVisibility(View.VISIBLE);
                mLabelTv.setText(R.string.approve_transfer_label);
                approvalInfo.type = 3;
                break;
            case R.id.tv_finish:
                selectOnly(mFinishBtn);
                mSelectManagerView.setVisibility(View.GONE);
                mLabelTv.setText(R.string.approve_finish_label);
                approvalInfo.type = 4;
                mRemarkEdt.setBackgroundResource(R.drawable.bg_remark_normal);
                break;
            case R.id.tv_agree:
                selectOnly(mAgreeBtn);
                mSelectManagerView.setVisibility(View.VISIBLE);
                mLabelTv.setText(R.string.approve_agree_label);
                approvalInfo.type = 2;
                mRemarkEdt.setBackgroundResource(R.drawable.bg_remark_with_manager);
                break;
            case R.id.tv_reject:
                selectOnly(mRejectBtn);
                mSelectManagerView.setVisibility(View.GONE);
                mLabelTv.setText(R.string.approve_reject_label);
                approvalInfo.type = 1;
                mRemarkEdt.setBackgroundResource(R.drawable.bg_remark_normal);
                break;
            case R.id.apply_time_from_layout:
                pickerTarget = 0;
                showDateTimePicker();
                break;
            case R.id.apply_time_to_layout:
                pickerTarget = 1;
                showDateTimePicker();
                break;
            case R.id.apply_use_time_layout:
                pickerTarget = 2;
                showDurationPicker();
                break;
            case R.id.layout_select_manager:
                openManagerPicker();
                break;
            case R.id.btn_ok:
                submit();
                break;
        }
        MethodBeat.o(82605);
    }

    /**
     * 提交
     */
    public void submit() {
        MethodBeat.i(82606);
        presenter.showTimeSlot(approvalInfo);
        MethodBeat.o(82606);
    }


    /**
     * Exactly one of the four choice buttons ends up checked; all four must be bound or this
     * throws.
     */
    private void selectOnly(CheckedTextView view) {
        MethodBeat.i(82607);
        mApproveBtn.setChecked(false);
        mFinishBtn.setChecked(false);
        mAgreeBtn.setChecked(false);
        mRejectBtn.setChecked(false);
        view.setChecked(true);
        MethodBeat.o(82607);
    }

    private void showDateTimePicker() {
        MethodBeat.i(82608);
        // The picker is built once and reused; each pick becomes the next initial date.
        if (dateTimePicker == null) {
            dateTimePicker = new SlideDateTimePicker.Builder(getActivity().getSupportFragmentManager())
                    .setInitialDate(new Date()).setIndicatorColor(getResources().getColor(R.color.date_picker_indicator))
                    .setIs24HourTime(true)
                    .setListener(new OnDateSetListener() {
                        @Override
                        public void onDateTimeSet(Date date) {
                            MethodBeat.i(81499);
                            dateTimePicker.setInitialDate(date);
                            onDatePicked(date);
                            MethodBeat.o(81499);
                        }

                    }).build();
        }
        dateTimePicker.show();
        MethodBeat.o(82608);
    }

    private void openManagerPicker() {
        MethodBeat.i(82609);
        SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder builder =
                new SingleContactChoiceMainActivity.SingleContactChoiceMainBuilder(getActivity());
        builder.setGid(approvalInfo.name);
        builder.setChoiceMode(0)
                .setShowChatGroup(false)
                .setEventBusFlag(ApproveFragment.class.getSimpleName())
                .setActivityClass(SingleContactChoiceMainActivity.class);
        builder.setToolBarTitleRes(R.string.choose_manager_title);
        builder.start();
        contactTarget = 0;
        MethodBeat.o(82609);
    }

    private void onDatePicked(Date date) {
        MethodBeat.i(82610);
        // Stores seconds (ms / 1000). pickerTarget 2 never reaches here, so it only refreshes the
        // used time.
        switch (pickerTarget) {
            case 0:
                showFromDate(date);
                approvalInfo.startTime = date.getTime() / 1000;
                break;
            case 1:
                showToDate(date);
                approvalInfo.endTime = date.getTime() / 1000;
                break;
        }
        updateUsedTime();
        MethodBeat.o(82610);
    }

    private void showFromDate(Date date) {
        MethodBeat.i(82611);
        String fromTime = getString(R.string.apply_time_from_format, DateTimeUtil.formatMinute(date));
        mApplyFromTv.setText(Html.fromHtml(fromTime));
        MethodBeat.o(82611);
    }

    private void showToDate(Date date) {
        MethodBeat.i(82612);
        String toTime = getString(R.string.apply_time_to_format, DateTimeUtil.formatMinute(date));
        mApplyToTv.setText(Html.fromHtml(toTime));
        MethodBeat.o(82612);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(82613);
        if (selection == null || !ApproveFragment.class.getSimpleName().equalsIgnoreCase(selection.sign)) {
            MethodBeat.o(82613);
            return;
        }
        selection.deselectFiltered();
        List<CloudContact> contacts = selection.getContacts();
        if (contacts == null || contacts.isEmpty()) {
            MethodBeat.o(82613);
            return;
        }
        CloudContact contact = contacts.get(0);

        // Only the first selected contact is used, since the picker is single choice.
        if (contactTarget == 0) {
            approvalInfo.code = contact.getUserId();
            mNextMemberTv.setText(contact.getName());
        } else {
            EditTextUtils.insertMention(contact, mRemarkEdt);
        }
        MethodBeat.o(82613);
    }

    private void showDurationPicker() {
        MethodBeat.i(82614);
        ApplyDurationPickerFragment.newInstance(days, hours, minutes, (days, hours, minutes) -> setDuration(days,hours,minutes)).show(getFragmentManager(), "dialog");
        MethodBeat.o(82614);
    }

    private void setDuration(int days, int hours, int minutes) {
        MethodBeat.i(82624);
        this.days = days;
        this.hours = hours;
        this.minutes = minutes;
        // Duration in seconds, e.g. 1 day 2 h 30 min gives 86400 + 7200 + 1800 = 95400.
        approvalInfo.duration = this.days * 24 * 60 * 60 + this.hours * 60 * 60 + this.minutes * 60;
        mApplyUsedTimeTv.setText(Html.fromHtml(getString(R.string.apply_use_time_format, formatDuration(days, hours, minutes))));
        MethodBeat.o(82624);
    }

    private void updateUsedTime() {
        MethodBeat.i(82615);
        long from = approvalInfo.startTime * 1000;
        long to = approvalInfo.endTime * 1000;
        // An end at or before the start is rejected only right after picking the end. A bad start
        // pick falls through, and formatDuration then returns "" for the negative span.
        if (to <= from && pickerTarget == 1) {
            ToastUtils.showWithType(getActivity(), getString(R.string.apply_time_end_before_start), 3);
            MethodBeat.o(82615);
            return;
        }
        String usedTime = formatMillisDuration(from, to);
        mApplyUsedTimeTv.setText(Html.fromHtml(getString(R.string.apply_use_time_format, usedTime)));
        // Both times are in seconds, so duration is in seconds as in setDuration.
        approvalInfo.duration = approvalInfo.endTime - approvalInfo.startTime;
        MethodBeat.o(82615);
    }

    /**
     * Splits a span in ms into whole days, hours and minutes, dropping the seconds, and writes the
     * result into the days, hours and minutes fields. Example: 90,061,000 ms gives 1 day, 1 hour,
     * 1 minute.
     */
    private String formatMillisDuration(long from, long to) {
        MethodBeat.i(82616);
        long duration = to - from;
        days = (int) (duration / (1000 * 60 * 60 * 24));
        long rest = duration % (1000 * 60 * 60 * 24);
        hours = (int) (rest / (1000 * 60 * 60));
        rest = rest % (1000 * 60 * 60);

        minutes = (int) (rest / (1000 * 60));
        String durationStr = formatDuration(days, hours, minutes);

        MethodBeat.o(82616);
        return durationStr;

    }

    private String formatDuration(int days, int hours, int minutes) {
        MethodBeat.i(82617);
        if (days < 0 || hours < 0 || minutes < 0) {
            MethodBeat.o(82617);
            return "";
        }
        String durationStr = getString(R.string.apply_duration_format, String.valueOf(days),
                String.valueOf(hours), String.valueOf(minutes));
        MethodBeat.o(82617);
        return durationStr;

    }

    @Override
    public void showError(Exception e) {
        MethodBeat.i(82618);
        ToastUtils.showException(getActivity(), e);
        MethodBeat.o(82618);
    }

    /**
     * On success shows a toast for the checked choice; finish (the else branch) also sends a
     * ScheduleRequest with approvalInfo.desc as schId. Then the remark and draft are cleared,
     * state events are posted and the activity closes.
     */
    @Override
    public void showTask(TaskResult response) {
        MethodBeat.i(82619);
        if (response.state) {
            if (mAgreeBtn.isChecked()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.approve_agree_success), 1);
            } else if (mApproveBtn.isChecked()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.approve_transfer_success), 1);
            } else if (mRejectBtn.isChecked()) {
                ToastUtils.showWithType(getActivity(), getString(R.string.approve_reject_success), 1);
            } else {
                ToastUtils.showWithType(getActivity(), getString(R.string.approve_finish_success), 1);
                TaskDetail instance = new TaskDetail();
                instance.scheduleType = 3;
                instance.schId = approvalInfo.desc;
                EventBus.getDefault().post(new ScheduleRequest(instance));
            }
            mRemarkEdt.clearContent();
            EditTextUtils.clearDraft();
            EventBus.getDefault().post(new StateEvent());
            EventBus.getDefault().post(new ToggleEvent());
            getActivity().finish();
        } else {
            ToastUtils.showErrorWithCode(getActivity(), approvalInfo.name,
                    response.code, response.message);
        }
        MethodBeat.o(82619);
    }

    /**
     * Called when a manager is required but missing; only agree and transfer need one.
     */
    @Override
    public void clearReply() {
        MethodBeat.i(82620);
        if (mAgreeBtn.isChecked()) {
            ToastUtils.showWithType(getActivity(), getString(R.string.approve_agree_manager_required), 3);
        }
        if (mApproveBtn.isChecked()) {
            ToastUtils.showWithType(getActivity(), getString(R.string.approve_transfer_manager_required), 3);
        }
        MethodBeat.o(82620);
    }

    @Override
    public MsgReplyEditText getReplyEditText() {
        return mRemarkEdt;
    }

    @Override
    public void onDetach() {
        MethodBeat.i(82621);
        super.onDetach();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(82621);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82622);
        // Saves the remark draft before the view is torn down, while mRemarkEdt is still bound.
        EditTextUtils.saveDraft(mRemarkEdt, approvalInfo.name, getActivity());
        super.onDestroyView();
        if (presenter != null) {
            presenter.onStart();
        }
        MethodBeat.o(82622);
    }

    @Nullable
    public Activity getViewActivity() {
        MethodBeat.i(82623);
        FragmentActivity activity = super.getActivity();
        MethodBeat.o(82623);
        return activity;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_approve;
    }
}
