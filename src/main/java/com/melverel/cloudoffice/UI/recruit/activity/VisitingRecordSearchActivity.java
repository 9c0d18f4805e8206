package com.melverel.cloudoffice.UI.recruit.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeRange;
import com.melverel.cloudoffice.UI.recruit.event.TitleTimeEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.AbsTallentSearchFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.RecruitSearchPositionFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.VisitingRecordListFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 访问记录搜索页：点击招聘职位弹出职位列表，点击筛选条件打开筛选页，选择后实时刷新搜索结果。
 */

public class VisitingRecordSearchActivity extends RecruitBaseActivity implements SimpleContract.SimpleView {

    @BindView(R.id.search_view)
    YYWSearchView mSearchView;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.layout_filter)
    LinearLayout layoutFilter;
    @BindView(R.id.check_no_look)
    CheckBox checkNoLook;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    private RecruitJobPresenter presenter;
    /**
     * Only ever set to false in this class. When it is true, the next successful position load
     * opens the position dropdown.
     */
    private boolean openPositionOnLoad;
    private VisitingRecordListFragment listFragment;
    private JobList.JobItem selectedPosition;
    private ResumeRange filter;
    private String keyword;
    private String categoryId;
    private List<JobList.JobItem> positions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used right after super.onCreate, so the layout and bindings must be
        // ready by then. Registering with EventBus first lets filter and keyword events reach this
        // screen from the start.
        MethodBeat.i(38086);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        tvPosition.setText(R.string.cf4);
        setInactiveFilterStyle(layoutPosition, tvPosition, ivPosition);
        setInactiveFilterStyle(layoutFilter, tvFilter, ivFilter);
        categoryId = AccountUtil.getCurrentGid();
        positions = new ArrayList<>();
        setupSearch(mSearchView);
        mSearchView.setQueryHint(getString(R.string.cr0));
        filter = new ResumeRange();
        listFragment = new VisitingRecordListFragment();
        // The list fragment must exist before any refreshSearchResults call, because every search
        // path calls applySearch or initViews on it.
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, listFragment,
                VisitingRecordSearchActivity.class.getSimpleName()).commitAllowingStateLoss();
        presenter = new RecruitJobPresenter(this,
                new RecruitApplyApi(new ResumeEntryRemote(this)));
        // Position loading is asynchronous. Until onSuccess fills positions, the dropdown opens
        // with an empty list.
        loadPositions();
        showHistoryFragment();
        checkNoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(38840);
                checkNoLook.setChecked(checkNoLook.isChecked());
                // Toggling the checkbox reruns the search, so the "only not read" flag takes
                // effect at once.
                refreshSearchResults();
                MethodBeat.o(38840);
            }
        });
        MethodBeat.o(38086);
    }



    protected void setupSearch(final YYWSearchView searchView) {
        MethodBeat.i(38087);
        // Focus and keyboard wait 500 ms, which gives the search view time to lay out before the
        // input is shown.
        mSearchView.postDelayed(() -> focusSearchInput(), 500);
        new Handler(Looper.getMainLooper()).postDelayed(() -> reloadHistory(), 500L);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(38174);
                hideSoftInput();
                keyword = query;
                // A null or blank query becomes "", so the search sends no keyword and no history
                // entry is saved.
                if (keyword == null || "".equals(keyword.trim())) {
                    keyword = "";
                }
                refreshSearchResults();
                MethodBeat.o(38174);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(38175);
                keyword = newText;
                // Only clearing the text triggers a search; non-empty typing waits for submit.
                // Clearing resets the list and may show history again.
                if (keyword == null || "".equals(keyword.trim())) {
                    listFragment.initViews();
                    keyword = "";
                    refreshSearchResults();
                }
                MethodBeat.o(38175);
                return false;
            }
        });

        searchView.getEditText().setOnFocusChangeListener((v, hasFocus) -> {
            onSearchFocusChanged(v, hasFocus);
        });

        searchView.setCloseClickListener();
        MethodBeat.o(38087);
    }

    private void focusSearchInput() {
        MethodBeat.i(38111);
        if (mSearchView != null) {
            mSearchView.focusEditText();
            showInput(mSearchView.getEditText());
        }
        MethodBeat.o(38111);
    }

    private void reloadHistory() {
        MethodBeat.i(38110);
        showSoftInput2();
        MethodBeat.o(38110);
    }

    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        MethodBeat.i(38088);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38088);
            return;
        }

        updatePositionView();
        TallentFilterActivity.start(this, filter, VisitingRecordSearchActivity.class.getSimpleName());
        MethodBeat.o(38088);
    }

    private void updatePositionView() {
        MethodBeat.i(38089);
        // The dropdown is identified only by this tag. Removing it here closes the list whenever
        // the filter or a selection is handled.
        Fragment tallentFragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
        removeFragment(tallentFragment);
        // If the label is (part of) the "all" text, no real position is chosen and the inactive
        // style is restored. Otherwise the arrow is hidden and the active colours stay.
        if (getResources().getString(R.string.cf4).contains(tvPosition.getText().toString())) {
            setInactiveFilterStyle(layoutPosition, tvPosition, ivPosition);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }
        MethodBeat.o(38089);
    }

    private void removeFragment(Fragment fragment) {
        MethodBeat.i(38090);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(38090);
    }

    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(38091);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38091);
            return;
        }

        openPositionOnLoad = false;
        // If a fragment with this tag already exists, the dropdown is open, and this click closes
        // it instead of adding a second one.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
        if (fragment == null) {
            fragment = new RecruitSearchPositionFragment();
            if (selectedPosition == null) {
                // A fresh JobItem stands in for "nothing chosen". Its id is passed as the current
                // selection, so this block always runs.
                selectedPosition = new JobList.JobItem();
            }

            if (selectedPosition != null) {
                ((RecruitSearchPositionFragment) fragment).setAllSelected(selectedPosition.getJobId() == -1);
                ((RecruitSearchPositionFragment) fragment).setIManaged(selectedPosition.getJobId() == -2);
                ((RecruitSearchPositionFragment) fragment).setSelectedPosition(selectedPosition.getJobId());
            }
            ((RecruitSearchPositionFragment) fragment).setPositions(positions);
            ((RecruitSearchPositionFragment) fragment).setOnPositionSelectedListener(this::onPositionSelected);
            // The dropdown is added to the same container as the results and history, so it shows
            // over them.
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment,
                    "TallentComentSearchListFragment").commitAllowingStateLoss();
            setActiveFilterStyle(layoutPosition, tvPosition, ivPosition, true, true);
        } else {
            updatePositionView();
        }
        MethodBeat.o(38091);
    }

    private void onPositionSelected(JobList.JobItem jobItem) {
        MethodBeat.i(38109);
        if (jobItem != null) {
            // indexOf relies on JobItem equality, so only the first equal item is checked. An item
            // not in the list leaves every entry unchecked.
            for (int i = 0; i < positions.size(); i++) {
                positions.get(i).setChecked(i == positions.indexOf(jobItem));
            }
            selectedPosition = jobItem;
            // Choosing -1 shows the "all" label. Any other entry, -2 included, shows its own job
            // name here.
            tvPosition.setText((jobItem.getJobId() == -1) ? getResources().getString(R.string.cf4) : jobItem.getJobName());
            refreshSearchResults();
        }
        // Runs even for a null item, so the dropdown always closes after a callback.
        updatePositionView();

        MethodBeat.o(38109);
    }

    protected void setActiveFilterStyle(LinearLayout layout, TextView text, ImageView icon, boolean isUnSelectedIcon, boolean hasAll) {
        MethodBeat.i(38092);
        Drawable downArr;
        if (isUnSelectedIcon) {
            downArr = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            downArr = getResources().getDrawable(R.mipmap.ef);
        }
        // Bounds are set so the drawable has a size even if it is later used as a compound
        // drawable.
        downArr.setBounds(0, 0, downArr.getIntrinsicWidth(), downArr.getIntrinsicHeight());

        icon.setImageDrawable(downArr);
        icon.setVisibility(hasAll ? View.VISIBLE : View.GONE);
        Drawable btnBackground = getResources().getDrawable(R.drawable.o9);
        ThemeDrawableUtils.setViewBackground(layout, btnBackground);
        // The cast assumes the themed background for R.drawable.o9 is a GradientDrawable; any
        // other type throws ClassCastException.
        GradientDrawable drawable = (GradientDrawable) layout.getBackground();
        // A 0.5 dp stroke in the theme colour marks the filter as active.
        drawable.setStroke(DisplayUtil.dp2px(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        drawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, drawable);

        text.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(38092);
    }

    protected void setInactiveFilterStyle(LinearLayout layout, TextView text, ImageView icon) {
        MethodBeat.i(38093);
        Drawable background = getResources().getDrawable(R.drawable.o8);
        ThemeDrawableUtils.setViewBackground(layout, background);
        icon.setImageResource(R.mipmap.ef);
        icon.setVisibility(View.VISIBLE);
        text.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(38093);
    }

    public static void launch(Context context) {
        MethodBeat.i(38094);
        Intent intent = new Intent(context, VisitingRecordSearchActivity.class);
        context.startActivity(intent);
        MethodBeat.o(38094);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.hn;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    /**
     * Events tagged for another screen are ignored. TallentFilterActivity is started with this
     * class's simple name as its tag.
     */
    public void onEventMainThread(TitleTimeEvent event) {
        MethodBeat.i(38095);
        if (IdentityUtils.hasIdentity(this, event.getTag())) {
            updatePositionView();
            filter = event.getRange();
            // A positive count shows the number of chosen conditions. The long is narrowed to int
            // for the format, so values above Integer.MAX_VALUE would wrap.
            if (event.getCount() > 0L) {
                tvFilter.setText(getString(R.string.b6j, event.getCount()));
                setActiveFilterStyle(layoutFilter, tvFilter, ivFilter, false, false);
            } else {
                tvFilter.setText(getString(R.string.bqr));
                setInactiveFilterStyle(layoutFilter, tvFilter, ivFilter);
            }
            refreshSearchResults();
        }
        MethodBeat.o(38095);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38096);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.detachView();
        MethodBeat.o(38096);
    }

    private void loadPositions() {
        MethodBeat.i(38097);
        if (!NetworkUtil.isConnected((Context) this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38097);
            return;
        }

        RequestParams requestParams = new RequestParams();
        // Requests the full list (is_all=1), not a search result (is_search=0).
        requestParams.putInt("is_all", 1);
        requestParams.putInt("is_search", 0);
        presenter.getPositionList(requestParams);
        MethodBeat.o(38097);
    }

    @Override
    public void onSuccess(JobList jobs) {
        MethodBeat.i(38098);
        // The list is cleared before the null check, so a null result leaves the dropdown empty.
        positions.clear();
        if (jobs != null) {
            positions.addAll(jobs.getJobs());
            // Once positions are known, the position saved in the filter is reapplied as the
            // selection.
            Optional.ofNullable(filter).ifPresent(this::bindFilter);
            if (openPositionOnLoad) {
                onPositionClick();
            }
            Fragment tallentFragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
            if (tallentFragment != null) {
                ((RecruitSearchPositionFragment) tallentFragment).refreshList();
            }
        }
        MethodBeat.o(38098);
    }

    private void bindFilter(ResumeRange range) {
        MethodBeat.i(38106);
        // Takes the first position whose id equals the filter's current value. If none matches,
        // the selection is left as it is.
        Stream.of(positions).filter((Predicate<JobList.JobItem>) jobItem -> matchesFilter(range, jobItem))
                .findFirst()
                .ifPresent(this::selectPosition);
        MethodBeat.o(38106);
    }

    private static boolean matchesFilter(ResumeRange range, JobList.JobItem jobItem) {
        MethodBeat.i(38108);
        boolean z = jobItem.getJobId() == range.getCurrent();
        MethodBeat.o(38108);
        return z;
    }

    private void selectPosition(JobList.JobItem jobItem) {
        MethodBeat.i(38107);
        jobItem.setChecked(true);
        selectedPosition = jobItem;
        // -1 shows the "all" text and -2 its own fixed label; real positions show their name. The
        // arrow stays visible only for -1.
        tvPosition.setText((jobItem.getJobId() == -1) ? getResources().getString(R.string.cf4) : (jobItem.getJobId() == -2) ? getResources().getString(R.string.cc4) : jobItem.getJobName());
        setActiveFilterStyle(layoutPosition, tvPosition, ivPosition, false, jobItem.getJobId() == -1);
        MethodBeat.o(38107);
    }

    @Override
    public void onError(int code, String error) {
        MethodBeat.i(38099);
        // Every failure, whatever the code, is reported as a network problem.
        ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
        MethodBeat.o(38099);
    }

    private void refreshSearchResults() {
        MethodBeat.i(38100);
        hideSoftInput();
        // Focus is cleared so the keyboard does not come back after the results load.
        Optional.ofNullable(mSearchView).ifPresent(VisitingRecordSearchActivity::clearSearchFocus);
        // The keyboard is hidden before the network check, so it closes even when the search is
        // aborted.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38100);
            return;
        }
        hideHistoryFragment();

        AbsTallentSearchFragment.SearchFilter filter1 = new AbsTallentSearchFragment.SearchFilter();
        // Only a non-empty keyword is sent and saved to history; blanks were already turned into
        // "".
        if (keyword != null && !"".equals(keyword)) {
            filter1.setKeyword(keyword);
            saveSearchHistory(keyword);
        }
        if (selectedPosition != null) {
            // Ids of 0 and above are real positions. -2 filters by status 1 instead, and -1 adds
            // no position criterion.
            if (selectedPosition.getJobId() >= 0) {
                filter1.setJobId(selectedPosition.getJobId());
            } else if (selectedPosition.getJobId() == -2) {
                filter1.setStatus(1);
            }
        }
        if (filter != null) {
            // The range's from and to are sent as work experience and education, in that order.
            filter1.setWorkExp(filter.getFrom());
            filter1.setEducation(filter.getTo());
        }

        // Set both ways, so unticking clears a flag left from an earlier search.
        if (checkNoLook.isChecked()) {
            filter1.setOnlyNotRead(true);
        } else {
            filter1.setOnlyNotRead(false);
        }

        // With no criteria at all, no request is sent; the history list is shown and the result
        // list reset.
        if (filter1.hasFilter()) {
            listFragment.applySearch(filter1.toParams());
        } else {
            showHistoryFragment();
            listFragment.initViews();
        }
        MethodBeat.o(38100);
    }

    private static void clearSearchFocus(YYWSearchView view) {
        MethodBeat.i(38105);
        view.clearFocus();
        MethodBeat.o(38105);
    }

    private static void onSearchFocusChanged(View v, boolean hasFocus) {
    }

    public void showHistoryFragment() {
        MethodBeat.i(38101);
        SearchFragmentV2 historyFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().show(historyFragment).commitAllowingStateLoss();
            historyFragment.refresh();
        } else {
            // Module 26 matches the module id used when saving history, so saved entries appear in
            // this list.
            TopicSearchFragmentV2 fragment = TopicSearchFragmentV2.newInstanceV2(categoryId, 7, 26);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "history_fragment")
                    .commitAllowingStateLoss();
        }
        MethodBeat.o(38101);
    }

    public void hideHistoryFragment() {
        MethodBeat.i(38102);
        Fragment historyFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (historyFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(historyFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(38102);
    }

    protected void saveSearchHistory(String key) {
        MethodBeat.i(38103);
        // The keyword is trimmed only for history, so entries with the same trimmed text share one
        // form.
        key = key.trim();
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory history = new SearchHistory();
        history.setModuleID(26);
        history.setGid(categoryId);
        history.setSearchHistoryText(key);
        dispatcher.saveHistory(history);
        MethodBeat.o(38103);
    }

    /**
     * Picking a history entry sets the text and searches at once, without a submit.
     */
    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(38104);
        keyword = event.getQuery();
        mSearchView.setText(keyword);
        refreshSearchResults();
        MethodBeat.o(38104);
    }
}
