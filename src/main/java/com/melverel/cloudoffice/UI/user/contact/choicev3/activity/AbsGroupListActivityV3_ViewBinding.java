package com.melverel.cloudoffice.UI.user.contact.choicev3.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.activity.ContactBaseActivityV2_ViewBinding;

/**
 * Binds the two views this screen adds on top of what the parent binding already wires up.
 */
public class AbsGroupListActivityV3_ViewBinding extends ContactBaseActivityV2_ViewBinding {

    private AbsGroupListActivityV3 target;

    @UiThread
    public AbsGroupListActivityV3_ViewBinding(AbsGroupListActivityV3 absGroupListActivityV3, View view) {
        // The parent binds its own fields first, so they are ready before this class's fields are
        // set.
        super(absGroupListActivityV3, view);
        MethodBeat.i(66570);
        this.target = absGroupListActivityV3;
        // findRequiredView throws if the id is absent from the layout, and the quoted field name
        // goes into that error message.
        absGroupListActivityV3.toolbar_close = Utils.findRequiredView(view, R.id.toolbar_close, "field 'toolbar_close'");
        absGroupListActivityV3.title_divider = Utils.findRequiredView(view, R.id.title_divider, "field 'title_divider'");
        MethodBeat.o(66570);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66571);
        AbsGroupListActivityV3 absGroupListActivityV3 = this.target;
        // A second unbind call lands here, because target is nulled on the first call.
        if (absGroupListActivityV3 == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66571);
            throw illegalStateException;
        }
        this.target = null;
        absGroupListActivityV3.toolbar_close = null;
        absGroupListActivityV3.title_divider = null;
        // Subclass fields are cleared before the parent's, the reverse of the order used when
        // binding.
        super.unbind();
        MethodBeat.o(66571);
    }
}
