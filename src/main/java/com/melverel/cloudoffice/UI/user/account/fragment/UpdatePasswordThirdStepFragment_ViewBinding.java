package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * The fragment has no bound fields, so only the back button's click listener is set up and torn
 * down.
 */
public class UpdatePasswordThirdStepFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private UpdatePasswordThirdStepFragment target;

    private View backBtnView;

    @UiThread
    public UpdatePasswordThirdStepFragment_ViewBinding(final UpdatePasswordThirdStepFragment target, View source) {
        super(target, source);
        MethodBeat.i(68572);
        this.target = target;

        View view;
        // The description names only the method because no field receives this view.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'onBackBtn'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                MethodBeat.i(68685);
                target.onBackBtn();
                MethodBeat.o(68685);
            }
        });
        MethodBeat.o(68572);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68573);
        // The field itself is checked and cleared here, so a second unbind() throws.
        if (target == null) {
            IllegalStateException ise = new java.lang.IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68573);
            throw ise;
        }
        target = null;

        backBtnView.setOnClickListener(null);
        backBtnView = null;

        super.unbind();
        MethodBeat.o(68573);
    }
}
