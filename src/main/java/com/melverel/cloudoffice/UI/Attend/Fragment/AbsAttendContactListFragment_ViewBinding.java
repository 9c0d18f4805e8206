package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CharBarLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.pinnedlistview.PinnedHeaderListView;

/**
 * Binding for the contact list fragment; every view is optional, so a missing id leaves its field
 * null instead of failing.
 */
public class AbsAttendContactListFragment_ViewBinding extends BaseFragment_ViewBinding {
    private AbsAttendContactListFragment target;

    @UiThread
    public AbsAttendContactListFragment_ViewBinding(AbsAttendContactListFragment target, View source) {
        super(target, source);
        MethodBeat.i(69713);
        this.target = target;

        target.mListView = Utils.findOptionalViewAsType(source, android.R.id.list, "field 'mListView'", PinnedHeaderListView.class);
        target.mEmptyView = Utils.findOptionalViewAsType(source, android.R.id.empty, "field 'mEmptyView'", CommonEmptyView.class);
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        // Looked up by plain id, so the view's type is not checked here.
        target.mLoadingView = source.findViewById(R.id.loading_view);
        target.charBar = Utils.findOptionalViewAsType(source, R.id.charBar, "field 'charBar'", CharBarLayout.class);
        MethodBeat.o(69713);
    }

    @Override
    public void unbind() {
        MethodBeat.i(69714);
        AbsAttendContactListFragment target = this.target;
        // A second unbind throws; target is cleared first so the fields are released only once.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69714);
            throw e;
        }
        this.target = null;

        target.mListView = null;
        target.mEmptyView = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.mLoadingView = null;
        target.charBar = null;

        // The base binding is released after this class's own fields.
        super.unbind();
        MethodBeat.o(69714);
    }
}
