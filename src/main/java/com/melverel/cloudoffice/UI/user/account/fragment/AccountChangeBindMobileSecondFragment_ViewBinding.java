package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.XMultiSizeEditText;

/**
 * Wires the three views and the two click handlers that the fragment declares. unbind() undoes all
 * of it and may run only once.
 */
public class AccountChangeBindMobileSecondFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private AccountChangeBindMobileSecondFragment fragment;
    private View nextBtnView;
    private View countryLayoutView;

    @UiThread
    public AccountChangeBindMobileSecondFragment_ViewBinding(final AccountChangeBindMobileSecondFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(68503);
        this.fragment = fragment;
        fragment.mMobileInput = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobileInput'", XMultiSizeEditText.class);
        fragment.mCountryCodeTv = Utils.findRequiredViewAsType(source, R.id.country_code, "field 'mCountryCodeTv'", TextView.class);
        fragment.mCountryNameTv = Utils.findRequiredViewAsType(source, R.id.country_name, "field 'mCountryNameTv'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClickNextBtn'");
        nextBtnView = view;
        // ButterKnife's debouncing listener turns quick repeated taps into one call, so
        // onClickNextBtn does not fire twice for one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68563);
                fragment.onClickNextBtn();
                MethodBeat.o(68563);
            }
        });
        view = Utils.findRequiredView(source, R.id.country_layout, "method 'onCountryCodeClick'");
        countryLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View param1) {
                MethodBeat.i(68640);
                fragment.onCountryCodeClick();
                MethodBeat.o(68640);
            }
        });
        MethodBeat.o(68503);
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then cleared, so a second unbind() finds null and
        // throws instead of nulling views twice.
        AccountChangeBindMobileSecondFragment fragment = this.fragment;
        MethodBeat.i(68504);
        if (fragment == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before the throw so every MethodBeat.i has a matching o
            // on each path.
            MethodBeat.o(68504);
            throw e;
        }
        this.fragment = null;
        fragment.mMobileInput = null;
        fragment.mCountryCodeTv = null;
        fragment.mCountryNameTv = null;
        // The listener is removed before the reference is dropped. The anonymous handler holds the
        // fragment, so the view would otherwise keep it alive.
        this.nextBtnView.setOnClickListener(null);
        this.nextBtnView = null;
        this.countryLayoutView.setOnClickListener(null);
        this.countryLayoutView = null;
        super.unbind();
        MethodBeat.o(68504);
    }
}
