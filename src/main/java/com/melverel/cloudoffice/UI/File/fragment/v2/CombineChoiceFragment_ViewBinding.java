package com.melverel.cloudoffice.UI.File.fragment.v2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CombineChoiceFragment_ViewBinding implements Unbinder {
    private CombineChoiceFragment target;

    private View cancelView;

    @UiThread
    public CombineChoiceFragment_ViewBinding(CombineChoiceFragment target, View view) {
        MethodBeat.i(49572);
        this.target = target;

        // Each required lookup throws with the given field name if the id is missing from the
        // inflated view.
        target.tv_date_show = Utils.findRequiredViewAsType(view, R.id.tv_date_show, "field 'tv_date_show'", TextView.class);
        target.recyclerList = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'recyclerList'", RecyclerView.class);
        cancelView = Utils.findRequiredView(view, R.id.tv_sex_cancle, "method 'onChoice'");
        // The debouncing listener ignores repeat taps that arrive within the same frame, so
        // dismiss is not triggered twice.
        cancelView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clicked) {
                MethodBeat.i(49619);
                target.onChoice(clicked);
                MethodBeat.o(49619);
            }
        });
        MethodBeat.o(49572);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(49573);
        CombineChoiceFragment target = this.target;
        // A second unbind throws instead of clearing again, so callers must unbind exactly once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(49573);
            throw illegalStateException;
        }

        // The target is cleared first so any later call sees the bindings as gone.
        this.target = null;

        target.tv_date_show = null;
        target.recyclerList = null;

        // The click listener is removed so the view no longer holds the fragment after unbind.
        cancelView.setOnClickListener(null);
        cancelView = null;
        MethodBeat.o(49573);
    }
}
