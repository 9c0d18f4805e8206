package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the three signature switches on top of the bindings made by the base class.
 */
public class SignatureSettingActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private SignatureSettingActivity target;

    @UiThread
    public SignatureSettingActivity_ViewBinding(SignatureSettingActivity target, View source) {
        super(target, source);
        MethodBeat.i(75251);

        this.target = target;

        // Each lookup fails if the view is missing from the layout or has a different type.
        target.mSignatureTask = Utils.findRequiredViewAsType(source, R.id.signature_task, "field 'mSignatureTask'", CustomSwitchSettingView.class);
        target.mSignatureCalendar = Utils.findRequiredViewAsType(source, R.id.signature_calendar, "field 'mSignatureCalendar'", CustomSwitchSettingView.class);
        target.mSignatureContactPersonalInfo = Utils.findRequiredViewAsType(source, R.id.signature_contact_personal_info, "field 'mSignatureContactPersonalInfo'", CustomSwitchSettingView.class);
        MethodBeat.o(75251);
    }

    @Override
    public void unbind() {
        MethodBeat.i(75252);
        SignatureSettingActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75252);
            throw e;
        }
        // The fields are cleared before super.unbind(), so the base class releases its own
        // bindings last.
        this.target = null;

        target.mSignatureTask = null;
        target.mSignatureCalendar = null;
        target.mSignatureContactPersonalInfo = null;

        super.unbind();
        MethodBeat.o(75252);
    }
}
