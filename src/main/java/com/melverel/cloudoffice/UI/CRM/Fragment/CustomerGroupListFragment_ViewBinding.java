package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.EmptyViewStub;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the fragment's views. Missing required views fail at bind time, while optional ones may
 * come back null.
 */
public class CustomerGroupListFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private CustomerGroupListFragment target;

    @UiThread
    public CustomerGroupListFragment_ViewBinding(CustomerGroupListFragment target, View source) {
        super(target, source);
        MethodBeat.i(52296);
        this.target = target;

        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyViewStub.class);
        // The letter index and letter bubble are looked up as optional, so they can be null when
        // the layout lacks them.
        target.mCharacterListView = Utils.findOptionalViewAsType(source, R.id.quick_search_list, "field 'mCharacterListView'", RightCharacterListView.class);
        target.mLetterTv = Utils.findOptionalViewAsType(source, R.id.tv_letter_show, "field 'mLetterTv'", TextView.class);
        target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        MethodBeat.o(52296);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52297);
        CustomerGroupListFragment target = this.target;
        // A second unbind throws, because target has already been cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before super.unbind() so that the fragment no longer holds the view
        // hierarchy.
        target.list = null;
        target.swipeRefreshLayout = null;
        target.empty_view = null;
        target.mCharacterListView = null;
        target.mLetterTv = null;
        target.mDynamicCountTv = null;

        super.unbind();
        MethodBeat.o(52297);
    }
}
