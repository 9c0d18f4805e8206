package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the info text, the renewal button and the contact-owner view to the group header bindings
 * of the parent.
 */
public class GroupNoAuthorityNormalFragment_ViewBinding extends GroupNoAuthorityBaseFragment_ViewBinding {
    private GroupNoAuthorityNormalFragment target;
    private View buyButtonView;
    private View contractOwnerView;

    @UiThread
    public GroupNoAuthorityNormalFragment_ViewBinding(GroupNoAuthorityNormalFragment target, View source) {
        super(target, source);
        MethodBeat.i(65416);
        this.target = target;
        target.mNoAuthorityInfoTv = Utils.findRequiredViewAsType(source, R.id.group_no_authority_info, "field 'mNoAuthorityInfoTv'", TextView.class);
        // One lookup serves both the field and the buyGroupTime click. The view is kept in
        // buyButtonView so its listener can be removed on unbind.
        View view = Utils.findRequiredView(source, R.id.group_no_authority_opt, "field 'groupNoAuthorityOpt' and method 'buyGroupTime'");
        target.groupNoAuthorityOpt = Utils.castView(view, R.id.group_no_authority_opt, "field 'groupNoAuthorityOpt'", TextView.class);
        buyButtonView = view;
        // Quick repeated taps run buyGroupTime only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65720);
                target.buyGroupTime();
                MethodBeat.o(65720);
            }
        });
        // contract_owner is bound only for its click handler and has no field.
        contractOwnerView = Utils.findRequiredView(source, R.id.contract_owner, "method 'onContractOwnerClick'");
        contractOwnerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65426);
                target.onContractOwnerClick();
                MethodBeat.o(65426);
            }
        });
        MethodBeat.o(65416);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65417);
        GroupNoAuthorityNormalFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65417);
            throw illegalStateException;
        }
        this.target = null;
        target.mNoAuthorityInfoTv = null;
        target.groupNoAuthorityOpt = null;
        // The listeners capture the fragment, so they are removed to stop the views from holding
        // it after unbinding.
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        contractOwnerView.setOnClickListener(null);
        contractOwnerView = null;
        // The parent's bindings are released after this class's own.
        super.unbind();
        MethodBeat.o(65417);
    }
}
