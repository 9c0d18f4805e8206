package com.melverel.cloudoffice.UI.Search.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStrip;

/**
 * Wires the search result fragment's tab strip, view pager, loading view and empty-state text to
 * their layout ids, and clears them again on unbind.
 */
public class SearchResultFragment_ViewBinding extends BaseFragment_ViewBinding {

    private SearchResultFragment target;

    @UiThread
    public SearchResultFragment_ViewBinding(SearchResultFragment searchResultFragment, View view) {
        super(searchResultFragment, view);
        MethodBeat.i(70533);
        this.target = searchResultFragment;
        // Each lookup throws at bind time if the id is missing from the inflated layout or the
        // view has another type, so a layout edit fails fast here rather than later as a null
        // field.
        searchResultFragment.tv_search_result_page_indicator = Utils.findRequiredViewAsType(view, R.id.tv_search_result_page_indicator, "field 'tv_search_result_page_indicator'", PagerSlidingTabStrip.class);
        searchResultFragment.search_result_view_pager = Utils.findRequiredViewAsType(view, R.id.search_result_view_pager, "field 'search_result_view_pager'", ViewPager.class);
        searchResultFragment.loading_view = Utils.findRequiredView(view, R.id.loading_view, "field 'loading_view'");
        searchResultFragment.tv_empty_view = Utils.findRequiredViewAsType(view, R.id.tv_empty_view, "field 'tv_empty_view'", TextView.class);
        MethodBeat.o(70533);
    }

    @Override
    public void unbind() {
        MethodBeat.i(70534);
        SearchResultFragment searchResultFragment = this.target;
        // A second unbind finds target already null and throws, so unbind must run exactly once
        // per binding.
        if (searchResultFragment != null) {
            this.target = null;
            searchResultFragment.tv_search_result_page_indicator = null;
            searchResultFragment.search_result_view_pager = null;
            searchResultFragment.loading_view = null;
            searchResultFragment.tv_empty_view = null;
            // Fields are nulled before the base class unbinds, so no view stays reachable through
            // the fragment afterwards.
            super.unbind();
            MethodBeat.o(70534);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(70534);
        throw illegalStateException;
    }
}
