package com.melverel.cloudoffice.UI.recruit.activity;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.detail.ResumeList;
import com.melverel.cloudoffice.UI.recruit.event.ModelTimeEvent;
import com.melverel.cloudoffice.UI.recruit.event.StringListEvent;
import com.melverel.cloudoffice.UI.recruit.fragment.AbResumeMatchListFragment;
import com.melverel.cloudoffice.UI.recruit.fragment.ResumeEducationFragment;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SelectContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.ContextRecruitListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.WrappedRecruitListSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.SortOption;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.FilterOption;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeDetailPresenterImpl;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 简历匹配
 */
public class ResumeMatchingActivity extends RecruitBaseActivity {

    @BindView(R.id.iv_position)
    ImageView ivPosition;
    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.iv_experience)
    ImageView ivExperience;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.layout_experience)
    LinearLayout layoutExperience;
    @BindView(R.id.iv_education)
    ImageView ivEducation;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.layout_education)
    LinearLayout layoutEducation;
    @BindView(R.id.iv_screen)
    ImageView ivScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.layout_screen)
    LinearLayout layoutScreen;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    private ResumeDetailPresenterImpl presenter;
    private SelectContract.SelectView callback;
    private AbResumeMatchListFragment matchListFragment;

    /**
     * Both are set non-null in onCreate and later replaced only with non-null options, so the null
     * branches that use them are not reached from this class.
     */
    private SortOption educationItem;
    private FilterOption experienceItem;
    private ResumeFilter filter;
    /**
     * The count, ids and names are updated together from StringListEvent and passed back to the
     * position picker so it opens with the current selection.
     */
    private int positionCount;
    private List<String> selectedPositionIds;
    private List<String> selectedPositionNames;

    private String tag;

    /**
     * The callbacks are empty, so nothing the presenter reports changes this screen. The list is
     * driven only through refreshList.
     */
    public ResumeMatchingActivity() {
        com.tencent.matrix.trace.core.MethodBeat.i(37022);
        tag = "ResumeMatchingActivity";
        callback = new SelectContract.SelectForwarder() {
            @Override
            public void onError(int count, String title) {
            }

            @Override
            public void onResult(ResumeList pack, boolean isMore) {
            }

            @Override
            public void onStart() {
            }
        };
        com.tencent.matrix.trace.core.MethodBeat.o(37022);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ft;
    }

    @Override
    protected int getTitleResId() {
        return R.string.cnn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        com.tencent.matrix.trace.core.MethodBeat.i(37023);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy. While registered, the onEventMainThread
        // handlers receive StringListEvent and ModelTimeEvent.
        EventBus.getDefault().register(this);
        filter = new ResumeFilter();
        educationItem = new SortOption();
        experienceItem = new FilterOption();
        matchListFragment = (AbResumeMatchListFragment) getSupportFragmentManager().findFragmentByTag("ResumeMatchingListFragment");
        if (matchListFragment == null) {
            matchListFragment = new AbResumeMatchListFragment();
            // commitAllowingStateLoss lets the transaction run even after state is saved, at the cost
            // that it may be dropped on restore. Every panel transaction below works the same way.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.category_layout, matchListFragment, "ResumeMatchingListFragment")
                    .commitAllowingStateLoss();
        }
        ContextRecruitListSource contextRecruitListSource = new ContextRecruitListSource(this);
        WrappedRecruitListSource wrappedRecruitListSource = new WrappedRecruitListSource(contextRecruitListSource);
        presenter = new ResumeDetailPresenterImpl(callback, wrappedRecruitListSource);

        resetFilterView(layoutPosition, tvPosition, ivPosition);
        resetFilterView(layoutExperience, tvExperience, ivExperience);
        resetFilterView(layoutEducation, tvEducation, ivEducation);
        resetFilterView(layoutScreen, tvScreen, ivScreen);
        com.tencent.matrix.trace.core.MethodBeat.o(37023);
    }

    @Override
    protected void onDestroy() {
        com.tencent.matrix.trace.core.MethodBeat.i(37024);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        com.tencent.matrix.trace.core.MethodBeat.o(37024);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        com.tencent.matrix.trace.core.MethodBeat.i(37025);
        getMenuInflater().inflate(R.menu.bc, menu);
        // Only search is handled on this screen, so the new action is hidden.
        menu.findItem(R.id.action_new).setVisible(false);
        boolean create = super.onCreateOptionsMenu(menu);
        com.tencent.matrix.trace.core.MethodBeat.o(37025);
        return create;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        com.tencent.matrix.trace.core.MethodBeat.i(37026);
        if (item.getItemId() == R.id.action_search) {
            ResumeMatchingSearchActivity.start(this);
        }
        // The search item still goes to super, so the base class may act on it too.
        boolean selected = super.onOptionsItemSelected(item);
        com.tencent.matrix.trace.core.MethodBeat.o(37026);
        return selected;
    }

    /**
     * Tapping the tab toggles the experience panel: it opens the panel if absent and closes it
     * otherwise. The education panel is closed first, so at most one panel covers the list.
     */
    @OnClick(R.id.layout_experience)
    public void onExpericeClick() {
        com.tencent.matrix.trace.core.MethodBeat.i(37027);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            com.tencent.matrix.trace.core.MethodBeat.o(37027);
            return;
        }
        beforeFilterClick();
        resetEducationFilter();
        Fragment experiencePanel = getSupportFragmentManager().findFragmentByTag("ResumeExpericeFragment");
        if (experiencePanel == null) {
            // With no current option, 998 is passed. It matches none of the sort orders 0 to 5, so
            // no item starts flagged.
            experiencePanel = ResumeExpericeFragment.newInstance(experienceItem == null ? 998 : experienceItem.getSortOrder());
            ((ResumeExpericeFragment) experiencePanel).setOnSelectedStateListener((model) -> onExperienceSelected(model));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.category_layout, experiencePanel, "ResumeExpericeFragment")
                    .commitAllowingStateLoss();
            updateFilterView(layoutExperience, tvExperience, ivExperience, true);
        } else {
            resetExperienceFilter();
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37027);
    }

    /**
     * 选择了指定工作经验
     */
    private void onExperienceSelected(FilterOption model) {
        com.tencent.matrix.trace.core.MethodBeat.i(37040);
        if (model != null) {
            experienceItem = model;
            tvExperience.setText(model.getSortOrder() == 0 ? getResources().getString(R.string.dg8) : model.getName());
            refreshList();
        }
        resetExperienceFilter();
        com.tencent.matrix.trace.core.MethodBeat.o(37040);
    }

    /**
     * Same toggle as the experience tab, with the two panels' roles swapped.
     */
    @OnClick(R.id.layout_education)
    public void onEducationClick() {
        com.tencent.matrix.trace.core.MethodBeat.i(37028);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            com.tencent.matrix.trace.core.MethodBeat.o(37028);
            return;
        }
        beforeFilterClick();
        resetExperienceFilter();
        Fragment educationPanel = getSupportFragmentManager().findFragmentByTag("ResumeEducationFragment");
        if (educationPanel == null) {
            educationPanel = ResumeEducationFragment.newInstance(educationItem == null ? 998 : educationItem.getSortOrder());
            ((ResumeEducationFragment) educationPanel).setOnStateSelectedListener((model) -> onEducationSelected(model));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.category_layout, educationPanel, "ResumeEducationFragment")
                    .commitAllowingStateLoss();
            updateFilterView(layoutEducation, tvEducation, ivEducation, true);
        } else {
            resetEducationFilter();
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37028);
    }

    /**
     * 选中学历要求
     */
    private void onEducationSelected(SortOption model) {
        com.tencent.matrix.trace.core.MethodBeat.i(37039);
        if (model != null) {
            educationItem = model;
            tvEducation.setText(model.getSortOrder() == 0 ? getResources().getString(R.string.azv) : model.getName());
            refreshList();
        }
        resetEducationFilter();
        com.tencent.matrix.trace.core.MethodBeat.o(37039);
    }

    @OnClick(R.id.layout_position)
    public void onPosition() {
        com.tencent.matrix.trace.core.MethodBeat.i(37029);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            com.tencent.matrix.trace.core.MethodBeat.o(37029);
            return;
        }
        // Both panels close before the picker opens. Its result arrives as a StringListEvent
        // carrying this screen's tag.
        beforeFilterClick();
        resetExperienceFilter();
        resetEducationFilter();
        RecruitPositionSelectPositionActivity.start(this,
                tag,
                (ArrayList<String>) selectedPositionIds,
                (ArrayList<String>) selectedPositionNames,
                positionCount);
        com.tencent.matrix.trace.core.MethodBeat.o(37029);
    }

    @OnClick(R.id.layout_screen)
    public void onMoreScreen() {
        com.tencent.matrix.trace.core.MethodBeat.i(37030);
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showNoNetwork(this);
            com.tencent.matrix.trace.core.MethodBeat.o(37030);
            return;
        }
        beforeFilterClick();
        resetEducationFilter();
        resetExperienceFilter();
        RecruitFilterActivityV2.start(this, filter, "ResumeMatchingActivity");
        com.tencent.matrix.trace.core.MethodBeat.o(37030);
    }

    /**
     * Applies the selected look. With export true the themed indicator is shown; with false the
     * indicator is hidden. The background is R.drawable.o9 restyled with a 0.5 dp stroke in the
     * theme color.
     */
    protected void updateFilterView(LinearLayout layout, TextView tv, ImageView iv, boolean export) {
        com.tencent.matrix.trace.core.MethodBeat.i(37031);
        Drawable drawable;
        if (export) {
            drawable = ThemeDrawableUtils.loadThemedDrawable(this, R.mipmap.af);
        } else {
            drawable = getResources().getDrawable(R.mipmap.ef);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        iv.setImageDrawable(drawable);
        iv.setVisibility(export ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // The cast requires R.drawable.o9 to load as a GradientDrawable. Any other drawable type
        // throws ClassCastException here.
        GradientDrawable bgDrawable = (GradientDrawable) layout.getBackground();
        bgDrawable.setStroke(DisplayUtil.dp2px(this, 0.5f), ThemeDrawableUtils.themePrimaryColor(this));
        bgDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, bgDrawable);
        tv.setTextColor(ThemeDrawableUtils.themePrimaryColor(this));
        com.tencent.matrix.trace.core.MethodBeat.o(37031);
    }

    /**
     * Unselected look: default background, default arrow shown, default text color.
     */
    protected void resetFilterView(LinearLayout layout, TextView tv, ImageView iv) {
        com.tencent.matrix.trace.core.MethodBeat.i(37032);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        iv.setImageResource(R.mipmap.ef);
        iv.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.nk));
        com.tencent.matrix.trace.core.MethodBeat.o(37032);
    }

    /**
     * 工作经验筛选重置
     */
    /**
     * Closes the soft keyboard before a filter panel or picker opens over the list.
     */
    private void beforeFilterClick() {
        android.view.View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void resetExperienceFilter() {
        com.tencent.matrix.trace.core.MethodBeat.i(37033);
        Fragment experiencePanel = getSupportFragmentManager().findFragmentByTag("ResumeExpericeFragment");
        removeFragment(experiencePanel);
        if (getResources().getString(R.string.dg8).contains(tvExperience.getText().toString())) {
            resetFilterView(layoutExperience, tvExperience, ivExperience);
        } else {
            ivExperience.setImageResource(R.mipmap.ef);
            ivExperience.setVisibility(View.GONE);
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37033);
    }

    /**
     * 学历要求筛选重置
     */
    private void resetEducationFilter() {
        com.tencent.matrix.trace.core.MethodBeat.i(37034);
        Fragment educationPanel = getSupportFragmentManager().findFragmentByTag("ResumeEducationFragment");
        removeFragment(educationPanel);
        if (getResources().getString(R.string.azv).contains(tvEducation.getText().toString())) {
            resetFilterView(layoutEducation, tvEducation, ivEducation);
        } else {
            ivEducation.setImageResource(R.mipmap.ef);
            ivEducation.setVisibility(View.GONE);
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37034);
    }

    private void removeFragment(Fragment f) {
        com.tencent.matrix.trace.core.MethodBeat.i(37035);
        // f is null when the panel is not open, so closing an absent panel does nothing.
        if (f != null) {
            getSupportFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37035);
    }

    /**
     * EventBus delivers this on the main thread. Only events whose tag equals this screen's tag
     * are handled, so picker results for other screens are ignored.
     */
    public void onEventMainThread(StringListEvent event) {
        com.tencent.matrix.trace.core.MethodBeat.i(37036);
        if (tag.equals(event.getTag())) {
            if (event != null) {
                // For example, 3 chosen positions show "已选3个".
                if (event.getCount() > 0) {
                    tvPosition.setText("已选" + event.getCount() + "个");
                    positionCount = event.getCount();
                    selectedPositionIds = event.getSelectedIds();
                    selectedPositionNames = event.getSelectedNames();
                    updateFilterView(layoutPosition, tvPosition, ivPosition, false);
                } else {
                    tvPosition.setText(R.string.ak4);
                    positionCount = event.getCount();
                    // The lists are reset to empty rather than null, so the next picker launch and
                    // refreshList both see no selection.
                    selectedPositionIds = new ArrayList<>();
                    selectedPositionNames = new ArrayList<>();
                    resetFilterView(layoutPosition, tvPosition, ivPosition);
                }
                refreshList();
            }
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37036);
    }

    public void onEventMainThread(ModelTimeEvent event) {
        com.tencent.matrix.trace.core.MethodBeat.i(37037);
        if (IdentityUtils.hasIdentity(this, event.getTitle())) {
            filter = event.getModel();
            // The event time is shown as the number of chosen filters: 2 shows "已选2个". Zero or
            // less restores the default label and look.
            if (event.getTime() > 0) {
                tvScreen.setText("已选" + event.getTime() + "个");
                updateFilterView(layoutScreen, tvScreen, ivScreen, false);
            } else {
                tvScreen.setText(R.string.bqr);
                resetFilterView(layoutScreen, tvScreen, ivScreen);
            }
            refreshList();
        }
        com.tencent.matrix.trace.core.MethodBeat.o(37037);
    }

    /**
     * Rebuilds the query from every current filter and hands it to the list fragment. It runs
     * after each applied filter change.
     */
    public void refreshList() {
        com.tencent.matrix.trace.core.MethodBeat.i(37038);
        AbResumeMatchListFragment.ResumeMatchFilterBuilder filterBuilder = new AbResumeMatchListFragment.ResumeMatchFilterBuilder();
        // A sort order of 999 leaves education out of the query; the same holds for experience
        // below.
        if (educationItem != null && educationItem.getSortOrder() != 999) {
            filterBuilder.setEdu(educationItem.getSortOrder());
        }
        if (experienceItem != null && experienceItem.getSortOrder() != 999) {
            filterBuilder.setWorkExp(experienceItem.getSortOrder());
        }
        if (selectedPositionIds != null && !selectedPositionIds.isEmpty()) {
            // The ids are comma-joined, so ["12","15"] gives "12,15".
            filterBuilder.setJobPosition(TextUtils.join(",", selectedPositionIds));
        }
        if (filter != null) {
            filterBuilder.setWorkType(filter.getProfessionLevel());
            filterBuilder.setWorkStatus(filter.getExpectSalaryMonth());
            filterBuilder.setMarry(filter.getWorkStatus());
            filterBuilder.setGender(filter.getAgeRange());
            filterBuilder.setOrigin(filter.getMarriage());
            filterBuilder.setSalaryRange(filter.getGender());
            // The comma is always written so each value keeps its side: birthplace 3 and status 0
            // give "3,", 0 and 2 give ",2", and 3 and 2 give "3,2". When both are zero the field
            // is left unset.
            if (filter.getBirthplace() > 0 || filter.getStatus() > 0) {
                StringBuilder findingData = new StringBuilder();
                if (filter.getBirthplace() > 0) {
                    findingData.append(filter.getBirthplace());
                }
                findingData.append(",");
                if (filter.getStatus() > 0) {
                    findingData.append(filter.getStatus());
                }
                filterBuilder.setAgeRange(findingData.toString());
            }
        }
        matchListFragment.setSearchParams(filterBuilder.build());
        com.tencent.matrix.trace.core.MethodBeat.o(37038);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        com.tencent.matrix.trace.core.MethodBeat.at(this, hasFocus);
    }
}
