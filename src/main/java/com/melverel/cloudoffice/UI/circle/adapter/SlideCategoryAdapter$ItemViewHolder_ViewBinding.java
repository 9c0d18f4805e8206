package com.melverel.cloudoffice.UI.circle.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutofitCheckedTextView;

/**
 * Binds the holder's text view; it holds the holder only until unbind.
 */
public class SlideCategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SlideCategoryAdapter.ItemViewHolder target;

    @UiThread
    public SlideCategoryAdapter$ItemViewHolder_ViewBinding(SlideCategoryAdapter.ItemViewHolder target, View source) {
        MethodBeat.i(86692);
        this.target = target;

        // Throws if the item layout lacks tv_category or it is not an AutofitCheckedTextView.
        target.textView = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'textView'", AutofitCheckedTextView.class);
        MethodBeat.o(86692);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86693);
        SlideCategoryAdapter.ItemViewHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            MethodBeat.o(86693);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textView = null;

        MethodBeat.o(86693);
    }
}
