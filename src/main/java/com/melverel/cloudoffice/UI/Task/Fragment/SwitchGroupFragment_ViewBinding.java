package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RedCircleView;

/**
 * Binds the switch row, avatar, name and red count view of the group switcher.
 */
public class SwitchGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SwitchGroupFragment fragment;

    @UiThread
    public SwitchGroupFragment_ViewBinding(SwitchGroupFragment source, View view) {
        super(source, view);
        MethodBeat.i(82205);
        this.fragment = source;
        source.ll_switch_group = Utils.findRequiredView(view, R.id.ll_switch_group, "field 'll_switch_group'");
        source.groupAvartar = Utils.findRequiredViewAsType(view, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
        source.groupName = Utils.findRequiredViewAsType(view, R.id.tv_group_name, "field 'groupName'", TextView.class);
        source.mRedCircleView = Utils.findRequiredViewAsType(view, R.id.view_red_count, "field 'mRedCircleView'", RedCircleView.class);
        MethodBeat.o(82205);
    }

    /**
     * Clears the bound views; calling unbind again throws because the fragment reference is
     * already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(82206);
        SwitchGroupFragment source = this.fragment;
        if (source == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(82206);
            throw illegalStateException;
        }
        this.fragment = null;
        source.ll_switch_group = null;
        source.groupAvartar = null;
        source.groupName = null;
        source.mRedCircleView = null;
        super.unbind();
        MethodBeat.o(82206);
    }
}
