package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivity_ViewBinding;

/**
 * Wires the resume search screen's filter views and company switcher onto the activity, after the
 * inherited search bindings are set up by the super constructor.
 */
public class ResumeSearchActivity_ViewBinding extends CRMSearchActivity_ViewBinding {
    private ResumeSearchActivity target;
    private View departmentView;
    private View positionView;
    private View educationView;
    private View workTimeView;
    private View companyLayoutView;

    @UiThread
    public ResumeSearchActivity_ViewBinding(ResumeSearchActivity resumeSearchActivity, View view) {
        // The super call must run first so the inherited bindings exist before the fields specific
        // to this screen are filled in.
        super(resumeSearchActivity, view);
        MethodBeat.i(85095);
        this.target = resumeSearchActivity;
        // Fails fast with a message naming the field and handler if the layout lacks this id,
        // rather than leaving a null field that breaks later.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_department, "field 'mDepartmentTv' and method 'onClick'");
        resumeSearchActivity.mDepartmentTv = Utils.castView(findRequiredView, R.id.tv_department, "field 'mDepartmentTv'", TextView.class);
        this.departmentView = findRequiredView;
        // The debouncing listener drops a second click that arrives in the same frame, so a double
        // tap does not open the picker twice.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85171);
                resumeSearchActivity.onClick(view);
                MethodBeat.o(85171);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_position, "field 'mPositionTv' and method 'onClick'");
        resumeSearchActivity.mPositionTv = Utils.castView(findRequiredView2, R.id.tv_position, "field 'mPositionTv'", TextView.class);
        this.positionView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85430);
                resumeSearchActivity.onClick(view);
                MethodBeat.o(85430);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.tv_education, "field 'mEducationTv' and method 'onClick'");
        resumeSearchActivity.mEducationTv = Utils.castView(findRequiredView3, R.id.tv_education, "field 'mEducationTv'", TextView.class);
        this.educationView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85240);
                resumeSearchActivity.onClick(view);
                MethodBeat.o(85240);
            }
        });
        View findRequiredView4 = Utils.findRequiredView(view, R.id.tv_work_time, "field 'mWorkTimeTv' and method 'onClick'");
        resumeSearchActivity.mWorkTimeTv = Utils.castView(findRequiredView4, R.id.tv_work_time, "field 'mWorkTimeTv'", TextView.class);
        this.workTimeView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85265);
                resumeSearchActivity.onClick(view);
                MethodBeat.o(85265);
            }
        });
        // Unlike the four filter views, this layout routes clicks to changeCompany rather than the
        // shared onClick handler.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.company_layout, "field 'company_layout' and method 'changeCompany'");
        resumeSearchActivity.company_layout = Utils.castView(findRequiredView5, R.id.company_layout, "field 'company_layout'", LinearLayout.class);
        this.companyLayoutView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85159);
                resumeSearchActivity.changeCompany();
                MethodBeat.o(85159);
            }
        });
        // These views are only bound, with no click handling, so no listener is kept for them and
        // unbind has no listener to clear.
        resumeSearchActivity.company_logo = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'company_logo'", ImageView.class);
        resumeSearchActivity.company_name = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'company_name'", TextView.class);
        resumeSearchActivity.condition_layout = Utils.findRequiredView(view, R.id.condition_layout, "field 'condition_layout'");
        resumeSearchActivity.content = Utils.findRequiredView(view, R.id.content, "field 'content'");
        MethodBeat.o(85095);
    }

    @Override
    public void unbind() {
        MethodBeat.i(85096);
        ResumeSearchActivity resumeSearchActivity = this.target;
        if (resumeSearchActivity != null) {
            this.target = null;
            resumeSearchActivity.mDepartmentTv = null;
            resumeSearchActivity.mPositionTv = null;
            resumeSearchActivity.mEducationTv = null;
            resumeSearchActivity.mWorkTimeTv = null;
            resumeSearchActivity.company_layout = null;
            resumeSearchActivity.company_logo = null;
            resumeSearchActivity.company_name = null;
            resumeSearchActivity.condition_layout = null;
            resumeSearchActivity.content = null;
            // Each listener captures the activity, so it must be removed from the view or the view
            // keeps the activity reachable.
            this.departmentView.setOnClickListener(null);
            this.departmentView = null;
            this.positionView.setOnClickListener(null);
            this.positionView = null;
            this.educationView.setOnClickListener(null);
            this.educationView = null;
            this.workTimeView.setOnClickListener(null);
            this.workTimeView = null;
            this.companyLayoutView.setOnClickListener(null);
            this.companyLayoutView = null;
            // The parent bindings are released last, after this screen's own references are gone.
            super.unbind();
            MethodBeat.o(85096);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(85096);
        throw illegalStateException;
    }
}
