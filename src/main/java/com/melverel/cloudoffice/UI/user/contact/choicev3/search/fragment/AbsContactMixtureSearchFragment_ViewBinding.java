package com.melverel.cloudoffice.UI.user.contact.choicev3.search.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.user.contact.fragment.ContactBaseFragmentV2_ViewBinding;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the fragment's views. The empty-hint view is optional; the others are required.
 */
public class AbsContactMixtureSearchFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private AbsContactMixtureSearchFragment fragment;

    @UiThread
    public AbsContactMixtureSearchFragment_ViewBinding(AbsContactMixtureSearchFragment target, View source) {
        super(target, source);
        // Each MethodBeat.i call is paired with an o call using the same number before every exit,
        // including the throw in unbind.
        MethodBeat.i(66872);
        this.fragment = target;
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        target.mSearchEmptyTv = Utils.findOptionalViewAsType(source, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        MethodBeat.o(66872);
    }

    @Override
    public void unbind() {
        MethodBeat.i(66873);
        AbsContactMixtureSearchFragment target = this.fragment;
        // A second unbind throws, because the first one clears fragment.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(66873);
            throw illegalStateException;
        } else {
            this.fragment = null;
            target.mListView = null;
            target.mCharacterListView = null;
            target.mLetterTv = null;
            target.mSearchEmptyTv = null;
            // The fields are cleared before super.unbind runs.
            super.unbind();
            MethodBeat.o(66873);
        }
    }
}
