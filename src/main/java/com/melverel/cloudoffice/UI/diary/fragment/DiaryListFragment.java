package com.melverel.cloudoffice.UI.diary.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.CalendarDay;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.FloatingActionButtonMenu;
import com.melverel.cloudoffice.UI.diary.adapter.DiaryListAdaperV2;
import com.melverel.cloudoffice.UI.diary.contract.DiaryDetailContract;
import com.melverel.cloudoffice.UI.diary.data.DiaryApi;
import com.melverel.cloudoffice.UI.diary.data.DiaryApiImpl;
import com.melverel.cloudoffice.UI.diary.events.SearchEvent;
import com.melverel.cloudoffice.UI.diary.events.ShowStateEvent;
import com.melverel.cloudoffice.UI.diary.events.TabSwitchEvent;
import com.melverel.cloudoffice.UI.diary.model.DiaryListResponse;
import com.melverel.cloudoffice.UI.diary.mvp.DiaryDetailPresenterImpl;
import com.melverel.cloudoffice.UI.diary.util.CalendarUtils;
import com.melverel.cloudoffice.UI.diary.view.DiaryScrollLayoutV2;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.CommonEmptyView;

public class DiaryListFragment extends DiaryBaseFragment implements DiaryDetailContract.DiaryDetailView, DiaryScrollLayoutV2.ScrollLayoutCallback {

    DiaryListAdaperV2 adapter;

    @BindView(R.id.lock_iv)
    ImageView lockIv;

    @BindView(R.id.count_tv)
    TextView countTv;

    @BindView(R.id.scroll_view)
    DiaryScrollLayoutV2 scrollLayout;
    @BindView(R.id.empty)
    CommonEmptyView emptyView;
    @BindView(R.id.loading_layout)
    View loadingLayout;

    @BindView(R.id.loading_iv)
    ImageView loadingImageView;

    DiaryDetailPresenterImpl listPresenter;
    DiaryApi modelPresenter;
    FloatingActionButtonMenu floatingMenu;
    CalendarDay calendarDay;
    boolean loading;
    boolean locked;
    int loadOffset = 0;


    public void attachPresenter(Object presenter) {
        MethodBeat.i(88569);
        setPresenter((DiaryDetailContract.DiaryDetailPresenter) presenter);
        MethodBeat.o(88569);
    }

    public static Fragment newInstance(CalendarDay calendarDay) {
        MethodBeat.i(88542);
        Bundle args = new Bundle();
        // This key must match the one read back in readArguments.
        args.putParcelable("calenday", calendarDay);
        Fragment fragment = new DiaryListFragment();
        fragment.setArguments(args);
        MethodBeat.o(88542);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88543);
        Log.d("gw", "DiaryListFragment--onCreate: ");
        super.onCreate(savedInstanceState);
        // Registration is done in onCreate and undone in onDestroy, so events keep arriving while
        // the view is destroyed. Handlers that call setLocked must then allow for a lockIv that
        // has been nulled.
        EventBusUtil.register(this);
        // The arguments must be read before onActivityCreated calls loadDiaries, because
        // loadDiaries dereferences calendarDay.
        readArguments();
        createPresenter();
        MethodBeat.o(88543);
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(88544);
        super.onDestroy();
        EventBusUtil.unregister(this);
        MethodBeat.o(88544);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sz;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(88545);
        super.onViewCreated(view, savedInstanceState);

        setupScrollLayout();
        setupAdapter();
        bindLockClick();
        MethodBeat.o(88545);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(88546);
        super.onActivityCreated(savedInstanceState);
        // The first page is requested only after the view and adapter have been set up, since
        // showDetail writes into them.
        loadDiaries(0);
        MethodBeat.o(88546);
    }

    private void readArguments() {
        MethodBeat.i(88547);
        // The date falls back to today when no arguments are given, or when they hold no day under
        // this key.
        if (getArguments() != null) {
            calendarDay = (CalendarDay) getArguments().getParcelable("calenday");
        }

        if (calendarDay == null) {
            calendarDay = CalendarDay.today();
        }
        MethodBeat.o(88547);
    }

    private void createPresenter() {
        MethodBeat.i(88548);
        modelPresenter = new DiaryApiImpl(getActivity());
        listPresenter = new DiaryDetailPresenterImpl(this, modelPresenter);
        MethodBeat.o(88548);
    }

    public void setPresenter(DiaryDetailContract.DiaryDetailPresenter presenter) {
        // This cast throws ClassCastException for any presenter that is not a
        // DiaryDetailPresenterImpl.
        listPresenter = (DiaryDetailPresenterImpl) presenter;
    }

    private void setupScrollLayout() {
        MethodBeat.i(88549);
        scrollLayout.setViewCallBack(this);
        scrollLayout.setShowFavBtn(false);

        if (getParentFragment() instanceof DiaryMainFragment) {
            // This is left null when the fragment is not hosted by a DiaryMainFragment.
            floatingMenu = ((DiaryMainFragment) getParentFragment()).getParentFloatingMenu();
        }

        MethodBeat.o(88549);
    }

    private void setupAdapter() {
        MethodBeat.i(88550);
        adapter = new DiaryListAdaperV2(getActivity());
        scrollLayout.setAdapter(adapter);
        MethodBeat.o(88550);
    }

    private void bindLockClick() {
        MethodBeat.i(88551);
        // Lock clicks go through the throttle helper, so rapid repeated taps reach the parent at
        // most once per window.
        CalendarUtils.onThrottledClick(lockIv,
                this::onLockClicked
        );
        MethodBeat.o(88551);
    }

    private void onLockClicked(Void aVoid) {
        MethodBeat.i(88571);
        notifyMainFragment();
        MethodBeat.o(88571);
    }

    private void notifyMainFragment() {
        MethodBeat.i(88552);
        // 检查parentfragment是不是mainfragment,如果是就调用lockdiolog
        if (getParentFragment() instanceof DiaryMainFragment) {
            ((DiaryMainFragment) getParentFragment()).showLockDialog();
        }
        MethodBeat.o(88552);
    }

    public void showLoadingView() {
        MethodBeat.i(88553);
        // Before the view is bound, or after unbind, loadingLayout is null and this method does
        // nothing. The same guard is used in hideLoadingView.
        if (loadingLayout != null) {
            emptyView.setVisibility(View.GONE);
            loadingLayout.setVisibility(View.VISIBLE);
            loadingImageView.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.p));
        }
        MethodBeat.o(88553);
    }

    public void hideLoadingView() {
        MethodBeat.i(88554);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            loadingImageView.clearAnimation();
        }
        MethodBeat.o(88554);
    }

    public void loadDiaries(int offset) {
        MethodBeat.i(88555);
        // This stays true until showDetail finishes. A failure or error response does not reset
        // it.
        loading = true;
        // The offset is recorded before the request, because showDetail reads loadOffset to decide
        // between clearing the list and appending to it.
        loadOffset = offset;
        listPresenter.loadList(new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(calendarDay.getDate()), offset, true);
        MethodBeat.o(88555);
    }


    private void updateHeader(final DiaryListResponse result) {

        MethodBeat.i(88556);
        // The count shown is the size of this response's page, not the total number of items.
        countTv.setText(getResources().getString(R.string.awm, result.getItems().size()));
        // An open status of exactly 1 shows the header as locked. Every other value shows it as
        // unlocked.
        setLocked(result.getOpenStatus() == 1);
        MethodBeat.o(88556);
    }

    private void setLocked(boolean locked) {
        MethodBeat.i(88557);
        this.locked = locked;
        // The lock icon follows the locked flag, and the parent fragment's lock text is updated to
        // match.
        if (lockIv != null) {
            lockIv.setImageResource(this.locked ? R.mipmap.mg : R.mipmap.mi);
        }
        if (getParentFragment() instanceof DiaryMainFragment) {
            ((DiaryMainFragment) getParentFragment()).updateLockText(locked);
        }
        MethodBeat.o(88557);
    }

    public void refreshList() {
        MethodBeat.i(88558);
        if (adapter != null) {
            adapter.clearItems();
        }
        MethodBeat.o(88558);
    }

    @OnClick(R.id.empty)
    public void onReloadClick() {
        MethodBeat.i(88559);
        // Tapping the empty view reloads only when it shows the failure text set in
        // showDetailFailure. Any other text leaves the tap with no effect.
        if (getString(R.string.a1o).equals(emptyView.getText())) {
            loadDiaries(0);
        }
        MethodBeat.o(88559);
    }

    @Override
    public void onRefreshRequested() {
        MethodBeat.i(88560);
        loadDiaries(0);
        MethodBeat.o(88560);
    }

    @Override
    public void showDetail(final DiaryListResponse result) {
        MethodBeat.i(88561);
        hideLoadingView();
        // The response is ignored once the activity is finishing or the view has been unbound. In
        // that case loading is not cleared and the refresh indicator is not stopped.
        if (isActivityFinishing() || emptyView == null) {
            // no-op
        } else {
            emptyView.setVisibility(View.GONE);
            if (result.isSuccess()) {
                //更新count和setlocked
                int total = result.getTotal();
                final int count = result.getItems().size();

                lockIv.setVisibility(count > 0 ? View.VISIBLE : View.GONE);

                // The delayed check is scheduled only for first-page loads, and it runs 2000 ms
                // later.
                if (loadOffset == 0)
                    CalendarUtils.runDelayed(2000, this::onDelayedCheck);

                if (result.getItems().size() > 0) {
                    // Only a first-page response clears the adapter. Later pages are appended to
                    // the items already shown.
                    if (loadOffset == 0) { // 加载第一页的时候清除adapter的items
                        adapter.clearItems();
                    }
                    // addall 新的items
                    adapter.addAll(result.getItems());
                    // loadOffset advances by the number of items in this page, so the next call to
                    // loadDiaries should pass it as the offset. For example, a page of 20 items
                    // from offset 0 sets it to 20.
                    loadOffset += count;

                    // Once every item up to total has been received, the offset wraps back to 0.
                    // The next response is then handled as a first page again and clears the
                    // adapter.
                    if (loadOffset >= total) {
                        loadOffset = 0;
                    }
                    countTv.setVisibility(View.INVISIBLE);
                    scrollLayout.showEmptyState(false);
                } else {
                    scrollLayout.showEmptyState(true);
                }
                updateHeader(result);
            } else {
                ToastUtils.show(getActivity(), result.getMessage());
            }
            scrollLayout.setSwipeRefreshLayoutRefresh(false);
            loading = false;
        }
        MethodBeat.o(88561);
    }

    private void onDelayedCheck(Long aLong) {
        MethodBeat.i(88570);
        if (isActivityFinishing()) {
            MethodBeat.o(88570);
            return;
        }
        MethodBeat.o(88570);

    }

    @Override
    public void showDetailFailure(DiaryListResponse res) {
        MethodBeat.i(88562);
        hideLoadingView();
        if (emptyView != null) {
            CalendarUtils.reportEvent("", " getDiaryListFail ");

            emptyView.setText(getString(R.string.a1o));
            emptyView.setVisibility(View.VISIBLE);
        }
        MethodBeat.o(88562);
    }

    @Override
    public void showUpdated(DiaryListResponse desc) {

    }

    @Override
    public void showError(String error) {
        MethodBeat.i(88563);
        if (isActivityFinishing()) {
        } else {
            hideLoadingView();
        }
        MethodBeat.o(88563);
    }

    @Override
    public void showLoading() {
        MethodBeat.i(88564);
        if (isActivityFinishing()) {
            //no op
        } else {
            showLoadingView();
        }
        MethodBeat.o(88564);
    }

    @Override
    public void hideLoading() {
        MethodBeat.i(88565);
        if (isActivityFinishing()) {
            //no op
        } else {
            hideLoadingView();
        }
        MethodBeat.o(88565);
    }

    public void onEventMainThread(SearchEvent event) {
        MethodBeat.i(88566);
        // The keyword is dereferenced without a null check. Only the "diary" keyword changes the
        // lock state.
        if (event != null && event.getKeyword().equals("diary")) {
            setLocked(event.getFlag());
        }
        MethodBeat.o(88566);
    }

    public void onEventMainThread(ShowStateEvent event) {
        MethodBeat.i(88567);
        if (event != null) {
            setLocked(event.getState());
        }
        MethodBeat.o(88567);
    }

    public void onEventMainThread(TabSwitchEvent event) {
        MethodBeat.i(88568);
        if (event != null) {
            // A value of 1 reloads from the first page, and 2 finishes the host activity. All
            // other values are ignored.
            switch (event.getValue()) {
                case 1:
                    loadDiaries(0);
                    break;
                case 2:
                    getActivity().finish();
                    break;
                default:
                    break;
            }
        }
        MethodBeat.o(88568);
    }

    @Override
    public void onFloatButtonClick() {

    }


}
