package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the fragment's view fields and routes clicks on location and category to onClick.
 */
public class PerfectOrganizationInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    private PerfectOrganizationInfoFragment target;
    private View locationView;
    private View categoryView;

    @UiThread
    public PerfectOrganizationInfoFragment_ViewBinding(PerfectOrganizationInfoFragment target, View source) {
        super(target, source);
        MethodBeat.i(77896);
        this.target = target;
        target.mGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mGroupNameEdt'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_location, "field 'mLocationTv' and method 'onClick'");
        target.mLocationTv = Utils.castView(view, R.id.tv_location, "field 'mLocationTv'", TextView.class);
        locationView = view;
        // DebouncingOnClickListener collapses rapid taps into one onClick call per view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(77469);
                target.onClick(v);
                MethodBeat.o(77469);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv' and method 'onClick'");
        target.mCategoryTv = Utils.castView(view1, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
        categoryView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(77637);
                target.onClick(v);
                MethodBeat.o(77637);
            }
        });
        target.mVerification = Utils.findRequiredViewAsType(source, R.id.tv_verification, "field 'mVerification'", TextView.class);
        target.mButtonSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mButtonSubmit'", Button.class);
        MethodBeat.o(77896);
    }

    /**
     * unbind may run only once. A second call throws because target is already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(77897);
        PerfectOrganizationInfoFragment target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77897);
            throw exception;
        }
        this.target = null;
        target.mGroupNameEdt = null;
        target.mLocationTv = null;
        target.mCategoryTv = null;
        target.mVerification = null;
        target.mButtonSubmit = null;
        // Listeners are removed before the view references are dropped, so the anonymous listeners
        // no longer hold the fragment.
        locationView.setOnClickListener(null);
        locationView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        super.unbind();
        MethodBeat.o(77897);
    }
}
