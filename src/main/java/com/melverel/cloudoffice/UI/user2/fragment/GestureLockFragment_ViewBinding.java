package com.melverel.cloudoffice.UI.user2.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LockPassWordHintView;
import com.melverel.cloudoffice.View.LocusPassWordView;

/**
 * Binds the views to the fragment and forwards clicks on "forget password" to onClick.
 */
public class GestureLockFragment_ViewBinding extends BaseFragment_ViewBinding {
    private GestureLockFragment target;
    private View viewForgetPassword;

    @UiThread
    public GestureLockFragment_ViewBinding(final GestureLockFragment target, View source) {
        super(target, source);
        MethodBeat.i(41758);
        this.target = target;


        target.lphThumb = Utils.findRequiredViewAsType(source, R.id.lph_thumb, "field 'lphThumb'", LockPassWordHintView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.lpvLock = Utils.findRequiredViewAsType(source, R.id.lpv_lock, "field 'lpvLock'", LocusPassWordView.class);
        View view = Utils.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onClick'");

        target.tvForgetPassword = Utils.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'", TextView.class);
        viewForgetPassword = view;
        // Debounced, so several quick taps do not open several dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                MethodBeat.i(41817);
                target.onClick();
                MethodBeat.o(41817);
            }
        });
        target.fingerprintUnlock = Utils.findRequiredViewAsType(source, R.id.fingerprint_unlock, "field 'fingerprintUnlock'", TextView.class);

        MethodBeat.o(41758);
    }

    @Override
    public void unbind() {
        MethodBeat.i(41759);
        GestureLockFragment target = this.target;

        // Calling unbind a second time throws, because target is already null by then.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(41759);
            throw e;
        }

        this.target = null;


        target.lphThumb = null;

        target.tvTitle = null;

        target.lpvLock = null;

        target.tvForgetPassword = null;

        target.fingerprintUnlock = null;

        // The click listener is removed so the view no longer holds a reference to the fragment.
        this.viewForgetPassword.setOnClickListener(null);

        this.viewForgetPassword = null;


        super.unbind();
        MethodBeat.o(41759);
    }
}
