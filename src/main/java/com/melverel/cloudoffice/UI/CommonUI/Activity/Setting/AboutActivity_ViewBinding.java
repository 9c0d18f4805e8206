package com.melverel.cloudoffice.UI.CommonUI.Activity.Setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binder for AboutActivity. The constructor assigns view fields and listeners, and unbind undoes
 * both.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * Views that carry listeners are kept here so unbind can detach them. Views that only fill
     * fields are not kept.
     */
    private View versionNameView;
    private View versionLayoutView;
    private View authorityView;
    private View logoView;
    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        // Each MethodBeat.i has a matching MethodBeat.o with the same id on every exit path.
        MethodBeat.i(73649);
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout. The description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.version_name_tv, "field 'version_name_tv', method 'onCheckClick', and method 'onClipboard'");
        target.version_name_tv = Utils.castView(view, R.id.version_name_tv, "field 'version_name_tv'", TextView.class);
        versionNameView = view;
        // The label and the row share onCheckClick, so a tap on either starts the same update
        // check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(73619);
                target.onCheckClick();
                MethodBeat.o(73619);
            }
        });
        // The result of onClipboard is passed straight through to decide whether the long press is
        // consumed.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                MethodBeat.i(73660);
                boolean result = target.onClipboard();
                MethodBeat.o(73660);
                return result;
            }
        });
        view = Utils.findRequiredView(source, R.id.version_name_layout, "field 'version_name_layout' and method 'onCheckClick'");
        target.version_name_layout = Utils.castView(view, R.id.version_name_layout, "field 'version_name_layout'", LinearLayout.class);
        versionLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(73641);
                target.onCheckClick();
                MethodBeat.o(73641);
            }
        });
        target.btn_score = Utils.findRequiredViewAsType(source, R.id.btn_score, "field 'btn_score'", FrameLayout.class);
        target.btn_new_version_description = Utils.findRequiredViewAsType(source, R.id.btn_new_version_description, "field 'btn_new_version_description'", FrameLayout.class);
        target.btn_feedback = Utils.findRequiredViewAsType(source, R.id.btn_feedback, "field 'btn_feedback'", FrameLayout.class);
        target.btn_company = Utils.findRequiredViewAsType(source, R.id.btn_company, "field 'btn_company'", FrameLayout.class);
        // Only a click method is bound here, and there is no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_authority, "method 'onAuthorityClick'");
        authorityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(73648);
                target.onAuthorityClick();
                MethodBeat.o(73648);
            }
        });
        view = Utils.findRequiredView(source, R.id.logo, "method 'onLogoLongClick'");
        logoView = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                MethodBeat.i(73615);
                boolean result = target.onLogoLongClick();
                MethodBeat.o(73615);
                return result;
            }
        });
        MethodBeat.o(73649);
    }
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(73650);
        // A second unbind throws IllegalStateException.
        AboutActivity target = this.target;
        if (target == null){
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            // The trace exit is recorded before the throw so the i/o pair stays balanced.
            MethodBeat.o(73650);
            throw exp;
        }
        // target is nulled first, so a repeated call is detected by the check above.
        this.target = null;

        target.version_name_tv = null;
        target.version_name_layout = null;
        target.btn_score = null;
        target.btn_new_version_description = null;
        target.btn_feedback = null;
        target.btn_company = null;

        // Removing the listeners drops the anonymous classes that hold target.
        versionNameView.setOnClickListener(null);
        versionNameView.setOnLongClickListener(null);
        versionNameView = null;
        versionLayoutView.setOnClickListener(null);
        versionLayoutView = null;
        authorityView.setOnClickListener(null);
        authorityView = null;
        logoView.setOnLongClickListener(null);
        logoView = null;
        MethodBeat.o(73650);
    }
}
