package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.LoadingImageView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

public class AbsCustomerImportLocalContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsCustomerImportLocalContactListFragment target;

    @UiThread
    public AbsCustomerImportLocalContactListFragment_ViewBinding(AbsCustomerImportLocalContactListFragment target, View source) {
        super(target, source);
        MethodBeat.i(52621);
        this.target = target;
        // Every view is looked up as optional, so a missing id leaves the field null instead of
        // throwing.
        target.mRefreshLayout = Utils.findOptionalViewAsType(source, R.id.pull_to_refresh_view, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // List, progress and empty use the platform ids android.R.id.list, progress and empty, so
        // the layout must declare those ids.
        target.mListView = Utils.findOptionalViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mLoadingView = Utils.findOptionalViewAsType(source, android.R.id.progress, "field 'mLoadingView'", LoadingImageView.class);
        target.mEmptyView = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        MethodBeat.o(52621);
    }

    @Override // com.melverel.cloudoffice.Base.BaseFragment_ViewBinding, butterknife.Unbinder
    public void unbind() {
        MethodBeat.i(52622);
        AbsCustomerImportLocalContactListFragment target = this.target;
        // A null target means the bindings were already cleared; a second unbind throws.
        if (target != null) {
            this.target = null;
            target.mRefreshLayout = null;
            target.mListView = null;
            target.mLoadingView = null;
            target.mEmptyView = null;
            target.mCharacterListView = null;
            target.mLetterTv = null;
            // The base binding is unbound after these fields, mirroring the constructor order.
            super.unbind();
            MethodBeat.o(52622);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(52622);
        throw illegalStateException;
    }
}
