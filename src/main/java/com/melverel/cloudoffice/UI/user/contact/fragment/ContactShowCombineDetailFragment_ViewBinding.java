package com.melverel.cloudoffice.UI.user.contact.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class ContactShowCombineDetailFragment_ViewBinding extends ContactBaseFragmentV2_ViewBinding {
    private ContactShowCombineDetailFragment target;

    @UiThread
    public ContactShowCombineDetailFragment_ViewBinding(ContactShowCombineDetailFragment target, View source) {
        super(target, source);
        MethodBeat.i(64996);

        this.target = target;

        // Every view is required, so the layout must contain all five ids or binding throws at
        // creation.
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // mEmptyView is bound as a plain View, with no type check.
        target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mCharacterListView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);

        MethodBeat.o(64996);
    }

    @Override
    public void unbind() {
        MethodBeat.i(64997);
        ContactShowCombineDetailFragment target = this.target;
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(64997);
            throw ex;
        }
        this.target = null;

        target.mRefreshLayout = null;
        target.mEmptyView = null;
        target.mListView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;

        super.unbind();
        MethodBeat.o(64997);
    }
}
