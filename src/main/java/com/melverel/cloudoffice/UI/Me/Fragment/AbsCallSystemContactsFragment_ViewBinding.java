package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class AbsCallSystemContactsFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCallSystemContactsFragment target;

    @UiThread
    public AbsCallSystemContactsFragment_ViewBinding(AbsCallSystemContactsFragment target, View source) {
        super(target, source);
        MethodBeat.i(77891);
        this.target = target;

        // Both icons are optional. When either is missing, its click handling in onActivityCreated
        // is skipped.
        target.mEditPhoneImageView = Utils.findOptionalViewAsType(source, R.id.edit_image_phone, "field 'mEditPhoneImageView'", ImageView.class);
        target.mConfirmPhoneImageView = Utils.findOptionalViewAsType(source, R.id.confirm_image_phone, "field 'mConfirmPhoneImageView'", ImageView.class);
        MethodBeat.o(77891);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77892);
        AbsCallSystemContactsFragment target = this.target;
        // Guards against a second unbind; the first one nulls target.
        if (target == null) {
            MethodBeat.o(77892);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the icon references before the base binding unbinds.
        target.mEditPhoneImageView = null;
        target.mConfirmPhoneImageView = null;

        super.unbind();
        MethodBeat.o(77892);
    }
}
