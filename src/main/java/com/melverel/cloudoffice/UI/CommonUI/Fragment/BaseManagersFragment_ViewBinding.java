package com.melverel.cloudoffice.UI.CommonUI.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the icon field and the empty-view click; the base list fragment builds its own views and
 * has no bindings.
 */
public class BaseManagersFragment_ViewBinding implements Unbinder {
    private BaseManagersFragment target;
    private View viewRlEmpty;

    @UiThread
    public BaseManagersFragment_ViewBinding(final BaseManagersFragment target, View source) {
        MethodBeat.i(74173);
        this.target = target;
        target.icon1 = Utils.findRequiredViewAsType(source, android.R.id.icon1, "field 'icon1'", ImageView.class);
        View view;
        // The empty-state view is required; its click opens the contact chooser through onClick.
        view = Utils.findRequiredView(source, R.id.rl_empty, "method 'onClick'");
        viewRlEmpty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(74362);
                target.onClick();
                MethodBeat.o(74362);
            }
        });
        MethodBeat.o(74173);
    }

    @Override
    public void unbind() {
        MethodBeat.i(74174);
        BaseManagersFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException
                    = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(74174);
            throw illegalStateException;
        } else {
            this.target = null;
            target.icon1 = null;

            viewRlEmpty.setOnClickListener(null);
            viewRlEmpty = null;

            MethodBeat.o(74174);
        }
    }
}
