package com.melverel.cloudoffice.UI.app.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.setting.CustomSwitchSettingView;

/**
 * Binds the grid, the switch and the picture-select text of DiskCoverChangeFragment; there are no
 * click bindings here, because the fragment wires its own listeners.
 */
public class DiskCoverChangeFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DiskCoverChangeFragment target;

    @UiThread
    public DiskCoverChangeFragment_ViewBinding(DiskCoverChangeFragment target, View source) {
        super(target, source);
        MethodBeat.i(46085);

        this.target = target;

        target.mCoverPicture = Utils.findRequiredViewAsType(source, R.id.picture_select, "field 'mCoverPicture'", TextView.class);
        target.mSwitchBtn = Utils.findRequiredViewAsType(source, R.id.switch_btn, "field 'mSwitchBtn'", CustomSwitchSettingView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        MethodBeat.o(46085);
    }

    @Override
    public void unbind() {
        MethodBeat.i(46086);

        DiskCoverChangeFragment target = this.target;
        // Calling unbind twice throws, because target has already been set to null.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(46086);
            throw illegalStateException;
        }
        this.target = null;

        // Only the field references are cleared; listeners set by the fragment stay on the views.
        target.mCoverPicture = null;
        target.mSwitchBtn = null;
        target.mRecyclerView = null;

        super.unbind();
        MethodBeat.o(46086);
    }
}
