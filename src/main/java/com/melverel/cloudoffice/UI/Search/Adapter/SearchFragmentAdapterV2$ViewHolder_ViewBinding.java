package com.melverel.cloudoffice.UI.Search.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the tag icon, keyword text and remove icon of a history row; each is required and
 * type-checked.
 */
public class SearchFragmentAdapterV2$ViewHolder_ViewBinding implements Unbinder {
    private SearchFragmentAdapterV2.ViewHolder target;

    @UiThread
    public SearchFragmentAdapterV2$ViewHolder_ViewBinding(SearchFragmentAdapterV2.ViewHolder target, View source) {
        MethodBeat.i(70516);
        this.target = target;

        target.iv_tag = Utils.findRequiredViewAsType(source, R.id.iv_tag, "field 'iv_tag'", ImageView.class);
        target.tv_keyword_history = Utils.findRequiredViewAsType(source, R.id.tv_keyword_history, "field 'tv_keyword_history'", TextView.class);
        target.iv_remove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'iv_remove'", ImageView.class);
        MethodBeat.o(70516);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70517);
        SearchFragmentAdapterV2.ViewHolder target = this.target;
        if (target == null) {
            MethodBeat.o(70517);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call throw.
        this.target = null;

        target.iv_tag = null;
        target.tv_keyword_history = null;
        target.iv_remove = null;

        MethodBeat.o(70517);
    }
}
