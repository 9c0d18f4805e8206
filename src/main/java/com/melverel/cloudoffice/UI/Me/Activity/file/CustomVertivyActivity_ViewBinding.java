package com.melverel.cloudoffice.UI.Me.Activity.file;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.diary.view.DialogKPSwitchPanelRelativeLayout;
import com.melverel.cloudoffice.UI.user.account.view.CustomProgressBar;
import com.melverel.cloudoffice.UI.user.account.view.SafeKeyGridPasswordView;

public class CustomVertivyActivity_ViewBinding implements Unbinder {
    private CustomVertivyActivity target;

    /**
     * Each lookup throws if its id is missing from the layout, naming the field in the message.
     */
    @UiThread
    public CustomVertivyActivity_ViewBinding(CustomVertivyActivity target, View source) {
        MethodBeat.i(75320);
        this.target = target;

        target.imageBack = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'imageBack'", ImageView.class);
        target.titlesBackground = Utils.findRequiredViewAsType(source, R.id.titles_background, "field 'titlesBackground'", LinearLayout.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.gpdModify = Utils.findRequiredViewAsType(source, R.id.gpd_modify, "field 'gpdModify'", SafeKeyGridPasswordView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
        target.cpbValidate = Utils.findRequiredViewAsType(source, R.id.cpb_validate, "field 'cpbValidate'", CustomProgressBar.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", DialogKPSwitchPanelRelativeLayout.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", KPSwitchRootLinearLayout.class);

        MethodBeat.o(75320);
    }

    /**
     * A second call throws, since the first clears the target.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(75321);
        CustomVertivyActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(75321);
            throw illegalStateException;
        }
        // Cleared first so a repeated unbind is caught by the null check.
        this.target = null;

        target.imageBack = null;
        target.titlesBackground = null;
        target.ivClose = null;
        target.desc = null;
        target.gpdModify = null;
        target.topLayout = null;
        target.cpbValidate = null;
        target.rlLoading = null;
        target.rootLayout = null;

        MethodBeat.o(75321);
    }
}
