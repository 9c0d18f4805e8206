package com.melverel.cloudoffice.UI.Message.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CategoryAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CategoryAdapter.ItemViewHolder target;

    @UiThread
    public CategoryAdapter$ItemViewHolder_ViewBinding(CategoryAdapter.ItemViewHolder target,
            View source) {
        // Fails right away if the layout has no view with one of the five ids, naming the missing
        // field.
        MethodBeat.i(58110);
        this.target = target;
        target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        target.ivDrag = Utils.findRequiredViewAsType(source, R.id.iv_drag, "field 'ivDrag'", ImageView.class);
        target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        MethodBeat.o(58110);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(58111);
        CategoryAdapter.ItemViewHolder target = this.target;
        // Unbinding twice throws, so callers must keep track of whether the binding is still live.
        if (target == null) {
            MethodBeat.o(58111);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later unbind call fail on the null check.
        this.target = null;
        target.ivArrow = null;
        target.ivDelete = null;
        target.ivDrag = null;
        target.ivEdit = null;
        target.tvTitle = null;
        MethodBeat.o(58111);
    }
}
