package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Model.CRMDynamic.DynamicListResponse;
import com.melverel.cloudoffice.UI.Note.Fragment.NoteCategorySelectFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryLayoutFragment;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ListScrollHelper;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Statistic variant of the outside-attendance list: hides the time picker, shows the category
 * header, and filters loads by selected user and date range.
 */
public class AttendOutsideStatisticFragment extends AttendOutsideFragment implements TaskCategoryLayoutFragment.CategoryListener {
    @BindView(R.id.tv_news_count)
    TextView footerViewTxt;
    @BindView(R.id.ll_news_count)
    View footerView;
    @BindView(R.id.header_view)
    View headerView;
    @BindView(R.id.ll_mainCotent)
    View mainContent;
    @BindView(R.id.attend_time_picker)
    View timePicker;
    TaskCategoryLayoutFragment categoryFragment;
    String startDate;
    String endDate;
    String timeType;
    int totalCount;
    String selectedUser;
    /**
     * Index of the chosen period, -1 until one is picked; getTimeType maps -1 to "all".
     */
    int selectedIndex = -1;
    private ArrayList<String> userList;
    private String groupId;
    private boolean statisticMode;
    private int offset;

    /**
     * Arguments are read back in onActivityCreated under the same keys "GID_EXTRA" and "users", so
     * the keys here and there must match.
     */
    public static AttendOutsideStatisticFragment newInstance(String gid, ArrayList<String> users) {
        MethodBeat.i(69852);
        AttendOutsideStatisticFragment fragment = new AttendOutsideStatisticFragment();
        Bundle args = new Bundle();
        args.putString("GID_EXTRA", gid);
        args.putStringArrayList("users", users);
        fragment.setArguments(args);
        MethodBeat.o(69852);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(69853);
        super.onActivityCreated(savedInstanceState);
        groupId = AttendOutsideStatisticFragment.this.getArguments().getString("GID_EXTRA");
        userList = AttendOutsideStatisticFragment.this.getArguments().getStringArrayList("users");

        // Set before setupLayout so every later load passes statistic mode to the presenter.
        statisticMode = true;
        setupLayout();
        MethodBeat.o(69853);
    }

    public void setupLayout() {
        MethodBeat.i(69854);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainContent.getLayoutParams();
        // Pushes the content down by 48 density-independent pixels to make room for the header; on
        // a density of 3.0 that is 144 px.
        params.topMargin = (int) (DisplayUtil.getDensity(getActivity()) * 48);
        mainContent.setLayoutParams(params);
        timePicker.setVisibility(View.GONE);
        headerView.setVisibility(View.VISIBLE);
        floatingActionButton.setVisibility(View.GONE);
        // The tag records that the button is hidden, so code that reads it can tell it is not
        // shown.
        floatingActionButton.setTag(false);
        categoryFragment = (TaskCategoryLayoutFragment) getChildFragmentManager().findFragmentById(R.id.category_fragment);
        categoryFragment.setCategoryData(userList, groupId);

        // setCategoryData above already dereferences categoryFragment, so this check only guards
        // the listener and label calls.
        if (categoryFragment != null) {
            categoryFragment.setCategoryListener(this);
            categoryFragment.setLabelHidden(true);
        }
        MethodBeat.o(69854);
    }

    /**
     * The count footer shows only when there are results and some filter (user, start or end date)
     * is set; with no filter or a zero total it is hidden.
     */
    public void updateFooter() {
        MethodBeat.i(69855);
        if (totalCount > 0 &&
                (!TextUtils.isEmpty(selectedUser) || !TextUtils.isEmpty(startDate)
                        || !TextUtils.isEmpty(endDate))) {
            footerViewTxt.setVisibility(View.VISIBLE);
            footerView.setVisibility(View.VISIBLE);
            footerViewTxt.setText(getString(R.string.bu_, totalCount));
        } else {
            footerViewTxt.setVisibility(View.GONE);
            footerView.setVisibility(View.GONE);
        }
        MethodBeat.o(69855);
    }

    @Override
    public void onRefresh() {
        MethodBeat.i(69856);
        // A refresh always starts from the first page; onLoadResult uses offset 0 to reset the
        // footer.
        offset = 0;
        operator.loadAttendCrmList(groupId, selectedUser, startDate, endDate, offset, statisticMode);
        MethodBeat.o(69856);
    }

    @Override
    public void onLoadNext() {
        MethodBeat.i(69857);
        // The next page starts at the number of rows already in the adapter, e.g. 20 loaded rows
        // gives offset 20.
        offset = adapter.getCount();
        listViewExtensionFooter.setState(ListViewExtensionFooter.FooterState.LOADING);
        operator.loadAttendCrmList(groupId, selectedUser, startDate, endDate, offset, statisticMode);
        MethodBeat.o(69857);
    }

    public void onHide() {
        MethodBeat.i(69858);
        if (getActivity() != null && !getActivity().isFinishing()) {
            // While the panel is hidden the window resizes for the keyboard and the footer is
            // cleared; onPanelOpening switches to pan and recomputes it.
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            footerView.setVisibility(View.GONE);
            footerViewTxt.setVisibility(View.GONE);
        }
        MethodBeat.o(69858);
    }

    @Override
    public void onPanelOpening() {
        MethodBeat.i(69859);
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            updateFooter();
        }
        MethodBeat.o(69859);
    }

    @Override
    public void onDynamicLoaded(DynamicListResponse response) {
        MethodBeat.i(69860);
        // Only a first-page result resets the list footer; pages after it keep the loading state
        // set by onLoadNext.
        if (offset == 0) {
            ListScrollHelper.scrollListToTop(listViewExtensionFooter);
        }
        totalCount = response.getCount();
        updateFooter();
        MethodBeat.o(69860);
    }

    @Override
    public void onMemberChanged(String id) {
        MethodBeat.i(69861);
        selectedUser = id;
        onRefresh();
        MethodBeat.o(69861);
    }

    @Override
    public void onTopicClicked() {

    }

    @Override
    public void onTimeRangeChanged(String start, String end, int timeType) {
        MethodBeat.i(69862);
        startDate = start;
        endDate = end;
        // Keeps the raw index as well as its string form so onDateSelected can re-derive the index
        // from the string.
        selectedIndex = timeType;
        this.timeType = getTimeType(timeType);
        onRefresh();
        MethodBeat.o(69862);
    }

    /**
     * Called from the trace page with a time in seconds; narrows the list to that single day and
     * syncs the category panel to match.
     */
    public void onDateSelected(String userId, long time) {
        MethodBeat.i(69863);
        if (categoryFragment != null) {
            timeType = getTimeType(0);
            // An id that is in userList clears the user filter rather than selecting it, so the
            // list covers all of those users.
            if (userList.contains(userId)) {
                selectedUser = null;
            } else {
                selectedUser = userId;
            }
            // The time arrives in seconds, so it is scaled to milliseconds; 1,700,000,000 becomes
            // 1,700,000,000,000 ms.
            Date date = new Date(time * 1000);
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            startDate = format.format(date);
            // Start and end are the same yyyyMMdd string, so the range is exactly one day.
            endDate = format.format(date);
            selectedIndex = categoryFragment.parsePeriodType(timeType);
            categoryFragment.applyFilter(groupId, selectedUser, startDate, endDate, timeType);
            onRefresh();
        }
        MethodBeat.o(69863);
    }

    public void resetCategory() {
        MethodBeat.i(69864);
        if (categoryFragment != null) {
            categoryFragment.refreshCategoryPanel();
        }
        MethodBeat.o(69864);
    }

    @Override
    public void onCategoryTypeChanged(int newType) {

    }

    @Override
    public void onLoaded(NoteCategorySelectFragment.NoteCategoryItem noteCategoryItem) {

    }

    /**
     * Maps a period index to the string the category panel understands; any value outside -1 to 4
     * falls back to "all".
     */
    private String getTimeType(int timeType) {
        switch (timeType) {
            case -1:
                return "all";
            case 0:
                return "other";
            case 1:
                return "thisWeek";
            case 2:
                return "lastWeek";
            case 3:
                return "thisMonth";
            case 4:
                return "lastMonth";
        }
        return "all";
    }

}
