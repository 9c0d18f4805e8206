package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the card's required views and connects the company and email icons to their handlers.
 */
public class PersonalCardActivity_ViewBinding implements Unbinder {
    private PersonalCardActivity target;
    private View viewCompanyImage;
    private View viewEmailImage;

    @UiThread
    public PersonalCardActivity_ViewBinding(final PersonalCardActivity target, View source) {
        MethodBeat.i(55384);
        this.target = target;
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.name_id = Utils.findRequiredViewAsType(source, R.id.name_id, "field 'name_id'", TextView.class);
        target.mobile_tx_value = Utils.findRequiredViewAsType(source, R.id.mobile_tx_value, "field 'mobile_tx_value'", TextView.class);
        target.company_tx_value = Utils.findRequiredViewAsType(source, R.id.company_tx_value, "field 'company_tx_value'", TextView.class);
        target.email_tx_value = Utils.findRequiredViewAsType(source, R.id.email_tx_value, "field 'email_tx_value'", TextView.class);
        target.position_tx_value = Utils.findRequiredViewAsType(source, R.id.position_tx_value, "field 'position_tx_value'", TextView.class);
        // Row containers are bound as plain Views because only their visibility is changed.
        target.phone_layout = Utils.findRequiredView(source, R.id.phone_layout, "field 'phone_layout'");
        target.company_layout = Utils.findRequiredView(source, R.id.company_layout, "field 'company_layout'");
        target.email_layout = Utils.findRequiredView(source, R.id.email_layout, "field 'email_layout'");
        target.postion_layout = Utils.findRequiredView(source, R.id.postion_layout, "field 'postion_layout'");
        // The icon views are kept only in this binding, not on the activity, so unbind can remove
        // their listeners.
        View view = Utils.findRequiredView(source, R.id.company_image, "method 'searchAdress'");
        this.viewCompanyImage = view;
        // The debounce drops a second tap that follows closely, so a double tap does not open two
        // choosers.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55975);
                target.searchAdress();
                MethodBeat.o(55975);
            }
        });
        view = Utils.findRequiredView(source, R.id.email_image, "method 'email'");
        this.viewEmailImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                MethodBeat.i(55567);
                target.email();
                MethodBeat.o(55567);
            }
        });
        MethodBeat.o(55384);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55385);
        PersonalCardActivity target = this.target;
        // A repeated unbind throws instead of clearing the bindings a second time.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55385);
            throw illegalStateException;
        }
        this.target = null;
        target.image = null;
        target.name = null;
        target.name_id = null;
        target.mobile_tx_value = null;
        target.company_tx_value = null;
        target.email_tx_value = null;
        target.position_tx_value = null;
        target.phone_layout = null;
        target.company_layout = null;
        target.email_layout = null;
        target.postion_layout = null;
        // Removing the listeners lets the icons stop referring to the activity after it is
        // destroyed.
        this.viewCompanyImage.setOnClickListener(null);
        this.viewCompanyImage = null;
        this.viewEmailImage.setOnClickListener(null);
        this.viewEmailImage = null;
        MethodBeat.o(55385);
    }
}
