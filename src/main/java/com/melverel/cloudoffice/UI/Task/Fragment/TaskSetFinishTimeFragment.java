/*
 * Lets the user pick a task's finish time with a date picker and a 24-hour time picker inside a
 * scroll view, plus a progress bar that stays hidden until a save starts. onCreate reads the task
 * parcel from the arguments and creates the presenter. onCreateView fills the pickers from that
 * parcel. The host calls submit, which packs the task ids and picked time into SetTimeData for the
 * presenter. The presenter answers through onFinishTimeSet or showFinishTimeError. On success, the
 * host activity returns RESULT_OK with the time under "time_finish" and finishes.
 */
package com.melverel.cloudoffice.UI.Task.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.TaskSetFinishTimePresenter;
import com.melverel.cloudoffice.UI.Task.MVP.Presenter.impl.TaskSetFinishTimePresenterImpl;
import com.melverel.cloudoffice.UI.Task.MVP.View.TaskSetFinishTimeFragmentView;
import com.melverel.cloudoffice.UI.Task.Model.BaseTaskModel;
import com.melverel.cloudoffice.UI.Task.presenter.TaskParcelView;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Calendar;

/**
 * 设置任务完成时间: 日期和时间选择器, 初值为任务的完成时间 (没有则取计划时间, 再没有则取现在);
 * 宿主的确定按钮调用 submit(), 保存成功后带 "time_finish" 结果关闭宿主.
 */
public class TaskSetFinishTimeFragment extends Fragment implements TaskSetFinishTimeFragmentView {

    TaskParcelView.TaskParcel parcel;
    TaskSetFinishTimePresenter presenter;
    DatePicker datePicker;
    TimePicker timePicker;
    ProgressBar loading;

    public static TaskSetFinishTimeFragment newInstance(TaskParcelView.TaskParcel parcel) {
        TaskSetFinishTimeFragment fragment = new TaskSetFinishTimeFragment();
        Bundle args = new Bundle();
        args.putParcelable("parcel", parcel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the parcel is null; the pickers then start at the current time, and
        // submit does nothing.
        parcel = getArguments() != null ? getArguments().getParcelable("parcel") : null;
        presenter = new TaskSetFinishTimePresenterImpl(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getActivity());
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        Calendar c = Calendar.getInstance();
        // The finish time is used first, then the plan time, then the current time; a value of 0
        // or less counts as unset. For example, with a finish time of 0 and a positive plan time,
        // the pickers show the plan time.
        if (parcel != null && parcel.finishTime > 0) {
            c.setTimeInMillis(parcel.finishTime);
        } else if (parcel != null && parcel.planTime > 0) {
            c.setTimeInMillis(parcel.planTime);
        }
        datePicker = new DatePicker(getActivity());
        // Calendar and DatePicker both number months from 0, so the month is passed through
        // unchanged.
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        timePicker = new TimePicker(getActivity());
        timePicker.setIs24HourView(true);
        setPickerTime(c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
        loading = new ProgressBar(getActivity());
        loading.setVisibility(View.GONE);
        root.addView(datePicker);
        root.addView(timePicker);
        root.addView(loading);
        scrollView.addView(root);
        return scrollView;
    }

    @SuppressWarnings("deprecation")
    private void setPickerTime(int hour, int minute) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.setHour(hour);
            timePicker.setMinute(minute);
        } else {
            timePicker.setCurrentHour(hour);
            timePicker.setCurrentMinute(minute);
        }
    }

    @SuppressWarnings("deprecation")
    long getPickedTime() {
        Calendar c = Calendar.getInstance();
        int hour = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getHour() : timePicker.getCurrentHour();
        int minute = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? timePicker.getMinute() : timePicker.getCurrentMinute();
        c.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(), hour, minute, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * 保存所选的完成时间
     */
    public void submit() {
        // Also returns when the view has not been created yet, because the pickers would still be
        // null.
        if (parcel == null || datePicker == null) return;
        TaskSetFinishTimePresenter.SetTimeData data = new TaskSetFinishTimePresenter.SetTimeData();
        data.gid = parcel.gid;
        data.tid = parcel.taskId;
        data.finishTime = getPickedTime();
        // The request type is taken from the parcel's remark field.
        data.type = parcel.remark;
        presenter.saveFinishTime(data);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void showLoading() {
        if (loading != null) loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        if (loading != null) loading.setVisibility(View.GONE);
    }

    @Override
    public void onFinishTimeSet(BaseTaskModel model) {
        hideLoading();
        // A null model counts as success; only a model that reports failure shows its message and
        // keeps the screen open.
        if (model != null && !model.isSuccess()) {
            ToastUtils.show(getActivity(), model.getMessage());
            return;
        }
        Intent result = new Intent();
        // The time is read from the pickers again when the reply arrives, not taken from the value
        // that was sent.
        result.putExtra("time_finish", getPickedTime());
        getActivity().setResult(Activity.RESULT_OK, result);
        getActivity().finish();
    }

    @Override
    public void showFinishTimeError(Exception e) {
        hideLoading();
        // Shows a fixed network error text; the exception's own message is not shown.
        ToastUtils.show(getActivity(), R.string.api_http_error);
    }
}
