package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.event.PlanEvent;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import de.greenrobot.event.EventBus;

/**
 * Bottom-sheet style filter panel with three groups (role, type, state); a role or state tap
 * publishes the filter and closes the panel, a type tap only records the choice.
 */
public class TaskSelectionFragment extends BaseTaskFragment implements View.OnClickListener {
    SelectionCallback callback;
    @BindView(R.id.bg_layout)
    View bg_layout;//背景图
    @BindView(R.id.top_layout)
    View top_layout;

    @BindView(R.id.label_state)
    View label_state;
    @BindView(R.id.ll_state)
    View ll_state;

    //列表过滤
    @BindView(R.id.tv_sch_all)
    CheckedTextView tv_sch_all;
    @BindView(R.id.tv_sch_done)
    CheckedTextView tv_sch_done;
    @BindView(R.id.tv_sch_post)
    CheckedTextView tv_sch_post;
    @BindView(R.id.tv_sch_favor)
    CheckedTextView tv_sch_favor;
    @BindView(R.id.tv_sch_todo)
    CheckedTextView tv_sch_todo;

    //任务过滤
    @BindView(R.id.tv_type_all)
    CheckedTextView tv_type_all;
    @BindView(R.id.tv_type_task)
    CheckedTextView tv_type_task;
    @BindView(R.id.tv_type_apply)
    CheckedTextView tv_type_apply;
    @BindView(R.id.tv_type_report)
    CheckedTextView tv_type_report;
    @BindView(R.id.tv_type_notice)
    CheckedTextView tv_type_notice;
    @BindView(R.id.tv_type_activity)
    CheckedTextView tv_type_activity;
    @BindView(R.id.tv_type_vote)
    CheckedTextView tv_type_vote;

    //状态过滤
    @BindView(R.id.tv_state_all)
    CheckedTextView tv_state_all;
    @BindView(R.id.tv_state_doing)
    CheckedTextView tv_state_doing;
    @BindView(R.id.tv_state_end)
    CheckedTextView tv_state_end;


    /**
     * Shared with every PlanEvent posted below, so receivers get this same instance and see later
     * edits to it.
     */
    TaskFilterModel taskFilter = TaskFilterModel.createDefault();
    int lastRoleFilter = 0;
    int lastTypeFilter = 0;
    /**
     * -1 means no state filter; restoreFilterViews and the click handlers both treat any other
     * unmatched value as "all".
     */
    int lastState = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.w5;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound; animateIn, the background listener and the filter
        // restore all dereference bound views.
        animateIn();
        resetGroupListShowing();
        restoreFilterViews();
    }

    @Override
    public void loadData(View view) {

    }

    void resetGroupListShowing() {

        bg_layout.setOnClickListener(view -> onBackgroundClick(view));

    }

    private void onBackgroundClick(View view) {
        dismiss();
    }

    void restoreFilterViews() {
        ThemeDrawableUtils.setViewBackground(tv_sch_all, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_sch_done, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_sch_post, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_sch_favor, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_sch_todo, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));

        ThemeDrawableUtils.setViewBackground(tv_type_all, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_task, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_apply, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_report, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_notice, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_activity, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_vote, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));

        ThemeDrawableUtils.setViewBackground(tv_state_all, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_state_doing, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_state_end, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));

        tv_sch_all.setOnClickListener(this);
        tv_sch_done.setOnClickListener(this);
        tv_sch_post.setOnClickListener(this);
        tv_sch_favor.setOnClickListener(this);
        tv_sch_todo.setOnClickListener(this);

        tv_type_all.setOnClickListener(this);
        tv_type_task.setOnClickListener(this);
        tv_type_apply.setOnClickListener(this);
        tv_type_report.setOnClickListener(this);
        tv_type_notice.setOnClickListener(this);
        tv_type_activity.setOnClickListener(this);
        tv_type_vote.setOnClickListener(this);

        tv_state_all.setOnClickListener(this);
        tv_state_doing.setOnClickListener(this);
        tv_state_end.setOnClickListener(this);

        // Unknown role codes fall to "all", so a role code is shown only if it is 6, 7, 2 or 10.
        switch (taskFilter.mRoleFilter) {
            case 6:
                tv_sch_done.setChecked(true);
                break;
            case 7:
                tv_sch_favor.setChecked(true);
                break;
            case 2:
                tv_sch_post.setChecked(true);
                break;
            case 10:
                tv_sch_todo.setChecked(true);
                break;
            default:
                tv_sch_all.setChecked(true);
                break;
        }


        switch (taskFilter.mTypeFilter) {
            case 1:
                tv_type_task.setChecked(true);
                break;
            // Type codes 2 and 4 have no state group; hiding it here keeps the restored panel
            // consistent with what onClick does for the same types.
            case 2:
                tv_type_report.setChecked(true);
                label_state.setVisibility(View.GONE);
                ll_state.setVisibility(View.GONE);
                break;
            case 3:
                tv_type_apply.setChecked(true);
                break;
            case 4:
                tv_type_notice.setChecked(true);
                label_state.setVisibility(View.GONE);
                ll_state.setVisibility(View.GONE);
                break;
            case 5:
                tv_type_activity.setChecked(true);
                break;
            case 6:
                tv_type_vote.setChecked(true);
                break;
            default:
                tv_type_all.setChecked(true);
                break;
        }

        switch (taskFilter.mState) {
            case 1:
                tv_state_doing.setChecked(true);
                break;
            // State 3 unchecks the role options, but tv_sch_todo is left as is, so a stored role
            // of 10 stays checked next to "ended".
            case 3:
                tv_state_end.setChecked(true);

                tv_sch_all.setChecked(false);
                tv_sch_favor.setChecked(false);
                tv_sch_done.setChecked(false);
                tv_sch_post.setChecked(false);
                break;
            default:
                tv_state_all.setChecked(true);
                break;
        }

        // Seeds the last* fields so a type-only tap, which never reads taskFilter, starts from the
        // restored values.
        lastRoleFilter = taskFilter.mRoleFilter;
        lastTypeFilter = taskFilter.mTypeFilter;
        lastState = taskFilter.mState;

    }


    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen starts the hide animation; animateOut returns early if the activity
        // is already finishing.
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sch_all:
            case R.id.tv_sch_done:
            case R.id.tv_sch_favor:
            case R.id.tv_sch_post:
            case R.id.tv_sch_todo:
                tv_sch_all.setChecked(false);
                tv_sch_done.setChecked(false);
                tv_sch_todo.setChecked(false);
                tv_sch_post.setChecked(false);
                tv_sch_favor.setChecked(false);
                // A role tap clears "ended" because it also sets mState to -1 below.
                tv_state_end.setChecked(false);

                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(true);
                }
                // Cleared on every role tap and set to "0" only for the favor role, so a gid never
                // carries over from favor to another role.
                taskFilter.targetGid = "";
                // Exactly one option is checked at this point, so only one of these branches
                // assigns.
                if (tv_sch_all.isChecked()) {
                    lastRoleFilter = 0;
                }
                if (tv_sch_done.isChecked()) {
                    lastRoleFilter = 6;
                }
                if (tv_sch_post.isChecked()) {
                    lastRoleFilter = 2;
                }
                if (tv_sch_favor.isChecked()) {
                    lastRoleFilter = 7;
                    taskFilter.targetGid = "0";
                }
                if (tv_sch_todo.isChecked()) {
                    lastRoleFilter = 10;
                }
                // choosing a role resets the state filter
                taskFilter.mRoleFilter = lastRoleFilter;
                taskFilter.mTypeFilter = lastTypeFilter;
                // Role and state are exclusive: the event carries the new role with no state, as
                // the state branch does the reverse.
                taskFilter.mState = -1;
                // The posted model is the shared taskFilter, not a copy.
                EventBus.getDefault().post(new PlanEvent(taskFilter));
                dismiss();
                break;
            case R.id.tv_type_all:
            case R.id.tv_type_task:
            case R.id.tv_type_apply:
            case R.id.tv_type_report:
            case R.id.tv_type_notice:
            case R.id.tv_type_activity:
            case R.id.tv_type_vote:
                tv_type_all.setChecked(false);
                tv_type_task.setChecked(false);
                tv_type_apply.setChecked(false);
                tv_type_report.setChecked(false);
                tv_type_notice.setChecked(false);
                tv_type_activity.setChecked(false);
                tv_type_vote.setChecked(false);


                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(true);
                }
                // Shown again by default and hidden only for report (2) and notice (4), matching
                // restoreFilterViews.
                label_state.setVisibility(View.VISIBLE);
                ll_state.setVisibility(View.VISIBLE);

                lastTypeFilter = 0;
                if (tv_type_task.isChecked()) {
                    lastTypeFilter = 1;
                }
                if (tv_type_apply.isChecked()) {
                    lastTypeFilter = 3;
                }
                if (tv_type_report.isChecked()) {
                    lastTypeFilter = 2;
                    // Report and notice drop any picked state, since the state group is hidden for
                    // them.
                    lastState = -1;

                    label_state.setVisibility(View.GONE);
                    ll_state.setVisibility(View.GONE);
                }
                if (tv_type_notice.isChecked()) {
                    lastTypeFilter = 4;
                    lastState = -1;

                    label_state.setVisibility(View.GONE);
                    ll_state.setVisibility(View.GONE);
                }
                if (tv_type_activity.isChecked()) {
                    lastTypeFilter = 5;
                }
                if (tv_type_vote.isChecked()) {
                    lastTypeFilter = 6;
                }
                // No event and no dismiss: lastTypeFilter is kept locally and is written to
                // taskFilter only by a later role or state tap, so a type tap alone changes nothing
                // that is published.
                break;
            case R.id.tv_state_all:
            case R.id.tv_state_doing:
            case R.id.tv_state_end:
                tv_state_all.setChecked(false);
                tv_state_doing.setChecked(false);
                tv_state_end.setChecked(false);
                if (view instanceof CheckedTextView) {
                    ((CheckedTextView) view).setChecked(true);
                }
                // -1 is kept for "all", the same as the default in restoreFilterViews.
                lastState = -1;
                if (tv_state_doing.isChecked()) {
                    lastState = 1;
                }
                if (tv_state_end.isChecked()) {
                    lastState = 3;
                }
                // choosing a state resets the role filter
                taskFilter.mState = lastState;
                taskFilter.mTypeFilter = lastTypeFilter;
                // Picking a state resets the role to 0 ("all"), mirroring the role branch.
                taskFilter.mRoleFilter = 0;
                EventBus.getDefault().post(new PlanEvent(taskFilter));
                dismiss();

                break;
            default:
                break;
        }

    }

    public void dismiss() {
        animateOut();
    }

    void removeSelf() {
        // Skipped once the activity is finishing, when the transaction is no longer needed; the
        // state-loss commit lets removal run after onSaveInstanceState, which onStop can trigger.
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    protected void animateIn() {

        Animation bg_slide_in = AnimationUtils.loadAnimation(getActivity(), R.anim.t);
        Animation slide_up_in = AnimationUtils.loadAnimation(getActivity(), R.anim.x);
        top_layout.startAnimation(slide_up_in);
        bg_layout.startAnimation(bg_slide_in);
        bg_slide_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (callback != null) {
                    callback.onShowStarted();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (callback != null) {
                    callback.onShowFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    protected void animateOut() {
        // A null top_layout means the views are already unbound, so there is nothing to animate.
        if (top_layout != null) {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            Animation bg_slide_out = AnimationUtils.loadAnimation(getActivity(), R.anim.u);
            bg_slide_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    if (callback != null) {
                        callback.onHideStarted();
                    }
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Removal already in progress or done; posting another remove would repeat it.
                    if (isDetached() || isRemoving()) {
                        return;
                    }
                    // Posted rather than run at once, so the fragment is not removed while the
                    // animation callback is still running.
                    bg_layout.post(() -> removeAfterHide());
                    if (callback != null) {
                        callback.onHideFinished();
                    }
                }

                private void removeAfterHide() {
                    removeSelf();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            bg_layout.startAnimation(bg_slide_out);
            // Only the background animation has a listener, so its end alone decides when the
            // fragment is removed.
            Animation slide_up_out = AnimationUtils.loadAnimation(getActivity(), R.anim.y);
            top_layout.startAnimation(slide_up_out);
        }
    }

    /**
     * Callbacks fire only while the callback field is set; it stays null unless assigned from
     * outside this class.
     */
    interface SelectionCallback {
        void onHideFinished();

        void onHideStarted();

        void onShowFinished();

        void onShowStarted();

    }

}
