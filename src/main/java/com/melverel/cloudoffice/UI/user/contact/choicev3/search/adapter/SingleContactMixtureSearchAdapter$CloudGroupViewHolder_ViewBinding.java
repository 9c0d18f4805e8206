package com.melverel.cloudoffice.UI.user.contact.choicev3.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class SingleContactMixtureSearchAdapter$CloudGroupViewHolder_ViewBinding implements Unbinder {
    private SingleContactMixtureSearchAdapter.CloudGroupViewHolder target;

    @UiThread
    public SingleContactMixtureSearchAdapter$CloudGroupViewHolder_ViewBinding(SingleContactMixtureSearchAdapter.CloudGroupViewHolder target, View source) {
        // Each i has a matching o with the same id on every exit, the throw included.
        MethodBeat.i(66835);
        this.target = target;

        target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
        target.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        MethodBeat.o(66835);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(66836);
        SingleContactMixtureSearchAdapter.CloudGroupViewHolder target = this.target;
        if (target == null) {
            // Closes the trace pair before throwing so it stays balanced.
            MethodBeat.o(66836);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFaceIv = null;
        target.mCompanyLogoIv = null;
        target.mNameTv = null;
        target.mDivider = null;
        MethodBeat.o(66836);
    }
}
