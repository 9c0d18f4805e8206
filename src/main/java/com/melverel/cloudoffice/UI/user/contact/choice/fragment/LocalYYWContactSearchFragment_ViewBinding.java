package com.melverel.cloudoffice.UI.user.contact.choice.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binds the four views of the search fragment. Each lookup is required and fails if the id is
 * missing or the view has another type.
 */
public class LocalYYWContactSearchFragment_ViewBinding extends BaseFragment_ViewBinding {
    private LocalYYWContactSearchFragment target;

    @UiThread
    public LocalYYWContactSearchFragment_ViewBinding(LocalYYWContactSearchFragment target, View source) {
        super(target, source);
        MethodBeat.i(64347);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        target.empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'empty'", TextView.class);
        MethodBeat.o(64347);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64348);
        LocalYYWContactSearchFragment target = this.target;
        // A second unbind throws, so each binding can be cleared only once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64348);
            throw e;
        }
        this.target = null;

        // View fields are cleared before the base unbind so the fragment holds no views after it.
        target.mListView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.empty = null;

        super.unbind();
        MethodBeat.o(64348);
    }
}
