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
import com.melverel.cloudoffice.UI.recruit.fragment.TallentComentSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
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
 * Search screen for talent comments. The list fragment, the search history fragment and the
 * position picker all share category_layout, and visibility is switched by tag.
 */
public class TallentCommentSearchActivity extends RecruitBaseActivity implements SimpleContract.SimpleView {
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

    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(android.R.id.progress)
    LoadingImageView progress;
    @BindView(R.id.loading_view)
    RelativeLayout loadingView;

    private ResumeRange positionFilter;

    private JobList.JobItem selectedPosition;
    private List<JobList.JobItem> positionList;
    private String searchKeyword;

    private TallentComentSearchListFragment listFragment;
    private RecruitJobPresenter presenter;
    private boolean pendingPositionClick;
    private String groupId;

    @Override
    public int getLayoutResId() {
        return R.layout.gj;
    }

    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(38743);

        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        applyDefaultStyle(layoutPosition, tvPosition, ivPosition);
        applyDefaultStyle(layoutFilter, tvFilter, ivFilter);
        groupId = AccountUtil.getSessionUid();

        positionList = new ArrayList<>();
        initSearchView(mSearchView);
        mSearchView.setQueryHint(getString(R.string.cr0));
//        初始化筛选条件
        positionFilter = new ResumeRange();
//        初始化listfragment
        listFragment = new TallentComentSearchListFragment();
        // The list fragment is added under the tag "TalentRecommenDationActivity", not
        // "TallentComentSearchListFragment". The latter tag belongs to the position picker, so
        // lookups by it find the picker and not this list.
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, listFragment, "TalentRecommenDationActivity").commitAllowingStateLoss();
        presenter = new RecruitJobPresenter(this, new RecruitApplyApi(new ResumeEntryRemote(this)));
        loadTalents();
        // The history fragment is added after the list fragment in the same container, so it draws
        // on top until doSearch hides it.
        showHistoryFragment();
        checkNoLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodBeat.i(38956);

                // Setting the box to its own current state changes nothing. The search that
                // follows reads isChecked() directly.
                checkNoLook.setChecked(checkNoLook.isChecked());
                doSearch();

                MethodBeat.o(38956);
            }
        });

        MethodBeat.o(38743);
    }

    protected void initSearchView(YYWSearchView searchView) {
        MethodBeat.i(38744);

        // Both posts wait 500 ms so the view can attach before focus and the soft keyboard are
        // requested. Without the delay the keyboard request may be ignored.
        mSearchView.postDelayed(() -> focusSearchInput(), 500L);
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshSearchState(), 500L);


        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(38321);

                hideSoftInput();
                searchKeyword = query;
                // A null or blank query becomes "", so doSearch sends no keyword and falls back to
                // history when no other filter is set.
                if (searchKeyword == null || "".equals(searchKeyword.trim())) {
                    searchKeyword = "";
                }
                doSearch();

                MethodBeat.o(38321);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(38322);

                searchKeyword = newText;
                // Only clearing the text triggers a search. Non-empty edits just update
                // searchKeyword and wait for submit.
                if (searchKeyword == null || "".equals(searchKeyword.trim())) {
                    listFragment.initViews();
                    searchKeyword = "";
                    doSearch();
                }

                MethodBeat.o(38322);
                return false;
            }
        });
        searchView.getEditText().setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        searchView.clearText();

        MethodBeat.o(38744);
    }

    private void focusSearchInput() {
        MethodBeat.i(38768);

        // This runs 500 ms later, so the view may already have been unbound.
        if (this.mSearchView != null) {
            this.mSearchView.focusEditText();
            this.showInput(this.mSearchView.getEditText());
        }

        MethodBeat.o(38768);
    }

    private void refreshSearchState() {
        MethodBeat.i(38767);

        showSoftInput2();

        MethodBeat.o(38767);
    }

    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        MethodBeat.i(38745);

        // The filter screen is not opened offline. Its result comes back through TitleTimeEvent,
        // which is tagged with the same identity string passed here.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38745);
            return;
        }
        resetPositionFilter();
        TallentFilterActivity.start(this, positionFilter, "TalentRecommenDationActivity");

        MethodBeat.o(38745);
    }

    private void resetPositionFilter() {
        MethodBeat.i(38746);

        // The tag is the position picker's tag, so this closes the picker dropdown. The position
        // chip then either returns to default style, when its text is still the default label, or
        // keeps its selected colours with the arrow hidden.
        removeFragment(getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment"));
        // The test is reversed: it asks whether the resource string contains the chip text, not
        // the other way round. Empty chip text therefore also counts as default.
        if (getResources().getString(R.string.c9t).contains(tvPosition.getText().toString())) {
            applyDefaultStyle(layoutPosition, tvPosition, ivPosition);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }

        MethodBeat.o(38746);
    }

    private void removeFragment(Fragment fragment) {
        MethodBeat.i(38747);

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }

        MethodBeat.o(38747);
    }

    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(38748);

        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38748);
            return;
        }
        // Cleared here so the pending open requested before positions loaded fires only once, from
        // onSuccess.
        pendingPositionClick = false;
        // The picker acts as a toggle: it opens when absent and closes through resetPositionFilter
        // when present.
        if (getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment") == null) {
            Fragment fragment = new RecruitSearchPositionFragment();
            if (selectedPosition == null) {
                selectedPosition = new JobList.JobItem();
            }
            if (selectedPosition != null) {
                ((RecruitSearchPositionFragment) fragment).setAllSelected(selectedPosition.getJobId() == -1);
                ((RecruitSearchPositionFragment) fragment).setIManaged(selectedPosition.getJobId() == -2);
                ((RecruitSearchPositionFragment) fragment).setSelectedPosition(selectedPosition.getJobId());
            }
            ((RecruitSearchPositionFragment) fragment).setPositions(positionList);
            ((RecruitSearchPositionFragment) fragment).setOnPositionSelectedListener(position -> onPositionSelected(position));
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "TallentComentSearchListFragment").commitAllowingStateLoss();

            applySelectedStyle(layoutPosition, tvPosition, ivPosition, true, true);

        } else {
            resetPositionFilter();
        }

        MethodBeat.o(38748);
    }

    private void onPositionSelected(JobList.JobItem x) {
        MethodBeat.i(38766);

        if (x != null) {
            // Only the chosen item stays checked. indexOf depends on JobItem equality, so an item
            // not in the list leaves every entry unchecked.
            for (int i = 0; i < positionList.size(); i++) {
                positionList.get(i).setChecked(i == positionList.indexOf(x));
            }
            selectedPosition = x;
            tvPosition.setText(x.getJobId() == -1 ? getResources().getString(R.string.cf4) : x.getJobName());
            this.doSearch();
        }
        // The picker is closed even when the selection is null, that is, when it was dismissed
        // without choosing.
        this.resetPositionFilter();

        MethodBeat.o(38766);
    }

    /**
     * Styles a chip as active: themed stroke of 0.5 dp and themed text. positionReqCode selects
     * the themed arrow rather than the default one, and show controls whether the arrow is
     * visible.
     */
    protected void applySelectedStyle(LinearLayout container, TextView textView, ImageView imageView, boolean positionReqCode, boolean show) {
        MethodBeat.i(38749);

        Drawable drawable;
        if (positionReqCode) {
            drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            drawable = (getResources().getDrawable(R.mipmap.ef));
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);

        ThemeDrawableUtils.setViewBackground(container, getResources().getDrawable(R.drawable.o9));
        // The cast assumes R.drawable.o9 inflates to a GradientDrawable. Another shape type would
        // throw ClassCastException here.
        GradientDrawable gradientDrawable = (GradientDrawable) container.getBackground();
        gradientDrawable.setStroke(DisplayUtil.dip2px(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        gradientDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(container, gradientDrawable);
        textView.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));

        MethodBeat.o(38749);
    }

    protected void applyDefaultStyle(LinearLayout container, TextView textView, ImageView imageView) {
        MethodBeat.i(38750);

        ThemeDrawableUtils.setViewBackground(container, getResources().getDrawable(R.drawable.o8));
        imageView.setImageResource(R.mipmap.ef);
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.nk));

        MethodBeat.o(38750);
    }

    public static void start(Context context) {
        MethodBeat.i(38751);

        context.startActivity(new Intent(context, TallentCommentSearchActivity.class));

        MethodBeat.o(38751);
    }

    /**
     * Result of the filter screen. Events for other identities are ignored, so several listeners
     * can share this event type.
     */
    public void onEventMainThread(TitleTimeEvent event) {
        MethodBeat.i(38752);

        if (IdentityUtils.hasIdentity(this, event.getIdentity())) {
            resetPositionFilter();
            positionFilter = event.getRange();
            // A positive count shows the number of active filters on the chip, and zero or less
            // restores the default label. The count is truncated to int for formatting.
            if (event.getCount() > 0) {
                tvFilter.setText(getString(R.string.b6j, event.getCount()));
                applySelectedStyle(layoutFilter, tvFilter, ivFilter, false, false);
            } else {
                tvFilter.setText(getString(R.string.bqr));
                applyDefaultStyle(layoutFilter, tvFilter, ivFilter);
            }
            doSearch();
        }

        MethodBeat.o(38752);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(38753);

        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Presenter cleanup runs after unregistering, so no further events arrive while it tears
        // down.
        presenter.onDestroy();

        MethodBeat.o(38753);
    }

    private void loadTalents() {
        MethodBeat.i(38754);

        if (!NetworkUtil.isNetworkAvailable((Context) this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38754);
            return;
        }
        RequestParams params = new RequestParams();
        // Requests all positions, not only search matches, to fill the picker.
        params.putInt("is_all", 1);
        params.putInt("is_search", 0);
        presenter.loadPositions(params);

        MethodBeat.o(38754);
    }

    @Override
    public void onSuccess(JobList jobList) {
        MethodBeat.i(38755);

        // The list is cleared even when jobList is null, leaving the picker empty after a failed
        // or empty response.
        positionList.clear();
        if (jobList != null) {
            positionList.addAll(jobList.getJobs());
            // The filter's current value is re-applied to the fresh list so the previous selection
            // stays checked after a reload.
            Optional.ofNullable(positionFilter)
                    .ifPresent(filter -> applyPositionFilter(filter));
            if (pendingPositionClick) {
                onPositionClick();
            }
            Fragment fragment = getSupportFragmentManager().findFragmentByTag("TallentComentSearchListFragment");
            // This fragment is the open picker, so its list is refreshed in place with the new
            // positions.
            if (fragment != null) {
                ((RecruitSearchPositionFragment) fragment).refreshList();
            }
        }

        MethodBeat.o(38755);
    }

    private void applyPositionFilter(ResumeRange filter) {
        MethodBeat.i(38763);

        // Only the first position whose id equals filter.getCurrent() gets selected.
        Stream.of(positionList)
                .filter((Predicate<JobList.JobItem>) item -> matchesFilter(filter, item))
                .findFirst()
                .ifPresent(item -> selectPosition(item));

        MethodBeat.o(38763);
    }

    private static boolean matchesFilter(ResumeRange filter, JobList.JobItem item) {
        MethodBeat.i(38765);

        boolean z = item.getJobId() == filter.getCurrent();

        MethodBeat.o(38765);
        return z;
    }

    private void selectPosition(JobList.JobItem item) {
        MethodBeat.i(38764);

        item.setChecked(true);
        selectedPosition = item;
        // Maps sentinel ids to labels: -1 shows the all-positions text, -2 shows the
        // managed-positions text, and any other id shows the job name.
        tvPosition.setText(item.getJobId() == -1 ? getResources().getString(R.string.cf4) : item.getJobId() == -2 ? getResources().getString(R.string.cc4) : item.getJobName());
        applySelectedStyle(layoutPosition, tvPosition, ivPosition, false, item.getJobId() == -1);

        MethodBeat.o(38764);
    }

    @Override
    public void onError(int code, String error) {
        MethodBeat.i(38756);

        // Every load error is reported as no network, whatever the code.
        ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());

        MethodBeat.o(38756);
    }

    private void doSearch() {
        MethodBeat.i(38757);

        // The keyboard and focus are dropped before the network check, so they go away even when
        // offline.
        hideSoftInput();
        Optional.ofNullable(mSearchView)
                .ifPresent(searchView -> clearSearchFocus(searchView));
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(38757);
            return;
        }

        hideHistoryFragment();
        AbsTallentSearchFragment.SearchFilter filter = new AbsTallentSearchFragment.SearchFilter();

        if (searchKeyword != null && !"".equals(searchKeyword)) {
            filter.setKeyword(searchKeyword);
            // Only non-empty keywords are saved to history, trimmed, under module 26.
            getPlaceCountText(searchKeyword);
        }
//        1:我管理的职位
        if (selectedPosition != null) {
            // Ids of 0 or more filter by job. -2 means "my managed positions" and sends status 1.
            // -1, all positions, adds no job constraint.
            if (selectedPosition.getJobId() >= 0) {
                filter.setJobId(selectedPosition.getJobId());
            } else if (selectedPosition.getJobId() == -2) {
               filter.setStatus(1);
            }
        }

        if (positionFilter != null) {
            // ResumeRange from and to are reused as work experience and education.
            filter.setWorkExp(positionFilter.getFrom());
            filter.setEducation(positionFilter.getTo());
        }
        if (!checkNoLook.isChecked()){
            filter.setOnlyNotRead(false);
        }else {
            filter.setOnlyNotRead(true);
        }

        // With no filter at all, the history is shown again and the list is reset rather than
        // sending an empty search.
        if (filter.hasFilter()) {
            listFragment.setSearchParams(filter.toParams());
        } else {
            showHistoryFragment();
            listFragment.initViews();
        }

        MethodBeat.o(38757);
    }

    private static void clearSearchFocus(YYWSearchView searchView) {
        MethodBeat.i(38762);

        searchView.clearFocus();

        MethodBeat.o(38762);
    }

    public void showHistoryFragment() {
        MethodBeat.i(38758);

        SearchFragmentV2 fragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().show(fragment).commitAllowingStateLoss();
            fragment.refresh();
        } else {
            // The history fragment is created once and then only shown or hidden. The arguments 7
            // and 26 are passed as given; 26 matches the module id used in getPlaceCountText.
            TopicSearchFragmentV2 topicFragment = TopicSearchFragmentV2.newInstanceV2(groupId, 7, 26);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, topicFragment, "history_fragment").commitAllowingStateLoss();
        }

        MethodBeat.o(38758);
    }

    public void hideHistoryFragment() {
        MethodBeat.i(38759);

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().hide(fragment).commitAllowingStateLoss();
        }

        MethodBeat.o(38759);
    }

    protected void getPlaceCountText(String placeholder) {
        MethodBeat.i(38760);

        String text = placeholder.trim();
        SearchDispatcher dispatcher = new SearchDispatcher(this);
        SearchHistory item = new SearchHistory();
        item.setModuleID(26);
        item.setGid(groupId);
        item.setSearchHistoryText(text);
        dispatcher.saveHistory(item);

        MethodBeat.o(38760);
    }

    public void onEventMainThread(SearchKeyword keyword) {
        MethodBeat.i(38761);

        searchKeyword = keyword.getQuery();
        // Setting the text may trigger onQueryTextChange, but that searches only for empty text,
        // so a non-empty keyword is searched once.
        mSearchView.setText(searchKeyword);
        doSearch();

        MethodBeat.o(38761);
    }

    private static void onSearchFocusChanged(View v, boolean hasFocus) {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        MethodBeat.at(this, hasFocus);
    }
}
