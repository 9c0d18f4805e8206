package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds mListView for BaseSearchActivity; the lookup is required, so a layout missing mlist
 * throws.
 */
public class BaseSearchActivity_ViewBinding implements Unbinder {

    @UiThread
    public BaseSearchActivity_ViewBinding(BaseSearchActivity target, View source) {
        MethodBeat.i(55925);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.mlist, "field 'mListView'", ListViewExtensionFooter.class);
        MethodBeat.o(55925);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Throws on a second unbind because target is already cleared.
        MethodBeat.i(55926);
        BaseSearchActivity target = this.target;
        if (target == null) {
            MethodBeat.o(55926);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mListView = null;
        MethodBeat.o(55926);
    }

    private BaseSearchActivity target;
}
