package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.GridView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

public class CircleTypeManageFragment_ViewBinding extends BaseFragment_ViewBinding {
    private CircleTypeManageFragment target;

    @UiThread
    public CircleTypeManageFragment_ViewBinding(CircleTypeManageFragment target, View source) {
        super(target, source);
        // MethodBeat.i and MethodBeat.o bracket each method with the same id; every exit calls o
        // first.
        MethodBeat.i(87244);
        this.target = target;

        target.categoryListview = Utils.findRequiredViewAsType(source, R.id.grid_circle_type, "field 'categoryListview'", GridView.class);
        MethodBeat.o(87244);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87245);
        CircleTypeManageFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            // The matching o call runs before the throw, so i and o stay paired.
            MethodBeat.o(87245);
            throw ex;
        }
        this.target = null;

        // Drops the view so the fragment holds no reference to it after unbind.
        target.categoryListview = null;

        super.unbind();
        MethodBeat.o(87245);
    }
}
