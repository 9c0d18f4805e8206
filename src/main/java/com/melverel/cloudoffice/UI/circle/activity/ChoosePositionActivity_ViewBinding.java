package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the four views of ChoosePositionActivity and clears them again on unbind.
 */
public class ChoosePositionActivity_ViewBinding implements Unbinder {
    private ChoosePositionActivity target;

    @UiThread
    public ChoosePositionActivity_ViewBinding(ChoosePositionActivity target, View source) {
        MethodBeat.i(85652);
        this.target = target;

        // Each lookup throws if the view is missing or of the wrong type, naming the field in the
        // message.
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.header_container = Utils.findRequiredViewAsType(source, R.id.header_container, "field 'header_container'", FrameLayout.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
        target.search_layout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'search_layout'", FrameLayout.class);
        MethodBeat.o(85652);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(85653);
        ChoosePositionActivity target = this.target;
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(85653);
            throw localIllegalStateException;
        }
        // The target is cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.searchView = null;
        target.header_container = null;
        target.container = null;
        target.search_layout = null;
        MethodBeat.o(85653);
    }
}
