package com.melverel.cloudoffice.UI.user.account.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Wires the four views of CountryCodeListFragment to its fields. Each view is required, so a
 * layout that lacks one fails while binding rather than later.
 */
public class CountryCodeListFragment_ViewBinding extends AccountBaseFragment_ViewBinding {
    private CountryCodeListFragment target;

    @UiThread
    public CountryCodeListFragment_ViewBinding(CountryCodeListFragment target, View source) {
        super(target, source);
        MethodBeat.i(68585);

        this.target = target;

        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mRightCharacterView = Utils.findRequiredViewAsType(source, R.id.quick_search_list, "field 'mRightCharacterView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        MethodBeat.o(68585);
    }

    @Override
    public void unbind() {
        MethodBeat.i(68586);
        CountryCodeListFragment target = this.target;
        // A second unbind throws instead of doing nothing. The fields are nulled after this check,
        // so touching them after unbind gives null views.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(68586);
            throw e;
        }
        this.target = null;
        target.mRefreshLayout = null;
        target.mListView = null;
        target.mRightCharacterView = null;
        target.mLetterTv = null;
        super.unbind();
        MethodBeat.o(68586);
    }
}
