package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the circle-name field and two click handlers onto a CircleCreateAcitivity; unbind() undoes
 * exactly what this constructor sets.
 */
public class CircleCreateAcitivity_ViewBinding implements Unbinder {
    private CircleCreateAcitivity target;
    private View createNextView;
    private View serviceAgreementView;

    @UiThread
    public CircleCreateAcitivity_ViewBinding(final CircleCreateAcitivity target, View source) {
        MethodBeat.i(86089);
        this.target = target;
        View view;
        target.circle_name = Utils.findRequiredViewAsType(source, R.id.et_circle_name, "field 'circle_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.circle_create_next, "method 'createCircle'");
        // The click views are kept so unbind() can detach their listeners. The text field has no
        // listener, so it is only nulled.
        createNextView = view;
        // DebouncingOnClickListener drops a click that arrives right after one it has handled, so
        // a fast double tap calls createCircle() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85489);
                target.createCircle();
                MethodBeat.o(85489);
            }
        });
        view = Utils.findRequiredView(source, R.id.circle_service_agreement, "method 'toAgreement'");
        serviceAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                MethodBeat.i(85743);
                target.toAgreement();
                MethodBeat.o(85743);
            }
        });
        MethodBeat.o(86089);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(86090);
        CircleCreateAcitivity target = this.target;
        // target is nulled on the first unbind(), so a second call throws here.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The trace is closed before throwing so every MethodBeat.i keeps its matching o.
            MethodBeat.o(86090);
            throw illegalStateException;
        }
        this.target = null;
        target.circle_name = null;
        this.createNextView.setOnClickListener(null);
        this.createNextView = null;
        this.serviceAgreementView.setOnClickListener(null);
        this.serviceAgreementView = null;
        MethodBeat.o(86090);
    }
}
