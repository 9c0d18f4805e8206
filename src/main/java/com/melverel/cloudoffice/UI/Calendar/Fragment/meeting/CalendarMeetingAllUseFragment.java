package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.calendar.library.meeting.v2.PubItemAllDayView;
import com.melverel.calendar.library.meeting.v2.PubItemEvent;
import com.melverel.calendar.library.meeting.v2.PubItemView;
import com.melverel.calendar.library.meeting.v2.PubTimeView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarPubContentAdapter;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarPubTitleAdapter;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarAddH5Activity;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.PeriodView;
import com.melverel.cloudoffice.UI.Calendar.model.ApiResponse;
import com.melverel.cloudoffice.UI.Calendar.model.MeetingCalendar;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.Message.notify.MessageUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.Calendar;

/**
 * 全部会议日历
 */
public class CalendarMeetingAllUseFragment extends AbsCalendarFragment implements PubItemAllDayView.OnPubItemClickListener, PubItemView.PubClickListener, PeriodView {

    @BindView(R.id.title_recycler_view)
    RecyclerView mTitleRecyclerView;
    @BindView(R.id.content_recycler_view)
    RecyclerView mContentRecyclerView;
    @BindView(R.id.pub_time_view)
    PubTimeView pubTimeView;
    @BindView(R.id.pub_content_scroll_view)
    ScrollView pubScrollView;
    CalendarPubTitleAdapter titleAdapter;
    CalendarPubContentAdapter contentAdapter;
    /**
     * Query range in seconds, not milliseconds. A value of 0 means no day has been chosen yet.
     */
    long startTime;
    long endTime;
    CalendarDay calendarDate;
    /**
     * Set only while the user is dragging that list. scrollBy on the partner list does not leave
     * it in a dragging state, so the mirrored scroll is not echoed back.
     */
    boolean isTitleScrolling;
    boolean isContentScrolling;
    //是否是第一次进fragment
    boolean pendingInitialScroll = true;

    /**
     * The group id is stored only when it is non-empty; otherwise no "key_gid" argument is added.
     */
    public static CalendarMeetingAllUseFragment newInstance(String gid) {
        MethodBeat.i(44845);

        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(gid)) {
            args.putString("key_gid", gid);
        }
        CalendarMeetingAllUseFragment fragment = new CalendarMeetingAllUseFragment();
        fragment.setArguments(args);
        MethodBeat.o(44845);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.j0;
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(44846);
        super.onCreate(savedInstanceState);
        getArguments();
        // Falls back to today when no range is set. Millis are divided by 1000, e.g. 1700000000000
        // ms becomes 1700000000 s.
        if (startTime == 0 || endTime == 0) {
            calendarDate = CalendarDay.today();
            startTime = CalendarUtils.getStartMillis(calendarDate.getCalendar())/1000;
            endTime = CalendarUtils.getEndMillis(calendarDate.getCalendar())/1000;
        }
        MethodBeat.o(44846);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(44847);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(44847);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(44848);
        super.onActivityCreated(savedInstanceState);
        //标题
        titleAdapter = new CalendarPubTitleAdapter(getActivity(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTitleRecyclerView.setLayoutManager(layoutManager);
        mTitleRecyclerView.setAdapter(titleAdapter);
        mTitleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(44859);
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state, including fling, counts as scrolling, so a fling keeps the
                // content list in step.
                isTitleScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                MethodBeat.o(44859);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodBeat.i(44860);
                super.onScrolled(recyclerView, dx, dy);
                // Mirrors only the horizontal delta. The content list's vertical position is left
                // untouched.
                if (isTitleScrolling) {
                    mContentRecyclerView.scrollBy(dx, 0);
                }
                MethodBeat.o(44860);
            }
        });
        contentAdapter = new CalendarPubContentAdapter(getActivity(), this);


        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        mContentRecyclerView.setLayoutManager(layoutManager1);
        mContentRecyclerView.setAdapter(contentAdapter);
        mContentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                MethodBeat.i(44824);
                super.onScrollStateChanged(recyclerView, newState);
                isContentScrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                MethodBeat.o(44824);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                MethodBeat.i(44825);
                super.onScrolled(recyclerView, dx, dy);
                if (isContentScrolling) {
                    mTitleRecyclerView.scrollBy(dx, 0);
                }
                MethodBeat.o(44825);
            }
        });
        // Runs only after both adapters exist, because the load callback writes into them.
        loadEvents();
        MethodBeat.o(44848);
    }

    private void updateContent(MeetingCalendar calendar) {
        MethodBeat.i(44849);
        // The time column, the day titles and the content grid are all fed from the same response.
        // The content adapter needs both the chart and the days.
        pubTimeView.setChart(calendar.getChart());
        titleAdapter.setItems(calendar.getDays());
        contentAdapter.setData(calendar.getChart(), calendar.getDays());
        //第一次进入页面滚动到开始时间
        if (pendingInitialScroll) {
            pendingInitialScroll = false;
            // The 50 ms delay lets the new rows lay out before scrollTo, so the offset falls
            // inside the measured content.
            pubScrollView.postDelayed(() -> scrollToStartTime(calendar), 50);
        }
        MethodBeat.o(44849);
    }

    /**
     * 滚动到开始时间的地方
     */
    private void scrollToStartTime(MeetingCalendar calendar) {
        MethodBeat.i(44858);
        // By the time the delayed task runs, the views may have been unbound and this field set to
        // null.
        if (pubScrollView != null){
            pubScrollView.scrollTo(0,calendar.getChart().getStartOffset());
        }
        MethodBeat.o(44858);
    }

    @Override
    public void onCalendarLoaded(MeetingCalendar data) {
        MethodBeat.i(44850);
        hideLoading();
        updateContent(data);
        MethodBeat.o(44850);

    }

    @Override
    public void onCalendarUpdated(MeetingCalendar data) {
        MethodBeat.i(44851);
        hideLoading();
        // Shows the server's error code and message for the current group.
        ToastUtils.showErrorWithCode(getActivity(), gid, data.getErrorCode(), data.getErrorMessage());
        MethodBeat.o(44851);

    }

    public void loadEvents() {
        MethodBeat.i(44852);
        // Without a presenter the request is dropped silently, and nothing retries it.
        if (presenter != null) {
            resetGroupListShowing();
            presenter.loadMeetingCalendar(gid, startTime, endTime);
        }
        MethodBeat.o(44852);
    }

    /**
     * A null date is ignored: the range is unchanged and nothing reloads.
     */
    public void setCalendarDate(CalendarDay calendarDate) {
        MethodBeat.i(44853);
        if (calendarDate != null) {
            this.calendarDate = calendarDate;
            startTime = CalendarUtils.getStartMillis(calendarDate.getCalendar()) / 1000;
            endTime = CalendarUtils.getEndMillis(calendarDate.getCalendar()) / 1000;
            loadEvents();
        }
        MethodBeat.o(44853);
    }

    /**
     * 点击时间段的item
     */
    @Override
    public void onTimeItemClick(View view, String dateField, String mDate, int startHour, int startMinute, int endHour, int endMinute, boolean isDoubleLigne,PubItemEvent event) {
        MethodBeat.i(44854);
        // true means an existing event was tapped; false means an empty slot, which starts a new
        // schedule.
        if (isDoubleLigne) {
            //查看日程
            if (event == null || TextUtils.isEmpty(event.getUserId())) {
                MethodBeat.o(44854);
                return;
            }
            // The permission check is asynchronous. The detail step runs only in its callback.
            presenter.checkViewPermission(event.getUserId(), apiResponse -> openTimeItemDetail(event, apiResponse));
        } else {
            ScheduleTypeList typeList = new ScheduleTypeList();
            typeList.getTypes().add(new ScheduleTypeList.ScheduleType(mDate, dateField));
            //新建日程
            Calendar calendar = calendarDate.getCalendar();
            calendar.set(Calendar.HOUR_OF_DAY, startHour);
            calendar.set(Calendar.MINUTE, startMinute);
            long startTime = calendar.getTimeInMillis();
            calendar.set(Calendar.HOUR_OF_DAY, endHour);
            calendar.set(Calendar.MINUTE, endMinute);
            long endTime = calendar.getTimeInMillis();
            new CalendarAddH5Activity.Builder(getActivity())
                    .setGroupId(gid)
                    .setCalendarType(typeList)
                    .setStartTime(startTime)
                    .setEndTime(endTime)
                    .start();
        }
        MethodBeat.o(44854);

    }

    private void openTimeItemDetail(PubItemEvent event, ApiResponse apiResponse) {
        MethodBeat.i(44857);
        if (!apiResponse.isSuccess()) {
            ToastUtils.showWithType(getActivity(), "无权限查看", 2);
            MethodBeat.o(44857);
            return;
        }
        // Tapping one's own event opens no chat.
        if (!AccountUtil.isCurrentUser(event.getUserId())) {
            MessageUtils.openChat(getActivity(), event.getUserId(), 1);
        }
        MethodBeat.o(44857);
    }


    /**
     * 全天区域的点击与全天条目点击相同处理
     */
    @Override
    public void onPubItemClick(View view, String dateText, String timeText, boolean isAllDay, PubItemEvent event) {
        onAllDayItemClick(view, dateText, timeText, isAllDay, event);
    }

    @Override
    public void onAllDayItemClick(View view, String dateField, String mDate, boolean isDoubleLigne,PubItemEvent event) {
        MethodBeat.i(44855);
        if (isDoubleLigne) {
            //查看日程
            if (event == null || TextUtils.isEmpty(event.getUserId())) {
                MethodBeat.o(44855);
                return;
            }
            // A tap on an empty all-day cell does nothing here.
            presenter.checkViewPermission(event.getUserId(), apiResponse -> openAllDayItemDetail(event, apiResponse));
        }
        MethodBeat.o(44855);

    }

    private void openAllDayItemDetail(PubItemEvent event, ApiResponse apiResponse) {
        MethodBeat.i(44856);
        if (!apiResponse.isSuccess()) {
            ToastUtils.showWithType(getActivity(), "无权限查看", 2);
            MethodBeat.o(44856);
            return;
        }
        if (!AccountUtil.isCurrentUser(event.getUserId())) {
            MessageUtils.openChat(getActivity(), event.getUserId(), 1);
        }
        MethodBeat.o(44856);
    }
}
