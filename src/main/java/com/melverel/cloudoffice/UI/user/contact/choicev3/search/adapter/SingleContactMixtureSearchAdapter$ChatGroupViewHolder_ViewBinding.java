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

public class SingleContactMixtureSearchAdapter$ChatGroupViewHolder_ViewBinding implements Unbinder {
    private SingleContactMixtureSearchAdapter.ChatGroupViewHolder target;

    @UiThread
    public SingleContactMixtureSearchAdapter$ChatGroupViewHolder_ViewBinding(SingleContactMixtureSearchAdapter.ChatGroupViewHolder target, View source) {
        // Trace markers are paired, so every exit path calls o with the same id as i.
        MethodBeat.i(66833);
        this.target = target;

        target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon_view, "field 'groupIcon'", TextView.class);
        target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
        target.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        MethodBeat.o(66833);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(66834);
        SingleContactMixtureSearchAdapter.ChatGroupViewHolder target = this.target;
        if (target == null) {
            // The trace marker closes before the throw so the pair stays balanced.
            MethodBeat.o(66834);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.groupIcon = null;
        target.mFaceIv = null;
        target.mCompanyLogoIv = null;
        target.mNameTv = null;
        target.mDivider = null;
        MethodBeat.o(66834);
    }
}
