package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.MaterialRippleThemeButton;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Binds the inviting screen's views and click handlers to the activity, and clears them in unbind
 * so the activity holds no view references after teardown.
 */
public class CrossOrganizationInvitingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

    private CrossOrganizationInvitingActivity target;

    /**
     * The bound views are kept here so unbind can remove the listeners it set.
     */
    private View nextButtonView;
    private View contactView;

    @UiThread
    public CrossOrganizationInvitingActivity_ViewBinding(CrossOrganizationInvitingActivity target, View source) {
        super(target, source);
        MethodBeat.i(56498);

        this.target = target;

        target.invitingPhoneInput = Utils.findRequiredViewAsType(source, R.id.inviting_phone_input, "field 'invitingPhoneInput'", XMultiSizeEditText.class);
        View view;
        // findRequiredView throws when the id is missing from the layout, so a renamed id fails
        // while the activity is being created.
        view = Utils.findRequiredView(source, R.id.inviting_next_btn, "field 'invitingNextBtn' and method 'invitingNext'");
        target.invitingNextBtn = Utils.castView(view, R.id.inviting_next_btn, "field 'invitingNextBtn'", MaterialRippleThemeButton.class);
        nextButtonView = view;
        // The debouncing listener drops taps that follow another click too closely, so a double
        // tap does not run invitingNext twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(54969);

                target.invitingNext();

                MethodBeat.o(54969);
            }
        });
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.inviting_contact, "field 'invitingContact' and method 'selcetContact'");
        target.invitingContact = Utils.castView(view, R.id.inviting_contact, "field 'invitingContact'", ImageView.class);
        contactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(55456);

                target.selcetContact();

                MethodBeat.o(55456);
            }
        });

        MethodBeat.o(56498);
    }

    @Override
    public void unbind() {
        MethodBeat.i(56499);

        CrossOrganizationInvitingActivity target = this.target;
        // A second unbind throws instead of doing nothing, so each binding may be unbound only
        // once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(56499);
            throw exception;
        }
        this.target = null;

        target.invitingPhoneInput = null;
        target.invitingNextBtn = null;
        target.loadingView = null;
        target.invitingContact = null;

        // Listeners are removed before the view fields are cleared; the anonymous listeners
        // capture target, so the view would otherwise keep the activity alive.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
        contactView.setOnClickListener(null);
        contactView = null;

        super.unbind();

        MethodBeat.o(56499);
    }
}
