package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.event.PlanEvent;
import com.melverel.cloudoffice.UI.Task.event.VisibilityEvent;
import com.melverel.cloudoffice.Util.NetworkUtils;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;
import com.melverel.cloudoffice.Util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * 任务筛选头
 */


public class TaskFilterHeaderFragment extends BaseFragment {

    @BindView(R.id.tv_sch_all)
    CheckedTextView tvSchAll;
    @BindView(R.id.tv_sch_todo)
    CheckedTextView tvSchTodo;
    @BindView(R.id.tv_sch_done)
    CheckedTextView tvSchDone;
    @BindView(R.id.tv_sch_post)
    CheckedTextView tvSchPost;
    @BindView(R.id.tv_sch_finish)
    CheckedTextView tvSchFinish;
    @BindView(R.id.tv_sch_favor)
    CheckedTextView tvSchFavor;
    /**
     * True while a VisibilityEvent reports visible; tab clicks are ignored meanwhile.
     */
    private boolean loading = false;
    FilterHeaderCallback listener;
    int roleFilter = 0;
    /**
     * State code sent as mState; -1 means no state filter, 3 is set by the finish tab.
     */
    int stateFilter = -1;
    TaskFilterModel taskFilter;

    /**
     * The filter is kept by reference, not copied, so clicks change the caller's object directly.
     */
    public static final TaskFilterHeaderFragment newInstance(TaskFilterModel filterModel) {

        MethodBeat.i(82713);
        TaskFilterHeaderFragment fragment = new TaskFilterHeaderFragment();
        fragment.taskFilter = filterModel;
        MethodBeat.o(82713);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yk;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(82714);
        super.onActivityCreated(savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each registration has one matching
        // removal.
        EventBus.getDefault().register(this);
        applyTheme();
        startEnterAnimation();
        MethodBeat.o(82714);

    }

    void applyTheme() {

        MethodBeat.i(82715);
        TypedValue typedValue = new TypedValue();
        // Theme attribute giving the primary color; its resource id is also reused as the root
        // background.
        getActivity().getTheme().resolveAttribute(R.attr.gz, typedValue, true);
        int primaryColor = ContextCompat.getColor(getActivity(), typedValue.resourceId);

        ThemeDrawableUtils.setViewBackground(tvSchAll, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tvSchTodo, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tvSchDone, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tvSchPost, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tvSchFinish, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tvSchFavor, ThemeDrawableUtils.createTransparentStateDrawable(getActivity()));
        // Primary color with -1 and 0 as the other state colors; the tabs rely on the checked
        // state for their look.
        tvSchAll.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        tvSchTodo.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        tvSchDone.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        tvSchPost.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        tvSchFinish.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        tvSchFavor.setTextColor(ThemeDrawableUtils.createColorStateList(primaryColor, -1, -1, 0));
        // The root view may be missing; the background is only tinted when it exists.
        if (getView() != null) {
            getView().setBackgroundResource(typedValue.resourceId);
            // Alpha 26 of 255 is roughly 10 percent, so the primary color shows as a faint tint.
            getView().getBackground().mutate().setAlpha(26);
        }
        MethodBeat.o(82715);

    }

    /**
     * Does nothing without a view. onShown fires only after the enter animation ends and the
     * activity is still alive.
     */
    protected void startEnterAnimation() {
        MethodBeat.i(82716);
        if (getView() == null) {
            MethodBeat.o(82716);
            return;
        }
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.x);
        getView().startAnimation(in);
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(82185);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82185);
                    return;
                }
                if (listener != null) {
                    listener.onShown();
                }
                MethodBeat.o(82185);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        MethodBeat.o(82716);

    }

    /**
     * Does nothing once the activity is finishing or the view is gone, so onDismissed may then
     * never fire.
     */
    protected void startExitAnimation() {
        MethodBeat.i(82717);
        if (getActivity() == null || getActivity().isFinishing() || getView() == null) {
            MethodBeat.o(82717);
            return ;
        }
        Animation in = AnimationUtils.loadAnimation(getActivity(), R.anim.y);
        in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {


            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(81814);
                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(81814);
                    return;
                }
                // Removal is posted rather than run inline, which keeps the transaction out of the
                // animation callback.
                tvSchAll.post(TaskFilterHeaderFragment.this::removeSelf);
                if (listener != null) {
                    listener.onDismissed();
                }
                MethodBeat.o(81814);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        getView().startAnimation(in);
        MethodBeat.o(82717);
    }

    /**
     * Exit happens in order: animation, then onDismissed, then the fragment is removed.
     */
    public void dismiss() {
        MethodBeat.i(82718);
        startExitAnimation();
        MethodBeat.o(82718);
    }

    void removeSelf() {
        MethodBeat.i(82719);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82719);
            return;
        }
        // commitAllowingStateLoss lets removal run after state is saved, at the cost of that
        // removal being lost on restore.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(82719);
    }

    /**
     * Clicks are dropped with no network, while loading, or with no filter model; only then does
     * the checked state change.
     */
    @OnClick({R.id.tv_sch_all, R.id.tv_sch_todo, R.id.tv_sch_done, R.id.tv_sch_post, R.id.tv_sch_finish, R.id.tv_sch_favor})
    public void onClick(View view) {
        MethodBeat.i(82720);
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(82720);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.showNoNetwork(getActivity());
            MethodBeat.o(82720);
            return;
        }
        if (loading) {
            MethodBeat.o(82720);
            return;
        }
        if (taskFilter == null) {
            MethodBeat.o(82720);
            return;
        }
        // Every tab is cleared first, so exactly one tab is checked after a handled click.
        tvSchAll.setChecked(false);
        tvSchDone.setChecked(false);
        tvSchTodo.setChecked(false);
        tvSchPost.setChecked(false);
        tvSchFinish.setChecked(false);
        tvSchFavor.setChecked(false);
        switch (view.getId()) {
            case R.id.tv_sch_all:
            case R.id.tv_sch_done:
            case R.id.tv_sch_todo:
            case R.id.tv_sch_post:
            case R.id.tv_sch_favor:
                if (view instanceof CheckedTextView) {
                    CheckedTextView ctv = (CheckedTextView) view;
                    ctv.setChecked(true);

                }
                // Cleared for every role tab; only the favor tab sets it to "0".
                taskFilter.targetGid = "";
                if (tvSchAll.isChecked()) {
                    roleFilter = 0;
                }
                if (tvSchDone.isChecked()) {
                    roleFilter = 6;

                }
                if (tvSchPost.isChecked()) {
                    roleFilter = 2;
                }
                if (tvSchFavor.isChecked()) {
                    roleFilter = 7;
                    taskFilter.targetGid = "0";
                }
                if (tvSchTodo.isChecked()) {
                    roleFilter = 10;
                }
                taskFilter.mRoleFilter = roleFilter;
                // A role tab always drops any state filter, and the finish tab resets the role to
                // 0; the two never combine.
                taskFilter.mState = -1;
                EventBus.getDefault().post(new PlanEvent(taskFilter));


                break;
            case R.id.tv_sch_finish:
                if (view instanceof CheckedTextView) {
                    CheckedTextView ctv = (CheckedTextView) view;
                    ctv.setChecked(true);

                }
                stateFilter = -1;

                // The clicked tab was just checked, so this always yields 3.
                if (tvSchFinish.isChecked()) {
                    stateFilter = 3;
                }
                taskFilter.mState = stateFilter;
                taskFilter.mRoleFilter = 0;
                taskFilter.targetGid = "";
                EventBus.getDefault().post(new PlanEvent(taskFilter));

                break;

        }
        MethodBeat.o(82720);
    }

    public void setListener(FilterHeaderCallback listener) {
        this.listener = listener;
    }

    public void onEventMainThread(VisibilityEvent event) {
        MethodBeat.i(82721);
        // Tracks the loading indicator's visibility so clicks are blocked during a load.
        loading = event.isVisible();
        MethodBeat.o(82721);
    }

    public void refreshTheme() {
        MethodBeat.i(82722);
        applyTheme();
        MethodBeat.o(82722);
    }

    @Override
    public void onDestroyView() {
        MethodBeat.i(82723);
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        MethodBeat.o(82723);
    }

    interface FilterHeaderCallback {
        void onShown();

        void onDismissed();
    }
}
