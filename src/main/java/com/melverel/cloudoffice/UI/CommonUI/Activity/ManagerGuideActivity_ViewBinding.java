package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the views of ManagerGuideActivity by id. unbind() clears them again, so the activity's
 * view fields are not left pointing at a torn-down layout.
 */
public class ManagerGuideActivity_ViewBinding implements Unbinder {
    private ManagerGuideActivity target;

    @UiThread
    public ManagerGuideActivity_ViewBinding(ManagerGuideActivity target, View source) {
        MethodBeat.i(73327);
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has another type.
        // The quoted field name is what that error message shows.
        target.mManagerGuideImage = Utils.findRequiredViewAsType(source, R.id.iv_manager_guide_image, "field 'mManagerGuideImage'", ImageView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_manager_guide_listView, "field 'mListView'", ListView.class);
        target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bt_manager_guide_next, "field 'mButtonNext'", RoundedButton.class);
        target.mManagerGuideView = Utils.findRequiredViewAsType(source, R.id.mg_manage_guide, "field 'mManagerGuideView'", ManagerGuideView.class);
        MethodBeat.o(73327);
    }

    @Override
    @CallSuper public void unbind() {
        MethodBeat.i(73328);
        ManagerGuideActivity target = this.target;
        if (target == null) {
            // The trace exit is recorded before throwing, so every MethodBeat.i here is matched by
            // an o.
            MethodBeat.o(73328);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind call fails at the check above instead of
        // nulling the fields twice.
        this.target = null;

        target.mManagerGuideImage = null;
        target.mListView = null;
        target.mButtonNext = null;
        target.mManagerGuideView = null;
        MethodBeat.o(73328);
    }
}
