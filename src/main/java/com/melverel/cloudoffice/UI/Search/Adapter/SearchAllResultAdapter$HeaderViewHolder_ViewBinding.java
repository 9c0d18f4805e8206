package com.melverel.cloudoffice.UI.Search.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the header's title text and spacer view; both are required, so a layout missing either
 * fails here.
 */
public class SearchAllResultAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SearchAllResultAdapter.HeaderViewHolder target;

    @UiThread
    public SearchAllResultAdapter$HeaderViewHolder_ViewBinding(SearchAllResultAdapter.HeaderViewHolder target, View source) {
        MethodBeat.i(70518);
        this.target = target;

        target.tv_text_header_name = Utils.findRequiredViewAsType(source, R.id.tv_text_header_name, "field 'tv_text_header_name'", TextView.class);
        // Bound as a plain View because only its visibility is used.
        target.place_holder = Utils.findRequiredView(source, R.id.place_holder, "field 'place_holder'");
        MethodBeat.o(70518);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70519);
        SearchAllResultAdapter.HeaderViewHolder target = this.target;
        if (target == null) {
            MethodBeat.o(70519);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.tv_text_header_name = null;
        target.place_holder = null;

        MethodBeat.o(70519);
    }
}
