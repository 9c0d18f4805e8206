package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.util.CalendarDateFormatter;
import com.melverel.cloudoffice.UI.MapCommonUI.event.LocationInfo;
import com.melverel.cloudoffice.UI.Task.Activity.TaskPublishActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskDetail;
import com.melverel.cloudoffice.UI.Task.Model.TaskQuestion;
import com.melverel.cloudoffice.UI.Task.presenter.TaskPostView;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DateTimeUtil;
import com.melverel.cloudoffice.Util.KeyboardUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * Publish form for an activity: times, registration deadline, location, headcount, fee, members
 * and up to five remark questions. Editing an existing activity requires activityInfo to be set
 * before onActivityCreated.
 */
@Deprecated
public class ActivityPublishFragment extends PublishBaseFragment {

    @BindView(R.id.line_items)
    LinearLayout mLineItems;

    @BindView(R.id.tv_task_start_time_1)
    TextView mStartTimeTv1;

    @BindView(R.id.tv_task_start_time_2)
    TextView mStartTimeTv2;

    @BindView(R.id.tv_task_finish_time_1)
    TextView mEndTimeTv1;

    @BindView(R.id.tv_task_finish_time_2)
    TextView mEndTimeTv2;

    @BindView(R.id.tv_activity_deadline)
    TextView mDeadLineTv;

    @BindView(R.id.tv_activity_location)
    TextView mLocationTv;

    @BindView(R.id.tv_activity_max_count)
    TextView mMacCountTv;

    @BindView(R.id.tv_activity_cost)
    TextView mCostTv;

    @BindView(R.id.tv_activity_member)
    TextView mMemberTv;

    TaskDetail activityInfo;
    TaskPostView.ActivityPostData publishRequest;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            MethodBeat.i(83096);
            onFormChanged();
            MethodBeat.o(83096);
        }
    };

    public ActivityPublishFragment() {
        MethodBeat.i(82481);
        MethodBeat.o(82481);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(82482);
        super.onActivityCreated(savedInstanceState);
        // publishRequest must exist before any setter below runs, because each one writes into it.
        publishRequest = new TaskPostView.ActivityPostData();
        publishRequest.gid = groupId;
        publishRequest.parentTaskId = contactGroupName;
        publishRequest.parentSchType = selectorRequestCode;
        if (activityInfo != null) {   //查看活动详情
            publishRequest.schId = activityInfo.schId;

            setStartTime(activityInfo.startDate);
            setFinishTime(activityInfo.finishDate);
            setDeadline(activityInfo.regEndDate);
            mLocationTv.setText(activityInfo.address);
            publishRequest.locationName = activityInfo.address;
            if (activityInfo.fees > 0) {  //如果费用大于0才显示
                mCostTv.setText(String.valueOf(activityInfo.fees));
            }
            if (activityInfo.regLimit > 0) {  //如果人数大于零才显示
                mMacCountTv.setText(String.valueOf(activityInfo.regLimit));
            }
            // Watchers are attached only when editing. New forms do not report count or fee edits
            // through onFormChanged.
            mMacCountTv.addTextChangedListener(textWatcher);
            mCostTv.addTextChangedListener(textWatcher);

            ContactSelection selection = new ContactSelection();
            selection.selectTaskMembers(activityInfo.actionIdList);
            bindContactSelection(selection, mMemberTv, 5, publishRequest);

            // Adding more than five questions is refused by addRemarkItem's limit, with a toast
            // for each extra one.
            for (TaskQuestion question : activityInfo.questions) {
                addRemarkItem(question.question);
            }
        } else {
            //默认开始时间取下一个整十分钟，结束时间为当天23:59
            Calendar calendar = Calendar.getInstance();
            int minute = calendar.get(Calendar.MINUTE);
            calendar.set(Calendar.MINUTE, minute + (10 - minute % 10));
            setStartTime(calendar.getTime());
            // The deadline defaults to the same rounded start time.
            setDeadline(calendar.getTime());
            // The finish time is taken after the start and deadline setters have copied the time,
            // so changing the same calendar here does not alter them.
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            setFinishTime(calendar.getTime());
        }

        if (getActivity() instanceof TaskPublishActivity) {
            // The previous post data is read before preparePublish, which may replace
            // lastPostData. The file fields below still read lastPostData after that call, not
            // oldRequest.
            TaskPostView.PostData oldRequest = ((TaskPublishActivity) getActivity()).lastPostData;
            ((TaskPublishActivity) getActivity()).preparePublish();
            if (oldRequest != null) {
                publishRequest.files115 = ((TaskPublishActivity) getActivity()).lastPostData.files115;
                publishRequest.files115plus = ((TaskPublishActivity) getActivity()).lastPostData.files115plus;
                publishRequest.setFileDirs(((TaskPublishActivity) getActivity()).lastPostData.getFileDirs());

                // A location carried over from the previous request overrides the address from
                // activityInfo, even when it is null.
                String address = oldRequest.location != null ? oldRequest.location.name : null;
                publishRequest.location = oldRequest.location;
                mLocationTv.setText(address);
                publishRequest.locationName = address;
                if (oldRequest.location != null) {
                    publishRequest.locationAddress = oldRequest.location.address;
                    publishRequest.mapId = oldRequest.location.mid;
                    publishRequest.longitude = oldRequest.location.longitude;
                    publishRequest.latitude = oldRequest.location.latitude;
                }
                ((TaskPublishActivity) getActivity()).showMapAddress(oldRequest.location);
            }
        }
        MethodBeat.o(82482);
    }

    public void onFormChanged() {
        MethodBeat.i(82483);
        if (getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).updatePublishState();
        }
        MethodBeat.o(82483);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ql;
    }

    @OnClick({
            R.id.line_activity_start_time_select,
            R.id.line_activity_finish_time_select,
            R.id.line_activity_deadline_select,
            R.id.line_activity_location_select,
            R.id.line_activity_member_select,
            R.id.line_activity_remark})
    public void onClick(View v) {
        MethodBeat.i(82484);
        switch (v.getId()) {
            case R.id.line_activity_start_time_select:
                // Passes the stored calendar so the picker opens at the current value.
                showDatePicker(this::onStartTimeSelected, R.string.d55, publishRequest.startCalendar);
                break;
            case R.id.line_activity_finish_time_select:
                showDatePicker(this::onFinishTimeSelected, R.string.d54, publishRequest.endCalendar);
                break;

            case R.id.line_activity_deadline_select:
                showDatePicker(this::onDeadlineSelected, R.string.d4x, publishRequest.deadlineCalendar);
                break;
            case R.id.line_activity_location_select:
                if (getActivity() instanceof TaskPublishActivity) {
                    ((TaskPublishActivity) getActivity()).getAdapter2();
                }
                break;
            case R.id.line_activity_member_select:
                openContactSelectorForSelected(R.string.aig, 0);
                break;

            case R.id.line_activity_remark:
                addRemarkItem("");
                break;

        }
        MethodBeat.o(82484);
    }

    private void onStartTimeSelected(Date date) {
        MethodBeat.i(82499);
        setStartTime(date);
        onFormChanged();
        MethodBeat.o(82499);
    }

    private void onFinishTimeSelected(Date date) {
        MethodBeat.i(82498);
        setFinishTime(date);
        onFormChanged();
        MethodBeat.o(82498);
    }


    private void onDeadlineSelected(Date date) {
        MethodBeat.i(82497);
        setDeadline(date);
        onFormChanged();
        MethodBeat.o(82497);
    }


    private void setStartTime(Date date) {
        MethodBeat.i(82485);
        mStartTimeTv1.setText(CalendarDateFormatter.formatYearMonth(date) + " " + CalendarDateFormatter.formatWeekdayLabel(date));
        mStartTimeTv2.setText(CalendarDateFormatter.formatTime(date));
        String dateStr = DateTimeUtil.formatMinute(date);
        publishRequest.startTime = dateStr;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        publishRequest.startCalendar = calendar;
        MethodBeat.o(82485);
    }

    private void setFinishTime(Date date) {
        MethodBeat.i(82486);
        mEndTimeTv1.setText(CalendarDateFormatter.formatYearMonth(date) + " " + CalendarDateFormatter.formatWeekdayLabel(date));
        mEndTimeTv2.setText(CalendarDateFormatter.formatTime(date));
        String dateStr = DateTimeUtil.formatMinute(date);
        publishRequest.endTime = dateStr;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        publishRequest.endCalendar = calendar;
        MethodBeat.o(82486);
    }

    private void setDeadline(Date date) {
        MethodBeat.i(82487);
        String dateStr = DateTimeUtil.formatMinute(date);
        mDeadLineTv.setText(dateStr);
        publishRequest.deadline = dateStr;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        publishRequest.deadlineCalendar = calendar;
        MethodBeat.o(82487);
    }

    /**
     * Raw resource ids tied to the layout's text fields. A touch refreshes the @-mention list.
     * Returning false lets the touch continue normally.
     */
    @OnTouch({2131298595, 2131298599, 2131300530, 2131300533})
    public boolean onTouch(View v, MotionEvent event) {
        MethodBeat.i(82488);
        refreshAtList();
        MethodBeat.o(82488);
        return false;
    }

    private void addRemarkItem(final String text) {
        MethodBeat.i(82489);

        // No more than five remark rows. Later requests only show a toast.
        if (mLineItems.getChildCount() >= 5) {
            ToastUtils.showResString(getActivity(), R.string.bnh);
            MethodBeat.o(82489);
            return;
        }
        final View view = View.inflate(getActivity(), R.layout.xk, null);
        View ivDelete = view.findViewById(R.id.iv_item_delete);
        final EditText editText = (EditText) view.findViewById(R.id.edt_item_remark);

        if (!TextUtils.isEmpty(text)) { //显示内容
            editText.setText(text);
        }

        ivDelete.setOnClickListener((v) -> removeRemarkItem(view, v));
        editText.setOnTouchListener((v, event) -> onRemarkTouch(v, event));
        mLineItems.addView(view);

        mLineItems.post(ActivityPublishFragment::doNothing);

        int childCount = mLineItems.getChildCount();
        // The keyboard is raised only on new forms, so loading an existing activity's questions
        // does not pop it. The delay lets the row attach first.
        if (activityInfo == null) { //只有新建的时候，才弹出键盘
            mLineItems.postDelayed(() -> focusAndShowKeyboard(editText), 200L);
        }

        onFormChanged();
        MethodBeat.o(82489);
    }

    private void removeRemarkItem(View itemView, View v) {
        MethodBeat.i(82496);
        mLineItems.removeView(itemView);
        mLineItems.postInvalidate();
        // The activity is notified only when the last remark row is removed.
        if (mLineItems.getChildCount() == 0 && getActivity() instanceof TaskPublishActivity) {
            ((TaskPublishActivity) getActivity()).onRemarksCleared();
        }
        MethodBeat.o(82496);
    }

    private boolean onRemarkTouch(View v, MotionEvent event) {
        MethodBeat.i(82495);
        refreshAtList();
        MethodBeat.o(82495);
        return false;
    }

    private static void doNothing() {
    }

    private void focusAndShowKeyboard(EditText editText) {
        MethodBeat.i(82494);
        // The delayed callback may run after the fragment has left or the activity is finishing.
        if (editText == null || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82494);
            return;
        }

        editText.requestFocus();
        KeyboardUtils.showSoftInput(editText, 0L);
        MethodBeat.o(82494);
    }

    @Override
    public TaskPostView.PostData getPublishData() {
        MethodBeat.i(82490);
        // A non-numeric value is logged and skipped, keeping the previous maxCount. An empty field
        // leaves it unchanged.
        if (mMacCountTv != null) {
            try {
                String countStr = mMacCountTv.getText().toString();
                if (!TextUtils.isEmpty(countStr)) {
                    publishRequest.maxCount = Integer.parseInt(countStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mCostTv != null) {
            try {
                String countStr = mCostTv.getText().toString();
                if (!TextUtils.isEmpty(countStr)) {
                    publishRequest.fee = Float.parseFloat(countStr);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (mLineItems != null) {
            int count = mLineItems.getChildCount();
            // Each row's text is joined with commas. A comma inside a remark cannot be told apart
            // from a separator, and empty rows still give empty entries, so "a", "", "b" becomes
            // "a,,b".
            String[] remarks = new String[count];

            for (int i = 0; i < count; i++) {
                EditText remarkEdit = (EditText) mLineItems.getChildAt(i).findViewById(R.id.edt_item_remark);
                remarks[i] = remarkEdit.getText().toString();
            }

            String concatList = TextUtils.join(",", remarks);
            publishRequest.remarks = concatList;
        }
        TaskPostView.ActivityPostData result = publishRequest;
        MethodBeat.o(82490);
        return result;
    }

    public void onEventMainThread(LocationInfo info) {
        MethodBeat.i(82491);
        // Only location events tagged with this fragment's identity are handled. Events meant for
        // other screens are ignored.
        if (info.sign.equals(IdentityUtils.identityString(this))) {
            onLocationSelected(info);
        }
        MethodBeat.o(82491);
    }

    public void onLocationSelected(LocationInfo locationInfo) {
        MethodBeat.i(82492);
        onFormChanged();
        mLocationTv.setText(locationInfo.name);

        publishRequest.locationName = locationInfo.name;
        publishRequest.locationAddress = locationInfo.address;
        publishRequest.longitude = locationInfo.longitude;
        publishRequest.latitude = locationInfo.latitude;
        publishRequest.mapId = locationInfo.mid;
        publishRequest.location = locationInfo;
        // Replaces any earlier savedArgs, so only the latest selection's map details are kept.
        savedArgs = new Bundle();
        savedArgs.putString("longitude", locationInfo.longitude);
        savedArgs.putString("latitude", locationInfo.latitude);
        savedArgs.putString("address", locationInfo.address);
        savedArgs.putString("name", locationInfo.name);
        savedArgs.putString("pic", locationInfo.pic);
        savedArgs.putString("mid", locationInfo.mid);
        MethodBeat.o(82492);
    }

    public void onEventMainThread(ContactSelection contactSelection) {
        MethodBeat.i(82493);
        // Member selections are accepted only when tagged "PublishBaseFragment". The limit of 5
        // matches the edit path above.
        if (contactSelection != null && "PublishBaseFragment".equalsIgnoreCase(contactSelection.sign)) {
            onFormChanged();
            bindContactSelection(contactSelection, mMemberTv, 5, publishRequest);
        }
        MethodBeat.o(82493);
    }
}
