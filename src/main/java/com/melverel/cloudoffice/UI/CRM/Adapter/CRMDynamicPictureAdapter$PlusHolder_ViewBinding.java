package com.melverel.cloudoffice.UI.CRM.Adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the add tile. Its avatar view is also the click target for PlusClick.
 */
public class CRMDynamicPictureAdapter$PlusHolder_ViewBinding implements Unbinder {
    private CRMDynamicPictureAdapter.PlusHolder target;

    private View plusClickView;

    @UiThread
    public CRMDynamicPictureAdapter$PlusHolder_ViewBinding(final CRMDynamicPictureAdapter.PlusHolder target, View source) {
        MethodBeat.i(52101);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_user_avatar, "field 'iv_user_avatar' and method 'PlusClick'");
        target.iv_user_avatar = Utils.castView(view, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        plusClickView = view;
        // Debounced, so a fast double tap opens the image chooser only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(51878);
                target.PlusClick();
                MethodBeat.o(51878);
            }
        });
        MethodBeat.o(52101);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(52102);
        CRMDynamicPictureAdapter.PlusHolder target = this.target;
        // Calling unbind again after the bindings have been cleared throws IllegalStateException.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52102);
            throw illegalStateException;
        }
        this.target = null;

        target.iv_user_avatar = null;

        // The click listener is detached, so a view reused after unbind does not reach the old
        // holder.
        plusClickView.setOnClickListener(null);
        plusClickView = null;
        MethodBeat.o(52102);
    }
}
