package com.melverel.cloudoffice.UI.File.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binding for CombineEditNameDialog: looks up required views and routes both buttons to
 * onViewClicked with debounced listeners.
 */
public class CombineEditNameDialog_ViewBinding implements Unbinder {
    private CombineEditNameDialog target;
    private View disagreeView;
    private View agreeView;

    @UiThread
    public CombineEditNameDialog_ViewBinding(CombineEditNameDialog target, View source) {
        MethodBeat.i(50541);
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
        // Button views are kept so unbind can detach their click listeners.
        view = Utils.findRequiredView(source, R.id.btn_diagree, "field 'btnDisagree' and method 'onViewClicked'");
        target.btnDisagree = Utils.castView(view, R.id.btn_diagree, "field 'btnDisagree'", TextView.class);
        disagreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50475);
                target.onViewClicked(v);
                MethodBeat.o(50475);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_agree, "field 'btnAgree' and method 'onViewClicked'");
        target.btnAgree = Utils.castView(view, R.id.btn_agree, "field 'btnAgree'", TextView.class);
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(50459);
                target.onViewClicked(v);
                MethodBeat.o(50459);
            }
        });
        MethodBeat.o(50541);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(50542);
        CombineEditNameDialog target = this.target;
        // Unbinding twice is an error; the first call clears target, and the second finds it null.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // Trace exit happens before the throw so the pair stays balanced.
            MethodBeat.o(50542);
            throw e;
        }
        this.target = null;

        target.tvTitle = null;
        target.editName = null;
        target.ivDelete = null;
        target.btnDisagree = null;
        target.btnAgree = null;

        // Listeners are removed so the views stop holding the dialog through the anonymous click
        // handlers.
        disagreeView.setOnClickListener(null);
        disagreeView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;

        MethodBeat.o(50542);
    }
}
