package com.melverel.cloudoffice.UI.Note.Activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds NotepadActivity's view fields to the layout views and clears them again on unbind.
 */
public class NotepadActivity_ViewBinding implements Unbinder {
    private NotepadActivity target;

    @UiThread
    public NotepadActivity_ViewBinding(NotepadActivity target, View source) {
        MethodBeat.i(34941);
        this.target = target;

        // Each lookup throws when the id is missing from the layout or the view has another type;
        // the string names the field in that error.
        target.pager_indicator = Utils.findRequiredViewAsType(source, R.id.pager_indicator, "field 'pager_indicator'", PagerSlidingTabStripWithRedDot.class);
        target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
        target.floating_add_note = Utils.findRequiredViewAsType(source, R.id.floating_add_note, "field 'floating_add_note'", FloatingActionButton.class);
        target.iv_category = Utils.findRequiredViewAsType(source, R.id.iv_category, "field 'iv_category'", ImageView.class);

        MethodBeat.o(34941);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(34942);
        NotepadActivity target = this.target;
        // unbind may only run once; a second call throws because target is already cleared.
        if (target == null) {
            MethodBeat.o(34942);
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields are set to null, so a failed unbind cannot be
        // retried as if it were still bound.
        this.target = null;
        target.pager_indicator = null;
        target.view_pager = null;
        target.floating_add_note = null;
        target.iv_category = null;

        MethodBeat.o(34942);
    }
}
