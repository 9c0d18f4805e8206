package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * ButterKnife binding that fills AddViewHolder's add_label_tv from its layout.
 */
public class CustomeAddressAdapter$AddViewHolder_ViewBinding implements Unbinder {
    private CustomeAddressAdapter.AddViewHolder holder;

    @UiThread
    public CustomeAddressAdapter$AddViewHolder_ViewBinding(CustomeAddressAdapter.AddViewHolder addViewHolder, View view) {
        MethodBeat.i(51905);
        this.holder = addViewHolder;
        // Throws if the layout has no add_label_tv view of type TextView.
        addViewHolder.add_label_tv = Utils.findRequiredViewAsType(view, R.id.add_label_tv, "field 'add_label_tv'", TextView.class);
        MethodBeat.o(51905);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Can be called only once. A second call throws, because holder is already null.
        MethodBeat.i(51906);
        CustomeAddressAdapter.AddViewHolder addViewHolder = this.holder;
        if (addViewHolder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51906);
            throw illegalStateException;
        }
        this.holder = null;
        addViewHolder.add_label_tv = null;
        MethodBeat.o(51906);
    }
}
