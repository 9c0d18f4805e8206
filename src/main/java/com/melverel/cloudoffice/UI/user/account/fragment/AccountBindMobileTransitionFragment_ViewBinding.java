package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

public class AccountBindMobileTransitionFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private AccountBindMobileTransitionFragment target;
    private View bindMobileView;

    public AccountBindMobileTransitionFragment_ViewBinding(final AccountBindMobileTransitionFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws if the layout lacks bind_mobile, so a missing view fails at bind time rather than
        // on click.
        view = Utils.findRequiredView(source, R.id.bind_mobile, "field 'mBindMobileBtn' and method 'onBindMobile'");
        target.mBindMobileBtn = view;
        bindMobileView = view;
        // The debouncing listener drops rapid repeat taps, so the input activity is not launched
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBindMobile();
            }
        });
        target.mTopLayout = Utils.findRequiredView(source, R.id.top_layout, "field 'mTopLayout'");
    }

    @Override
    public void unbind() {
        AccountBindMobileTransitionFragment target = this.target;
        // A second unbind is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBindMobileBtn = null;
        target.mTopLayout = null;

        // Clears the listener so the view no longer holds the fragment after unbinding.
        bindMobileView.setOnClickListener(null);
        bindMobileView = null;

        // The superclass clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
