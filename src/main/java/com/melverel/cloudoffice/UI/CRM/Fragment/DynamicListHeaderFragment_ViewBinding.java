package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the header views. Every id is required, so a layout missing any of them throws while
 * binding.
 */
public class DynamicListHeaderFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DynamicListHeaderFragment target;

    @UiThread
    public DynamicListHeaderFragment_ViewBinding(DynamicListHeaderFragment target, View source) {
        super(target, source);
        MethodBeat.i(52283);
        this.target = target;

        target.ll_dynamic_at = Utils.findRequiredView(source, R.id.ll_dynamic_at, "field 'll_dynamic_at'");
        target.iv_user_avatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'iv_user_avatar'", ImageView.class);
        target.tv_observer_count = Utils.findRequiredViewAsType(source, R.id.tv_observer_count, "field 'tv_observer_count'", TextView.class);
        target.iv_right_arrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'iv_right_arrow'", ImageView.class);
        MethodBeat.o(52283);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52284);
        DynamicListHeaderFragment target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52284);
            throw illegalStateException;
        } else {
            // The target is cleared first so that a repeated unbind fails fast. Then each view
            // field is set to null.
            this.target = null;
            target.ll_dynamic_at = null;
            target.iv_user_avatar = null;
            target.tv_observer_count = null;
            target.iv_right_arrow = null;
            super.unbind();
            MethodBeat.o(52284);
        }
    }
}
