package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.News.Activity.NewsDetailActivity_ViewBinding;
import com.melverel.cloudoffice.UI.Task.View.CustomReplyView;

/**
 * super binds the parent activity's fields first; unbind clears this class's bindings and then the
 * parent's.
 */
public class NewsDetailRecycleActivity_ViewBinding extends NewsDetailActivity_ViewBinding {
    private NewsDetailRecycleActivity target;
    private View deleteTaskView;
    private View restoreTaskView;

    @UiThread
    public NewsDetailRecycleActivity_ViewBinding(final NewsDetailRecycleActivity target, View source) {
        super(target, source);
        MethodBeat.i(75581);
        this.target = target;
        target.mManagerView = Utils.findRequiredView(source, R.id.inc_del_manager, "field 'mManagerView'");
        target.replyView = Utils.findRequiredViewAsType(source, R.id.crv_bottom_reply, "field 'replyView'", CustomReplyView.class);
        target.closeText = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'closeText'", TextView.class);
        target.title_divider = Utils.findRequiredView(source, R.id.title_divider, "field 'title_divider'");
        target.noNetwork = Utils.findRequiredViewAsType(source, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        // Both buttons route to the same onClick, which switches on the view id.
        View view = Utils.findRequiredView(source, R.id.tv_delete_task, "method 'onClick'");
        this.deleteTaskView = view;
        // The debouncing listener drops a rapid second tap, so one tap cannot open the dialog
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(75376);
                target.onClick(clicked);
                MethodBeat.o(75376);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_restore_task, "method 'onClick'");
        this.restoreTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(74996);
                target.onClick(clicked);
                MethodBeat.o(74996);
            }
        });
        MethodBeat.o(75581);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75582);
        NewsDetailRecycleActivity target = this.target;
        // A repeated unbind throws here before it reaches the click views, which are already null
        // by then.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75582);
            throw illegalStateException;
        }
        this.target = null;
        target.mManagerView = null;
        target.replyView = null;
        target.closeText = null;
        target.title_divider = null;
        target.noNetwork = null;
        // Listeners are removed before the view references are dropped, so the views no longer
        // hold the activity.
        this.deleteTaskView.setOnClickListener(null);
        this.deleteTaskView = null;
        this.restoreTaskView.setOnClickListener(null);
        this.restoreTaskView = null;
        // The parent is unbound last, after this class's own fields are cleared.
        super.unbind();
        MethodBeat.o(75582);
    }
}
