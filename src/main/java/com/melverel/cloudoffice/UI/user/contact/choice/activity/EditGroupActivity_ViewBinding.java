package com.melverel.cloudoffice.UI.user.contact.choice.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class EditGroupActivity_ViewBinding extends AddGroupActivity_ViewBinding {
    private EditGroupActivity target;

    private View lrSelectedView;

    @UiThread
    public EditGroupActivity_ViewBinding(final EditGroupActivity target, View source) {
        super(target, source);
        MethodBeat.i(63922);

        this.target = target;

        View view;
        // Binding fails at once if the layout has no lr_selected view, rather than failing later
        // on the first click.
        view = Utils.findRequiredView(source, R.id.lr_selected, "method 'onClick'");
        lrSelectedView = view;
        // The debouncing listener drops rapid repeat taps, so the chooser is not opened twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(63988);
                target.onClick(clickedView);
                MethodBeat.o(63988);
            }
        });
        MethodBeat.o(63922);
    }

    @Override
    public void unbind() {
        MethodBeat.i(63923);
        // A second unbind throws, because target is cleared on the first call.
        if (this.target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(63923);
            throw e;
        }
        target = null;

        // The listener is removed before super.unbind, so no click can reach a target that has
        // been released.
        lrSelectedView.setOnClickListener(null);
        lrSelectedView = null;

        super.unbind();
        MethodBeat.o(63923);
    }
}
