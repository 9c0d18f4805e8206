package com.melverel.cloudoffice.UI.Task.Fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.Model.TaskCategoryModel;
import com.melverel.cloudoffice.UI.Task.cache.MemoryCache;
import com.melverel.cloudoffice.Util.DisplayUtil;
import com.melverel.cloudoffice.Util.ThemeDrawableUtils;

public class TaskCategoryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.bg_layout)
    View bg_layout;
    @BindView(R.id.category_layout)
    LinearLayout category_layout;
    @BindView(R.id.msg_type_layout)
    LinearLayout msg_type_layout;
    @BindView(R.id.task_layout)
    LinearLayout task_layout;
    @BindView(R.id.task_nolimit)
    CheckedTextView task_nolimit;
    @BindView(R.id.task_all)
    CheckedTextView task_all;
    @BindView(R.id.task_todo)
    CheckedTextView task_todo;
    @BindView(R.id.task_done)
    CheckedTextView task_done;
    @BindView(R.id.task_post)
    CheckedTextView task_post;
    @BindView(R.id.apply_all)
    CheckedTextView apply_all;
    @BindView(R.id.apply_todo)
    CheckedTextView apply_todo;
    @BindView(R.id.apply_done)
    CheckedTextView apply_done;
    @BindView(R.id.apply_post)
    CheckedTextView apply_post;
    @BindView(R.id.report_all)
    CheckedTextView report_all;
    @BindView(R.id.report_todo)
    CheckedTextView report_todo;
    @BindView(R.id.report_done)
    CheckedTextView report_done;
    @BindView(R.id.report_post)
    CheckedTextView report_post;
    @BindView(R.id.priority_layout)
    LinearLayout priority_layout;
    @BindView(R.id.priority_common)
    CheckedTextView priority_common;
    @BindView(R.id.priority_important)
    CheckedTextView priority_important;
    @BindView(R.id.priority_urgent)
    CheckedTextView priority_urgent;
    @BindView(R.id.priority_nolimit)
    CheckedTextView priority_nolimit;
    @BindView(R.id.task_end)
    CheckedTextView task_end;
    @BindView(R.id.apply_end)
    CheckedTextView apply_end;
    @BindView(R.id.report_end)
    CheckedTextView report_end;
    protected TaskCategoryModel model;
    private int mode;

    @BindView(R.id.task_msg_nolimit)
    CheckedTextView task_msg_nolimit;
    @BindView(R.id.task_text)
    CheckedTextView task_text;
    @BindView(R.id.task_link)
    CheckedTextView task_link;
    @BindView(R.id.task_location)
    CheckedTextView task_location;
    @BindView(R.id.task_file)
    CheckedTextView task_file;

    @BindView(R.id.state_layout)
    LinearLayout state_layout;
    @BindView(R.id.state_doing)
    CheckedTextView state_doing;
    @BindView(R.id.state_expire)
    CheckedTextView state_expire;
    @BindView(R.id.state_end)
    CheckedTextView state_end;
    @BindView(R.id.state_nolimit)
    CheckedTextView state_nolimit;

    @BindView(R.id.time_layout)
    LinearLayout time_layout;

    @BindView(R.id.calendar_type_layout)
    LinearLayout calendar_type_layout;
    @BindView(R.id.calendar_nolimit)
    CheckedTextView calendar_nolimit;
    @BindView(R.id.calendar_publish)
    CheckedTextView calendar_publish;
    @BindView(R.id.calendar_agree)
    CheckedTextView calendar_agree;
    @BindView(R.id.calendar_attend)
    CheckedTextView calendar_attend;

    protected String choiceText;
    AnimationCallbacks animListener;
    ChooseCallback chooseListener;
    private boolean fileEnabled = true;

    public void setFileEnabled(boolean fileEnabled) {
        this.fileEnabled = fileEnabled;
    }

    /**
     * updateViews() reads every view, so this must only be called once the views are bound.
     */
    public void setModel(TaskCategoryModel model) {
        MethodBeat.i(81501);
        this.model = model;
        updateViews();
        MethodBeat.o(81501);
    }

    public static TaskCategoryFragment newInstance() {
        MethodBeat.i(81502);
        TaskCategoryFragment fragment = new TaskCategoryFragment();
        MethodBeat.o(81502);
        return fragment;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81503);
        super.onCreate(savedInstanceState);
        MethodBeat.o(81503);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        MethodBeat.i(81504);
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null)
            model = savedInstanceState.getParcelable("taskmodel");
        if (MemoryCache.getInstance().get("catemodel") != null) {
            // A model in MemoryCache under "catemodel" takes precedence over the one restored from
            // saved state.
            model = (TaskCategoryModel) MemoryCache.getInstance().get("catemodel");
        }
        // Views are filled before click listeners are bound, so setChecked calls here raise no
        // clicks into the model.
        playEnterAnimation();
        updateViews();
        bindClickListeners();
        MethodBeat.o(81504);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        MethodBeat.i(81505);
        super.onSaveInstanceState(outState);
        // The model is saved here under "taskmodel" so onActivityCreated can restore it.
        outState.putParcelable("taskmodel", model);
        MethodBeat.o(81505);
    }

    public void setAnimListener(AnimationCallbacks animListener) {
        this.animListener = animListener;
    }

    public void setChooseListener(ChooseCallback chooseListener) {
        this.chooseListener = chooseListener;
    }

    protected void updateViews() {
        MethodBeat.i(81506);
        // Only the filter section matching model.type is shown; the priority section stays visible
        // for every type.
        task_layout.setVisibility(model.type == 0 ? View.VISIBLE : View.GONE);
        msg_type_layout.setVisibility(model.type == 5 ? View.VISIBLE : View.GONE);
        priority_layout.setVisibility(View.VISIBLE);
        state_layout.setVisibility(model.type == 2 ? View.VISIBLE : View.GONE);
        time_layout.setVisibility(model.type == 3 ? View.VISIBLE : View.GONE);
        calendar_type_layout.setVisibility(model.type == 4 ? View.VISIBLE : View.GONE);

        applyCheckedBackgrounds();
        updateScheduleChecks();
        updatePriorityChecks();
        updateStateChecks();
        updateCalendarChecks();
        updateMsgTypeChecks();

        // A tap on the dimmed background closes the panel without choosing anything.
        bg_layout.setOnClickListener((view) -> {
            onBackgroundClick(view);
        });

        // The file message type is hidden in mode 3 or when files are disabled; it is only hidden
        // here, never shown again.
        if (mode == 3 || !fileEnabled) {
            task_file.setVisibility(View.GONE);
        }
        MethodBeat.o(81506);
    }

    private void onBackgroundClick(View view) {
        MethodBeat.i(81522);
        hide();
        MethodBeat.o(81522);
    }

    private void updateMsgTypeChecks() {
        MethodBeat.i(81507);
        task_msg_nolimit.setChecked(model.msg_type == 0);
        task_text.setChecked(model.msg_type == 1);
        task_link.setChecked(model.msg_type == 2);
        task_location.setChecked(model.msg_type == 3);
        task_file.setChecked(model.msg_type == 4);
        MethodBeat.o(81507);
    }

    protected void applyCheckedBackgrounds() {
        MethodBeat.i(81508);
        applyStateDrawableRes(task_nolimit, R.drawable.o_, R.drawable.o8);
        applyStateDrawable(task_all, R.drawable.o_);
        applyStateDrawable(task_todo, R.drawable.o_);
        applyStateDrawable(task_done, R.drawable.o_);
        applyStateDrawable(task_post, R.drawable.o_);
        applyStateDrawable(apply_all, R.drawable.o_);
        applyStateDrawable(apply_todo, R.drawable.o_);
        applyStateDrawable(apply_done, R.drawable.o_);
        applyStateDrawable(apply_post, R.drawable.o_);
        applyStateDrawable(report_all, R.drawable.o_);
        applyStateDrawable(report_todo, R.drawable.o_);
        applyStateDrawable(report_done, R.drawable.o_);
        applyStateDrawable(report_post, R.drawable.o_);
        applyStateDrawable(report_end, R.drawable.o_);
        applyStateDrawable(task_end, R.drawable.o_);
        applyStateDrawable(apply_end, R.drawable.o_);
        applyStateDrawable(priority_common, R.drawable.o_);
        applyStateDrawable(priority_important, R.drawable.o_);
        applyStateDrawable(priority_urgent, R.drawable.o_);
        applyStateDrawable(priority_nolimit, R.drawable.o_);

        applyStateDrawable(state_doing, R.drawable.o_);
        applyStateDrawable(state_expire, R.drawable.o_);
        applyStateDrawable(state_end, R.drawable.o_);
        applyStateDrawable(state_nolimit, R.drawable.o_);
        applyStateDrawable(calendar_nolimit, R.drawable.o_);
        applyStateDrawable(calendar_publish, R.drawable.o_);
        applyStateDrawable(calendar_agree, R.drawable.o_);
        applyStateDrawable(calendar_attend, R.drawable.o_);
        applyStateDrawable(task_msg_nolimit, R.drawable.o_);
        applyStateDrawable(task_text, R.drawable.o_);
        applyStateDrawable(task_link, R.drawable.o_);
        applyStateDrawable(task_location, R.drawable.o_);
        applyStateDrawable(task_file, R.drawable.o_);
        MethodBeat.o(81508);
    }

    /**
     * schtype picks the group (1 task, 2 report, 3 apply) and role picks the row, so at most one
     * button in the three groups is checked.
     */
    private void updateScheduleChecks() {
        MethodBeat.i(81509);
        task_nolimit.setChecked(model.schtype == 0);
        task_all.setChecked(model.schtype == 1 && model.role == 8);
        task_todo.setChecked(model.schtype == 1 && model.role == 1);
        task_done.setChecked(model.schtype == 1 && model.role == 6);
        task_post.setChecked(model.schtype == 1 && model.role == 2);
        task_end.setChecked(model.schtype == 1 && model.role == 33);

        apply_all.setChecked(model.schtype == 3 && model.role == 8);
        apply_todo.setChecked(model.schtype == 3 && model.role == 1);
        apply_done.setChecked(model.schtype == 3 && model.role == 6);
        apply_post.setChecked(model.schtype == 3 && model.role == 2);
        apply_end.setChecked(model.schtype == 3 && model.role == 33);

        report_all.setChecked(model.schtype == 2 && model.role == 8);
        report_todo.setChecked(model.schtype == 2 && model.role == 1);
        // Reports use role 9 for "done", where tasks and applies use 6.
        report_done.setChecked(model.schtype == 2 && model.role == 9);
        report_post.setChecked(model.schtype == 2 && model.role == 2);
        report_end.setChecked(model.schtype == 2 && model.role == 33);
        MethodBeat.o(81509);
    }

    private void updatePriorityChecks() {
        MethodBeat.i(81510);
        priority_common.setChecked(model.level == 1);
        priority_important.setChecked(model.level == 2);
        priority_urgent.setChecked(model.level == 3);
        priority_nolimit.setChecked(model.level == 0);
        MethodBeat.o(81510);
    }

    private void updateStateChecks() {
        MethodBeat.i(81511);
        state_doing.setChecked(model.process == 1);
        state_expire.setChecked(model.process == 2);
        state_end.setChecked(model.process == 3);
        state_nolimit.setChecked(model.process == 0);
        MethodBeat.o(81511);
    }

    private void updateCalendarChecks() {
        MethodBeat.i(81512);
        calendar_publish.setChecked(model.c_type == 1);
        calendar_agree.setChecked(model.c_type == 2);
        calendar_attend.setChecked(model.c_type == 3);
        calendar_nolimit.setChecked(model.c_type == 0);
        MethodBeat.o(81512);
    }

    public void hide() {
        MethodBeat.i(81513);
        playExitAnimation();
        MethodBeat.o(81513);
    }

    void dismissFragment() {
        MethodBeat.i(81514);
        // Skips the transaction when the activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(81514);
            return;
        }
        // commitAllowingStateLoss lets the removal run after state has been saved, for instance
        // when the exit animation ends late.
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        MethodBeat.o(81514);
    }

    private void bindClickListeners() {
        MethodBeat.i(81515);
        task_nolimit.setOnClickListener(this);
        task_all.setOnClickListener(this);
        task_todo.setOnClickListener(this);
        task_done.setOnClickListener(this);
        task_post.setOnClickListener(this);

        apply_all.setOnClickListener(this);
        apply_todo.setOnClickListener(this);
        apply_done.setOnClickListener(this);
        apply_post.setOnClickListener(this);

        report_all.setOnClickListener(this);
        report_todo.setOnClickListener(this);
        report_done.setOnClickListener(this);
        report_post.setOnClickListener(this);

        task_end.setOnClickListener(this);
        apply_end.setOnClickListener(this);
        report_end.setOnClickListener(this);

        priority_common.setOnClickListener(this);
        priority_important.setOnClickListener(this);
        priority_urgent.setOnClickListener(this);
        priority_nolimit.setOnClickListener(this);

        state_doing.setOnClickListener(this);
        state_expire.setOnClickListener(this);
        state_end.setOnClickListener(this);
        state_nolimit.setOnClickListener(this);

        calendar_publish.setOnClickListener(this);
        calendar_agree.setOnClickListener(this);
        calendar_attend.setOnClickListener(this);
        calendar_nolimit.setOnClickListener(this);
        task_msg_nolimit.setOnClickListener(this);
        task_text.setOnClickListener(this);
        task_link.setOnClickListener(this);
        task_location.setOnClickListener(this);
        task_file.setOnClickListener(this);
        MethodBeat.o(81515);
    }

    @Override
    public void onClick(View v) {
        MethodBeat.i(81516);
        switch (v.getId()) {
            case R.id.task_nolimit:
                // The "no limit" row stores schtype 0 and clears level to -1.
                setSelection(0, 0, 8);
                model.level = -1;
                task_all.setChecked(true);
                break;
            case R.id.task_all:
                setSelection(0, 1, 8);
                task_all.setChecked(true);
                break;
            case R.id.task_todo:
                setSelection(0, 1, 1);
                task_todo.setChecked(true);
                break;
            case R.id.task_done:
                setSelection(0, 1, 6);
                task_done.setChecked(true);
                break;
            case R.id.task_post:
                setSelection(0, 1, 2);
                task_post.setChecked(true);
                break;
            case R.id.task_end:
                setSelection(0, 1, 33);
                task_end.setChecked(true);
                break;
            case R.id.apply_all:
                setSelection(0, 3, 8);
                apply_all.setChecked(true);
                break;
            case R.id.apply_todo:
                setSelection(0, 3, 1);
                apply_todo.setChecked(true);
                break;
            case R.id.apply_done:
                setSelection(0, 3, 6);
                apply_done.setChecked(true);
                break;
            case R.id.apply_post:
                setSelection(0, 3, 2);
                apply_post.setChecked(true);
                break;
            case R.id.apply_end:
                setSelection(0, 3, 33);
                apply_end.setChecked(true);
                break;
            case R.id.report_all:
                setSelection(0, 2, 8);
                report_all.setChecked(true);
                break;
            case R.id.report_todo:
                setSelection(0, 2, 1);
                report_todo.setChecked(true);
                break;
            case R.id.report_done:
                setSelection(0, 2, 9);
                report_done.setChecked(true);
                break;
            case R.id.report_post:
                setSelection(0, 2, 2);
                report_post.setChecked(true);
                break;
            case R.id.report_end:
                setSelection(0, 2, 33);
                report_end.setChecked(true);
                break;
            case R.id.priority_common:
                model.level = 1;
                // Role is kept only while schtype is 1; for any other schtype it becomes -1 before
                // schtype is forced to 1.
                clearRoleUnlessTask();
                model.schtype = 1;
                priority_common.setChecked(true);
                break;
            case R.id.priority_important:
                model.level = 2;
                clearRoleUnlessTask();
                model.schtype = 1;
                priority_important.setChecked(true);
                break;
            case R.id.priority_urgent:
                model.level = 3;
                clearRoleUnlessTask();
                model.schtype = 1;
                priority_urgent.setChecked(true);
                break;
            case R.id.priority_nolimit:
                model.level = 0;
                clearRoleUnlessTask();
                model.schtype = 1;
                priority_nolimit.setChecked(true);
                break;
            case R.id.state_doing:
                model.process = 1;
                state_doing.setChecked(true);
                break;
            case R.id.state_expire:
                model.process = 2;
                state_expire.setChecked(true);
                break;
            case R.id.state_end:
                model.process = 3;
                state_end.setChecked(true);
                break;
            case R.id.state_nolimit:
                model.process = 0;
                // The "no limit" state click checks state_doing, but updateViews() runs right
                // after and rechecks from process == 0.
                state_doing.setChecked(true);
                break;
            case R.id.calendar_publish:
                model.c_type = 1;
                calendar_publish.setChecked(true);
                break;
            case R.id.calendar_agree:
                model.c_type = 2;
                calendar_agree.setChecked(true);
                break;
            case R.id.calendar_attend:
                model.c_type = 3;
                calendar_attend.setChecked(true);
                break;
            case R.id.calendar_nolimit:
                model.c_type = 0;
                calendar_nolimit.setChecked(true);
                break;
            case R.id.task_msg_nolimit:
                model.msg_type = 0;
                task_msg_nolimit.setChecked(true);
                break;
            case R.id.task_text:
                model.msg_type = 1;
                task_text.setChecked(true);
                break;
            case R.id.task_link:
                model.msg_type = 2;
                task_link.setChecked(true);
                break;
            case R.id.task_location:
                model.msg_type = 3;
                task_location.setChecked(true);
                break;
            case R.id.task_file:
                model.msg_type = 4;
                task_file.setChecked(true);
                break;
        }

        // Type 3 clicks neither rebuild the views, call the choose listener nor close the panel;
        // only other types hide after a click.
        if (model.type != 3) {
            updateViews();
            if (chooseListener != null) {
                if (model.type == 0) {

                    // The label is built from two string ids; a second id of 0 means there is no
                    // second part.
                    int[] ids = TaskCategoryModel.getTaskStatusDescIds(model.schtype, model.role);
                    choiceText = getActivity().getString(ids[0])
                            + ((ids[1] != 0) ? getActivity().getString(ids[1]) : "");

                    // With a priority set, the part1 text in the label is swapped for the priority
                    // word. For role 8, or when no role is set, the label becomes the priority
                    // word followed by part1.
                    if (model.level > 0 && model.schtype == 1) {
                        String part1 = getActivity().getString(R.string.cq1);
                        String part2 = getActivity().getString(TaskCategoryModel.getOperationTextId(model.level));

                        if (model.role > 0) {
                            choiceText = choiceText.replace(part1, part2);
                            if (model.role == 8) {
                                choiceText = part2 + part1;
                            }
                        } else {
                            choiceText = part2 + part1;
                        }
                    }

                    // Level 0 with no role uses a single fixed label.
                    if (model.level == 0 && model.role == -1) {
                        choiceText = getActivity().getString(R.string.cyh);
                    }
                } else if (model.type == 2) {
                    choiceText = getActivity().getResources().getString(TaskCategoryModel.getRoleTextId(model.process));
                } else if (model.type == 4) {
                    choiceText = getActivity().getResources().getString(TaskCategoryModel.getPriorityTextId(model.c_type));
                } else if (model.type == 5) {
                    choiceText = getActivity().getResources().getString(TaskCategoryModel.getTimeTypeTextId(model.msg_type));
                }

                // Report and apply selections carry no priority, so level is reset to -1.
                if (model.schtype == 2 || model.schtype == 3) {
                    model.level = -1;
                }

                // The "no limit" task row always ends with a combined "a/b" label, whatever was
                // built above.
                if (v.getId() == R.id.task_nolimit) {
                    choiceText = getActivity().getString(R.string.cyq)
                            + "/" + getActivity().getString(R.string.cyo);
                }

                // The "no limit" value 0 is passed on as -1
                if (model.schtype == 0) {
                    model.schtype = -1;
                }

                // Like schtype, a process or c_type of 0 is passed on as -1. These run after
                // updateViews(), so the shown checks still see 0.
                if (model.process == 0) {
                    model.process = -1;
                }

                if (model.c_type == 0) {
                    model.c_type = -1;
                }

                // setTimeTypeByRole runs on the model just before the listener gets it.
                saveModel(model);
                chooseListener.onChoose(choiceText, model);
            }
            hide();
        }
        MethodBeat.o(81516);
    }

    /**
     * Lets the model set its own time type from its role.
     */
    private void saveModel(TaskCategoryModel model) {
        MethodBeat.i(81517);
        model.setTimeTypeByRole(model);
        MethodBeat.o(81517);
    }

    /**
     * Sets the category fields together so type, schtype and role stay consistent for
     * updateScheduleChecks().
     */
    private void setSelection(int type, int schtype, int role) {
        model.type = type;
        model.schtype = schtype;
        model.role = role;
    }

    /**
     * Clears the role when the current schedule type is not the task type (schtype 1).
     */
    private void clearRoleUnlessTask() {
        if (model.schtype != 1) {
            model.role = -1;
        }
    }

    /**
     * The same enter animation is loaded twice, once for each layout; only the background
     * animation reports show start and end.
     */
    private void playEnterAnimation() {
        MethodBeat.i(81518);
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.t);
        category_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.t));
        bg_layout.startAnimation(anim);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                MethodBeat.i(83107);
                if (animListener != null) {
                    animListener.onShowStart();
                }
                MethodBeat.o(83107);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(83108);
                if (animListener != null) {
                    animListener.onShowEnd();
                }
                MethodBeat.o(83108);
            }
        });
        MethodBeat.o(81518);
    }

    protected void applyStateDrawable(CheckedTextView view, int res) {
        MethodBeat.i(81519);
        applyStateDrawableRes(view, res, 0);
        MethodBeat.o(81519);
    }

    /**
     * Builds a themed background. Pressed, selected, checked or focused states get a filled
     * rounded box in the theme primary color; otherwise it is white, or bodyRes when that is
     * non-zero.
     */
    protected void applyStateDrawableRes(CheckedTextView view, int normal, int bodyRes) {
        MethodBeat.i(81520);
        StateListDrawable drawable = new StateListDrawable();
        GradientDrawable gd = new GradientDrawable();
        gd.setStroke(DisplayUtil.dp2px(getActivity(), 1.0F), ThemeDrawableUtils.themePrimaryColor(getActivity()));
        // The corner radius is 4 pixels, not dp, so it does not scale with density.
        gd.setCornerRadius(4);
        gd.setColor(ThemeDrawableUtils.themePrimaryColor(getActivity()));

        drawable.addState(new int[]{android.R.attr.state_pressed}, gd);
        drawable.addState(new int[]{android.R.attr.state_selected}, gd);
        drawable.addState(new int[]{android.R.attr.state_checked}, gd);
        drawable.addState(new int[]{android.R.attr.state_focused}, gd);
        if (bodyRes == 0) {
            // The empty state set matches every state, so it must be added last or it would hide
            // the states above it.
            drawable.addState(new int[]{}, new ColorDrawable(Color.WHITE));
        } else {
            drawable.addState(new int[]{}, getActivity().getResources().getDrawable(bodyRes));
        }

        ThemeDrawableUtils.setViewBackground(view, drawable);
        MethodBeat.o(81520);
    }

    /**
     * Plays the hide animation. When it ends, the panel is made gone, the fragment removes itself,
     * and the model is passed to animListener.
     */
    protected void playExitAnimation() {
        MethodBeat.i(81521);
        // Guards the exit animation for a detached or finishing host; without it hide() would
        // touch null views or a dying activity.
        if (category_layout == null || getActivity() == null || getActivity().isFinishing()) {
            MethodBeat.o(81521);
            return;
        }
        Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.u);
        anim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                MethodBeat.i(82317);
                if (animListener != null) {
                    animListener.onHideStart();
                }
                MethodBeat.o(82317);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MethodBeat.i(82318);
                // The fragment may already be removed when the exit animation ends, so nothing
                // more is done then.
                if (isDetached() || isRemoving()) {
                    MethodBeat.o(82318);
                    return;
                }

                if (getActivity() == null || getActivity().isFinishing()) {
                    MethodBeat.o(82318);
                    return;
                }

                category_layout.setVisibility(View.GONE);
                bg_layout.setVisibility(View.GONE);
                // Removal is posted rather than done inline so the fragment is not removed from
                // inside its own animation callback.
                bg_layout.post(this::removeSelf);

                // isChoose starts true and is cleared only when the filter for the current type is
                // still at -1, its "no limit" value.
                model.isChoose = true;
                if (animListener != null) {
                    switch (model.type) {
                        case 0:
                            if (model.schtype == -1) {
                                model.isChoose = false;
                            }
                            break;
                        case 1:
                            if (model.level == -1) {
                                model.isChoose = false;
                            }
                            break;
                        case 2:
                            if (model.process == -1) {
                                model.isChoose = false;
                            }
                            break;
                        // Type 3 relies on isOkChoose instead of a -1 filter value.
                        case 3:
                            if (!model.isOkChoose) {
                                model.isChoose = false;
                            }
                            break;
                        default:
                            model.isChoose = true;
                    }
                    animListener.onModelChanged(model);
                }
                MethodBeat.o(82318);
            }

            private void removeSelf() {
                MethodBeat.i(82319);
                dismissFragment();
                MethodBeat.o(82319);
            }
        });
        // Only the background animation carries the listener; the panel animation runs alongside
        // without callbacks.
        bg_layout.startAnimation(anim);
        category_layout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.u));
        MethodBeat.o(81521);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.u2;
    }

    public interface ChooseCallback {

        void onChoose(String text, TaskCategoryModel model);
    }

    public interface AnimationCallbacks {
        void onShowStart();

        void onShowEnd();

        void onModelChanged(TaskCategoryModel task);

        void onHideStart();
    }

}
