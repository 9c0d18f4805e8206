package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.view.View;

import butterknife.Unbinder;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Base binding with no superclass; the loading view is looked up optionally, so it may be null.
 */
public class MapCommonBaseActivity_ViewBinding implements Unbinder {
    private MapCommonBaseActivity target;

    public MapCommonBaseActivity_ViewBinding(MapCommonBaseActivity target, View source) {
        MethodBeat.i(62743);
        this.target = target;

        // findViewById returns null if the layout has no loading view, which is why showLoading
        // and hideLoading null-check it.
        target.mLoading = source.findViewById(R.id.loading_layout);
        MethodBeat.o(62743);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62744);
        MapCommonBaseActivity target = this.target;
        if (target == null) {
            MethodBeat.o(62744);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target makes a second unbind call throw.
        this.target = null;

        target.mLoading = null;
        MethodBeat.o(62744);
    }
}
