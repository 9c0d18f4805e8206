package com.melverel.cloudoffice.UI.Task.Fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the views of TaskDialogFragment by id and wires its touch and click handlers; unbind()
 * undoes all of it and may run only once.
 */
public class TaskDialogFragment_ViewBinding implements Unbinder {
    private TaskDialogFragment target;
    private View commonFormView;
    private View taskDeleteView;
    private View feedBackView;
    @SuppressLint({"ClickableViewAccessibility"})
    @UiThread
    public TaskDialogFragment_ViewBinding(TaskDialogFragment taskDialogFragment, View view) {
        // MethodBeat.i and MethodBeat.o bracket each method with the same number, so every exit
        // path, including a throw, has to call o first.
        MethodBeat.i(82062);
        this.target = taskDialogFragment;
        taskDialogFragment.gridView = Utils.findRequiredViewAsType(view, R.id.grid_view, "field 'gridView'", GridView.class);
        taskDialogFragment.bottom_grid_view = Utils.findRequiredViewAsType(view, R.id.bottom_grid_view, "field 'bottom_grid_view'", GridView.class);
        taskDialogFragment.commonFormLayout = Utils.findRequiredViewAsType(view, R.id.ll_common_form, "field 'commonFormLayout'", LinearLayout.class);
        // The raw view is kept in commonFormView so unbind() can detach the touch listener from
        // the same instance it was attached to.
        View findRequiredView = Utils.findRequiredView(view, R.id.common_form, "field 'commonForm' and method 'onGvTouch'");
        taskDialogFragment.commonForm = Utils.castView(findRequiredView, R.id.common_form, "field 'commonForm'", GridView.class);
        this.commonFormView = findRequiredView;
        findRequiredView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent motionEvent) {
                MethodBeat.i(82167);
                // The result of onGvTouch is passed straight back, so returning true consumes the
                // event and the grid never receives it.
                boolean onGvTouch = taskDialogFragment.onGvTouch(view, motionEvent);
                MethodBeat.o(82167);
                return onGvTouch;
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.task_delete, "field 'taskDelete' and method 'dismissDialog'");
        taskDialogFragment.taskDelete = Utils.castView(findRequiredView2, R.id.task_delete, "field 'taskDelete'", ImageView.class);
        this.taskDeleteView = findRequiredView2;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so dismissDialog is not run twice for a double tap.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(81692);
                taskDialogFragment.dismissDialog();
                MethodBeat.o(81692);
            }
        });
        taskDialogFragment.openTask = Utils.findRequiredViewAsType(view, R.id.open_task, "field 'openTask'", TextView.class);
        taskDialogFragment.layout = Utils.findRequiredViewAsType(view, R.id.layout, "field 'layout'", LinearLayout.class);
        taskDialogFragment.relativeAll = Utils.findRequiredViewAsType(view, R.id.relative_all, "field 'relativeAll'", RelativeLayout.class);
        // A missing feed_back view, or one that is not a LinearLayout, throws here and stops the
        // binding, because the view is required.
        View findRequiredView3 = Utils.findRequiredView(view, R.id.feed_back, "field 'feedBack' and method 'feedBackClick'");
        taskDialogFragment.feedBack = Utils.castView(findRequiredView3, R.id.feed_back, "field 'feedBack'", LinearLayout.class);
        this.feedBackView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                MethodBeat.i(82202);
                taskDialogFragment.feedBackClick();
                MethodBeat.o(82202);
            }
        });
        MethodBeat.o(82062);
    }

    @CallSuper
    public void unbind() {
        MethodBeat.i(82063);
        TaskDialogFragment taskDialogFragment = this.target;
        // A second unbind() call throws instead of dereferencing the views that were already
        // cleared.
        if (taskDialogFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82063);
            throw illegalStateException;
        }
        // The target is cleared first, so a later unbind() call fails the null check above.
        this.target = null;
        taskDialogFragment.gridView = null;
        taskDialogFragment.bottom_grid_view = null;
        taskDialogFragment.commonFormLayout = null;
        taskDialogFragment.commonForm = null;
        taskDialogFragment.taskDelete = null;
        taskDialogFragment.openTask = null;
        taskDialogFragment.layout = null;
        taskDialogFragment.relativeAll = null;
        taskDialogFragment.feedBack = null;
        // Listeners are removed from the views before the references are dropped, so the views
        // stop calling back into the fragment.
        this.commonFormView.setOnTouchListener(null);
        this.commonFormView = null;
        this.taskDeleteView.setOnClickListener(null);
        this.taskDeleteView = null;
        this.feedBackView.setOnClickListener(null);
        this.feedBackView = null;
        MethodBeat.o(82063);
    }
}
