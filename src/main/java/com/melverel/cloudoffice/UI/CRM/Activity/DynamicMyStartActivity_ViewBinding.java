package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.app.activity.AbsSwitchGroupActivityV2_ViewBinding;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the activity's views from the given root view. Every view except scroll_back_layout is
 * required, so if one is missing the binding throws.
 */
public class DynamicMyStartActivity_ViewBinding extends AbsSwitchGroupActivityV2_ViewBinding {
    private DynamicMyStartActivity target;

    @UiThread
    public DynamicMyStartActivity_ViewBinding(DynamicMyStartActivity target, View source) {
        super(target, source);
        MethodBeat.i(50765);

        this.target = target;

        target.lv_startList = Utils.findRequiredViewAsType(source, R.id.lv_startList, "field 'lv_startList'", ListViewExtensionFooter.class);
        // Optional lookup, so this field may be null, which is why onCreate checks it before
        // setup.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.emptyStartView = Utils.findRequiredView(source, R.id.tv_empty_start, "field 'emptyStartView'");
        target.mystartBackground = Utils.findRequiredViewAsType(source, R.id.mystart_background, "field 'mystartBackground'", TextView.class);

        MethodBeat.o(50765);
    }

    @Override
    public void unbind() {
        MethodBeat.i(50766);
        DynamicMyStartActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50766);
            throw illegalStateException;
        }
        this.target = null;

        target.lv_startList = null;
        target.autoScrollBackLayout = null;
        target.mSwipeRefreshLayout = null;
        target.emptyStartView = null;
        target.mystartBackground = null;

        // The base bindings are released after this class's own fields.
        super.unbind();
        MethodBeat.o(50766);
    }
}
