package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the dynamic strip and the root click. It extends BaseFragment_ViewBinding rather than the
 * contact base binding.
 */
public class ContactDynamicFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ContactDynamicFragment target;
    private View rootView;

    @UiThread
    public ContactDynamicFragment_ViewBinding(final ContactDynamicFragment target, View source) {
        super(target, source);
        MethodBeat.i(65471);
        this.target = target;
        target.mDynamicLayout = Utils.findRequiredViewAsType(source, R.id.dynamic_layout, "field 'mDynamicLayout'", LinearLayout.class);
        // The root view is not stored on the fragment; rootView exists so unbind can detach its
        // listener.
        View view = Utils.findRequiredView(source, R.id.root, "method 'onClick'");
        rootView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(65111);
                target.onClick();
                MethodBeat.o(65111);
            }
        });
        MethodBeat.o(65471);
    }

    @Override
    public void unbind() {
        MethodBeat.i(65472);
        ContactDynamicFragment target = this.target;
        // Unbinding a second time throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(65472);
            throw illegalStateException;
        }
        this.target = null;
        target.mDynamicLayout = null;
        // The listener is cleared because it captures the fragment.
        rootView.setOnClickListener(null);
        rootView = null;
        super.unbind();
        MethodBeat.o(65472);
    }
}
