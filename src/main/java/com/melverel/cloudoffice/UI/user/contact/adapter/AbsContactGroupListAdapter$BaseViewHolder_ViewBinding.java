package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Wires check and divider into the holder. findRequiredView throws when the layout lacks either
 * id.
 */
public class AbsContactGroupListAdapter$BaseViewHolder_ViewBinding implements Unbinder {
    private AbsContactGroupListAdapter.BaseViewHolder target;

    @UiThread
    public AbsContactGroupListAdapter$BaseViewHolder_ViewBinding(AbsContactGroupListAdapter.BaseViewHolder target, View source) {
        MethodBeat.i(64738);
        this.target = target;

        target.checkView = Utils.findRequiredView(source, R.id.check, "field 'checkView'");
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        MethodBeat.o(64738);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Trace enter and exit markers. The exit is recorded before the throw so every enter stays
        // paired; a second unbind throws.
        MethodBeat.i(64739);
        AbsContactGroupListAdapter.BaseViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64739);
            throw e;
        }
        this.target = null;

        target.checkView = null;
        target.divider = null;
        MethodBeat.o(64739);
    }
}
