package com.melverel.cloudoffice.UI.Note.Adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;

/**
 * Binds the shared row views. note_title and iv_title are optional lookups, so layouts without
 * them leave those fields null, and the holder checks for null.
 */
public class NotePadListAdapter$NoteBaseViewHolder_ViewBinding implements Unbinder {
    private NotePadListAdapter.NoteBaseViewHolder target;

    @UiThread
    public NotePadListAdapter$NoteBaseViewHolder_ViewBinding(NotePadListAdapter.NoteBaseViewHolder target, View source) {
        MethodBeat.i(35240);
        this.target = target;
        target.titleText = Utils.findOptionalViewAsType(source, R.id.note_title, "field 'titleText'", TextView.class);
        target.note_type = Utils.findRequiredViewAsType(source, R.id.note_type, "field 'note_type'", TextView.class);
        target.note_from = Utils.findRequiredViewAsType(source, R.id.note_from, "field 'note_from'", TextView.class);
        target.dateText = Utils.findRequiredViewAsType(source, R.id.note_datetime, "field 'dateText'", TextView.class);
        target.tv_public = Utils.findRequiredViewAsType(source, R.id.tv_public, "field 'tv_public'", TextView.class);
        target.iv_title = Utils.findOptionalViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
        target.iv_more = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'iv_more'", ImageView.class);
        target.v_line = Utils.findRequiredView(source, R.id.v_line, "field 'v_line'");
        target.tag_group = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'tag_group'", TagGroup.class);
        MethodBeat.o(35240);
    }

    /**
     * Subclasses must call this. Calling it a second time throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(35241);
        NotePadListAdapter.NoteBaseViewHolder target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(35241);
            throw illegalStateException;
        }
        this.target = null;
        target.titleText = null;
        target.note_type = null;
        target.note_from = null;
        target.dateText = null;
        target.tv_public = null;
        target.iv_title = null;
        target.iv_more = null;
        target.v_line = null;
        target.tag_group = null;
        MethodBeat.o(35241);
    }
}
