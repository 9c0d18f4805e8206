package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;

/**
 * Binds the list and the tips text; both are required views and fail at bind time if absent.
 */
public class MapCommonShowActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
    private MapCommonShowActivity target;

    public MapCommonShowActivity_ViewBinding(MapCommonShowActivity target, View source) {
        super(target, source);
        MethodBeat.i(62738);
        this.target = target;

        target.contentList = Utils.findRequiredViewAsType(source, R.id.local_content_list, "field 'contentList'", ListViewExtensionFooter.class);
        target.initTips = Utils.findRequiredViewAsType(source, R.id.tv_push_new, "field 'initTips'", TextView.class);
        MethodBeat.o(62738);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62739);
        MapCommonShowActivity target = this.target;
        if (target == null) {
            MethodBeat.o(62739);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // A second unbind throws because the target is already cleared.
        this.target = null;

        target.contentList = null;
        target.initTips = null;

        // Own fields are released before the base binding clears its views.
        super.unbind();
        MethodBeat.o(62739);
    }
}
