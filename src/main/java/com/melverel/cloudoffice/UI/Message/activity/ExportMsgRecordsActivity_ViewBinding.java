package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Connects the layout views of ExportMsgRecordsActivity; it sets no listeners, so unbinding only
 * clears fields.
 */
public class ExportMsgRecordsActivity_ViewBinding implements Unbinder {
    private ExportMsgRecordsActivity target;

    @UiThread
    public ExportMsgRecordsActivity_ViewBinding(ExportMsgRecordsActivity target, View source) {
        MethodBeat.i(55698);
        this.target = target;

        // Each view must exist in the layout with the given type, otherwise binding throws with
        // the field name in its message.
        target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.page_indicator, "field 'pageIndicator'", PagerSlidingTabStripWithRedDot.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.mViewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'mViewPage'", ViewPager.class);
        MethodBeat.o(55698);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55699);
        ExportMsgRecordsActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55699);
            throw illegalStateException;
        } else {
            // target is cleared first, so a later call reaches the exception branch.
            this.target = null;

            target.pageIndicator = null;
            target.toolbar = null;
            target.mViewPage = null;

            MethodBeat.o(55699);
        }
    }
}
