package com.melverel.cloudoffice.UI.recruit.activity;

import com.annimon.stream.Optional;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Search.Fragment.SearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Fragment.TopicSearchFragmentV2;
import com.melverel.cloudoffice.UI.Search.Model.SearchHistory;
import com.melverel.cloudoffice.UI.Search.controller.SearchDispatcher;
import com.melverel.cloudoffice.UI.Search.event.SearchKeyword;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.recruit.event.ModelTimeEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.AbResumeMatchListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.ResumeEducationFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.ResumeMatchSearchListFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FilterOption;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SortOption;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;
import com.melverel.cloudoffice.View.YYWSearchView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Resume search screen. One container, category_layout, holds the result list, the search history
 * and the dropdown panels for experience and education. Each of these is found again by its tag,
 * so the tag strings must stay the same everywhere they are used.
 */
public class ResumeMatchingSearchActivity extends RecruitBaseActivity {
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.iv_experience)
    ImageView ivExperience;
    @BindView(R.id.layout_experience)
    LinearLayout layoutExperience;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.layout_education)
    LinearLayout layoutEducation;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.layout_screen)
    LinearLayout layoutScreen;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(R.id.search_view)
    YYWSearchView mSearchView;
    @BindView(R.id.layout_search)
    RelativeLayout layoutSearch;
    private ResumeMatchSearchListFragment searchListFragment;
    private String groupId;
    private ResumeFilter ScreenFilter;
    private SortOption education;
    private FilterOption experience;
    private List<String> positionIds;
    private List<String> positionNames;
    private int positionCount;
    private String searchQuery = null;
    private String activityTag = "ResumeMatchingSearchActivity";


    @Override
    protected int getTitleResId() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MethodBeat.i(36916);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        groupId = AccountUtil.getGroupId();
        ScreenFilter = new ResumeFilter();
        education = new SortOption();
        experience = new FilterOption();
        setupSearchView(mSearchView);
        mSearchView.setQueryHint(getString(R.string.cr0));
        focusSearchViewDelayed();
        searchListFragment = new ResumeMatchSearchListFragment();
        // The list is added before the history fragment, so history, added later in the same
        // container, sits above it. commitAllowingStateLoss avoids a throw after state is saved,
        // but the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.category_layout, searchListFragment, "ResumeMatchSearchListFragment").commitAllowingStateLoss();
        resetFilterStyle(layoutPosition, tvPosition, ivPosition);
        resetFilterStyle(layoutExperience, tvExperience, ivExperience);
        resetFilterStyle(layoutEducation, tvEducation, ivEducation);
        resetFilterStyle(layoutScreen, tvScreen, ivScreen);
        showHistoryFragment();
        MethodBeat.o(36916);
    }

    public static void start(Context context) {
        MethodBeat.i(36917);
        Intent intent = new Intent(context, ResumeMatchingSearchActivity.class);
        context.startActivity(intent);
        MethodBeat.o(36917);

    }

    @Override
    public int getLayoutResId() {
        return R.layout.fv;
    }

    @OnClick(R.id.layout_experience)
    public void onExpericeClick() {
        MethodBeat.i(36918);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            // Every exit, including early returns, calls MethodBeat.o with the same id that
            // MethodBeat.i got at entry.
            MethodBeat.o(36918);
            return;
        }
        hideSoftInput();
        //选项切换的时候，把其他的选择关闭
        refreshEducationState();
        refreshTaskCategoryFragment();
        // The tag lookup makes the button a toggle: if the panel is absent it opens, and if
        // present the click closes it.
        if (getSupportFragmentManager().findFragmentByTag("ResumeExpericeFragment") == null) {
            // 998 is passed only when there is no option object; refreshResumeList leaves the
            // filter out only for 999.
            ResumeExpericeFragment expericeFragment = ResumeExpericeFragment.newInstance(experience == null ? 998 : experience.getSortOrder());
            // The lambda parameter shadows the field, so onExperienceSelected receives the picked
            // option, not the current one.
            expericeFragment.setOnSelectedStateListener(experience -> onExperienceSelected(experience));
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, expericeFragment, "ResumeExpericeFragment").commitAllowingStateLoss();
            highlightFilter(layoutExperience, tvExperience, ivExperience, true);
        } else {
            //如果是显示的，点击一下就是关闭， 把选中色去掉
            refreshExperienceState();
        }
        MethodBeat.o(36918);
    }

    private void onExperienceSelected(FilterOption experience) {
        MethodBeat.i(36942);
        if (experience != null) {
            this.experience = experience;
            // Sort order 0 shows the default label. A later refreshExperienceState then sees the
            // default text and resets the style.
            tvExperience.setText(experience.getSortOrder() == 0 ? getResources().getString(R.string.dg8) : experience.getName());
            refreshResumeList();
        }
        // Runs even when nothing was picked (null), so the panel always closes.
        refreshExperienceState();
        MethodBeat.o(36942);
    }

    @OnClick(R.id.layout_education)
    public void onEducationClick() {
        MethodBeat.i(36919);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(36919);
            return;
        }
        hideSoftInput();
        //选项切换的时候，把其他的选择关闭
        refreshExperienceState();
        refreshTaskCategoryFragment();
        if (getSupportFragmentManager().findFragmentByTag("ResumeEducationFragment") == null) {
            ResumeEducationFragment educationFragment = ResumeEducationFragment.newInstance(education == null ? 998 : education.getSortOrder());
            educationFragment.setOnStateSelectedListener(education -> onEducationSelected(education));
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, educationFragment, "ResumeEducationFragment").commitAllowingStateLoss();
            highlightFilter(layoutEducation, tvEducation, ivEducation, true);
        } else {
            //如果是显示的，点击一下就是关闭， 把选中色去掉
            refreshEducationState();
        }
        MethodBeat.o(36919);
    }

    private void onEducationSelected(SortOption education) {
        MethodBeat.i(36941);
        if (education != null) {
            this.education = education;
            tvEducation.setText(education.getSortOrder() == 0 ? getResources().getString(R.string.azv) : education.getName());
            refreshResumeList();
        }
        refreshEducationState();
        MethodBeat.o(36941);
    }

    @OnClick(R.id.layout_position)
    public void onPosition() {
        MethodBeat.i(36920);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(36920);
            return;
        }
        hideSoftInput();
        //选项切换的时候，把其他的选择关闭
        refreshExperienceState();
        refreshEducationState();
        // activityTag is the tag that onEventMainThread(StringListEvent) expects back; events with
        // another tag are ignored.
        RecruitPositionSelectPositionActivity.start(this, activityTag,
                (ArrayList<String>) positionIds, (ArrayList<String>) positionNames, positionCount);
        MethodBeat.o(36920);
    }

    /**
     * true means a panel is open, so the themed arrow shows; false means a value is chosen, so the
     * icon is hidden.
     */
    protected void highlightFilter(LinearLayout layoutFilter, TextView tvFilter, ImageView ivFilter, boolean isShowSelectArrow) {
        MethodBeat.i(36921);
        Drawable ivDraw;
        if (isShowSelectArrow) {
            ivDraw = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            ivDraw = getResources().getDrawable(R.mipmap.ef);
        }
        ivDraw.setBounds(0, 0, ivDraw.getIntrinsicWidth(), ivDraw.getIntrinsicHeight());
        ivFilter.setImageDrawable(ivDraw);
        ivFilter.setVisibility(isShowSelectArrow ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(layoutFilter, getResources().getDrawable(R.drawable.o9));
        // The cast requires the background set just above to be a GradientDrawable, or a
        // ClassCastException follows.
        GradientDrawable gd = (GradientDrawable) layoutFilter.getBackground();
        // Stroke is 0.5 dp in the theme colour, e.g. 1 px at density 2.0.
        gd.setStroke(DisplayUtil.dpToPx(this, 0.5F), ThemeDrawableUtils.themePrimaryColor(this));
        gd.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layoutFilter, gd);
        tvFilter.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        MethodBeat.o(36921);
    }

    protected void resetFilterStyle(LinearLayout layoutFilter, TextView tvFilter, ImageView ivFilter) {
        MethodBeat.i(36922);
        ThemeDrawableUtils.setViewBackground(layoutFilter, getResources().getDrawable(R.drawable.o8));
        ivFilter.setImageResource(R.mipmap.ef);
        ivFilter.setVisibility(View.VISIBLE);
        tvFilter.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(36922);
    }

    /**
     * Closes the experience panel if open and restores the button to match its current value.
     */
    private void refreshExperienceState() {
        MethodBeat.i(36923);
        //选项卡展开之后，重新点击，恢复原来的状态
        //选项卡收起的时候，恢复原来的状态
        Fragment expericeFragment = getSupportFragmentManager().findFragmentByTag("ResumeExpericeFragment");
        removeFragment(expericeFragment);
        // The default label is treated as "no value": the style resets. Any other text keeps the
        // highlight with the arrow hidden. An empty text also resets, because every string
        // contains "".
        if (getResources().getString(R.string.dg8).contains(tvExperience.getText().toString())) {
            resetFilterStyle(layoutExperience, tvExperience, ivExperience);
        } else {
            ivExperience.setImageResource(R.mipmap.ef);
            ivExperience.setVisibility(View.GONE);
        }
        MethodBeat.o(36923);
    }

    private void refreshEducationState() {
        MethodBeat.i(36924);
        Fragment educationFragment = getSupportFragmentManager().findFragmentByTag("ResumeEducationFragment");
        removeFragment(educationFragment);
        // Same rule as for experience, using the education default label.
        if (getResources().getString(R.string.azv).contains(tvEducation.getText().toString())) {
            resetFilterStyle(layoutEducation, tvEducation, ivEducation);
        } else {
            ivEducation.setImageResource(R.mipmap.ef);
            ivEducation.setVisibility(View.GONE);
        }
        MethodBeat.o(36924);
    }

    /**
     * 从fragment管理器中移除这个fragment
     */
    private void removeFragment(Fragment fragment) {
        MethodBeat.i(36925);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(36925);

    }

    /**
     * Reuses the history fragment if one exists, showing and refreshing it. Otherwise it creates
     * one. Its 26 matches the module ID saved in saveSearchHistory, so both must change together.
     */
    public void showHistoryFragment() {
        MethodBeat.i(36926);
        SearchFragmentV2 searchFragment = (SearchFragmentV2) getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().show(searchFragment).commitAllowingStateLoss();
            searchFragment.refresh();
        } else {
            TopicSearchFragmentV2 topicSearchFragment = TopicSearchFragmentV2.newInstanceV2(groupId, 7, 26);
            getSupportFragmentManager().beginTransaction().add(R.id.category_layout, topicSearchFragment, "history_fragment").commitAllowingStateLoss();
        }
        MethodBeat.o(36926);
    }

    public void hideHistoryFragment() {
        MethodBeat.i(36927);
        Fragment searchFragment = getSupportFragmentManager().findFragmentByTag("history_fragment");
        if (searchFragment != null) {
            getSupportFragmentManager().beginTransaction().hide(searchFragment).commitAllowingStateLoss();
        }
        MethodBeat.o(36927);
    }

    /**
     * query must not be null; trim would throw. The only caller passes a non-empty keyword.
     */
    protected void saveSearchHistory(String query) {
        MethodBeat.i(36928);
        query = query.trim();
        SearchDispatcher mSearchDispatcher = new SearchDispatcher(this);
        SearchHistory history = new SearchHistory();
        history.setModuleID(26);
        history.setGid(groupId);
        history.setSearchHistoryText(query);
        mSearchDispatcher.saveHistory(history);
        MethodBeat.o(36928);
    }

    @OnClick(R.id.layout_screen)
    public void onMoreScreen() {
        MethodBeat.i(36929);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            MethodBeat.o(36929);
            return;
        }
        hideSoftInput();
        //选项切换的时候，把其他的选择关闭
        refreshEducationState();
        refreshExperienceState();
        refreshTaskCategoryFragment();
        RecruitFilterActivityV2.start(this, ScreenFilter, "ResumeMatchingActivity");
        MethodBeat.o(36929);
    }

    private void focusSearchViewDelayed() {
        MethodBeat.i(36930);
        if (mSearchView != null) {
            // Focus and keyboard come 500 ms later, from a posted action on the view.
            mSearchView.postDelayed(() -> showSearchInput(), 500);
        }
        MethodBeat.o(36930);
    }

    private void showSearchInput() {
        MethodBeat.i(36940);
        if (mSearchView != null) {
            mSearchView.focusEditText();
            showInput(mSearchView.getEditText());
        }
        MethodBeat.o(36940);
    }

    /**
     * 数据筛选条件改变后重新刷新简历列表
     */
    private void refreshResumeList() {
        MethodBeat.i(36931);
        hideSoftInput();
        Optional.ofNullable(mSearchView).ifPresent(view1 -> clearSearchFocus(view1));
        hideHistoryFragment();
        AbResumeMatchListFragment.ResumeMatchFilterBuilder filterBuilder = new AbResumeMatchListFragment.ResumeMatchFilterBuilder();
        // Blank queries are stored as "", so only a real keyword is sent and saved to history.
        // Each refresh with a keyword saves it again.
        if (searchQuery != null && !"".equals(searchQuery)) {
            filterBuilder.setKeyword(searchQuery);
            saveSearchHistory(searchQuery);
        }
        //学历
        if (education != null && education.getSortOrder() != 999) {
            filterBuilder.setEdu(education.getSortOrder());

        }

        //工作经验
        if (experience != null && experience.getSortOrder() != 999) {
            filterBuilder.setWorkExp(experience.getSortOrder());

        }

        //职位
        if (positionIds != null && !positionIds.isEmpty()) {
            // Ids are sent comma-joined, e.g. ["12", "34"] becomes "12,34".
            filterBuilder.setJobPosition(TextUtils.join(",", positionIds));
        }
        //更多筛选
        if (ScreenFilter != null) {
            filterBuilder.setWorkType(ScreenFilter.getProfessionLevel());
            filterBuilder.setWorkStatus(ScreenFilter.getExpectSalaryMonth());
            filterBuilder.setMarry(ScreenFilter.getWorkStatus());
            filterBuilder.setGender(ScreenFilter.getAgeRange());
            filterBuilder.setOrigin(ScreenFilter.getMarriage());
            filterBuilder.setSalaryRange(ScreenFilter.getGender());
            if (ScreenFilter.getBirthplace() > 0 || ScreenFilter.getStatus() > 0) {
                // Builds "low,high" and leaves a side empty when it is not positive: 18 and 0 give
                // "18,", and 0 and 35 give ",35". It is skipped when both are 0 or less.
                StringBuilder ageRange = new StringBuilder();

                if (ScreenFilter.getBirthplace() > 0)
                    ageRange.append(ScreenFilter.getBirthplace());
                ageRange.append(",");
                if (ScreenFilter.getStatus() > 0)
                    ageRange.append(ScreenFilter.getStatus());
                filterBuilder.setAgeRange(ageRange.toString());
            }
        }
        // With no condition at all, history comes back and the list keyword is cleared instead of
        // an empty search.
        if (filterBuilder.hasAnyCondition()) {
            searchListFragment.setSearchParams(filterBuilder.build());
        } else {
            showHistoryFragment();
            searchListFragment.clearKeyword();
        }
        MethodBeat.o(36931);
    }

    private static void clearSearchFocus(YYWSearchView o) {
        MethodBeat.i(36939);
        o.clearFocus();
        MethodBeat.o(36939);
    }

    protected void setupSearchView(YYWSearchView searchView) {
        MethodBeat.i(36932);
        searchView.setOnQueryTextListener(new YYWSearchView.SimpleQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                MethodBeat.i(38452);
                ResumeMatchingSearchActivity.this.hideSoftInput();
                searchQuery = query;
                // Submitting blank text still refreshes, which with no other filter brings history
                // back.
                if (searchQuery == null || "".equals(searchQuery.trim())) {
                    searchQuery = "";
                }
                refreshResumeList();
                MethodBeat.o(38452);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                MethodBeat.i(38453);
                searchQuery = newText;
                // Typing only triggers a refresh when the text becomes blank; a non-blank search
                // waits for submit.
                if (searchQuery == null || "".equals(searchQuery.trim())) {
                    searchListFragment.clearKeyword();
                    searchQuery = "";
                    refreshResumeList();
                }
                MethodBeat.o(38453);
                return false;
            }
        });
        searchView.getEditText().setOnFocusChangeListener((view, hasFocus) -> onSearchFocusChanged(view, hasFocus));
        searchView.setCloseClickListener();
        MethodBeat.o(36932);
    }

    /**
     * Focusing the search box closes both dropdown panels and the task category fragment.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        MethodBeat.i(36938);
        if (hasFocus) {
            refreshEducationState();
            refreshExperienceState();
            refreshTaskCategoryFragment();
        }
        MethodBeat.o(36938);
    }

    // 修改完更多筛选条件后回调
    public void onEventMainThread(ModelTimeEvent event) {
        MethodBeat.i(36933);
        // Only events whose title passes IdentityUtils.hasIdentity for this activity are applied.
        if (IdentityUtils.hasIdentity(ResumeMatchingSearchActivity.this, event.getTitle())) {
            ScreenFilter = event.getModel();
            if (event.getTime() > 0) {
                // e.g. 3 selected options shows "已选3项"; highlightFilter gets false, so no arrow.
                String title = "已选" + event.getTime() + "项";
                tvScreen.setText(title);
                highlightFilter(layoutScreen, tvScreen, ivScreen, false);
            } else {
                tvScreen.setText(R.string.bqr);
                resetFilterStyle(layoutScreen, tvScreen, ivScreen);
            }
            refreshResumeList();
        }
        MethodBeat.o(36933);
    }

    // 选中职位后回调
    public void onEventMainThread(StringListEvent event) {
        MethodBeat.i(36934);
        if ("ResumeMatchingSearchActivity".equals(event.getTag()) && event != null) {
            if (event.getCount() > 0) {
                String count = "已选" + event.getCount() + "个";
                tvPosition.setText(count);
                positionCount = event.getCount();
                positionIds = event.getPositionIds();
                positionNames = event.getPositionNames();
                highlightFilter(layoutPosition, tvPosition, ivPosition, false);
            } else {
                // An empty selection stores new empty ArrayLists, which skips the position
                // condition and keeps the cast at the picker start valid.
                positionCount = 0;
                positionIds = new ArrayList<String>();
                positionNames = new ArrayList<String>();
                tvPosition.setText(R.string.ak4);
                resetFilterStyle(layoutPosition, tvPosition, ivPosition);
            }
            refreshResumeList();
        }
        MethodBeat.o(36934);
    }

    @Override
    protected void onDestroy() {
        MethodBeat.i(36935);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(36935);
    }

    public void refreshTaskCategoryFragment() {
        MethodBeat.i(36936);
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("TaskCategoryFragment");
        // Acts only if a fragment with this tag exists and is a TaskCategoryFragment; otherwise
        // nothing happens.
        if (fragment != null && fragment instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) fragment).hide();
        }
        MethodBeat.o(36936);
    }

    //关键字搜索完成后回调
    public void onEventMainThread(SearchKeyword event) {
        MethodBeat.i(36937);
        // Puts the chosen keyword into the box and reruns the search with it.
        searchQuery = event.getQuery();
        mSearchView.setText(searchQuery);
        refreshResumeList();
        MethodBeat.o(36937);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        MethodBeat.at(this, hasFocus);
    }
}
