package com.melverel.cloudoffice.UI.diary.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.diary.activty.DiaryDetailActivity;
import com.melverel.cloudoffice.UI.diary.activty.DiaryListAcitvity;
import com.melverel.cloudoffice.UI.diary.adapter.DiarlistAdapterV2;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryListAdapter;
import com.melverel.cloudoffice.UI.diary.events.CalendarEvent;
import com.melverel.cloudoffice.UI.diary.events.SearchEvent;
import com.melverel.cloudoffice.UI.diary.events.TabSwitchEvent;
import com.melverel.cloudoffice.UI.diary.model.DiaryItem;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.contract.DiaryDetailContract;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.data.DiaryApiImpl;
import com.melverel.cloudoffice.UI.diary.mvp.DiaryDetailPresenterImpl;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.view.DiaryScrollPageLayout;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;

import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Shows one month of diary entries as flippable pages; flipping past either end moves to the
 * previous or next month and reloads the list.
 */
public class DiaryScrollFragment extends DiaryBaseFragment implements
        DiaryListAdapter.OnItemClickListener, DiaryDetailContract.DiaryDetailView, DiaryScrollPageLayout.PageFlipListener {
    /**
     * The day currently shown; its month decides whether a load can reuse the adapter's items.
     * Never null after onCreate, which falls back to today.
     */
    CalendarDay calendarDate;
    DiarlistAdapterV2 adapter;
    DiaryDetailPresenterImpl presenter;
    DiaryApi dataSource;
    @BindView(R.id.scroll_back_layout)
    AutoScrollBackLayout autoScrollBackLayout;
    @BindView(R.id.scroll_layout)
    DiaryScrollPageLayout pageLayout;
    FloatingActionButtonMenu floatingMenu;
    /**
     * Set to true when a list load starts and to the response's success flag once a server reply
     * is mapped; scrollToMonthPage does nothing while it is false.
     */
    boolean hasData = false;

    public static Fragment newInstance(CalendarDay calendarDay) {
        MethodBeat.i(88698);
        DiaryScrollFragment fragment = new DiaryScrollFragment();
        Bundle bundle = new Bundle();
        // The key "calenday" must match the one readArguments reads, or the fragment silently
        // opens on today.
        bundle.putParcelable("calenday", calendarDay);
        fragment.setArguments(bundle);
        MethodBeat.o(88698);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88699);
        Log.d("gw", "DiaryScrollFragment--onCreate: ");
        super.onCreate(savedInstanceState);
        // Registered in onCreate and released in onDestroy, so events can arrive while the view is
        // not yet created or already gone.
        EventBusUtil.register(this);
        // The presenter must exist before onActivityCreated, which starts the first load through
        // it.
        initPresenter();
        readArguments();
        MethodBeat.o(88699);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88700);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(88700);
    }

    @Override
    public int getLayoutId() {
        return R.layout.t1;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(88701);
        super.onViewCreated(view, savedInstanceState);
        MethodBeat.o(88701);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88702);
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Runs after initViews because createListObservable reads the adapter's load flag and
        // items.
        loadDiaries(calendarDate);
        autoScrollBackLayout.setup();
        MethodBeat.o(88702);
    }

    private void initPresenter() {
        MethodBeat.i(88703);
        dataSource = new DiaryApiImpl(getActivity());
        presenter = new DiaryDetailPresenterImpl(this, dataSource);
        MethodBeat.o(88703);
    }

    private void initViews() {
        MethodBeat.i(88704);
        pageLayout.setFlipListener(this);
        adapter = new DiarlistAdapterV2(getActivity(), this);
        pageLayout.setAdapter(adapter);
        // The floating menu is borrowed from the parent only when the parent is a
        // DiaryMonthlListFragment; elsewhere it stays null and menu calls are skipped.
        if (getParentFragment() instanceof DiaryMonthlListFragment) {
            floatingMenu = ((DiaryMonthlListFragment) getParentFragment()).getFloatingMenu();
        }
        MethodBeat.o(88704);
    }

    private void readArguments() {
        MethodBeat.i(88705);
        if (getArguments() != null) {
            calendarDate = getArguments().getParcelable("calenday");
        }
        // Covers both missing arguments and a bundle without the "calenday" key.
        if (calendarDate == null) {
            calendarDate = CalendarDay.today();
        }
        MethodBeat.o(88705);
    }

    void setMenuVisible(boolean isVisible) {
        MethodBeat.i(88706);
        if (floatingMenu != null) {
            if (isVisible) {
                floatingMenu.show();
            } else {
                floatingMenu.hide();
            }
        }
        MethodBeat.o(88706);
    }

    public void loadDate(CalendarDay calendarDay) {
        MethodBeat.i(88707);
        loadDiaries(calendarDay);
        MethodBeat.o(88707);
    }

    /**
     * Month and year are compared, so only the same month of the same year takes the cached
     * branch while the adapter is not loading.
     */
    private Observable<List<DiaryItem>> createListObservable(CalendarDay calendarDay) {
        MethodBeat.i(88708);
        hasData = true;
        // Same month and year and nothing loading: reuse the items the adapter already holds
        if (calendarDay.getMonth() == calendarDate.getMonth()
                && calendarDay.getYear() == calendarDate.getYear() && !adapter.isLoadEnabled()) {
            if (adapter.getItems().size() == 0) {
                Observable<List<DiaryItem>> emptyObservable = Observable.empty();
                MethodBeat.o(88708);
                return emptyObservable;
            } else {
                Observable itemsObservable = Observable.just(adapter.getItems());
                MethodBeat.o(88708);
                return itemsObservable;
            }
        } else {
            Observable<List<DiaryItem>> listObservable = presenter.loadByDate(calendarDay)
                    .flatMap(this::mapListResult);
            MethodBeat.o(88708);
            return listObservable;
        }
    }

    /**
     * A failed response still emits its list; only hasData records the failure.
     */
    private Observable mapListResult(DiaryListResponse listResponse) {
        MethodBeat.i(88732);
        hasData = listResponse.isSuccess();
        Observable observable = Observable.just(listResponse.getItems());
        MethodBeat.o(88732);
        return observable;
    }

    public void fetchList(Action1<DiaryListResponse> action1) {
        MethodBeat.i(88709);
        // Loads the month of calendarDate as it is now, so changeMonth must update the field
        // before calling this.
        presenter.loadByDate(calendarDate).subscribe(action1);
        MethodBeat.o(88709);
    }

    /**
     * Combines two streams: the first diary of the chosen day is looked for among the month's
     * items and scrolled to, while a second stream checks whether the month dialog should appear.
     * onDateChanged runs only after both complete, so a failing list stream skips it.
     */
    public void loadDiaries(CalendarDay calendarDay) {
        MethodBeat.i(88710);
        Action1<DiaryItem> itemAction = this::scrollToItemDelayed;
        Action1<Integer> monthPageAction = day -> scrollToMonthPage(calendarDay, day);
        Observable<Integer> monthPageObservable = Observable.just(1)
                .compose(CalendarUtils.ioToMainTransformer())
                .doOnNext(monthPageAction);

        // Scrolls to the first item of the chosen day; the date is applied once both streams finish
        Observable.merge(createListObservable(calendarDay)
                        .flatMap(Observable::from)
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(item -> matchesDay(calendarDay, item))
                        .takeFirst(DiaryScrollFragment::hasItem)
                        .doOnNext(itemAction)
                        .doOnError(Throwable::printStackTrace),
                monthPageObservable)
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DiaryScrollFragment::doNothing,
                        Throwable::printStackTrace,
                        () -> onDateChanged(calendarDay)
                );
        MethodBeat.o(88710);
    }

    private static void doNothing(Object value) {
    }

    private void scrollToItemDelayed(DiaryItem item) {
        MethodBeat.i(88730);
        // Waits two seconds before scrolling, apparently to give the pages time to lay out.
        CalendarUtils.runDelayed(2000, delay -> scrollToItem(item, delay));
        MethodBeat.o(88730);
    }

    private void scrollToItem(DiaryItem item, Long delay) {
        MethodBeat.i(88731);
        // If the item is no longer in the adapter, indexOf gives -1 and that value is passed on as
        // the page.
        int itemIndex = adapter.getItems().indexOf(item);
        pageLayout.getListview().scrollToPosition(itemIndex);
        MethodBeat.o(88731);
    }

    private void scrollToMonthPage(CalendarDay day, Integer integer) {
        MethodBeat.i(88728);
        if (!hasData) {
            MethodBeat.o(88728);
            return;
        }
        // Any day other than today counts, in any month; the dialog is shown a second later, and
        // only under a DiaryMonthlListFragment parent.
        if ((day.isAfter(CalendarDay.today()) || day.isBefore(CalendarDay.today()))
                && getParentFragment() instanceof DiaryMonthlListFragment) {
            CalendarUtils.runDelayed(1000, day2 -> notifyMonthChanged(day2));
        }
        MethodBeat.o(88728);
    }

    private void notifyMonthChanged(Long aLong) {
        MethodBeat.i(88729);
        if (getParentFragment() instanceof DiaryMonthlListFragment) {
            ((DiaryMonthlListFragment) getParentFragment()).showDialog();
        }
        MethodBeat.o(88729);
    }

    /**
     * Only the day of the month is compared, so day 5 matches the 5th of any month; callers rely
     * on the list already being limited to one month.
     */
    private static Boolean matchesDay(CalendarDay calendarDay, DiaryItem diaryItem) {
        MethodBeat.i(88727);
        Boolean value = CalendarUtils.getDayOfMonth(diaryItem.getUserTime())
                == calendarDay.getDay();
        MethodBeat.o(88727);
        return value;
    }

    private static Boolean hasItem(DiaryItem diaryItem) {
        MethodBeat.i(88726);
        Boolean value = diaryItem != null;
        MethodBeat.o(88726);
        return value;
    }

    private void onDateChanged(CalendarDay calendarDay) {
        MethodBeat.i(88725);
        // calendarDate is committed only here, after loading finishes, so createListObservable
        // compares against the day shown before the change.
        calendarDate = calendarDay;
        if (floatingMenu != null) {
            floatingMenu.show();
        }
        if (getParentFragment() instanceof DiaryMainFragment) {
            ((DiaryMainFragment) getParentFragment()).hideCalendarChooser();
        }
        if (getParentFragment() instanceof DiaryMonthlListFragment) {
            ((DiaryMonthlListFragment) getParentFragment()).updateHeader(calendarDate);
        }
        MethodBeat.o(88725);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showDetail(DiaryListResponse listResponse) {
    }

    @Override
    public void showUpdated(DiaryListResponse listResponse) {
        MethodBeat.i(88711);
        // Turning loading off makes a later load of the same month reuse these items rather than
        // fetch them again.
        adapter.setLoadEnabled(false);
        adapter.setItems(listResponse.getItems());
        if (getParentFragment() instanceof DiaryMonthlListFragment) {
            ((DiaryMonthlListFragment) getParentFragment()).bindDayData(calendarDate, listResponse);
        }
        MethodBeat.o(88711);
    }

    @Override
    public void onTopRelease() {
        MethodBeat.i(88712);
        changeMonth(true);
        MethodBeat.o(88712);
    }

    @Override
    public void onBottomRelease() {
        MethodBeat.i(88713);
        changeMonth(false);
        MethodBeat.o(88713);
    }

    @Override
    public void onScrolled(int itemIndex) {
        MethodBeat.i(88714);
        // The menu shows only on the first page and hides once the user scrolls into the entries.
        if (itemIndex > 0) {
            setMenuVisible(false);
        } else {
            setMenuVisible(true);
        }
        MethodBeat.o(88714);
    }

    private void changeMonth(boolean goPrev) {
        MethodBeat.i(88715);
        // Without a network connection the flip is ignored and calendarDate stays the same.
        if (!CalendarUtils.checkNetworkAvailable(getActivity())) {
            MethodBeat.o(88715);
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // Going through Calendar rolls the year over, for example from January back to December of
        // the year before.
        calendarDate.copyTo(calendar);
        calendar.add(Calendar.MONTH, goPrev ? -1 : 1);
        calendarDate = CalendarDay.from(calendar);
        fetchList(this::onMonthLoaded);
        MethodBeat.o(88715);
    }

    private void onMonthLoaded(DiaryListResponse listResponse) {
        MethodBeat.i(88724);
        if (getActivity() instanceof DiaryListAcitvity) {
            ((DiaryListAcitvity) getActivity()).setDay(calendarDate);
        }
        if (getParentFragment() instanceof DiaryMonthlListFragment) {
            ((DiaryMonthlListFragment) getParentFragment()).setDay(calendarDate);
        }
        setMenuVisible(true);
        // The new month always opens on its first page with the menu visible.
        pageLayout.getListview().scrollToPosition(0);
        CalendarEvent.post(calendarDate);
        MethodBeat.o(88724);
    }

    @Override
    public void showError(String e) {
        MethodBeat.i(88716);
        if (isActivityFinishing()) {
            MethodBeat.o(88716);
            return;
        }
        CalendarUtils.showToast(getActivity(), e);
        MethodBeat.o(88716);
    }

    @Override
    public void onItemClick(DiaryItem item) {
        MethodBeat.i(88717);
        DiaryDetailActivity.launch(getActivity(), item.getDiaryId());
        MethodBeat.o(88717);
    }

    @Override
    public void showDetailFailure(DiaryListResponse res) {
        MethodBeat.i(88718);
        if (TextUtils.isEmpty(res.getMessage())) {
            ToastUtils.showDefaultError(getActivity());
        } else {
            showError(res.getMessage());
        }
        MethodBeat.o(88718);
    }

    @Override
    public void setPresenter(DiaryDetailContract.DiaryDetailPresenter presenter) {
        // The cast throws if any other Presenter implementation is passed.
        this.presenter = (DiaryDetailPresenterImpl) presenter;
    }

    public void onEventMainThread(SearchEvent event) {
        MethodBeat.i(88719);
        // Only search events with the keyword "diary" are passed on to the parent; a null keyword
        // would throw here.
        if (event != null && event.getKeyword().equals("diary") && getParentFragment() instanceof DiaryMonthlListFragment) {
            ((DiaryMonthlListFragment) getParentFragment()).updateLockIcon(event.getFlag());
        }
        MethodBeat.o(88719);
    }

    public void onEventMainThread(TabSwitchEvent event) {
        MethodBeat.i(88720);
        if (event != null) {
            // Value 1 reloads the current month and scrolls to the top; value 2 closes the host
            // activity. Other values are ignored.
            switch (event.getValue()) {
                case 1:
                    fetchList(this::onListReloaded);
                    break;
                case 2:
                    getActivity().finish();
                    break;
            }
        }
        MethodBeat.o(88720);
    }

    private void onListReloaded(DiaryListResponse listResponse) {
        MethodBeat.i(88722);
        CalendarUtils.runDelayed(2000, delay -> scrollToTop(delay));
        MethodBeat.o(88722);
    }

    private void scrollToTop(Long delay) {
        MethodBeat.i(88723);
        pageLayout.getListview().scrollToPosition(0);
        MethodBeat.o(88723);
    }

}
