package com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Adds the search page's no-result views on top of the shared list bindings.
 */
public class CrossContactSearchChoiceFragment_ViewBinding extends AbsCrossContactListFragment_ViewBinding {
    private CrossContactSearchChoiceFragment target;

    @UiThread
    public CrossContactSearchChoiceFragment_ViewBinding(CrossContactSearchChoiceFragment crossContactSearchChoiceFragment, View view) {
        super(crossContactSearchChoiceFragment, view);
        MethodBeat.i(64783);
        this.target = crossContactSearchChoiceFragment;
        // A required lookup throws if the layout lacks this id, unlike the optional parent
        // lookups.
        crossContactSearchChoiceFragment.mSearchEmptyTv = Utils.findRequiredViewAsType(view, R.id.contact_search_no_result_text, "field 'mSearchEmptyTv'", TextView.class);
        // The optional lookup may leave mEmpty null, yet updateSearchResult dereferences it.
        crossContactSearchChoiceFragment.mEmpty = Utils.findOptionalViewAsType(view, R.id.empty, "field 'mEmpty'", CommonEmptyView.class);
        MethodBeat.o(64783);
    }

    @Override // com.melverel.cloudoffice.UI.user.contact.crossgroup.fragment.AbsCrossContactListFragment_ViewBinding, com.melverel.cloudoffice.Base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(64784);
        CrossContactSearchChoiceFragment crossContactSearchChoiceFragment = this.target;
        if (crossContactSearchChoiceFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64784);
            throw illegalStateException;
        }
        // Clearing target first makes a second unbind throw before the parent runs.
        this.target = null;
        crossContactSearchChoiceFragment.mSearchEmptyTv = null;
        crossContactSearchChoiceFragment.mEmpty = null;
        super.unbind();
        MethodBeat.o(64784);
    }
}
