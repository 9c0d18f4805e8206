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

public class SingleContactMixtureSearchAdapter$ContactViewHolder_ViewBinding implements Unbinder {
    private SingleContactMixtureSearchAdapter.ContactViewHolder target;

    @UiThread
    public SingleContactMixtureSearchAdapter$ContactViewHolder_ViewBinding(SingleContactMixtureSearchAdapter.ContactViewHolder target, View source) {
        // Each trace entry id is closed with the same id on every path out.
        MethodBeat.i(66850);
        this.target = target;

        target.mFaceIv = Utils.findRequiredViewAsType(source, R.id.face, "field 'mFaceIv'", ImageView.class);
        target.mCompanyLogoIv = Utils.findRequiredViewAsType(source, R.id.company_logo, "field 'mCompanyLogoIv'", ImageView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
        target.mCateNameTv = Utils.findRequiredViewAsType(source, R.id.cate_name, "field 'mCateNameTv'", TextView.class);
        target.mDivider = Utils.findRequiredView(source, R.id.divider, "field 'mDivider'");
        MethodBeat.o(66850);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(66851);
        SingleContactMixtureSearchAdapter.ContactViewHolder target = this.target;
        if (target == null) {
            // Ends the trace before throwing so entry and exit stay paired.
            MethodBeat.o(66851);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mFaceIv = null;
        target.mCompanyLogoIv = null;
        target.mNameTv = null;
        target.mCateNameTv = null;
        target.mDivider = null;
        MethodBeat.o(66851);
    }
}
