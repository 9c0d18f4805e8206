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
 * Binds the avatar and the delete button of a photo row and routes delete clicks to deleteClick.
 */
public class CRMDynamicPictureAdapter$NormalHolder_ViewBinding implements Unbinder {
    private CRMDynamicPictureAdapter.NormalHolder target;

    private View deleteClickView;

    @UiThread
    public CRMDynamicPictureAdapter$NormalHolder_ViewBinding(final CRMDynamicPictureAdapter.NormalHolder target, View source) {
        MethodBeat.i(51790);
        this.target = target;

        View view;
        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        // The view is kept in a field so that unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'deleteClick'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
        deleteClickView = view;
        // The debouncing listener drops rapid repeat taps, so one tap starts a single delete
        // animation.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(52117);
                target.deleteClick();
                MethodBeat.o(52117);
            }
        });
        MethodBeat.o(51790);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(51791);
        CRMDynamicPictureAdapter.NormalHolder target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51791);
            throw illegalStateException;
        }
        this.target = null;

        target.iv_user_avatar = null;
        target.iv_delete = null;

        // The listener is cleared before the reference is dropped, so the view no longer calls
        // into the holder.
        deleteClickView.setOnClickListener(null);
        deleteClickView = null;
        MethodBeat.o(51791);
    }
}
