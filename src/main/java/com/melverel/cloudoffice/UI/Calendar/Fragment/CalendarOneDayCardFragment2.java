package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.calendar.library.CalendarUtils;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.event.EmptyRecord;
import com.melverel.cloudoffice.UI.CRM.event.NameHolder;
import com.melverel.cloudoffice.UI.Calendar.Adapter.CalendarOneDayCardListAdapter2;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarDetailWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.CalendarMergeBirthdayWebActivity;
import com.melverel.cloudoffice.UI.Calendar.activity.YywContactDetailActivity;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarChangeEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarCountEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarEmptyEvent;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarHashHolder;
import com.melverel.cloudoffice.UI.Calendar.event.CalendarJsonEvent;
import com.melverel.cloudoffice.UI.Calendar.input.BaseView;
import com.melverel.cloudoffice.UI.Calendar.input.FilterView;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarDayModel;
import com.melverel.cloudoffice.UI.Calendar.model.CalendarEvent2;
import com.melverel.cloudoffice.UI.Calendar.model.ScheduleTypeList;
import com.melverel.cloudoffice.UI.CommonUI.event.ConfigEvent;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.Task.event.StateEvent;
import com.melverel.cloudoffice.UI.Task.event.TagCountEvent;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudContact;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.WebUtils;
import com.melverel.cloudoffice.Util.config.SettingManager;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.event.FlagEvent;
import com.melverel.view.ptr.PtrFrame;
import com.melverel.view.ptr.SwipeRefreshLayout;
import com.melverel.view.ptr.PtrDefaultHandler;
import com.melverel.view.ptr.PtrHandler;

import java.util.Calendar;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows one day's calendar events in a list and reloads them on pull-to-refresh, on taps of the
 * empty views and on several bus events. At most one request is in flight at a time, guarded by
 * isRequestPending.
 */
public class CalendarOneDayCardFragment2 extends AbsCalendarFragment implements AbsListView.OnScrollListener,
        AdapterView.OnItemClickListener, FilterView {

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.empty_view)
    CommonEmptyView emptyView;
    @BindView(R.id.loading_layout)
    View loadingLayout;
    @BindView(R.id.loading_iv)
    ImageView loadingImageView;
    @BindView(R.id.empty_background)
    TextView emptyBackground;
    @Nullable
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    CalendarOneDayCardListAdapter2 adapter;

    private CalendarDay selectedDate;
    private long rangeStart, rangeEnd;
    private CloudContact contact;
    private ScheduleTypeList calendarType;
    private boolean canSwipeRefresh = false;
    private boolean isRequestPending = false;
    private CalendarMainFragment mainFragment;

    /**
     * The date is passed through CalendarDay.from(date.getCalendar()), so the argument stores a
     * new CalendarDay built from the caller's calendar. The contact is stored under "key_user_id"
     * even though it is a whole CloudContact, and onCreate reads it back under the same key.
     */
    public static CalendarOneDayCardFragment2 newInstance(CalendarDay date, String gid, CloudContact contact,
                                                          ScheduleTypeList calendarType, boolean canSwipeRefresh) {
        MethodBeat.i(45047);
        CalendarOneDayCardFragment2 f = new CalendarOneDayCardFragment2();
        Bundle args = new Bundle();
        args.putParcelable("key_selected_date", CalendarDay.from(date.getCalendar()));
        args.putString("key_gid", gid);
        args.putParcelable("key_user_id", contact);
        args.putParcelable("key_calendar_type", calendarType);
        args.putBoolean("key_can_swipe_refresh", canSwipeRefresh);
        f.setArguments(args);
        MethodBeat.o(45047);
        return f;
    }

    @Override
    public int getLayoutId() {
        return R.layout.a86;
    }

    @OnClick({R.id.empty_view, R.id.empty_background})
    public void onReloadClick() {
        MethodBeat.i(45048);
        loadData(true);
        MethodBeat.o(45048);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(45049);
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced without a check, so this fragment must be created through
        // newInstance. selectedDate must also be non-null, because copyTo is called on it.
        Bundle args = getArguments();
        selectedDate = args.getParcelable("key_selected_date");
        gid = args.getString("key_gid");
        contact = args.getParcelable("key_user_id");
        calendarType = args.getParcelable("key_calendar_type");
        canSwipeRefresh = args.getBoolean("key_can_swipe_refresh");
        Calendar rangeTime = Calendar.getInstance();
        selectedDate.copyTo(rangeTime);
        // The range is in seconds rather than milliseconds, which is why both ends are divided by
        // 1000. For example, a day start of 1700000000000 ms becomes 1700000000 s.
        rangeStart = CalendarUtils.getDayStartMillis(rangeTime) / 1000L;
        rangeEnd = CalendarUtils.getDayEndMillis(rangeTime) / 1000L;
        rangeTime.setFirstDayOfWeek(Calendar.SUNDAY);
        MethodBeat.o(45049);
    }

    @Override
    protected boolean usesPresenter() {
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(45050);
        super.onActivityCreated(savedInstanceState);

        swipeRefreshLayout.setEnabled(canSwipeRefresh);
        swipeRefreshLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrame frame) {
                MethodBeat.i(44638);
                loadData(false);
                MethodBeat.o(44638);
            }
        });

        mainFragment = findCalendarMainFragment();

        // The adapter must exist before loadData runs, because the load callbacks call
        // adapter.setItems and adapter.getCount without a null check.
        adapter = new CalendarOneDayCardListAdapter2(getActivity(), selectedDate);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        loadData(true);

        // Registration happens only after the adapter and list are set up, so bus handlers that
        // check adapter != null see a ready view. The bus is unregistered in both onDestroyView
        // and onDestroy.
        EventBusUtil.register(this);

        if(autoScrollBackLayout != null){
            autoScrollBackLayout.init();
        }
        MethodBeat.o(45050);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(45051);
        EventBusUtil.unregister(this);
        mainFragment = null;
        super.onDestroyView();
        MethodBeat.o(45051);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(45052);
        EventBusUtil.unregister(this);
        if (adapter != null) {
            adapter.clearItems();
        }
        super.onDestroy();
        MethodBeat.o(45052);
    }

    @Override
    protected BaseView getCalendarCallback() {
        return this;
    }

    /**
     * forceLoad shows the loading spinner first, while a silent reload keeps the current list on
     * screen. With no network, the request is never sent and only the offline background is shown.
     * isRequestPending is also left unchanged in that case.
     */
    public void loadData(boolean forceLoad) {
        MethodBeat.i(45053);
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            if (emptyBackground != null && emptyView != null) {
                emptyBackground.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            MethodBeat.o(45053);
            return;
        }
        if (!isAdded() || isDetached() || isRemoving()) {
            MethodBeat.o(45053);
            return;
        }
        if (forceLoad) {
            resetGroupListShowing();
        }
        String currentUser = YYWCloudOfficeApplication.getInstance().getCurrentUser().getUserId();
        String userId = contact != null ? contact.getUserId() : currentUser;
        String typeId = null;
        if (calendarType != null) {
            // Only the first type in calendarType is used. An empty type list would throw here.
            typeId = calendarType.getTypes().get(0).id;
        }
        // The pending flag is set only when a presenter exists. Without one nothing is sent, but a
        // forced load has already started the spinner.
        if (presenter != null) {
            // A second call while a request is pending is dropped rather than queued, so refreshes
            // triggered by events during a load are lost.
            if (isRequestPending) {
                MethodBeat.o(45053);
                return;
            }
            isRequestPending = true;
            presenter.loadEvents(gid, rangeStart, rangeEnd, userId, typeId, true);
        }
        MethodBeat.o(45053);
    }

    @Override
    public void onCalendarDayLoaded(CalendarDayModel model) {
        MethodBeat.i(45054);
        // The flag is cleared before the lifecycle check, so a result that arrives while the
        // fragment is removing still frees up later requests.
        isRequestPending = false;
        if (isRemoving() || isDetached()) {
            MethodBeat.o(45054);
            return;
        }
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        hideLoading();
        // A null event list keeps the previous items, while an empty list clears them.
        if (model.getEvents() != null) {
            adapter.setItems(model.getEvents());
        }
        updateEmptyView();
        // Done counts are broadcast only for today's card, so other days' cards do not overwrite
        // the shared badge.
        if (CalendarDay.today().equals(selectedDate)) {
            // 通知任务提醒
            CalendarCountEvent.post(model.countDone());
            EventBusUtil.post(new TagCountEvent.TaskSyncPayload(model.countDone()));
        }

        MethodBeat.o(45054);
    }

    @Override
    public void onLoadFailed(String msg) {
        MethodBeat.i(45055);
        // As on the success path, the flag is cleared before the lifecycle check, so a failure
        // that arrives while the view is gone still frees up later requests.
        isRequestPending = false;
        if (isAdded() && getActivity() != null &&
                !getActivity().isFinishing() && swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
            hideLoading();
            if (emptyView != null) {
                // On failure the empty view is always hidden. The tap-to-retry background is shown
                // only when there is nothing to display.
                if (adapter.getCount() > 0) {
                    emptyBackground.setVisibility(View.GONE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    emptyBackground.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                }
            }
        }
        MethodBeat.o(45055);
    }

    public void onGidChanged(String gid) {
    }

    @Override
    public Context getContext() {
        MethodBeat.i(45056);
        FragmentActivity activity = getActivity();
        MethodBeat.o(45056);
        return activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MethodBeat.i(45057);
        // Taps within 1000 ms of a previous one are ignored so the detail screen does not open
        // twice.
        if (DisplayUtil.isFastClick(1000L)) {
            MethodBeat.o(45057);
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(45057);
            return;
        }

        CalendarEvent2 event2 = (CalendarEvent2) parent.getItemAtPosition(position);
        // Routing follows the item's flags in this order: pinned items by their mode, then deleted
        // items as a web URL taken from the note, then everything else as a detail page.
        if (event2.isPinned()) {
            if (event2.isCompact()) {
                String areaid = SettingManager.getInstance().getCalendarSettings().getWeatherId();
                // The configured area id is appended as an extra query parameter. This assumes the
                // location already contains a '?' query part.
                String location = event2.getLocation() + "&areaid=" + areaid;
                CalendarMergeBirthdayWebActivity.start(getActivity(), location, gid);
            } else if (event2.isMonthMode() && !TextUtils.isEmpty(event2.getLocation())) {
                String areaid = SettingManager.getInstance().getCalendarSettings().getWeatherId();
                String location = event2.getLocation() + "&areaid=" + areaid;
                CalendarMergeBirthdayWebActivity.start(getActivity(), location, gid);
            } else if (event2.isWeekMode()) {
                CalendarDetailWebActivity.start(getActivity(), event2.getTitle3(), event2.getRepeatRule(),
                        event2.getTimeZone(), event2.getStartSeconds());
            } else if (event2.isDayMode()) {
                YywContactDetailActivity.start(getActivity(), event2.getRepeatRule());
            }
        } else if (event2.isDeleted()) {
            WebUtils.handleUrlWithTitle(getActivity(), event2.getNote(), event2.getTitle3());
        } else {
            CalendarDetailWebActivity.start(getActivity(), event2.getTitle3(), event2.getRepeatRule(),
                    event2.getTimeZone(), event2.getStartSeconds());
        }
        MethodBeat.o(45057);
    }

    /**
     * When the list is non-empty, only emptyView is hidden and emptyBackground is left as it is.
     * loadData or onLoadFailed control the background in that case.
     */
    private void updateEmptyView() {
        MethodBeat.i(45058);
        if (emptyView != null) {
            if (adapter.getCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setText(getString(R.string.a1n));
                emptyView.setVisibility(View.VISIBLE);
                emptyBackground.setVisibility(View.GONE);
            }
        }
        MethodBeat.o(45058);
    }

    @Override
    protected void resetGroupListShowing() {
        MethodBeat.i(45059);
        // The null check is made on loadingLayout only, but the empty views and image are also
        // used. They are bound together, so all are null or all are set.
        if (loadingLayout != null) {
            emptyView.setVisibility(View.GONE);
            emptyBackground.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.p);
            loadingImageView.startAnimation(animation);
        }
        MethodBeat.o(45059);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(45060);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            loadingImageView.clearAnimation();
        }
        MethodBeat.o(45060);
    }

    public void onEventMainThread(EmptyRecord emptyRecord) {
        MethodBeat.i(45061);
        if (emptyRecord != null && adapter != null && listView != null) {
            loadData(false);
        }
        MethodBeat.o(45061);
    }

    public void onEventMainThread(CalendarChangeEvent changeEvent) {
        MethodBeat.i(45062);
        if (changeEvent != null && adapter != null && listView != null) {
            loadData(false);
        }
        MethodBeat.o(45062);
    }

    public void onEventMainThread(StateEvent stateEvent) {
        MethodBeat.i(45063);
        if (stateEvent != null && adapter != null && listView != null) {
            loadData(false);
        }
        MethodBeat.o(45063);
    }

    public void onEventMainThread(CalendarEmptyEvent calendarEmptyEvent) {
        MethodBeat.i(45064);
        if (listView != null && adapter != null) {
            adapter.notifyDataSetChanged();
            if (CalendarDay.today().equals(selectedDate)) {
                CalendarCountEvent.post(adapter.countFlagged());
            }
        }
        MethodBeat.o(45064);
    }

    public void onEventMainThread(CalendarJsonEvent calendarJsonEvent) {
        MethodBeat.i(45065);
        if (calendarJsonEvent != null && adapter != null && listView != null) {
            loadData(false);
        }
        MethodBeat.o(45065);
    }

    /**
     * The isSentBy check skips events this card posted itself, to avoid a reload loop. When swipe
     * refresh is enabled, setting the refreshing state is expected to trigger onRefreshBegin,
     * which reloads through the handler.
     */
    public void onEventMainThread(CalendarHashHolder hashHolder) {
        MethodBeat.i(45066);
        if (hashHolder != null && !hashHolder.matches(this)) {
            if (adapter != null && listView != null) {
                if (canSwipeRefresh) {
                    swipeRefreshLayout.setRefreshing(true);
                } else {
                    loadData(true);
                }
            }
        }
        MethodBeat.o(45066);
    }

    /**
     * Unlike the other handlers, this reloads with no null check. It relies on loadData's isAdded
     * guard.
     */
    public void onEventMainThread(NameHolder nameHolder) {
        MethodBeat.i(45067);
        loadData(false);
        MethodBeat.o(45067);
    }

    public void onEventMainThread(ConfigEvent event) {
        MethodBeat.i(45068);
        if (event != null && event.isEnabled()) {
            Activity act = getActivity();
            if (act != null && listView != null && !act.isFinishing()) {
                listView.setSelector(ThemeDrawableUtils.createPressedStateDrawable(act)); adapter.notifyDataSetChanged();
            }
        }
        MethodBeat.o(45068);
    }

    /**
     * A new gid is also written back into the arguments so that a recreated fragment keeps it. The
     * reload is posted 300 ms later on the current thread's looper.
     */
    public void setGid(String gid) {
        MethodBeat.i(45069);
        if (!TextUtils.isEmpty(gid) && !gid.equals(this.gid)) {
            this.gid = gid;
            Bundle args = getArguments();
            if (args != null) {
                args.putString("key_gid", gid);
            }
            new Handler().postDelayed(this::reloadDelayed, 300L);
        }
        MethodBeat.o(45069);
    }

    private void reloadDelayed() {
        MethodBeat.i(45078);
        loadData(true);
        MethodBeat.o(45078);
    }

    /**
     * This walks up the parent-fragment chain to the nearest CalendarMainFragment. It returns null
     * when the card is not hosted in one.
     */
    private CalendarMainFragment findCalendarMainFragment() {
        MethodBeat.i(45070);
        Fragment fragment = this;
        while ((fragment = fragment.getParentFragment()) != null) {
            if (fragment instanceof CalendarMainFragment) {
                CalendarMainFragment father = (CalendarMainFragment) fragment;
                MethodBeat.o(45070);
                return father;
            }
        }
        MethodBeat.o(45070);
        return null;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }


    int scrollOffset = 0;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        MethodBeat.i(45071);
        System.out.println("calendar list:" + firstVisibleItem + "," + visibleItemCount + "," + totalItemCount);
        // The first scroll callback only seeds scrollOffset with 5 and does not toggle the menu.
        if (scrollOffset == 0) {
            scrollOffset = 5;
            MethodBeat.o(45071);
            return;
        }
        // The offset is computed on the io scheduler even though it reads list views. The result
        // is then applied on the main thread.
        Observable.just(Integer.valueOf(getScrollOffset()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((Integer integer) -> {
                    handleScrollOffset(integer);
                });
        MethodBeat.o(45071);
    }

    private void handleScrollOffset(Integer integer) {
        MethodBeat.i(45077);
        // When the offset is smaller than the previous one, the list moved toward the top and the
        // menu collapses. Otherwise the menu expands.
        final boolean hide = integer - scrollOffset < 0;
        toggleFloatingMenu(hide);
        scrollOffset = integer;
        MethodBeat.o(45077);
    }

    private int getScrollOffset() {
        MethodBeat.i(45072);
        if (listView == null) {
            MethodBeat.o(45072);
            return 0;
        }
        int top = 0;
        View ch = listView.getChildAt(0);
        if (ch != null) {
            int pos = listView.getFirstVisiblePosition();
            // This estimates the scrolled distance on the assumption that all rows have the same
            // height as the first visible one. For example, position 3 with 100 px rows and top
            // -20 gives 320.
            top = -ch.getTop() + pos * ch.getHeight();
        }
        MethodBeat.o(45072);
        return top;
    }

    private void toggleFloatingMenu(boolean collapse) {
        MethodBeat.i(45073);
        if (mainFragment != null) {
            FloatingActionButtonMenu menuLayout = mainFragment.getMenuLayout();
            if (menuLayout != null) {
                if (collapse) {
                    menuLayout.hide();
                } else {
                    menuLayout.show();
                }
            }
        }
        MethodBeat.o(45073);
    }

    public void onEventMainThread(FlagEvent event) {
        MethodBeat.i(45074);
        // A true flag hides the offline background and re-runs a forced load only if nothing is
        // shown and the empty view is hidden. A false flag shows the offline background when the
        // list is empty.
        if (isVisible()) {
            if (event.getFlag()) {
                emptyBackground.setVisibility(View.GONE);
                if (emptyView != null) {
                    if (emptyView.getVisibility() == View.GONE) {
                        if (adapter.getCount() == 0) {
                            loadData(true);
                        }
                    } else {
                        if (adapter.getCount() > 0) {
                            emptyView.setVisibility(View.GONE);
                            emptyBackground.setVisibility(View.GONE);
                        } else {
                            emptyView.setText(getString(R.string.a1n));
                        }
                    }
                }
            } else {
                // emptyView is dereferenced here without the null check used in the true branch.
                emptyView.setVisibility(View.GONE);
                if (adapter.getCount() > 0) {
                    emptyBackground.setVisibility(View.GONE);
                } else {
                    emptyBackground.setVisibility(View.VISIBLE);
                }
            }
        }
        MethodBeat.o(45074);
    }

    @Override
    public void onResume() {
        MethodBeat.i(45075);
        super.onResume();
        initData();
        MethodBeat.o(45075);
    }

    @Override
    public void initData() {
        MethodBeat.i(45076);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.resetState();
        }
        MethodBeat.o(45076);
    }
}
