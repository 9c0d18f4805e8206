package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.CustomWebView;
import com.melverel.cloudoffice.View.H5EditorMenuViewReplce;

/**
 * Binds the web view, loading view, edit menu and keyboard panel of BaseInformH5Fragment.
 */
public class BaseInformH5Fragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private BaseInformH5Fragment target;

    @UiThread
    public BaseInformH5Fragment_ViewBinding(BaseInformH5Fragment target, View source) {
        super(target, source);
        MethodBeat.i(60699);
        this.target = target;
        // Every view is required; a missing id or a wrong type throws during binding.
        target.wv = Utils.findRequiredViewAsType(source, R.id.webview_post_apply, "field 'wv'", CustomWebView.class);
        target.mLoading = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoading'");
        target.mBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.h5_editor_menu_view, "field 'mBottomEditMenus'", H5EditorMenuViewReplce.class);
        target.panelLinearLayout = Utils.findRequiredViewAsType(source, R.id.panel_linear_layout, "field 'panelLinearLayout'", KPSwitchPanelLinearLayout.class);
        MethodBeat.o(60699);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60700);
        BaseInformH5Fragment target = this.target;
        // A second unbind throws, so teardown cannot run twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60700);
            throw illegalStateException;
        }
        this.target = null;
        // After this, the fragment's null checks on wv and mBottomEditMenus are what keep late
        // callbacks from failing.
        target.wv = null;
        target.mLoading = null;
        target.mBottomEditMenus = null;
        target.panelLinearLayout = null;
        super.unbind();
        MethodBeat.o(60700);
    }
}
