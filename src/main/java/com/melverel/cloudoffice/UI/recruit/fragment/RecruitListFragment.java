package com.melverel.cloudoffice.UI.recruit.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Predicate;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.a.http.RequestParams;
import com.melverel.cloudoffice.Application.YYWCloudOfficeApplication;
import com.melverel.cloudoffice.Base.BaseActivity;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.activity.RecruitFilterActivityV2;
import com.melverel.cloudoffice.UI.recruit.event.FlagPayloadEvent;
import com.melverel.cloudoffice.UI.recruit.event.ModelTimeEvent;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.RecruitApplyContract;
import com.melverel.cloudoffice.UI.recruit.mvp.contract.SimpleContract;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.RecruitJobPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.presenter.ResumeFilterPresenter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.RecruitTemplateRemoteDataSource;
import com.melverel.cloudoffice.UI.recruit.mvp.data.remote.ResumeEntryRemote;
import com.melverel.cloudoffice.UI.recruit.mvp.data.repository.RecruitApplyApi;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitResult;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.ResumeFilter;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.RecruitUserSetting;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.StatusItem;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.PermissionInfo;
import com.melverel.cloudoffice.UI.recruit.mvp.data.model.JobList;
import com.melverel.cloudoffice.UI.user.contact.choice.activity.DefaultGroupChoiceActivity;
import com.melverel.cloudoffice.UI.user.contact.entity.CloudGroup;
import com.melverel.cloudoffice.UI.user.contact.entity.ContactSelection;
import com.melverel.cloudoffice.UI.user.contact.event2.IdentityUtils;
import com.melverel.cloudoffice.Util.AccountUtil;
import com.melverel.cloudoffice.Util.ActionDialog;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.NetworkUtil;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.dialog.MenuItem2;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitListFragment extends AbsRecruitListFragment implements SimpleContract.SimpleView, RecruitApplyContract.RecruitApplyView {
    @BindView(R.id.iv_filter)
    ImageView iv_filter;
    @BindView(R.id.iv_group)
    ImageView iv_group;
    @BindView(R.id.iv_position)
    ImageView iv_position;
    @BindView(R.id.iv_state)
    ImageView iv_state;

    @BindView(R.id.layout_filter)
    LinearLayout layout_filter;
    @BindView(R.id.layout_group)
    LinearLayout layout_group;
    @BindView(R.id.layout_position)
    LinearLayout layout_position;
    @BindView(R.id.layout_state)
    LinearLayout layout_state;

    private ContactSelection groupSelection;
    private JobList.JobItem positionItem;
    private StatusItem stateItem;
    protected ResumeFilter filterModel;
    private ResumeFilterPresenter listPresenter2;
    private RecruitJobPresenter dataPresenter;
    private List<JobList.JobItem> positionList;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    @BindView(R.id.tv_group)
    TextView tv_group;
    @BindView(R.id.tv_position)
    TextView tv_position;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_push_new2)
    @Nullable
    LinearLayout tvPushNew;

    private int powerType;
    private boolean pendingPositionClick = false;
    private boolean loading2 = false;

    /**
     * Factory method: the filter type travels in the arguments under "power_type", where
     * onViewCreated reads it.
     */
    public static RecruitListFragment showItemMenu(int filterType) {
        MethodBeat.i(40727);
        RecruitListFragment menuFragment = new RecruitListFragment();
        Bundle args = new Bundle();
        args.putInt("power_type", filterType);
        menuFragment.setArguments(args);
        MethodBeat.o(40727);
        return menuFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.ani;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        MethodBeat.i(40728);
        super.onViewCreated(view, savedInstanceState);
        if (null == savedInstanceState) {
            powerType = getArguments().getInt("power_type", 0);
        } else {
            powerType = savedInstanceState.getInt("power_type", 0);
        }

        listPresenter2 = new ResumeFilterPresenter(this, new RecruitTemplateRemoteDataSource());
        dataPresenter = new RecruitJobPresenter(this, new RecruitApplyApi(new ResumeEntryRemote(getActivity())));
        positionList = new ArrayList<>();

        loadAllRecruits();
        onPagerReady();
        setCategoryInactive(layout_group, tv_group, iv_group);
        setCategoryInactive(layout_position, tv_position, iv_position);
        setCategoryInactive(layout_state, tv_state, iv_state);
        setCategoryInactive(layout_filter, tv_filter, iv_filter);
        Optional.ofNullable(tv_state).ifPresent(statePairs -> {
            resetStateText(statePairs);
        });
        // The initial state is the first item built for code 115 (new resumes), matching the
        // only_show_new_resume=1 parameter set below.
        stateItem = RecruitSearchStateFragment.buildStates(getActivity(), 115).get(0);
        setCategoryActive(layout_state, tv_state, iv_state, false, false);
        filterModel = new ResumeFilter();
        // The parameter object may already exist before this point, so it is only created when
        // absent to avoid discarding earlier values.
        if (requestParams == null) {
            requestParams = new RequestParams();
        }
        requestParams.putInt("only_show_new_resume", 1);
        MethodBeat.o(40728);
    }

    private void resetStateText(TextView statePairs) {
        MethodBeat.i(40763);
        statePairs.setText(getString(R.string.cbh));
        MethodBeat.o(40763);
    }

    @Override
    public void onResume() {
        MethodBeat.i(40729);
        super.onResume();
        // The root view must be focusable and focused to receive key events; otherwise the back
        // key listener never fires.
        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
            getView().setOnKeyListener((v, keyCode, event) -> onKeyBack(v, keyCode, event));
        }
        MethodBeat.o(40729);
    }

    // The back key closes an open action dialog before leaving the page.
    private boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        MethodBeat.i(40762);
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_UP)) {
            if (actionDialog != null && actionDialog.isShowing()) {
                actionDialog.dismiss();
                MethodBeat.o(40762);
                return true;
            }
        }
        MethodBeat.o(40762);
        return false;
    }

    @Override
    public void onDestroy() {
        MethodBeat.i(40730);
        super.onDestroy();
        listPresenter2.detachView();
        dataPresenter.detachView();
        MethodBeat.o(40730);
    }

    @Override
    public void onWarning(int flag, String msg) {
    }

    @Override
    public void bindParams(RequestParams params) {
        MethodBeat.i(40731);
        requestParams = params;
        resetPage();
        fetchResumes(false);
        MethodBeat.o(40731);
    }

    @Override
    protected void addMenuItems(RecruitResult.RecruitCandidate candidate, ActionDialog.Builder itemDialog, List<MenuItem2> items) {
        MethodBeat.i(40732);
        if (candidate == null || itemDialog == null || items == null) {
            MethodBeat.o(40732);
            return;
        }
        if (candidate.getPower().getChangeStatePower() == 1) {
            items.add(new MenuItem2(R.string.cb1, R.mipmap.oy, getString(R.string.cb1)));
        }
        if (candidate.getPower().getForwardPower() == 1) {
            items.add(new MenuItem2(R.string.bh7, R.mipmap.vf, getString(R.string.bh7)));
        }
        MethodBeat.o(40732);
    }

    /**
     * Rebuilds the whole query from the current group, position, state and filter selections and
     * reloads from the first page. Every selection handler ends here, so each change replaces the
     * previous query instead of adding to it.
     */
    private void loadMore() {
        MethodBeat.i(40733);
        AbsRecruitSearchListFragment.ResumeSearchFilterBuilder builder = new AbsRecruitSearchListFragment.ResumeSearchFilterBuilder();
        if (groupSelection != null) {
            String gids = CloudGroup.joinCateIds(groupSelection.getGroups());
            builder.setConditionCates(gids);
        }
        if (positionItem != null) {
            // Job id semantics: zero or more filters by that job, -2 asks for managed jobs only,
            // and -1 (all) sends no job condition at all.
            if (positionItem.getJobId() >= 0) {
                builder.setJobId(positionItem.getJobId());
            } else if (positionItem.getJobId() == -2) {
                builder.setManagedJobsOnly(1);
            }
        }
        // State code 115 means "only new resumes" rather than a resume status.
        if (stateItem != null) {
            if (stateItem.getCode() == 115) {
                builder.setOnlyShowNewResume(1);
            } else {
                builder.setStatus(stateItem.getCode());
                builder.setOnlyShowNewResume(-1);
            }
        }
        if (filterModel != null) {
            builder.setOnlyShowMange(filterModel.getOnlyShowManage());
            builder.setOnlyShowCollect(filterModel.getOnlyShowCollect());
            builder.setOnlyShowAdminResume(filterModel.getOnlyShowAdmin());
            builder.setEdu(filterModel.getEdu());
            builder.setWorkPlace(filterModel.getWorkPlace());
            builder.setWorkType(filterModel.getWorkType());
            builder.setProfessionLevel(filterModel.getProfessionLevel());
            builder.setExpectSalaryMonth(filterModel.getExpectSalaryMonth());
            builder.setWorkStatus(filterModel.getWorkStatus());
            builder.setGender(filterModel.getAgeRange());
            builder.setMarriage(filterModel.getMarriage());
            builder.setOnlyShowRecommend(filterModel.getOnlyShowRecommend());
            builder.setWorkPayMin(filterModel.getMinPay());
            builder.setWorkPayMax(filterModel.getMaxPay());
            // The birthplace and status pair is sent as one "birthplace,status" string, with
            // either side left empty when it is not above zero. For example, birthplace 3 and
            // status 7 give "3,7", and birthplace 0 with status 7 gives ",7". It is only sent when
            // birthplace is above zero, or when status is above zero while birthplace is not 16
            // and status is not 65.
            if (filterModel.getBirthplace() > 0 || (filterModel.getStatus() > 0 && filterModel.getBirthplace() != 16 && filterModel.getStatus() != 65)) {
                StringBuilder sb = new StringBuilder();
                if (filterModel.getBirthplace() > 0) {
                    sb.append(filterModel.getBirthplace());
                }
                // The comma is always written, so the server can tell which side is missing by its
                // position.
                sb.append(",");
                if (filterModel.getStatus() > 0) {
                    sb.append(filterModel.getStatus());
                }
                builder.setBirthplaceStatus(sb.toString());
            }
        }
        // Marked before the new load starts, so that when results arrive the list is scrolled back
        // to the top.
        markScrollToTopPending();
        // The presenter search and the params-based fetch below both run for every change. The
        // sentinels are -1 for no job, Integer.MIN_VALUE for no state and an empty string for no
        // groups.
        loadRecruits(filterModel.getWorkExp(), filterModel.getEdu(), filterModel.getWorkPlace(),
                filterModel.getWorkType(), filterModel.getProfessionLevel(), filterModel.getGender(),
                filterModel.getExpectSalaryMonth(), filterModel.getBirthplace(), filterModel.getStatus(),
                filterModel.getWorkStatus(), filterModel.getAgeRange(), filterModel.getMarriage(),
                positionItem != null ? positionItem.getJobId() : -1,
                stateItem != null ? stateItem.getCode() : Integer.MIN_VALUE,
                groupSelection != null ? CloudGroup.joinCateIds(groupSelection.getGroups()) : "",
                filterModel.getOnlyShowManage(), filterModel.getOnlyShowCollect(), filterModel.getOnlyShowAdmin(),
                filterModel.getOnlyShowRecommend(), filterModel.getMinPay(), filterModel.getMaxPay());
        // Goes through bindParams so the page counter is reset before fetching.
        bindParams(builder.build());
        MethodBeat.o(40733);
    }

    public void onEventMainThread(ContactSelection selection) {
        MethodBeat.i(40734);
        // Group selections carry the identity of the screen that opened the picker, so events
        // meant for other screens are ignored.
        if (selection == null || !IdentityUtils.hasIdentity(this, selection.sign)) {
            MethodBeat.o(40734);
            return;
        }
        // Open dropdown panels are closed before the query changes.
        resetPositionFilter();
        resetStateFilter();
        groupSelection = selection;
        loadMore();
        List<CloudGroup> gcids = selection.getGroups();
        // The label shows the number of chosen groups; an empty choice restores the default label
        // and inactive style.
        if (gcids.size() > 0) {
            tv_group.setText(String.format(getString(R.string.cg5), gcids.size()));
            setCategoryActive(layout_group, tv_group, iv_group, false, false);
        } else {
            tv_group.setText(getString(R.string.cqo));
            setCategoryInactive(layout_group, tv_group, iv_group);

        }
        MethodBeat.o(40734);
    }

    public void onEventMainThread(ModelTimeEvent event) {
        MethodBeat.i(40735);
        // Only events tagged with this activity's identity are handled. A positive time value is
        // shown as the active filter count.
        if (IdentityUtils.hasIdentity(getActivity(), event.getTitle())) {
            resetPositionFilter();
            resetStateFilter();
            filterModel = event.getModel();
            if (event.getTime() > 0) {
                tv_filter.setText(getString(R.string.b6j, (int) event.getTime()));
                setCategoryActive(layout_filter, tv_filter, iv_filter, false, false);
            } else {
                tv_filter.setText(getString(R.string.bqr));
                setCategoryInactive(layout_filter, tv_filter, iv_filter);
            }
            loadMore();
        }
        MethodBeat.o(40735);
    }

    @OnClick(R.id.layout_group)
    public void onGroupClick() {
        MethodBeat.i(40736);
        DefaultGroupChoiceActivity.GroupChoiceBuilder builder = new DefaultGroupChoiceActivity.GroupChoiceBuilder(getActivity());
        builder.setGid(AccountUtil.getSessionUid());
        // At most 9 groups can be picked, in multi-choice mode with check boxes.
        builder.setChoiceMode(32);
        builder.setChoiceSign(IdentityUtils.identityString(this));
        if (groupSelection != null) {
            builder.setChoiceData(ContactSelection.fromIdListChecked(AccountUtil.getSessionUid(),
                    CloudGroup.joinCateIds(groupSelection.getGroups()),
                    CloudGroup.joinCateNames(groupSelection.getGroups()), false));
        }
        builder.setSingleChoice(false);
        builder.setShowSearch(false);
        builder.setMaxSelectCount(9);
        builder.setTargetClass(DefaultGroupChoiceActivity.class);
        builder.start();
        MethodBeat.o(40736);
    }

    @OnClick(R.id.layout_position)
    public void onPositionClick() {
        MethodBeat.i(40737);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40737);
            return;
        }
        resetStateFilter();
        pendingPositionClick = false;
        // The fragment tag is how this class tells whether the position panel is open, so the same
        // tag string must be used here, in resetPositionFilter and in onSuccess.
        Fragment fragment = getChildFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
        if (fragment == null) {
            fragment = new RecruitSearchPositionFragment();
            // A blank item is created so the panel's selection flags have a job id to read on
            // first open.
            if (positionItem == null) {
                positionItem = new JobList.JobItem();
            }
            if (positionItem != null) {
                ((RecruitSearchPositionFragment) fragment).setAllSelected(positionItem.getJobId() == -1 || positionItem.getJobId() == 0);
                ((RecruitSearchPositionFragment) fragment).setIManaged(positionItem.getJobId() == -2);
                ((RecruitSearchPositionFragment) fragment).setSelectedPosition(positionItem.getJobId());
            }
            ((RecruitSearchPositionFragment) fragment).setPositions(positionList);
            ((RecruitSearchPositionFragment) fragment).setOnPositionSelectedListener(item -> onPositionChosen(item));
            getChildFragmentManager().beginTransaction().
                    add(R.id.category_layout, fragment, "RecruitSearchPositionFragment")
                    .commitAllowingStateLoss();
            setCategoryActive(layout_position, tv_position, iv_position, true, true);
            if (tvPushNew != null) {
                tvPushNew.setVisibility(View.GONE);
            }
        } else {
            resetPositionFilter();
        }
        MethodBeat.o(40737);
    }

    private void onPositionChosen(JobList.JobItem item) {
        MethodBeat.i(40761);
        if (item != null) {
            // indexOf finds the first equal entry, so exactly one item, the first match, ends up
            // checked.
            for (int i = 0; i < positionList.size(); i++) {
                positionList.get(i).setChecked(i == positionList.indexOf(item));
            }
            positionItem = item;
            tv_position.setText(item.getJobId() == -1 ? getResources().getString(R.string.cf4) : item.getJobName());
            loadMore();
        }
        // The panel is closed even when nothing was chosen (null item).
        resetPositionFilter();
        MethodBeat.o(40761);
    }

    @OnClick(R.id.layout_state)
    public void onStateClick() {
        MethodBeat.i(40738);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40738);
            return;
        }
        resetPositionFilter();
        Fragment fragment = getChildFragmentManager().findFragmentByTag("RecruitSearchStateFragment");
        if (fragment == null) {
            // The panel is opened on the current state code; with no state chosen yet, it falls
            // back to the filter's time range, or to Integer.MIN_VALUE when there is no filter.
            fragment = RecruitSearchStateFragment.newInstance(stateItem == null ? (filterModel != null ? filterModel.getCreateTimeRange() : Integer.MIN_VALUE) : stateItem.getCode());
            ((RecruitSearchStateFragment) fragment).setOnStateSelectedListener(state -> onStateChosen(state));
            getChildFragmentManager().beginTransaction().add(R.id.category_layout, fragment, "RecruitSearchStateFragment")
                    .commitAllowingStateLoss();
            setCategoryActive(layout_state, tv_state, iv_state, true, true);
            if (tvPushNew != null) {
                tvPushNew.setVisibility(View.GONE);
            }
        } else {
            resetStateFilter();
        }
        MethodBeat.o(40738);
    }

    private void onStateChosen(StatusItem state) {
        MethodBeat.i(40760);
        if (state != null) {
            stateItem = state;
            // Code Integer.MIN_VALUE means no state, so the default label is shown instead of the
            // item name.
            tv_state.setText(state.getCode() == Integer.MIN_VALUE ? getResources().getString(R.string.cge) : state.getName());
            loadMore();
        }
        resetStateFilter();
        MethodBeat.o(40760);
    }

    @OnClick(R.id.layout_filter)
    public void onFilterClick() {
        MethodBeat.i(40739);
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            // Two taps on the same category toggle it: with the panel already attached, a second
            // tap closes it instead of adding another copy.
            MethodBeat.o(40739);
            return;
        }
        resetPositionFilter();
        resetStateFilter();
        RecruitFilterActivityV2.start((BaseActivity) getActivity(), filterModel, "RecruitListFragment");
        MethodBeat.o(40739);
    }

    /**
     * The loading2 flag stops overlapping job-list loads. It is cleared only in onSuccess or
     * onError, so every started load must end in one of them.
     */
    private void loadAllRecruits() {
        MethodBeat.i(40740);
        if (!NetworkUtil.isConnected((Context) getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(40740);
            return;
        }
        if (loading2) {
            MethodBeat.o(40740);
            return;
        }
        loading2 = true;
        // is_all=1 with is_search=0 asks for the full job list, not a search result.
        RequestParams params = new RequestParams();
        params.putInt("is_all", 1);
        params.putInt("is_search", 0);
        dataPresenter.loadPositions(params);
        MethodBeat.o(40740);
    }

    public void onEventMainThread(FlagPayloadEvent event) {
        MethodBeat.i(40741);
        if (event != null)
            if (event.isFlag()) loadAllRecruits();
        MethodBeat.o(40741);
    }

    /**
     * isShow picks the themed arrow over the plain one, and isSelect decides whether the arrow is
     * visible at all.
     */
    protected void setCategoryActive(LinearLayout layout, TextView tv, ImageView iv, boolean isShow, boolean isSelect) {
        MethodBeat.i(40742);
        Drawable drawable;
        if (isShow) {
            drawable = ThemeDrawableUtils.loadThemedDrawable(getActivity(), R.mipmap.af);
        } else {
            drawable = getResources().getDrawable(R.mipmap.ef);
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        iv.setImageDrawable(drawable);
        iv.setVisibility(isSelect ? View.VISIBLE : View.GONE);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o9));
        // Relies on the background set just above being a GradientDrawable; the stroke and fill
        // are then applied to it.
        GradientDrawable gradientDrawable = (GradientDrawable) layout.getBackground();
        gradientDrawable.setStroke(DisplayUtil.dip2px(getActivity(), 0.5f), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        gradientDrawable.setColor(getResources().getColor(R.color.ug));
        ThemeDrawableUtils.setViewBackground(layout, gradientDrawable);
        tv.setTextColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));
        MethodBeat.o(40742);
    }

    protected void setCategoryInactive(LinearLayout layout, TextView tv, ImageView iv) {
        MethodBeat.i(40743);
        ThemeDrawableUtils.setViewBackground(layout, getResources().getDrawable(R.drawable.o8));
        iv.setImageResource(R.mipmap.ef);
        iv.setVisibility(View.VISIBLE);
        tv.setTextColor(getResources().getColor(R.color.nk));
        MethodBeat.o(40743);
    }

    private void resetStateFilter() {
        MethodBeat.i(40744);
        Fragment fragment = getChildFragmentManager().findFragmentByTag("RecruitSearchStateFragment");
        removeFragment(fragment);
        // The tab falls back to the inactive style only while its text still matches the default
        // label; a chosen state keeps its active style and only hides the arrow.
        if (getResources().getString(R.string.cge).contains(tv_state.getText().toString())) {
            setCategoryInactive(layout_state, tv_state, iv_state);
        } else {
            iv_state.setImageResource(R.mipmap.ef);
            iv_state.setVisibility(View.GONE);
        }
        refreshPushNew();
        MethodBeat.o(40744);
    }

    private void resetPositionFilter() {
        MethodBeat.i(40745);
        Fragment fragment = getChildFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
        removeFragment(fragment);
        // Same rule as the state tab: the inactive style applies only while the "all positions"
        // label is showing.
        if (getResources().getString(R.string.cf4).contains(tv_position.getText().toString())) {
            setCategoryInactive(layout_position, tv_position, iv_position);
        } else {
            iv_position.setImageResource(R.mipmap.ef);
            iv_position.setVisibility(View.GONE);
        }
        refreshPushNew();
        MethodBeat.o(40745);
    }

    /**
     * Commits allowing state loss, so closing a panel does not throw after the state has been
     * saved.
     */
    private void removeFragment(Fragment fragment) {
        MethodBeat.i(40746);
        if (fragment != null) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        MethodBeat.o(40746);
    }

    protected void onPagerReady() {
        MethodBeat.i(40747);
        listPresenter2.refresh();
        MethodBeat.o(40747);
    }

    protected void loadRecruits(int work_exp, int education, int work_place, int type, int position, int sex, int salary, int age, int tags, int nature, int marriage, int work_life, int jobId, int resumeStatus, String groupIds, int onlyShowManage, int onlyShowCollect, int onlyShowAdmin, int onlyShowManageRecommend, String minPay, String maxPay) {
        MethodBeat.i(40748);
        listPresenter2.searchResumes(work_exp, education, work_place, type, position, sex, salary, age, tags, nature, marriage, work_life, jobId, resumeStatus, groupIds, onlyShowManage, onlyShowCollect, onlyShowAdmin, onlyShowManageRecommend, minPay, maxPay);
        MethodBeat.o(40748);
    }

    // Copies the saved user settings into the filter and counts how many filters are active.
    private void applyFilterResult(RecruitUserSetting setting) {
        MethodBeat.i(40749);
        if (filterModel == null) filterModel = new ResumeFilter();
        int i = 0;
        if (setting.getOnlyShowManage() == 1) {
            filterModel.setOnlyShowManage(1);
            i++;
        }
        if (setting.getOnlyShowCollect() == 1) {
            filterModel.setOnlyShowCollect(1);
            i++;
        }
        if (setting.getOnlyShowAdmin() == 1) {
            filterModel.setOnlyShowAdmin(1);
            i++;
        }
        if (setting.getOnlyShowRecommend() >= 0) {
            filterModel.setOnlyShowRecommend(setting.getOnlyShowRecommend());
            i++;
        }
        if (setting.getEdu() > 0) {
            filterModel.setEdu(setting.getEdu());
            i++;
        }
        if (setting.getWorkPlace() > 0) {
            filterModel.setWorkPlace(setting.getWorkPlace());
            i++;
        }
        if (setting.getWorkType() > 0) {
            filterModel.setWorkType(setting.getWorkType());
            i++;
        }
        if (setting.getProfessionLevel() > 0) {
            filterModel.setProfessionLevel(setting.getProfessionLevel());
            i++;
        }
        if (setting.getExpectSalaryMonth() > 0) {
            filterModel.setExpectSalaryMonth(setting.getExpectSalaryMonth());
            i++;
        }
        if (setting.getWorkStatus() > 0) {
            filterModel.setWorkStatus(setting.getWorkStatus());
            i++;
        }
        if (setting.getGender() > 0) {
            filterModel.setAgeRange(setting.getGender());
            i++;
        }
        if (setting.getMarriage() > 0) {
            filterModel.setMarriage(setting.getMarriage());
            i++;
        }
        if (setting.getGender() > 0) {
            filterModel.setGender(setting.getGender());
            i++;
        }
        if (!TextUtils.isEmpty(setting.getBirthplaceStatus())
                && !TextUtils.equals(getString(R.string.eq), setting.getBirthplaceStatus())) {
            // Parses the "birthplace,status" form written by loadMore. "3,7" sets both fields,
            // while ",7" sets only the status. A part that is not a number is logged and leaves
            // that field unchanged.
            String[] ages = setting.getBirthplaceStatus().split(",");
            if (ages.length > 0) {
                if (!TextUtils.isEmpty(ages[0])) {
                    try {
                        filterModel.setBirthplace(Integer.parseInt(ages[0]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (ages.length > 1) {
                if (!TextUtils.isEmpty(ages[1])) {
                    try {
                        filterModel.setStatus(Integer.parseInt(ages[1]));
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            }
            i++;
        }
        if (!TextUtils.isEmpty(setting.getMinPay()) || !TextUtils.isEmpty(setting.getMaxPay())) {
            // A pay of "0" or "0000" means no bound. The pay range counts as one filter if either
            // end is a real bound; for example, min "0" and max "5000" count once.
            int i1 = TextUtils.equals("0", setting.getMinPay()) || TextUtils.equals("0000", setting.getMinPay()) ? 0 : 1;
            int i2 = TextUtils.equals("0", setting.getMaxPay()) || TextUtils.equals("0000", setting.getMaxPay()) ? 0 : 1;

            if (i1 != 0 || i2 != 0) {
                i++;
                filterModel.setMinPay(setting.getMinPay());
                filterModel.setMaxPay(setting.getMaxPay());
            }
        }

        // The count is shown on the filter tab only when positive; a zero count leaves the
        // existing label and style alone.
        if (i > 0) {
            tv_filter.setText(getString(R.string.b6j, i));
            setCategoryActive(layout_filter, tv_filter, iv_filter, false, false);
        }
        // A job id of -1 means no saved job, so the current job selection is kept.
        if (setting.getJobId() != -1) {
            filterModel.setJobId(setting.getJobId());
        }
        if (positionItem == null) {
            positionItem = new JobList.JobItem();
        }
        if (setting.getJobId() != -1) {
            positionItem.setJobId(setting.getJobId());
        }
        filterModel.setCreateTimeRange(setting.getCreateTimeRange());
        // The only-new-resumes flag takes priority: it forces time range 115, the same code used
        // for the "new resumes" state.
        if (filterModel.getOnlyShowNewResume() == 1) {
            filterModel.setCreateTimeRange(115);
        } else {
            filterModel.setCreateTimeRange(setting.getCreateTimeRange());
        }

        // The keyword field carries group ids; bindFilterState turns them back into a group
        // selection.
        filterModel.setKeyword(setting.getKeyword());
        MethodBeat.o(40749);
    }

    @Override
    public void onSettingLoaded(RecruitUserSetting setting) {
        MethodBeat.i(40750);
        if (setting != null && setting.isSuccess()) {
            applyFilterResult(setting);
            Optional.ofNullable(filterModel).ifPresent(filterModel -> {
                bindFilterState(setting, filterModel);
            });
            loadMore();
        } else {
            fetchResumes(false);
        }
        MethodBeat.o(40750);
    }

    /**
     * Restores the tab labels from saved settings. The state tab takes the first state item
     * flagged as selectable for the saved time range, and its tab stays inactive when that item's
     * code is Integer.MIN_VALUE (no state).
     */
    private void bindFilterState(RecruitUserSetting setting, ResumeFilter filterModel) {
        MethodBeat.i(40757);
        Stream.of(RecruitSearchStateFragment.buildStates(getActivity(), filterModel.getCreateTimeRange()))
                .filter((Predicate<StatusItem>) item -> isStateSelectable(item))
                .findFirst()
                .ifPresent(item -> showState(item));
        if (!TextUtils.isEmpty(filterModel.getKeyword())) {
            groupSelection = ContactSelection.fromIdListChecked(AccountUtil.getSessionUid(), filterModel.getKeyword(), null, false);
            if (groupSelection.getGroups().size() > 0) {
                tv_group.setText(String.format(getString(R.string.cg5), groupSelection.getGroups().size()));
                setCategoryActive(layout_group, tv_group, iv_group, false, false);
            } else {
                tv_group.setText(getString(R.string.cqo));
                setCategoryInactive(layout_group, tv_group, iv_group);
            }
        }
        // Ids -1 and 0 show the "all" label, and -2 shows the "managed" label; only a real job id
        // uses the saved job name.
        tv_position.setText(setting.getJobId() == -1 || setting.getJobId() == 0 ? getResources().getString(R.string.cf4) :
                setting.getJobId() == -2 ? getResources().getString(R.string.cc4) : setting.getJobName());
        if (setting.getJobId() == -1 || setting.getJobId() == 0) {
            setCategoryInactive(layout_position, tv_position, iv_position);
        } else {
            setCategoryActive(layout_position, tv_position, iv_position, false, false);
        }
        MethodBeat.o(40757);
    }

    /**
     * A state is selectable when its flag is set; the first such item is the one shown.
     */
    private static boolean isStateSelectable(StatusItem statuses) {
        MethodBeat.i(40759);
        boolean isClick = statuses.getFlag();
        MethodBeat.o(40759);
        return isClick;
    }

    private void showState(StatusItem state) {
        MethodBeat.i(40758);
        stateItem = state;
        tv_state.setText(state.getName());
        // Code Integer.MIN_VALUE marks "no state" and replaces the item name with the default
        // label.
        if (state.getCode() != Integer.MIN_VALUE) {
            setCategoryActive(layout_state, tv_state, iv_state, false, false);
        } else {
            tv_state.setText(getResources().getString(R.string.cge));
            setCategoryInactive(layout_state, tv_state, iv_state);
        }
        MethodBeat.o(40758);
    }

    @Override
    public void onSettingUpdated(RecruitUserSetting setting) {
        MethodBeat.i(40751);
        if (setting.isSuccess()) applyFilterResult(setting);
        MethodBeat.o(40751);
    }

    @Override
    public void onResumeFetched(PermissionInfo permission) {
    }

    @Override
    public void onSuccess(JobList jobs) {
        MethodBeat.i(40752);
        loading2 = false;
        positionList.clear();
        if (jobs != null) {
            positionList.addAll(jobs.getJobs());
            Optional.ofNullable(filterModel).ifPresent(filterModel -> {
                matchPositions(filterModel);
            });
            // Reopens the position panel once the job list exists, for a tap that was deferred
            // until the data arrived.
            if (pendingPositionClick) {
                onPositionClick();
            }
            // An already open panel holds the same list object, so it only needs a refresh, not
            // new data.
            Fragment fragment = getChildFragmentManager().findFragmentByTag("RecruitSearchPositionFragment");
            if (fragment != null) {
                ((RecruitSearchPositionFragment) fragment).refreshList();
            }
        }
        MethodBeat.o(40752);
    }

    /**
     * Selects the first loaded job whose id equals the saved filter's job id; if none match, the
     * selection is left unchanged.
     */
    private void matchPositions(ResumeFilter filterModel) {
        MethodBeat.i(40754);
        Stream.of(positionList)
                .filter((Predicate<JobList.JobItem>) item -> matchesPosition(filterModel, item))
                .findFirst()
                .ifPresent(list -> onListItemClick(list));
        MethodBeat.o(40754);
    }

    private static boolean matchesPosition(ResumeFilter filterModel, JobList.JobItem item) {
        MethodBeat.i(40756);
        boolean isClick = item.getJobId() == filterModel.getJobId();
        MethodBeat.o(40756);
        return isClick;
    }

    private void onListItemClick(JobList.JobItem item) {
        MethodBeat.i(40755);
        item.setChecked(true);
        positionItem = item;
        // Id -1 shows the "all" label and -2 the "managed" label. Because -1 and 0 take the
        // inactive branch, the isSelect argument in the active branch is always false.
        tv_position.setText(item.getJobId() == -1 ? getResources().getString(R.string.cf4) : item.getJobId() == -2 ? getResources().getString(R.string.cc4) : item.getJobName());
        if (item.getJobId() == -1 || item.getJobId() == 0) {
            setCategoryInactive(layout_position, tv_position, iv_position);
        } else {
            setCategoryActive(layout_position, tv_position, iv_position, false,
                    item.getJobId() == -1);
        }
        MethodBeat.o(40755);
    }

    @Override
    public void onError(int errCode, String error) {
        MethodBeat.i(40753);
        // Any job list error is shown as a no-network message, and the loading flag is cleared so
        // a later retry can run.
        ToastUtils.showNoNetwork(YYWCloudOfficeApplication.getInstance());
        loading2 = false;
        MethodBeat.o(40753);
    }
}
