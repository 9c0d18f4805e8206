package com.melverel.cloudoffice.UI.user.contact.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Holds the holder only until unbind; a second unbind throws.
 */
public class ContactChoiceHeadCenterAdapter$VH_ViewBinding implements Unbinder {
    private ContactChoiceHeadCenterAdapter.VH target;

    @UiThread
    public ContactChoiceHeadCenterAdapter$VH_ViewBinding(ContactChoiceHeadCenterAdapter.VH target, View source) {
        MethodBeat.i(64494);
        this.target = target;

        // Each lookup throws if the view id is missing or has another type, so a layout without
        // these ids fails when the holder is created.
        target.mName = Utils.findRequiredViewAsType(source, R.id.tv_center_name, "field 'mName'", TextView.class);
        target.mIcon = Utils.findRequiredViewAsType(source, R.id.iv_center_icon, "field 'mIcon'", ImageView.class);
        target.mRedCircleView = Utils.findRequiredViewAsType(source, R.id.red_circle, "field 'mRedCircleView'", RedCircleView.class);
        MethodBeat.o(64494);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(64495);
        ContactChoiceHeadCenterAdapter.VH target = this.target;
        if (target == null) {
            MethodBeat.o(64495);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of nulling fields twice.
        this.target = null;

        target.mName = null;
        target.mIcon = null;
        target.mRedCircleView = null;
        MethodBeat.o(64495);
    }
}
