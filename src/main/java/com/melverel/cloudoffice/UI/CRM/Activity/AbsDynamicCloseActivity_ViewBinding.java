package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Both views are looked up as optional. A layout without them leaves the fields null and sets no
 * click listener.
 */
public class AbsDynamicCloseActivity_ViewBinding implements Unbinder {
    private AbsDynamicCloseActivity target;
    private View viewToolbarClose;

    @UiThread
    public AbsDynamicCloseActivity_ViewBinding(AbsDynamicCloseActivity target, View source) {
        com.tencent.matrix.trace.core.MethodBeat.i(51095);
        this.target = target;

        target.divider = source.findViewById(R.id.title_divider);
        View view = source.findViewById(R.id.toolbar_close);
        // A missing view leaves toolbar_close null, which the activity checks before use.
        target.toolbar_close = Utils.castView(view, R.id.toolbar_close, "field 'toolbar_close'", TextView.class);
        if (view != null) {
            viewToolbarClose = view;
            // DebouncingOnClickListener drops rapid repeat clicks before they reach close().
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    com.tencent.matrix.trace.core.MethodBeat.i(50941);
                    target.close();
                    com.tencent.matrix.trace.core.MethodBeat.o(50941);
                }
            });

        }
        com.tencent.matrix.trace.core.MethodBeat.o(51095);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.tencent.matrix.trace.core.MethodBeat.i(51096);
        AbsDynamicCloseActivity target = this.target;
        // A second unbind() throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            com.tencent.matrix.trace.core.MethodBeat.o(51096);
            throw e;
        }
        this.target = null;

        target.divider = null;
        target.toolbar_close = null;
        // Only cleared if the constructor found the view.
        if (viewToolbarClose != null) {
            viewToolbarClose.setOnClickListener(null);
            viewToolbarClose = null;
        }
        com.tencent.matrix.trace.core.MethodBeat.o(51096);
    }
}
