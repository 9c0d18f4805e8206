package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckBox;

/**
 * Binds the fragment's seven permission checkboxes and wires clicks on their seven row views to
 * the fragment's single onClick handler. Base fields are bound first by the super constructor, and
 * unbind() releases the base bindings last.
 */
public class CircleAppointFragment_ViewBinding extends BaseFragment_ViewBinding {

    private CircleAppointFragment target;
    private View permissionGlobalView;
    private View permissionThemeView;
    private View permissionResumeView;
    private View permissionReportView;
    private View permissionMuteView;
    private View permissionRecommendView;
    private View permissionDiscussView;

    @UiThread
    public CircleAppointFragment_ViewBinding(final CircleAppointFragment fragment, View source) {
        super(fragment, source);
        // Every MethodBeat.i call is paired with an MethodBeat.o call carrying the same number on
        // every exit path, including the exception path in unbind().
        MethodBeat.i(87190);
        this.target = fragment;
        // Each lookup throws at once if the id is missing from the layout or the view is not a
        // ThemeCheckBox; the quoted string only names the field in that error.
        fragment.permissionGlobal = Utils.findRequiredViewAsType(source, R.id.permission_global_check, "field 'permissionGlobal'", ThemeCheckBox.class);
        fragment.permissionTheme = Utils.findRequiredViewAsType(source, R.id.permission_theme_check, "field 'permissionTheme'", ThemeCheckBox.class);
        fragment.permissionResume = Utils.findRequiredViewAsType(source, R.id.permission_resume_check, "field 'permissionResume'", ThemeCheckBox.class);
        fragment.permissionReport = Utils.findRequiredViewAsType(source, R.id.permission_report_check, "field 'permissionReport'", ThemeCheckBox.class);
        fragment.permissionMute = Utils.findRequiredViewAsType(source, R.id.permission_mute_check, "field 'permissionMute'", ThemeCheckBox.class);
        fragment.permissionRecommend = Utils.findRequiredViewAsType(source, R.id.permission_recommend_check, "field 'permissionRecommend'", ThemeCheckBox.class);
        fragment.permissionDiscuss = Utils.findRequiredViewAsType(source, R.id.permission_discuss_check, "field 'permissionDiscuss'", ThemeCheckBox.class);
        // The click target is the row view with the id lacking "_check", not the checkbox itself,
        // so onClick receives the row view.
        permissionGlobalView = Utils.findRequiredView(source, R.id.permission_global, "method 'onClick'");
        // The debouncing listener drops clicks that follow too closely on an earlier one, so rapid
        // taps run onClick once.
        permissionGlobalView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87159);
                // All seven rows share this one handler, which must tell them apart by the clicked
                // view.
                fragment.onClick(clickedView);
                MethodBeat.o(87159);
            }
        });
        permissionThemeView = Utils.findRequiredView(source, R.id.permission_theme, "method 'onClick'");
        permissionThemeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87437);
                fragment.onClick(clickedView);
                MethodBeat.o(87437);
            }
        });
        permissionResumeView = Utils.findRequiredView(source, R.id.permission_resume, "method 'onClick'");
        permissionResumeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87243);
                fragment.onClick(clickedView);
                MethodBeat.o(87243);
            }
        });
        permissionReportView = Utils.findRequiredView(source, R.id.permission_report, "method 'onClick'");
        permissionReportView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87524);
                fragment.onClick(clickedView);
                MethodBeat.o(87524);
            }
        });
        permissionMuteView = Utils.findRequiredView(source, R.id.permission_mute, "method 'onClick'");
        permissionMuteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87405);
                fragment.onClick(clickedView);
                MethodBeat.o(87405);
            }
        });
        permissionRecommendView = Utils.findRequiredView(source, R.id.permission_recommend, "method 'onClick'");
        permissionRecommendView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87536);
                fragment.onClick(clickedView);
                MethodBeat.o(87536);
            }
        });
        permissionDiscussView = Utils.findRequiredView(source, R.id.permission_discuss, "method 'onClick'");
        permissionDiscussView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(87255);
                fragment.onClick(clickedView);
                MethodBeat.o(87255);
            }
        });
        MethodBeat.o(87190);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87191);
        CircleAppointFragment fragment = this.target;
        // A second unbind call, or one after the bindings were cleared, fails here instead of
        // dereferencing fields that were set to null.
        if (fragment == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace is closed before the throw so the begin and end markers stay balanced.
            MethodBeat.o(87191);
            throw exception;
        }
        // Clearing the target first makes any later unbind call fail at the null check above.
        this.target = null;
        fragment.permissionGlobal = null;
        fragment.permissionTheme = null;
        fragment.permissionResume = null;
        fragment.permissionReport = null;
        fragment.permissionMute = null;
        fragment.permissionRecommend = null;
        fragment.permissionDiscuss = null;
        // Listeners are removed before the references are dropped so the anonymous classes, which
        // capture the fragment, stop holding it through the views.
        permissionGlobalView.setOnClickListener(null);
        permissionGlobalView = null;
        permissionThemeView.setOnClickListener(null);
        permissionThemeView = null;
        permissionResumeView.setOnClickListener(null);
        permissionResumeView = null;
        permissionReportView.setOnClickListener(null);
        permissionReportView = null;
        permissionMuteView.setOnClickListener(null);
        permissionMuteView = null;
        permissionRecommendView.setOnClickListener(null);
        permissionRecommendView = null;
        permissionDiscussView.setOnClickListener(null);
        permissionDiscussView = null;
        // The base bindings are released last, after everything this subclass added.
        super.unbind();
        MethodBeat.o(87191);
    }
}
