package com.melverel.cloudoffice.UI.Calendar.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the editor and both buttons of CalendarInputContentDialog. The buttons are assigned to
 * fields and also wired to click methods.
 */
public class CalendarInputContentDialog_ViewBinding implements Unbinder {
    private CalendarInputContentDialog target;

    private View cancelView;
    private View enterView;

    @UiThread
    public CalendarInputContentDialog_ViewBinding(final CalendarInputContentDialog target, View source) {
        MethodBeat.i(45675);
        this.target = target;

        View view;
        // Each lookup throws if the layout lacks the id or the view has a different type.
        target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onCancelClick'");
        target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45644);
                target.onCancelClick();
                MethodBeat.o(45644);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onEnterClick'");
        target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
        enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                MethodBeat.i(45674);
                target.onEnterClick();
                MethodBeat.o(45674);
            }
        });
        MethodBeat.o(45675);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(45676);
        // The local copy lets the target's fields be cleared after this.target is reset, so a
        // repeated unbind throws instead of running twice.
        CalendarInputContentDialog target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(45676);
            throw localIllegalStateException;
        }
        this.target = null;

        // From here on the dialog's view fields stay null until it is bound again.
        target.et_content = null;
        target.tv_cancel = null;
        target.tv_enter = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
        enterView.setOnClickListener(null);
        enterView = null;
        MethodBeat.o(45676);
    }
}
