package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.View.RoundedButton;

public class ManagerGuideFinishActivity_ViewBinding implements Unbinder {
    private ManagerGuideFinishActivity target;

    @UiThread
    public ManagerGuideFinishActivity_ViewBinding(ManagerGuideFinishActivity target, View source) {
        MethodBeat.i(73562);
        this.target = target;

        target.mManagerGuideFinishImage = Utils.findRequiredViewAsType(source, R.id.iv_manager_guide_image, "field 'mManagerGuideFinishImage'", ImageView.class);
        target.mManagerGuideFinishText = Utils.findRequiredViewAsType(source, R.id.tv_manager_guide_finish_text, "field 'mManagerGuideFinishText'", TextView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bt_manager_guide_finish_next, "field 'mButtonNext'", RoundedButton.class);
        target.mManagerGuideView = Utils.findRequiredViewAsType(source, R.id.mg_manage_guide, "field 'mManagerGuideView'", ManagerGuideView.class);
        MethodBeat.o(73562);
    }

    @Override
    @CallSuper public void unbind() {
        MethodBeat.i(73563);
        ManagerGuideFinishActivity target = this.target;
        if (target == null) {
            MethodBeat.o(73563);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mManagerGuideFinishImage = null;
        target.mManagerGuideFinishText = null;
        target.mButtonNext = null;
        target.mManagerGuideView = null;
        MethodBeat.o(73563);
    }
}
