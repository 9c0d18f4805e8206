package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.dragsortlist.DragSortListView;

/**
 * Binds the tip, list and empty views and routes taps on the empty view to onClick.
 */
public class CalendarCommonTypeManageFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarCommonTypeManageFragment target;

    private View viewEmpty;

    @UiThread
    public CalendarCommonTypeManageFragment_ViewBinding(CalendarCommonTypeManageFragment target, View source) {
        super(target, source);

        MethodBeat.i(44211);
        this.target = target;

        // Required lookups throw if the layout lacks these ids, so the layout and field names must
        // stay in step.
        target.tip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tip'", TextView.class);
        target.dragSortListView = Utils.findRequiredViewAsType(source, R.id.drag_list, "field 'dragSortListView'", DragSortListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.empty, "field 'mEmptyView' and method 'onClick'");
        target.mEmptyView = Utils.castView(view, R.id.empty, "field 'mEmptyView'", EmptyViewStub.class);
        viewEmpty = view;
        // The debouncing listener drops rapid repeat taps, so one fast double tap opens only one
        // create dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(44922);
                target.onClick();
                MethodBeat.o(44922);
            }
        });
        MethodBeat.o(44211);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44212);
        CalendarCommonTypeManageFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44212);
            throw e;
        } else {
            this.target = null;
            target.tip = null;
            target.dragSortListView = null;
            target.mEmptyView = null;
            // The listener is cleared so the view no longer holds a reference to the fragment.
            this.viewEmpty.setOnClickListener(null);
            this.viewEmpty = null;
            super.unbind();
            MethodBeat.o(44212);
        }
    }
}
