/*
 * Binds the owner page's info text and option button on top of the views bound by the parent
 * binding, and sends clicks on the button to buyGroupTime. unbind reverses each of these steps
 * before letting the parent clear its own bindings.
 */
package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Adds the info text and the renewal button to the group header bindings of the parent.
 */
public class GroupNoAuthorityOwnerFragment_ViewBinding extends GroupNoAuthorityBaseFragment_ViewBinding {
    private GroupNoAuthorityOwnerFragment target;
    /**
     * Kept so that unbind can remove the click listener from the same view.
     */
    private View buyButtonView;

    @UiThread
    public GroupNoAuthorityOwnerFragment_ViewBinding(final GroupNoAuthorityOwnerFragment target, View source) {
        super(target, source);
        this.target = target;
        target.mNoAuthorityInfoTv = Utils.findRequiredViewAsType(source, R.id.group_no_authority_info, "field 'mNoAuthorityInfoTv'", TextView.class);
        // The button is looked up once and serves both as the bound field and as the click source.
        View view = Utils.findRequiredView(source, R.id.group_no_authority_opt, "field 'groupNoAuthorityOpt' and method 'buyGroupTime'");
        target.groupNoAuthorityOpt = Utils.castView(view, R.id.group_no_authority_opt, "field 'groupNoAuthorityOpt'", TextView.class);
        buyButtonView = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one burst of taps opens the
        // renewal screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buyGroupTime();
            }
        });
    }

    @Override
    public void unbind() {
        GroupNoAuthorityOwnerFragment target = this.target;
        // A second unbind fails loudly instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mNoAuthorityInfoTv = null;
        target.groupNoAuthorityOpt = null;
        buyButtonView.setOnClickListener(null);
        buyButtonView = null;
        super.unbind();
    }
}
