package com.melverel.cloudoffice.UI.recruit.fragment;

import com.annimon.stream.Optional;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryFragment;
import com.melverel.cloudoffice.UI.Task.Fragment.TaskCategoryNewFragment;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.UI.recruit.event.SwitchEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.ViewBindingContract;
import com.melverel.cloudoffice.UI.recruit.mvp.data.RecruitFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ContextRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitListPresenter2;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.EventBusUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Fragment with three filter tabs (position, group, time) above a container that hosts the result
 * list and the drop-down panels. Every filter change ends in applyFilters, which pushes the
 * combined parameters to the list child.
 */
public class PositionListFragment extends BaseFragment implements TaskCategoryNewFragment.CategoryCallback, ViewBindingContract.ViewBindingView {


    @BindView(R.id.tv_position)
    TextView tvPosition;

    @BindView(R.id.iv_position)
    ImageView ivPosition;

    private RecruitListPresenter2 presenter;


    @BindView(R.id.layout_position)
    LinearLayout layoutPosition;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.iv_group)
    ImageView ivGroup;
    @BindView(R.id.layout_group)
    LinearLayout layoutGroup;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_time)
    ImageView ivTime;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.category_layout)
    FrameLayout categoryLayout;
    Unbinder unbinder;

    private PositionScreenListFragment screenFragment;

    private ContactSelection groupEvent;
    private ResumeFilter positionSelection;
    private RecruitFilter positionFilter;
    private TaskCategoryModel categoryModel;
    private String groupIds;

    @Override
    public int getLayoutId() {
        return R.layout.ank;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40195);
        // The binding and the returned view come from two separate calls to super.onCreateView.
        // The views bound here are therefore the ones from the first call, not necessarily the
        // ones that are returned.
        unbinder = ButterKnife.bind(this, super.onCreateView(inflater, container, savedInstanceState));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MethodBeat.o(40195);
        return view;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40196);
        super.onDestroy();
        // This unregisters in onDestroy, pairing with the register in onActivityCreated. Event
        // handlers may still run between onDestroyView and onDestroy, while the bound views are
        // null.
        EventBusUtil.unregister(this);
        MethodBeat.o(40196);
    }


    @Override
    public boolean validateRange(String keyword, String cateId) {
        return false;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(40197);
        super.onActivityCreated(savedInstanceState);
        // This registers with the default bus so that the onEventMainThread handlers receive
        // SwitchEvent and ContactSelection.
        EventBusUtil.register(this);
        setupViews(savedInstanceState);
        MethodBeat.o(40197);
    }

    /**
     * Builds the presenter and adds the list child under the "RecruitIngFragment" tag, reusing
     * one that is already attached. It also
     * creates empty filter objects, starts the initial load, and draws all three tabs in their
     * plain look.
     */
    void setupViews(Bundle savedInstanceState) {
        MethodBeat.i(40198);
        presenter = new RecruitListPresenter2(this, new ContextRemote());
        Fragment existing = getChildFragmentManager().findFragmentByTag("RecruitIngFragment");
        if (existing instanceof PositionScreenListFragment) {
            screenFragment = (PositionScreenListFragment) existing;
        } else {
            screenFragment = new PositionScreenListFragment();
            // commitAllowingStateLoss lets the add go through even after state has been saved, at the
            // cost of losing the transaction if the state is restored.
            getChildFragmentManager().beginTransaction().add(R.id.category_layout, screenFragment, "RecruitIngFragment").commitAllowingStateLoss();
        }
        positionSelection = new ResumeFilter();
        positionFilter = new RecruitFilter();
        // The presenter must exist before this call, and positionFilter must exist before any
        // later applyFilters, which reads getLimit without a null check.
        initPresenter();

        resetFilterItem(layoutPosition, tvPosition, ivPosition, -1);
        resetFilterItem(layoutGroup, tvGroup, ivGroup, -1);
        resetFilterItem(layoutTime, tvTime, ivTime, -1);
        MethodBeat.o(40198);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(40199);
        super.onSaveInstanceState(outState);
        MethodBeat.o(40199);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(40200);
        super.onDestroyView();
        // The unbind throws IllegalStateException if it is called twice for one binding.
        unbinder.unbind();
        MethodBeat.o(40200);
    }

    @OnClick(R.id.layout_time)
    public void onTimeClick() {
        MethodBeat.i(40201);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40201);
            return;
        }

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        // Closes the position panel before toggling the time panel, so at most one drop-down is
        // open at a time.
        refreshPositionState();
        if (categoryModel == null) {
            categoryModel = new TaskCategoryModel();
        }
        // Type 3 marks the time panel as open. A second click hides it and sets type to -1, so the
        // click acts as a toggle.
        if (categoryModel.type == 3) {
            categoryModel.type = -1;
            refreshCategoryView();
        } else {
            categoryModel.type = 3;
            showTaskCategory();
            updateFilterItem(layoutTime, tvTime, ivTime, true);
        }
        MethodBeat.o(40201);

    }

    private void refreshPositionState() {
        MethodBeat.i(40202);
        // Removes the position panel if it is attached; nothing happens when it is absent.
        Optional.ofNullable(getChildFragmentManager().findFragmentByTag("PositionStateFragment")).ifPresent(fragment -> removeFragment(fragment));
        // If the tab still shows the default text, it goes back to the plain look. Otherwise the
        // tab keeps its highlight and only the arrow is hidden.
        if (getResources().getString(R.string.cge).contains(tvPosition.getText().toString())) {
            resetFilterItem(layoutPosition, tvPosition, ivPosition, -1);
        } else {
            ivPosition.setImageResource(R.mipmap.ef);
            ivPosition.setVisibility(View.GONE);
        }
        MethodBeat.o(40202);
    }

    private void removeFragment(Fragment fragment) {
        MethodBeat.i(40220);
        getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        MethodBeat.o(40220);
    }

    @Override
    public void onDetach() {
        MethodBeat.i(40203);
        super.onDetach();
        // presenter is only created in setupViews, so detaching before onActivityCreated would
        // throw a NullPointerException here.
        presenter.detachView();
        MethodBeat.o(40203);
    }

    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(40204);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40204);
            return;
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        refreshCategoryView();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("PositionStateFragment");
        if (fragment == null) {
            // 998 is the initial limit passed when no filter exists yet.
            fragment = PositionStateFragment.newInstance(positionFilter == null ? 998 : positionFilter.getLimit());
            ((PositionStateFragment) fragment).setOnSelectedListener(filter -> onPositionFilterSelected(filter));
            getChildFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "PositionStateFragment").commitAllowingStateLoss();
            updateFilterItem(layoutPosition, tvPosition, ivPosition, true);
        } else {
            // A second click while the panel exists removes it, so the click toggles the panel.
            refreshPositionState();
        }
        MethodBeat.o(40204);
    }

    private void onPositionFilterSelected(RecruitFilter filter) {
        MethodBeat.i(40219);
        if (filter != null) {
            positionFilter = filter;
            tvPosition.setText(getResources().getString(R.string.cge));
            // Limits 999 and -1 mean no specific position, so the tab falls back to the default
            // label. Any other limit shows the filter's keyword.
            tvPosition.setText(filter.getLimit() != 999 && filter.getLimit() != -1 ? filter.getKeyword()
                    : getResources().getString(R.string.cge));
            applyFilters();

        }
        // The panel is closed whether or not a filter was chosen, including when the listener
        // reports null.
        refreshPositionState();
        MethodBeat.o(40219);
    }


    @OnClick(R.id.layout_group)
    public void onContactClick() {
        MethodBeat.i(40205);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40205);
            return;
        }
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        refreshPositionState();
        refreshCategoryView();
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(AccountUtil.getSessionUid());
        builder.setChoiceMode(32);
        // The identity tag is checked in onEventMainThread(ContactSelection), so that only results
        // started by this fragment are accepted.
        builder.setChoiceSign(com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils.identityString(this));
        // Preselects the previously chosen groups so the picker reopens with the current choice.
        if (groupEvent != null) {
            builder.setChoiceData(ContactSelection.fromIdListChecked(AccountUtil.getSessionUid(), CloudGroup.joinCateIds(groupEvent.getGroups()),
                    CloudGroup.joinCateNames(groupEvent.getGroups()), false));
        }
        builder.setCheckable(true);
        builder.setMultiChoice(false);
        builder.setMaxSelectCount(9);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.setSingleChoice(true);
        builder.setShowSearch(false);
        builder.start();
        MethodBeat.o(40205);

    }

    /**
     * Shows a filter tab in its highlighted, themed look.
     */
    protected void updateFilterItem(LinearLayout layout, TextView text, ImageView imageView, boolean enabled) {
        MethodBeat.i(40206);
        Drawable up = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        up.setBounds(0, 0, up.getIntrinsicWidth(), up.getIntrinsicHeight());

        if (enabled) {
            imageView.setImageDrawable(up);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setImageResource(R.mipmap.ef);
            imageView.setVisibility(View.GONE);
        }
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // The cast assumes the drawable set just above is a GradientDrawable; any other type
        // throws ClassCastException.
        GradientDrawable background = (GradientDrawable) layout.getBackground();
        background.setStroke(DisplayUtil.dipToPx(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        background.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, background);
        text.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        MethodBeat.o(40206);
    }

    /**
     * Restores a filter tab to its plain look; a negative type skips the time text check.
     */
    protected void resetFilterItem(LinearLayout group, TextView textView, ImageView imageView, int type) {
        MethodBeat.i(40207);
        ThemeDrawableUtils.setViewBackground(group, getResources().getDrawable(R.drawable.o8));
        imageView.setImageResource(R.mipmap.ef);
        imageView.setVisibility(View.VISIBLE);
        textView.setTextColor(getResources().getColor(R.color.nk));
        if (type < 0) {
            MethodBeat.o(40207);
            return;
        }
        // Types 0 and 3 also recolor tvTime when no period time is set. They dereference
        // categoryModel.timeModel, so both must be non-null for non-negative types.
        if (type == 0 && categoryModel.timeModel.periodTime < 0) {
            tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
        if (categoryModel.timeModel.periodTime < 0 && type == 3) {
            tvTime.setTextColor(getResources().getColor(R.color.nk));
        }
        MethodBeat.o(40207);
    }

    public void refreshCategoryView() {
        MethodBeat.i(40208);
        Fragment f = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
        if (f != null && f instanceof TaskCategoryFragment) {
            ((TaskCategoryFragment) f).hide();
        }
        MethodBeat.o(40208);
    }

    /**
     * Shows the time category panel, adding it first if needed.
     */
    protected void showTaskCategory() {
        MethodBeat.i(40209);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40209);
            return;
        }


        Fragment f = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");

        if (f == null) {
            addTaskCategory();
        } else {
            if (f instanceof TaskCategoryFragment) {
                ((TaskCategoryFragment) f).setModel(categoryModel);
            }
        }
        MethodBeat.o(40209);

    }


    public void addTaskCategory() {
        MethodBeat.i(40210);
        // The model is passed to the new panel through the shared memory cache under "catemodel"
        // rather than through arguments.
        MemoryCache.getInstance().put(
                "catemodel", categoryModel);
        TaskCategoryNewFragment f = TaskCategoryNewFragment.newInstance();
        f.setCategoryCallback(this);
        getChildFragmentManager().beginTransaction().add(R.id.category_layout, f, "TaskCategoryFragment").commitAllowingStateLoss();
        f.setChooseListener((categories, model) -> onCategoryApplied(categories, model));
        f.setAnimListener(new TaskCategoryFragment.AnimationCallbacks() {
            @Override
            public void onModelChanged(TaskCategoryModel model) {
                MethodBeat.i(39982);
                Fragment f = getChildFragmentManager().findFragmentByTag("TaskCategoryFragment");
                if (f != null && f instanceof TaskCategoryFragment) {
                    getChildFragmentManager().beginTransaction().remove(f).commitAllowingStateLoss();
                }

                categoryModel.type = -1;
                if (tvTime.getText().toString().equals(getResources().getString(R.string.cgi))) {
                    resetFilterItem(layoutTime, tvTime, ivTime, 0);
                } else {
                    ivTime.setImageResource(R.mipmap.ef);
                    ivTime.setVisibility(View.GONE);
                }
                MethodBeat.o(39982);
            }

            @Override
            public void onHideStart() {

            }

            @Override
            public void onShowEnd() {

            }

            @Override
            public void onShowStart() {

            }
        });
        MethodBeat.o(40210);
    }

    private void onCategoryApplied(String categories, TaskCategoryModel model) {
        MethodBeat.i(40218);
        categoryModel = model;
        // Only type 3 results update the time label and refresh the list; other types just replace
        // the stored model.
        if (model.type == 3) {
            tvTime.setText(categories);
            applyFilters();
        }
        int type = model.type;
        MethodBeat.o(40218);
    }

    public void onEventMainThread(SwitchEvent event) {
        MethodBeat.i(40211);
        if (event != null && event.isEnabled()) {
            applyFilters();
        }
        MethodBeat.o(40211);
    }

    public void applyFilters() {
        MethodBeat.i(40212);
        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideSoftInput();
        }
        PositionScreenListFragment.ScreenParams params = new PositionScreenListFragment.ScreenParams();
        // Limit 999 sends no type, so the list is not narrowed by position.
        if (positionFilter != null && positionFilter.getLimit() != 999) {
            params.setType("" + positionFilter.getLimit());
            screenFragment.setPositionType(positionFilter.getLimit());

        }
        if (categoryModel != null && categoryModel.timeModel != null) {
            if (categoryModel.timeModel.startTime != null && !"".equals(categoryModel.timeModel.startTime)) {
                params.setStartTime(categoryModel.timeModel.startTime);
            }
            if (categoryModel.timeModel.endTime != null && !"".equals(categoryModel.timeModel.endTime)) {
                params.setEndTime(categoryModel.timeModel.endTime);
            }
        }
        if (groupIds != null && !groupIds.equals("")) {
            params.setCateIds(groupIds.toString());
        }
        // positionFilter is dereferenced without a null check here, unlike the guarded use above.
        requestPositions(positionFilter.getLimit());
        // The list is reset before the new parameters are applied, so results from the previous
        // filter are cleared.
        screenFragment.reset();
        screenFragment.setParams(params.build());
        MethodBeat.o(40212);
    }

    public void onEventMainThread(ContactSelection event) {
        MethodBeat.i(40213);
        // Ignores selections whose sign does not match this fragment's identity, since the event
        // bus delivers picker results from other screens too.
        if (event == null || !com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils.hasIdentity(this, event.sign)) {
            MethodBeat.o(40213);
            return;
        }
        groupEvent = event;
        List<CloudGroup> groups = event.getGroups();
        // An empty selection clears groupIds to "", which applyFilters treats as no group filter,
        // and restores the default group label.
        if (groups.size() > 0) {
            groupIds = CloudGroup.joinCateIds(groups);
            tvGroup.setText(String.format(getString(R.string.cg5), groups.size()));
            updateFilterItem(layoutGroup, tvGroup, ivGroup, false);
            applyFilters();
        } else {
            groupIds = "";
            tvGroup.setText(getString(R.string.cqo));
            resetFilterItem(layoutGroup, tvGroup, ivGroup, -1);
            applyFilters();
        }
        MethodBeat.o(40213);
    }

    @Override
    public void onSettingLoaded(RecruitUserSetting setting) {
        MethodBeat.i(40214);
        if (categoryLayout == null) {
            MethodBeat.o(40214);
            return;
        }
        // The update is delayed by 500 ms. The null checks inside cover views that have been
        // unbound in the meantime.
        categoryLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                MethodBeat.i(40190);
                if (tvPosition != null && layoutPosition != null && positionSelection != null && setting != null && ivPosition != null) {
                    if (positionFilter == null) {
                        positionFilter = new RecruitFilter();
                    }

                    positionSelection.setJobType(setting.getJobType());
                    positionFilter.setLimit(positionSelection.getJobType());
                    int jobType = positionFilter.getLimit();
                    // Job type 1 and job type 0 each map to a named keyword and a highlighted tab.
                    // Any other value becomes limit -1, the unfiltered default.
                    if (jobType == 1) {
                        positionFilter.setKeyword(getString(R.string.cc9));
                        updateFilterItem(layoutPosition, tvPosition, ivPosition, false);
                    } else if (jobType == 0) {
                        positionFilter.setKeyword(getString(R.string.c9z));
                        updateFilterItem(layoutPosition, tvPosition, ivPosition, false);
                    } else {
                        positionFilter.setLimit(-1);
                        positionFilter.setKeyword(getString(R.string.cge));
                        resetFilterItem(layoutPosition, tvPosition, ivPosition, -1);

                    }

                    positionFilter.setEnabled(true);
                    tvPosition.setText(positionFilter.getKeyword());
                    applyFilters();

                }
                MethodBeat.o(40190);
            }
        }, 500);
        MethodBeat.o(40214);
    }

    @Override
    public void onSettingSaved(RecruitUserSetting setting) {
        MethodBeat.i(40215);
        // The stored selection is replaced only when the setting reports a true state.
        if (setting.isState()) {
            positionSelection = new ResumeFilter();
            positionSelection.setJobType(setting.getJobType());
        }
        MethodBeat.o(40215);
    }

    protected void requestPositions(int jobType) {
        MethodBeat.i(40216);
        presenter.loadByType(jobType);
        MethodBeat.o(40216);
    }

    protected void initPresenter() {
        MethodBeat.i(40217);
        presenter.loadData();
        MethodBeat.o(40217);
    }
}
