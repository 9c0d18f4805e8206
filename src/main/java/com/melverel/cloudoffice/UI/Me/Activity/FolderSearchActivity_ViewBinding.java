package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search view and label, and routes clicks on iv_close to onClose.
 */
public class FolderSearchActivity_ViewBinding implements Unbinder {
    private FolderSearchActivity activity;
    private View closeButton;

    @UiThread
    public FolderSearchActivity_ViewBinding(FolderSearchActivity target, View source) {
        MethodBeat.i(75857);
        this.activity = target;
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", YYWSearchView.class);
        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
        // The variable is named searchButton, but it holds the iv_close view.
        View searchButton = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
        this.closeButton = searchButton;
        // DebouncingOnClickListener drops rapid repeat clicks, so onClose runs once per burst.
        searchButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View p0) {
                MethodBeat.i(75615);
                target.onClose();
                MethodBeat.o(75615);
            }
        });
        MethodBeat.o(75857);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MethodBeat.i(75858);
        FolderSearchActivity target = this.activity;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75858);
            throw illegalStateException;
        }
        this.activity = null;
        target.searchView = null;
        target.tv = null;
        // The click listener is cleared so the released view no longer holds the activity.
        this.closeButton.setOnClickListener(null);
        this.closeButton = null;
        MethodBeat.o(75858);
    }
}
