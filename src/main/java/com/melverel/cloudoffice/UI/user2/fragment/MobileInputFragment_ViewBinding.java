package com.melverel.cloudoffice.UI.user2.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user2.view.ClickableTextView;
import com.melverel.cloudoffice.UI.user2.view.CountryCodeEditText;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;

/**
 * Binds the fragment's views and the next button's click handler, and clears them all on unbind.
 */
public class MobileInputFragment_ViewBinding extends BaseFragment_ViewBinding {
    private MobileInputFragment fragment;
    private View nextButtonView;

    @UiThread
    public MobileInputFragment_ViewBinding(MobileInputFragment fragment, View source) {
        super(fragment, source);
        MethodBeat.i(41756);
        this.fragment = fragment;
        fragment.mCountryCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_country_code, "field 'mCountryCodeEditText'", CountryCodeEditText.class);
        View nextBtnView = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onClickNextBtn'");
        fragment.mNextBtn = Utils.castView(nextBtnView, R.id.next_btn, "field 'mNextBtn'", RoundedButton.class);
        nextButtonView = nextBtnView;
        // The debouncing listener drops rapid repeat clicks, adding to the loading-time guard on
        // the button.
        nextBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(41760);
                fragment.onClickNextBtn();
                MethodBeat.o(41760);
            }
        });
        fragment.tvBottomTips = Utils.findRequiredViewAsType(source, R.id.tv_bottom_tips, "field 'tvBottomTips'", ClickableTextView.class);
        fragment.mCheck = Utils.findRequiredViewAsType(source, R.id.check, "field 'mCheck'", ThemeCheckView.class);
        MethodBeat.o(41756);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41757);
        MobileInputFragment fragment = this.fragment;
        // A second unbind is an error rather than a no-op.
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41757);
            throw exception;
        } else {
            this.fragment = null;
            fragment.mCountryCodeEditText = null;
            fragment.mNextBtn = null;
            fragment.tvBottomTips = null;
            fragment.mCheck = null;
            // The listener is removed before the reference is dropped, so the detached view no
            // longer holds a path back to the fragment.
            nextButtonView.setOnClickListener(null);
            nextButtonView = null;
            super.unbind();
            MethodBeat.o(41757);
        }
    }
}
