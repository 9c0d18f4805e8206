/*
 * Connects CompanyAndPersonDataActivity's view fields to the views in its layout and sends clicks
 * on the location and category text views to the activity's onClick. The constructor looks up each
 * view by id through Butter Knife's Utils, which throws when a required view is missing or has the
 * wrong type, so the layout must contain all of them. Clicks pass through
 * DebouncingOnClickListener, which suppresses rapid repeat clicks. unbind must be called at most
 * once after construction: it nulls every bound field, detaches both listeners and clears the
 * target, and a second call throws IllegalStateException.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class CompanyAndPersonDataActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here is how unbind detects that
     * it has already run.
     */
    private CompanyAndPersonDataActivity target;
    /**
     * Kept only so unbind can remove the click listener from the location view after the
     * activity's own field has been nulled.
     */
    private View viewLocation;
    private View viewCategory;

    @UiThread
    public CompanyAndPersonDataActivity_ViewBinding(CompanyAndPersonDataActivity target, View source) {
        // MethodBeat.i pairs with the MethodBeat.o at the end of the constructor, so the trace
        // library sees each entry matched by an exit.
        MethodBeat.i(37059);
        this.target = target;

        target.ll_perfect_layout = Utils.findRequiredViewAsType(source, R.id.ll_perfect_layout, "field 'll_perfect_layout'", LinearLayout.class);
        target.mGroupNameEdt = Utils.findRequiredViewAsType(source, R.id.ed_name, "field 'mGroupNameEdt'", EditText.class);
        View view;
        // findRequiredView is used instead of findRequiredViewAsType because the untyped view is
        // needed twice, once for the cast field and once for the click handler; the description
        // names both the field and the method, so a missing view reports both.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'mLocationTv' and method 'onClick'");
        target.mLocationTv = Utils.castView(view, R.id.tv_location, "field 'mLocationTv'", TextView.class);
        viewLocation = view;
        // Both listeners forward to the same target.onClick, so the activity has to tell location
        // from category by the id of the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(37162);
                target.onClick(p0);
                MethodBeat.o(37162);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_category, "field 'mCategoryTv' and method 'onClick'");
        target.mCategoryTv = Utils.castView(view, R.id.tv_category, "field 'mCategoryTv'", TextView.class);
        viewCategory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(37694);
                target.onClick(p0);
                MethodBeat.o(37694);
            }
        });

        // The remaining views are field-only bindings with no listeners, so unbind only has to
        // null them.
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtIDNumber = Utils.findRequiredViewAsType(source, R.id.edt_verification_number, "field 'edtIDNumber'", EditText.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mImageView'", ImageView.class);
        target.mCheckGroup = Utils.findRequiredViewAsType(source, R.id.check_group, "field 'mCheckGroup'", ThemeCheckView.class);
        target.mCheckGroupTilte = Utils.findRequiredViewAsType(source, R.id.check_group_tilte, "field 'mCheckGroupTilte'", TextView.class);
        target.mCheckPerson = Utils.findRequiredViewAsType(source, R.id.check_person, "field 'mCheckPerson'", ThemeCheckView.class);
        target.mCheckPersonTitle = Utils.findRequiredViewAsType(source, R.id.check_person_title, "field 'mCheckPersonTitle'", TextView.class);
        target.ll_check_group = Utils.findRequiredViewAsType(source, R.id.ll_check_group, "field 'll_check_group'", LinearLayout.class);
        target.ll_check_person = Utils.findRequiredViewAsType(source, R.id.ll_check_person, "field 'll_check_person'", LinearLayout.class);
        target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'mEdtCompanyName'", EditText.class);
        target.mEdtCompanyCode = Utils.findRequiredViewAsType(source, R.id.edt_company_code, "field 'mEdtCompanyCode'", EditText.class);
        target.mEdtLegalName = Utils.findRequiredViewAsType(source, R.id.edt_legal_name, "field 'mEdtLegalName'", EditText.class);
        target.mEdtLegalCode = Utils.findRequiredViewAsType(source, R.id.edt_legal_code, "field 'mEdtLegalCode'", EditText.class);
        target.mTvCompanyVerificationPhoto = Utils.findRequiredViewAsType(source, R.id.tv_click_company_verification_photo, "field 'mTvCompanyVerificationPhoto'", TextView.class);
        target.mCompanyPersonPhoto = Utils.findRequiredViewAsType(source, R.id.iv_company_person_photo, "field 'mCompanyPersonPhoto'", ImageView.class);
        target.mClickCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.tv_click_company_photo, "field 'mClickCompanyPhoto'", TextView.class);
        target.mCompanyPhoto = Utils.findRequiredViewAsType(source, R.id.iv_company_photo, "field 'mCompanyPhoto'", ImageView.class);
        target.mLayoutCompany = Utils.findRequiredViewAsType(source, R.id.layout_company, "field 'mLayoutCompany'", ScrollView.class);
        target.mLayoutPerson = Utils.findRequiredViewAsType(source, R.id.layout_person, "field 'mLayoutPerson'", LinearLayout.class);
        target.layout_sv_person = Utils.findRequiredViewAsType(source, R.id.layout_sv_person, "field 'layout_sv_person'", ScrollView.class);
        target.btn_submit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btn_submit'", RoundedButton.class);
        target.btn_person_submit = Utils.findRequiredViewAsType(source, R.id.btn_person_submit, "field 'btn_person_submit'", RoundedButton.class);
        MethodBeat.o(37059);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(37060);
        // Copied to a local so the fields can still be cleared after this.target is set to null.
        CompanyAndPersonDataActivity target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // MethodBeat.o runs before the throw so that the trace entry opened at the start of
            // unbind is still closed.
            MethodBeat.o(37060);
            throw e;
        } else {
            // Cleared first so that any later unbind call takes the exception branch above.
            this.target = null;

            target.ll_perfect_layout = null;
            target.mGroupNameEdt = null;
            target.mLocationTv = null;
            target.mCategoryTv = null;
            target.edtName = null;
            target.edtIDNumber = null;
            target.mImageView = null;
            target.mCheckGroup = null;
            target.mCheckGroupTilte = null;
            target.mCheckPerson = null;
            target.mCheckPersonTitle = null;
            target.ll_check_group = null;
            target.ll_check_person = null;
            target.mEdtCompanyName = null;
            target.mEdtCompanyCode = null;
            target.mEdtLegalName = null;
            target.mEdtLegalCode = null;
            target.mTvCompanyVerificationPhoto = null;
            target.mCompanyPersonPhoto = null;
            target.mClickCompanyPhoto = null;
            target.mCompanyPhoto = null;
            target.mLayoutCompany = null;
            target.mLayoutPerson = null;
            target.layout_sv_person = null;
            target.btn_submit = null;
            target.btn_person_submit = null;

            // The listeners are detached so the views no longer hold anonymous classes that refer
            // to the activity.
            viewLocation.setOnClickListener(null);
            viewLocation = null;
            viewCategory.setOnClickListener(null);
            viewCategory = null;

            MethodBeat.o(37060);
        }
    }
}
