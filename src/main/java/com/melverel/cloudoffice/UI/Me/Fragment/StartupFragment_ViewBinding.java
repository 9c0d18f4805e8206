package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.material.SwitchButton;

/**
 * Binds the StartupFragment views by id and wires click listeners; every view looked up here is
 * required and missing ids fail at bind time.
 */
public class StartupFragment_ViewBinding extends AbsCallSystemContactsFragment_ViewBinding {
    private StartupFragment fragment;

    /**
     * Clickable views are kept here so unbind can remove their listeners.
     */
    private View contactTimeView;
    private View categoryView;
    private View locationView;
    private View dismissView;

    @UiThread
    public StartupFragment_ViewBinding(StartupFragment target, View source) {
        super(target, source);
        MethodBeat.i(77775);
        // Held so unbind can clear the target's fields; set to null there to mark the binding as
        // released.
        this.fragment = target;

        target.mGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mGroupNameEdt'", EditText.class);
        target.mPhoneNumberEdt = Utils.findRequiredViewAsType(source, R.id.edt_account, "field 'mPhoneNumberEdt'", EditText.class);
        target.mPhoneConfirmEdt = Utils.findRequiredViewAsType(source, R.id.edt_account_confirm, "field 'mPhoneConfirmEdt'", EditText.class);
        target.mUserNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_username, "field 'mUserNameEdt'", EditText.class);
        target.mCountEdt = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mCountEdt'", EditText.class);
        // Looked up once, then cast, so the same View serves as the field and the click source.
        contactTimeView = Utils.findRequiredView(source, R.id.tv_contacttime, "field 'mContactTime' and method 'onClick'");
        target.mContactTime = Utils.castView(contactTimeView, R.id.tv_contacttime, "field 'mContactTime'", TextView.class);
        // DebouncingOnClickListener ignores a second click posted before the first is handled,
        // which guards against opening the picker twice.
        contactTimeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(77831);
                target.onClick(p0);
                MethodBeat.o(77831);
            }
        });
        target.mDealerNameTv = Utils.findRequiredViewAsType(source, R.id.tv_dealer_name, "field 'mDealerNameTv'", TextView.class);
        target.mButton = Utils.findRequiredViewAsType(source, R.id.btn_startup, "field 'mButton'", Button.class);
        categoryView = Utils.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv' and method 'onClick'");
        target.mCategoryTv = Utils.castView(categoryView, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
        categoryView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(77999);
                target.onClick(p0);
                MethodBeat.o(77999);
            }
        });
        locationView = Utils.findRequiredView(source, R.id.tv_location, "field 'mLocationTv' and method 'onClick'");
        target.mLocationTv = Utils.castView(locationView, R.id.tv_location, "field 'mLocationTv'", TextView.class);
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(77797);
                target.onClick(p0);
                MethodBeat.o(77797);
            }
        });
        target.mVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'mVerification'", TextView.class);
        target.mBtnProbationary = Utils.findRequiredViewAsType(source, R.id.tv_probationary, "field 'mBtnProbationary'", SwitchButton.class);
        target.mLLProbationary = Utils.findRequiredViewAsType(source, R.id.ll_probationary, "field 'mLLProbationary'", LinearLayout.class);
        target.mProbationary = Utils.findRequiredViewAsType(source, R.id.probationary_text, "field 'mProbationary'", TextView.class);
        target.mRecomMender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'mRecomMender'", TextView.class);
        target.ll_startup_content = Utils.findRequiredViewAsType(source, R.id.ll_startup_content, "field 'll_startup_content'", LinearLayout.class);
        // The dismiss button's listener forwards to setIgnoreClick.
        dismissView = Utils.findRequiredView(source, R.id.btn_dismiss, "field 'mDisMissButton' and method 'setIgnoreClick'");
        target.mDisMissButton = Utils.castView(dismissView, R.id.btn_dismiss, "field 'mDisMissButton'", Button.class);
        dismissView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(77898);
                target.setIgnoreClick(p0);
                MethodBeat.o(77898);
            }
        });
        target.mLlAccountConfirm = Utils.findRequiredViewAsType(source, R.id.ll_account_confirm, "field 'mLlAccountConfirm'", LinearLayout.class);
        target.mLName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mLName'", TextView.class);
        // Bound as a plain View because the fragment only toggles its visibility.
        target.ll_proxy_layout = Utils.findRequiredView(source, R.id.ll_proxy_layout, "field 'll_proxy_layout'");
        MethodBeat.o(77775);
    }

    /**
     * A second call throws, since fragment is null after the first.
     */
    @Override
    public void unbind() {
        MethodBeat.i(77776);
        StartupFragment target = this.fragment;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77776);
            throw e;
        }
        this.fragment = null;

        // Clearing the fields lets the fragment's null checks on views work after the view is
        // gone.
        target.mGroupNameEdt = null;
        target.mPhoneNumberEdt = null;
        target.mPhoneConfirmEdt = null;
        target.mUserNameEdt = null;
        target.mCountEdt = null;
        target.mContactTime = null;
        target.mDealerNameTv = null;
        target.mButton = null;
        target.mCategoryTv = null;
        target.mLocationTv = null;
        target.mVerification = null;
        target.mBtnProbationary = null;
        target.mLLProbationary = null;
        target.mProbationary = null;
        target.mRecomMender = null;
        target.ll_startup_content = null;
        target.mDisMissButton = null;
        target.mLlAccountConfirm = null;
        target.mLName = null;
        target.ll_proxy_layout = null;

        // Listeners are removed before the references are dropped, so the views stop holding the
        // anonymous listeners that point at the fragment.
        contactTimeView.setOnClickListener(null);
        contactTimeView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        locationView.setOnClickListener(null);
        locationView = null;
        dismissView.setOnClickListener(null);
        dismissView = null;

        // The parent's bindings are released last, after this class's own.
        super.unbind();
        MethodBeat.o(77776);
    }
}
