package com.melverel.cloudoffice.UI.Task.Fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Activity.TaskNoticeNewActivity;
import com.melverel.cloudoffice.UI.Task.Model.TaskFilterModel;
import com.melverel.cloudoffice.UI.Task.event.CodeEvent;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

import de.greenrobot.event.EventBus;

/**
 * Overlay panel for picking one notice type filter. A pick is written into TaskFilterModel's
 * default instance and posted as a CodeEvent. Tapping the dimmed background or stopping the
 * fragment closes it without changing the filter.
 */
public class TaskNoticeSelectionFragment extends BaseTaskFragment implements View.OnClickListener {

    @BindView(R.id.bg_layout)
    View bg_layout;

    @BindView(R.id.top_layout)
    View top_layout;

    @BindView(R.id.tv_type_all)
    CheckedTextView tv_type_all;

    @BindView(R.id.tv_type_task)
    CheckedTextView tv_type_task;

    @BindView(R.id.tv_type_apply)
    CheckedTextView tv_type_apply;

    @BindView(R.id.tv_type_report)
    CheckedTextView tv_type_report;

    @BindView(R.id.tv_type_activity)
    CheckedTextView tv_type_activity;

    @BindView(R.id.tv_type_vote)
    CheckedTextView tv_type_vote;

    // 0 = all, 1 = task, 2 = report, 3 = apply, 5 = activity, 6 = vote
    int typeFilter = 0;

    @Override
    public void initData() {
    }

    @Override
    protected void loadData(View view) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        MethodBeat.i(83097);
        super.onActivityCreated(savedInstanceState);
        // The views are bound by now, so the enter animation, listeners and checked state can all
        // be applied here.
        playEnterAnimation();
        resetGroupListShowing();
        initTypeTabs();
        MethodBeat.o(83097);
    }

    private void onBackgroundClick(View v) {
        MethodBeat.i(83106);
        dismiss();
        MethodBeat.o(83106);
    }

    void resetGroupListShowing() {
        MethodBeat.i(83098);
        bg_layout.setOnClickListener(v -> onBackgroundClick(v));
        MethodBeat.o(83098);
    }

    void initTypeTabs() {
        MethodBeat.i(83099);
        ThemeDrawableUtils.setViewBackground(tv_type_all, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_task, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_apply, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_report, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_activity, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));
        ThemeDrawableUtils.setViewBackground(tv_type_vote, ThemeDrawableUtils.createPressedStateDrawable(getActivity()));

        tv_type_all.setOnClickListener(this);
        tv_type_task.setOnClickListener(this);
        tv_type_apply.setOnClickListener(this);
        tv_type_report.setOnClickListener(this);
        tv_type_activity.setOnClickListener(this);
        tv_type_vote.setOnClickListener(this);
        // Restores the check mark from typeFilter. Exactly one tab ends up checked.
        switch (typeFilter) {
            case 1:
                tv_type_task.setChecked(true);
                break;
            case 2:
                tv_type_report.setChecked(true);
                break;
            case 3:
                tv_type_apply.setChecked(true);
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
        MethodBeat.o(83099);
    }

    @Override
    public int getLayoutId() {
        return R.layout.w3;
    }

    @Override
    public void onStop() {
        MethodBeat.i(83100);
        super.onStop();
        dismiss();
        MethodBeat.o(83100);
    }


    @Override
    public void onClick(View v) {
        MethodBeat.i(83101);
        switch (v.getId()) {
            case R.id.tv_type_all:
            case R.id.tv_type_task:
            case R.id.tv_type_apply:
            case R.id.tv_type_report:
            case R.id.tv_type_activity:
            case R.id.tv_type_vote:
                // Unchecking every tab first keeps the single-choice rule. Only the tapped view is
                // then checked.
                tv_type_all.setChecked(false);
                tv_type_task.setChecked(false);
                tv_type_apply.setChecked(false);
                tv_type_report.setChecked(false);
                tv_type_activity.setChecked(false);
                tv_type_vote.setChecked(false);
                if (v instanceof CheckedTextView) {
                    ((CheckedTextView) v).setChecked(true);
                }
                // Only one tab is checked, so at most one branch below matches. If none does, the
                // result is 0 ("all").
                typeFilter = 0;
                if (tv_type_task.isChecked()) {
                    typeFilter = 1;
                }
                if (tv_type_apply.isChecked()) {
                    typeFilter = 3;
                }
                if (tv_type_report.isChecked()) {
                    typeFilter = 2;
                }
                if (tv_type_activity.isChecked()) {
                    typeFilter = 5;
                }
                if (tv_type_vote.isChecked()) {
                    typeFilter = 6;
                }
                // The model is set before the event is posted, so subscribers that read
                // TaskFilterModel see the new value.
                TaskFilterModel.createDefault().mTypeFilter = typeFilter;
                EventBus.getDefault().post(new CodeEvent(typeFilter));
                // This returns right away. The fragment is removed only after the exit animation
                // ends.
                dismiss();
                break;
            default:
                break;
        }
        MethodBeat.o(83101);
    }

    /**
     * Starts the closing sequence: exit animation, then removal.
     */
    public void dismiss() {
        MethodBeat.i(83102);
        playExitAnimation();
        MethodBeat.o(83102);
    }

    /**
     * Reports the chosen filter back to TaskNoticeNewActivity before removing itself, so its title
     * matches TaskFilterModel. If the activity is null or finishing, nothing happens.
     */
    void removeFragment() {
        MethodBeat.i(83103);
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getActivity() instanceof TaskNoticeNewActivity) {
                ((TaskNoticeNewActivity) getActivity()).updateFilterTitle();
            }
            // This can run after onStop, once state may already be saved. A plain commit() could
            // then throw, so the commit allows state loss.
            getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
        MethodBeat.o(83103);
    }

    protected void playEnterAnimation() {
        MethodBeat.i(83104);
        final Animation enterAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.t);
        final Animation yAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.x);

        top_layout.startAnimation(yAnim);
        bg_layout.startAnimation(enterAnim);
        MethodBeat.o(83104);
    }

    protected void playExitAnimation() {
        MethodBeat.i(83105);
        // top_layout is null once the bindings are cleared. In that case, or with no live
        // activity, no exit animation runs and removeFragment is never reached.
        if (top_layout != null && getActivity() != null && !getActivity().isFinishing()) {
            final Animation exitAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.u);
            exitAnim.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    MethodBeat.i(81695);
                    // The fragment may already be leaving, for example through a second dismiss()
                    // or the activity tearing down. Returning here keeps a second remove
                    // transaction from being queued.
                    if (isDetached() || isRemoving()) {
                        MethodBeat.o(81695);
                        return;
                    }

                    // Removal is posted rather than run inside the animation callback. This lets
                    // the view finish its current drawing pass before the fragment leaves. The
                    // view is hidden at once so it does not flash back after the animation ends.
                    bg_layout.post(() -> removeSelf());
                    bg_layout.setVisibility(View.GONE);
                    MethodBeat.o(81695);
                }

                private void removeSelf() {
                    MethodBeat.i(81696);
                    removeFragment();
                    MethodBeat.o(81696);
                }
            });
            bg_layout.startAnimation(exitAnim);

            final Animation yAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.y);
            top_layout.startAnimation(yAnim);
        }
        MethodBeat.o(83105);
    }


    @Override
    public boolean isBackEnabled() {
        return true;
    }

}
