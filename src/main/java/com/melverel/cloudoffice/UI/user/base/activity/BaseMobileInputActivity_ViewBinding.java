package com.melverel.cloudoffice.UI.user.base.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.account.activity.AccountBaseActivity_ViewBinding;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Extends the base binding, so the base views are bound first in the constructor and released last
 * in unbind().
 */
public class BaseMobileInputActivity_ViewBinding extends AccountBaseActivity_ViewBinding {

    private BaseMobileInputActivity target;

    private View countryView;

    private View submitView;

    @UiThread
    public BaseMobileInputActivity_ViewBinding(final BaseMobileInputActivity baseMobileInputActivity, View view) {
        super(baseMobileInputActivity, view);
        MethodBeat.i(69251);
        this.target = baseMobileInputActivity;
        baseMobileInputActivity.mMobileInput = Utils.findRequiredViewAsType(view, R.id.mobile_input, "field 'mMobileInput'", XMultiSizeEditText.class);
        // One view is both the country text field and the click target, so it is looked up once
        // and then cast.
        View findRequiredView = Utils.findRequiredView(view, R.id.country, "field 'mCountryTv' and method 'onCountryCodeClick'");
        baseMobileInputActivity.mCountryTv = Utils.castView(findRequiredView, R.id.country, "field 'mCountryTv'", TextView.class);
        this.countryView = findRequiredView;
        // The debouncing listener ignores repeated taps in quick succession.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(69254);
                baseMobileInputActivity.onCountryCodeClick();
                MethodBeat.o(69254);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.submit_btn, "field 'mSubmitButton' and method 'onValidateBtnClick'");
        baseMobileInputActivity.mSubmitButton = findRequiredView2;
        this.submitView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                MethodBeat.i(69253);
                baseMobileInputActivity.onValidateBtnClick();
                MethodBeat.o(69253);
            }
        });
        MethodBeat.o(69251);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69252);
        BaseMobileInputActivity baseMobileInputActivity = this.target;
        if (baseMobileInputActivity == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69252);
            throw illegalStateException;
        }
        this.target = null;
        baseMobileInputActivity.mMobileInput = null;
        baseMobileInputActivity.mCountryTv = null;
        baseMobileInputActivity.mSubmitButton = null;
        // Listeners are removed so the views stop referencing the activity after unbinding.
        this.countryView.setOnClickListener(null);
        this.countryView = null;
        this.submitView.setOnClickListener(null);
        this.submitView = null;
        // Parent fields are cleared after this class's own. A second unbind throws before reaching
        // here.
        super.unbind();
        MethodBeat.o(69252);
    }
}
