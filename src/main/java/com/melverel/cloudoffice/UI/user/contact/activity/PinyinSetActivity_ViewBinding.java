package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the list_view field of PinyinSetActivity; unbind nulls it so the activity's view is no
 * longer held.
 */
public class PinyinSetActivity_ViewBinding implements Unbinder {
    private PinyinSetActivity target;

    @UiThread
    public PinyinSetActivity_ViewBinding(PinyinSetActivity target, View source) {
        MethodBeat.i(62714);
        this.target = target;

        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
        MethodBeat.o(62714);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(62715);
        PinyinSetActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            MethodBeat.o(62715);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.list_view = null;

        MethodBeat.o(62715);
    }
}
