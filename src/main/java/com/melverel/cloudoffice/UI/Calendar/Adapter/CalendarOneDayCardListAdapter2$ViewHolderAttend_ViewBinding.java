package com.melverel.cloudoffice.UI.Calendar.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds the extra attend-row views on top of the views bound by the base ViewHolder binding.
 */
public class CalendarOneDayCardListAdapter2$ViewHolderAttend_ViewBinding
        extends CalendarOneDayCardListAdapter2$ViewHolder_ViewBinding {
    private CalendarOneDayCardListAdapter2.ViewHolderAttend target;

    @UiThread
    public CalendarOneDayCardListAdapter2$ViewHolderAttend_ViewBinding(CalendarOneDayCardListAdapter2.ViewHolderAttend target, View source) {
        super(target, source);
        MethodBeat.i(43721);
        this.target = target;
        target.sourceUserName = Utils.findRequiredViewAsType(source, R.id.source_user_name, "field 'sourceUserName'", TextView.class);
        target.sourceUserIcon = Utils.findRequiredViewAsType(source, R.id.source_user_logo, "field 'sourceUserIcon'", ImageView.class);
        target.lineTop = Utils.findRequiredView(source, R.id.line_top, "field 'lineTop'");
        MethodBeat.o(43721);
    }

    /**
     * Calling unbind twice throws. Fields are cleared before super.unbind, which clears the base
     * fields.
     */
    @Override
    public void unbind() {
        MethodBeat.i(43722);
        CalendarOneDayCardListAdapter2.ViewHolderAttend target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(43722);
            throw illegalStateException;
        } else {
            this.target = null;
            target.sourceUserName = null;
            target.sourceUserIcon = null;
            target.lineTop = null;
            super.unbind();
            MethodBeat.o(43722);
        }
    }
}
