package com.melverel.cloudoffice.UI.Search.Activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search view of a TaskSearchActivity to the view found under the given source, and
 * clears that field again on unbind.
 */
public class TaskSearchActivity_ViewBinding implements Unbinder {
    private TaskSearchActivity target;

    @UiThread
    public TaskSearchActivity_ViewBinding(TaskSearchActivity target, View source) {
        MethodBeat.i(70461);
        this.target = target;
        // Throws if search_view is missing or is not a YYWSearchView, so a layout change fails
        // here rather than on first use.
        target.yywSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'yywSearchView'", YYWSearchView.class);
        MethodBeat.o(70461);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(70462);
        TaskSearchActivity target = this.target;
        if (target == null) {
            MethodBeat.o(70462);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind call hit the exception above.
        this.target = null;

        target.yywSearchView = null;
        MethodBeat.o(70462);
    }
}
