package com.melverel.cloudoffice.UI.user.contact.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds InterOrganizationTaskAnotherActivity's views. Every lookup except mLetterTv is required
 * and throws when its id is missing from the layout.
 */
public class InterOrganizationTaskAnotherActivity_ViewBinding implements Unbinder {
    private InterOrganizationTaskAnotherActivity target;

    @UiThread
    public InterOrganizationTaskAnotherActivity_ViewBinding(InterOrganizationTaskAnotherActivity target, View source) {
        MethodBeat.i(62923);
        this.target = target;

        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.charBar = Utils.findRequiredViewAsType(source, R.id.charBar, "field 'charBar'", CharBarLayout.class);
        // Optional lookup that leaves mLetterTv null when the layout lacks tv_letter_show.
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        MethodBeat.o(62923);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(62924);
        InterOrganizationTaskAnotherActivity target = this.target;
        // A second unbind throws. Clearing target below is what makes the repeat detectable.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Ends the trace before throwing so MethodBeat.i and o stay paired.
            MethodBeat.o(62924);
            throw illegalStateException;
        }
        this.target = null;

        target.autoScrollBackLayout = null;
        target.mListView = null;
        target.mCharacterListView = null;
        target.charBar = null;
        target.mLetterTv = null;
        MethodBeat.o(62924);
    }
}
