package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.YYWSearchView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Fills the bound fields of MsgBaseSearchActivity from the inflated view; each required lookup
 * throws if its id is missing from the layout.
 */
public class MsgBaseSearchActivity_ViewBinding implements Unbinder {
    private MsgBaseSearchActivity target;

    @UiThread
    public MsgBaseSearchActivity_ViewBinding(MsgBaseSearchActivity target, View source) {
        MethodBeat.i(55101);
        this.target = target;

        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.fast_screeing_layout = Utils.findRequiredViewAsType(source, R.id.fast_screeing_layout, "field 'fast_screeing_layout'", LinearLayout.class);
        target.fast_image_search = Utils.findRequiredViewAsType(source, R.id.fast_image_search, "field 'fast_image_search'", TextView.class);
        target.fast_voice_search = Utils.findRequiredViewAsType(source, R.id.fast_voice_search, "field 'fast_voice_search'", TextView.class);
        target.fast_file_search = Utils.findRequiredViewAsType(source, R.id.fast_file_search, "field 'fast_file_search'", TextView.class);
        target.search_counts_txt = Utils.findRequiredViewAsType(source, R.id.search_counts_txt, "field 'search_counts_txt'", TextView.class);
        target.bottom_search_layout = Utils.findRequiredViewAsType(source, R.id.bottom_search_layout, "field 'bottom_search_layout'", LinearLayout.class);
        // The only optional binding: a missing pull_to_refresh_view leaves mRefreshLayout null
        // instead of throwing.
        target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        MethodBeat.o(55101);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55102);
        MsgBaseSearchActivity target = this.target;
        // unbind may run only once; a second call throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55102);
            throw exc;
        }
        // Cleared before the fields are nulled, so a failure partway still marks the binding as
        // released.
        this.target = null;

        target.autoScrollBackLayout = null;
        target.searchView = null;
        target.fast_screeing_layout = null;
        target.fast_image_search = null;
        target.fast_voice_search = null;
        target.fast_file_search = null;
        target.search_counts_txt = null;
        target.bottom_search_layout = null;
        target.mRefreshLayout = null;

        MethodBeat.o(55102);
    }
}
