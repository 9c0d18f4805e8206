package com.melverel.cloudoffice.UI.Search.Activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CRM.Activity.CRMSearchActivity_ViewBinding;

/**
 * Binds the divider and tag layout, then the parent's views through super.
 */
public class AbsSearchWithTimeActivity_ViewBinding extends CRMSearchActivity_ViewBinding {
    private AbsSearchWithTimeActivity target;

    @UiThread
    public AbsSearchWithTimeActivity_ViewBinding(AbsSearchWithTimeActivity target, View source) {
        super(target, source);
        MethodBeat.i(70465);
        this.target = target;

        target.divider_view = Utils.findRequiredView(source, R.id.divider_view, "field 'divider_view'");
        target.tag_layout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tag_layout'", LinearLayout.class);
        MethodBeat.o(70465);
    }

    /**
     * Throws if called twice. Clears this class's fields before the parent's.
     */
    @Override
    public void unbind() {
        MethodBeat.i(70466);
        AbsSearchWithTimeActivity target = this.target;
        if (target == null) {
            IllegalStateException exp = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(70466);
            throw exp;
        }
        this.target = null;

        target.divider_view = null;
        target.tag_layout = null;

        super.unbind();
        MethodBeat.o(70466);
    }
}
