package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the six tabs. Each click goes through a debouncing listener to onClick.
 */
public class TaskFilterHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskFilterHeaderFragment target;
    /**
     * Views are kept here so unbind can detach their listeners after the target's fields are
     * nulled.
     */
    private View allView;
    private View todoView;
    private View doneView;
    private View postView;
    private View finishView;
    private View favorView;

    @UiThread
    public TaskFilterHeaderFragment_ViewBinding(TaskFilterHeaderFragment target, View source) {
        super(target, source);

        MethodBeat.i(81751);
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, so every tab must be in the layout.
        view = Utils.findRequiredView(source, R.id.tv_sch_all, "field 'tvSchAll' and method 'onClick'");
        target.tvSchAll = Utils.castView(view, R.id.tv_sch_all, "field 'tvSchAll'", CheckedTextView.class);
        allView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81849);
                target.onClick(p0);
                MethodBeat.o(81849);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sch_todo, "field 'tvSchTodo' and method 'onClick'");
        target.tvSchTodo = Utils.castView(view, R.id.tv_sch_todo, "field 'tvSchTodo'", CheckedTextView.class);
        todoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81498);
                target.onClick(p0);
                MethodBeat.o(81498);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sch_done, "field 'tvSchDone' and method 'onClick'");
        target.tvSchDone = Utils.castView(view, R.id.tv_sch_done, "field 'tvSchDone'", CheckedTextView.class);
        doneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82158);
                target.onClick(p0);
                MethodBeat.o(82158);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sch_post, "field 'tvSchPost' and method 'onClick'");
        target.tvSchPost = Utils.castView(view, R.id.tv_sch_post, "field 'tvSchPost'", CheckedTextView.class);
        postView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81754);
                target.onClick(p0);
                MethodBeat.o(81754);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sch_finish, "field 'tvSchFinish' and method 'onClick'");
        target.tvSchFinish = Utils.castView(view, R.id.tv_sch_finish, "field 'tvSchFinish'", CheckedTextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(82220);
                target.onClick(p0);
                MethodBeat.o(82220);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sch_favor, "field 'tvSchFavor' and method 'onClick'");
        target.tvSchFavor = Utils.castView(view, R.id.tv_sch_favor, "field 'tvSchFavor'", CheckedTextView.class);
        favorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(81757);
                target.onClick(p0);
                MethodBeat.o(81757);
            }
        });
        MethodBeat.o(81751);
    }

    @Override
    public void unbind() {
        MethodBeat.i(81752);
        TaskFilterHeaderFragment target = this.target;
        if (target == null) {
            MethodBeat.o(81752);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvSchAll = null;
        target.tvSchTodo = null;
        target.tvSchDone = null;
        target.tvSchPost = null;
        target.tvSchFinish = null;
        target.tvSchFavor = null;

        allView.setOnClickListener(null);
        allView = null;
        todoView.setOnClickListener(null);
        todoView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        postView.setOnClickListener(null);
        postView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        favorView.setOnClickListener(null);
        favorView = null;

        super.unbind();
        MethodBeat.o(81752);
    }
}
