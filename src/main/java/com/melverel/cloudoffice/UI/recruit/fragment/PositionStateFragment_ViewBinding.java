package com.melverel.cloudoffice.UI.recruit.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the two views of PositionStateFragment and clears them again on unbind.
 */
public class PositionStateFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PositionStateFragment target;

    @UiThread
    public PositionStateFragment_ViewBinding(PositionStateFragment target, View source) {
        super(target, source);
        MethodBeat.i(40221);
        this.target = target;

        // Both views are required; a missing or wrongly typed view fails here at bind time.
        target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", LinearLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        MethodBeat.o(40221);
    }

    /**
     * Can run only once; a second call throws because the target was already cleared.
     */
    @Override
    public void unbind() {
        MethodBeat.i(40222);
        PositionStateFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(40222);
            throw illegalStateException;
        }
        // The reference is dropped before the fields are nulled, so a repeated call is caught by
        // the check above.
        this.target = null;

        target.root_layout = null;
        target.recycler_view = null;
        super.unbind();
        MethodBeat.o(40222);
    }
}
