package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * This wires the root layout and picker image into the fragment and routes picker clicks to its
 * onClick.
 */
public class ReplyPickImageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ReplyPickImageFragment target;

    private View pickerView;

    @UiThread
    public ReplyPickImageFragment_ViewBinding(final ReplyPickImageFragment target, View source) {
        super(target, source);
        MethodBeat.i(82315);

        this.target = target;

        target.mRootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'mRootLayout'", RelativeLayout.class);
        View view;
        // The same view is both the bound field and the click source. It is kept in pickerView so
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_image_picker, "field 'mPickerImage' and method 'onClick'");
        target.mPickerImage = Utils.castView(view, R.id.iv_image_picker, "field 'mPickerImage'", ImageView.class);
        pickerView = view;
        // The debouncing listener filters rapid repeat clicks before they reach the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(82287);
                target.onClick(clickedView);
                MethodBeat.o(82287);
            }
        });
        MethodBeat.o(82315);
    }

    @Override
    public void unbind() {
        MethodBeat.i(82316);
        ReplyPickImageFragment target = this.target;
        // Target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82316);
            throw exception;
        }
        this.target = null;

        target.mRootLayout = null;
        target.mPickerImage = null;

        // Clearing the listener stops the view from keeping a reference to the fragment after
        // unbind.
        pickerView.setOnClickListener(null);
        pickerView = null;

        super.unbind();
        MethodBeat.o(82316);
    }
}
