package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the required address view to the base bindings for the location layout.
 */
public class NotePadListAdapter$LocationViewHolder_ViewBinding extends NotePadListAdapter$NoteBaseViewHolder_ViewBinding {
    private NotePadListAdapter.LocationViewHolder target;

    @UiThread
    public NotePadListAdapter$LocationViewHolder_ViewBinding(NotePadListAdapter.LocationViewHolder target, View source) {
        super(target, source);
        MethodBeat.i(35229);
        this.target = target;
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        MethodBeat.o(35229);
    }

    /**
     * Throws if called twice. tv_address is cleared before the base fields.
     */
    @Override
    public void unbind() {
        MethodBeat.i(35230);
        NotePadListAdapter.LocationViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35230);
            throw illegalStateException;
        }
        this.target = null;
        target.tv_address = null;
        super.unbind();
        MethodBeat.o(35230);
    }
}
