package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.activeandroid.util.Log;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Application.glide.GlideApp;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.Adapter.AttendStatisticsAdapter;
import com.melverel.cloudoffice.UI.Attend.data.AttendRemoteRepository;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecord2;
import com.melverel.cloudoffice.UI.Attend.model.AttendRecordResponse;
import com.melverel.cloudoffice.UI.Attend.model.BaseResponse;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleItem;
import com.melverel.cloudoffice.UI.Attend.model.ScheduleListResponse;
import com.melverel.cloudoffice.UI.Attend.presenter.DayContract2;
import com.melverel.cloudoffice.UI.Attend.presenter.DayPresenter2;
import com.melverel.cloudoffice.UI.Attend.view.AttendEmptyRecycleView;
import com.melverel.cloudoffice.UI.Task.event.TextEvent;
import com.melverel.cloudoffice.UI.user.account.entity.AccountManager2;
import com.melverel.cloudoffice.UI.user.contact.CloudContactHelper;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DateUtils;
import com.melverel.cloudoffice.Util.ImageUrlHelper;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Shows one user's schedules and check-in records for a single day. Items are refreshed when the
 * date changes and after a record detail is reloaded.
 */
public class AttendByMonthDetailCheckingInFragment extends AttendBaseFragment implements DayContract2.View2 {

    private String userId;
    @BindView(R.id.statics_recycle_view)
    AttendEmptyRecycleView statisticsRecycleView;
    @BindView(R.id.statics_recycle_empty_view)
    View emptyView;
    @BindView(R.id.statics_recycle_rest_view)
    View restView;
    @BindView(R.id.statics_default_person_header)
    ImageView headerImage;
    @BindView(R.id.statics_default_person_msg)
    TextView messageText;

    private DayPresenter2 checkingInPresenter;
    private String dateText;
    private String userName, faceUrl;
    private boolean isSelfMode;
    private List<BaseResponse> items;
    private AttendStatisticsAdapter statisticsAdapter;
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.qr;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69902);
        super.onActivityCreated(savedInstanceState);
        // The order matters. loadUserInfo sets userId, dateText, isSelfMode and the header data.
        // The adapter needs isSelfMode, the presenter needs userId, and initHeader needs both the
        // presenter and dateText.
        showLoading();
        loadUserInfo();
        initRecyclerView();
        initPresenter();
        initHeader();
        // Registers for TextEvent. The unregister happens in onDestroy, not onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        MethodBeat.o(69902);
    }

    private void initPresenter() {
        MethodBeat.i(69903);
        AttendRemoteRepository repository = new AttendRemoteRepository(getContext(), getGid());
        checkingInPresenter = new DayPresenter2(getContext(), this, getGid(), userId, repository);
        MethodBeat.o(69903);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(69904);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(69904);
    }

    private void initHeader() {
        MethodBeat.i(69905);
        loadStatistics(dateText);
        // Assumes userName is non-null. loadUserInfo falls back to the contact name or the
        // secondary domain, but either of those could still be null.
        messageText.setText(userName.concat(getString(R.string.vv)));
        GlideApp.with(getContext()).load(ImageUrlHelper.getInstance().getImageUrl(faceUrl)).placeholder(R.drawable.a08).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).dontAnimate().into(headerImage);
        MethodBeat.o(69905);
    }

    private void loadUserInfo() {
        MethodBeat.i(69906);
        AccountManager2 accountManager = YYWCloudOfficeApplication.getInstance().getCurrentUser();
        // An empty or missing "id" means self mode, which shows the current account.
        String userId = this.getArguments().getString("id");
        dateText = DateUtils.formatDate((Date) this.getArguments().getSerializable("date"),"yyyy-MM-dd");
        isSelfMode = TextUtils.isEmpty(userId);
        this.userId = TextUtils.isEmpty(userId) ? accountManager.getAccountName() : this.getArguments().getString("id");
        // The contact is looked up by the current account name, not by the viewed userId. The name
        // and image fallbacks therefore come from the current user.
        CloudContact cloudContact = CloudContactHelper.getInstance().findOrFetchContact(getGid(), accountManager.getAccountName());
        if (TextUtils.isEmpty(getArguments().getString("name"))) {
            if (cloudContact != null) {
                this.userName = cloudContact.getUserName();
            } else {
                this.userName = accountManager.getSecondaryDomain();
            }
        } else {
            this.userName = getArguments().getString("name");
        }
        if (TextUtils.isEmpty(getArguments().getString("image"))) {
            if (cloudContact != null) {
                this.faceUrl = cloudContact.getFullFaceUrl();
            } else {
                this.faceUrl = accountManager.getPrimaryDomain();
            }
        } else {
            this.faceUrl = getArguments().getString("image");
        }
        MethodBeat.o(69906);
    }

    private void initRecyclerView() {
        MethodBeat.i(69907);
        items = new ArrayList<>();
        statisticsAdapter = new AttendStatisticsAdapter(getContext(), items, isSelfMode);
        statisticsRecycleView.setNestedScrollingEnabled(false);
        statisticsRecycleView.setAdapter(statisticsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        statisticsRecycleView.setLayoutManager(layoutManager);
        statisticsRecycleView.setCheckingEmptyView(emptyView);
        // Remembers the tapped row so that a later TextEvent can target that record.
        statisticsAdapter.setPositionListener(i -> setSelectedPosition(i));
        MethodBeat.o(69907);
    }

    private void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }


    public static AttendByMonthDetailCheckingInFragment newInstance(String userId, String faceUrl, String userName, Date date) {
        MethodBeat.i(69908);
        AttendByMonthDetailCheckingInFragment fragment = new AttendByMonthDetailCheckingInFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", userId);
        bundle.putString("name", userName);
        bundle.putString("image", faceUrl);
        bundle.putSerializable("date", date);
        fragment.setArguments(bundle);
        MethodBeat.o(69908);
        return fragment;
    }

    @Override
    public void setPresenter(DayContract2.Presenter presenter) {
        // The cast requires a DayPresenter2. Any other Presenter implementation throws
        // ClassCastException.
        this.checkingInPresenter = (DayPresenter2) presenter;
    }

    @Override
    public void showDayList(ScheduleListResponse response) {
        MethodBeat.i(69911);
        List<ScheduleItem> schedules = response.getSchedules();
        List<AttendRecord2> records = response.getRecords();
        // If checked is true and there are no records, the day is a rest day. The rest view
        // replaces the list, and the list items are left as they were.
        if (response.isChecked() && (records == null || records.size() <= 0)) {//true 休息日
            statisticsRecycleView.setVisibility(View.GONE);
            restView.setVisibility(View.VISIBLE);
            if (emptyView.getVisibility() == View.VISIBLE)
                emptyView.setVisibility(View.GONE);
        } else {
            statisticsRecycleView.setVisibility(View.VISIBLE);
            restView.setVisibility(View.GONE);
            items.clear();
            // Schedules come first, followed by records. A null list is skipped. Position indexes
            // in onEventMainThread refer to this combined order.
            if (schedules != null)
                items.addAll(schedules);
            if (records != null)
                items.addAll(records);
            statisticsAdapter.notifyDataSetChanged();
        }
        MethodBeat.o(69911);
    }

    @Override
    public void showError(Throwable e) {
        MethodBeat.i(69912);
        ToastUtils.show(getContext(), e.getMessage());
        MethodBeat.o(69912);
    }

    @Override
    public void setLoading(boolean loading) {
        MethodBeat.i(69913);
        if (loading) {
            showLoading();
        } else {
            hideLoading();
        }
        MethodBeat.o(69913);
    }

    @Override
    public void showDayDetail(AttendRecordResponse response) {
        MethodBeat.i(69914);
        // After a detail reload succeeds, the whole day list is refetched for the current date.
        loadStatistics(dateText);
        MethodBeat.o(69914);
    }

    @Override
    public void showDayDetailError(AttendRecordResponse response) {
        MethodBeat.i(69915);
        Log.d("attend", response.getMessage());
        MethodBeat.o(69915);
    }



    public void onEventMainThread(TextEvent textEvent) {
        MethodBeat.i(69916);
        // The selected position is bounds-checked against the current items, because the list may
        // have been replaced after the row was tapped.
        if (textEvent != null && selectedPosition >= 0 && selectedPosition < items.size()) {
            if (items.get(selectedPosition) instanceof AttendRecord2) {
                // Only record rows trigger a detail load. The id is sent as a string together with
                // the event's text.
                checkingInPresenter.loadDayDetail("" + ((AttendRecord2) items.get(selectedPosition)).getId(), textEvent.getText());
            }
        }
        MethodBeat.o(69916);
    }

    /**
     * Stores the date so that later detail refreshes reload the same day.
     */
    public void onDateChanged(String dateText) {
        MethodBeat.i(69909);
        this.dateText = dateText;
        loadStatistics(dateText);
        MethodBeat.o(69909);
    }

    public void refreshDetail(String str) {

    }

    private void loadStatistics(String dateStr) {
        MethodBeat.i(69910);
        checkingInPresenter.loadDayList(dateStr);
        MethodBeat.o(69910);
    }

    public interface PositionListener {
        void setPosition(int position);
    }
}
