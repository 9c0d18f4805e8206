package com.melverel.cloudoffice.UI.Task.Activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list view into the activity and clears it again on unbind.
 */
public class AndroidTeamTaskViewActivity_ViewBinding implements Unbinder {
    private AndroidTeamTaskViewActivity target;

    @UiThread
    public AndroidTeamTaskViewActivity_ViewBinding(AndroidTeamTaskViewActivity target, View source) {
        MethodBeat.i(79831);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        MethodBeat.o(79831);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(79832);
        AndroidTeamTaskViewActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(79832);
            throw illegalStateException;
        }
        this.target = null;

        target.listView = null;
        MethodBeat.o(79832);
    }
}
