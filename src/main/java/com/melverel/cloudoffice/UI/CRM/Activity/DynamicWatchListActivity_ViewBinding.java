package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PinnedSectionListView;

public class DynamicWatchListActivity_ViewBinding extends AbsDynamicCloseActivity_ViewBinding {
    private DynamicWatchListActivity target;

    @UiThread
    public DynamicWatchListActivity_ViewBinding(DynamicWatchListActivity target, View source) {
        super(target, source);
        MethodBeat.i(51452);
        this.target = target;

        // Throws if the layout has no lv_category view of this type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_category, "field 'mListView'", PinnedSectionListView.class);
        MethodBeat.o(51452);
    }

    @Override
    public void unbind() {
        MethodBeat.i(51453);
        DynamicWatchListActivity target = this.target;
        // A second unbind call throws instead of failing silently.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51453);
            throw e;
        }
        this.target = null;

        // Clears the view reference so the activity does not keep the destroyed view alive.
        target.mListView = null;

        super.unbind();
        MethodBeat.o(51453);
    }
}
