package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RightCharacterListView;
import com.melverel.cloudoffice.View.StickyGridHeadersGridView;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the annotated view fields of CityPlaceActivity and clears them on unbind.
 */
public class CityPlaceActivity_ViewBinding implements Unbinder {
    private CityPlaceActivity target;

    @UiThread
    public CityPlaceActivity_ViewBinding(CityPlaceActivity target, View source) {
        MethodBeat.i(38315);
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, and the quoted field
        // name is used in that message.
        target.mYYWSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mYYWSearchView'", YYWSearchView.class);
        target.mRightCharacterListView = Utils.findRequiredViewAsType(source, R.id.mRightCharacterListView, "field 'mRightCharacterListView'", RightCharacterListView.class);
        target.cityGrid = Utils.findRequiredViewAsType(source, R.id.cityGrid, "field 'cityGrid'", StickyGridHeadersGridView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
        target.tv_letter_show = Utils.findRequiredViewAsType(source, R.id.tv_letter_show, "field 'tv_letter_show'", TextView.class);
        target.mSearchFragmentContainer = Utils.findRequiredViewAsType(source, R.id.search_fragment, "field 'mSearchFragmentContainer'", FrameLayout.class);
        target.mUserLocation = Utils.findRequiredViewAsType(source, R.id.user_location, "field 'mUserLocation'", TextView.class);
        target.whole_country = Utils.findRequiredViewAsType(source, R.id.whole_country, "field 'whole_country'", TextView.class);
        MethodBeat.o(38315);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(38316);
        CityPlaceActivity target = this.target;
        // Calling unbind a second time throws IllegalStateException, because the target has
        // already been cleared.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38316);
            throw e;
        }
        // The target reference is dropped before the fields are nulled, so later calls hit the
        // check above.
        this.target = null;

        target.mYYWSearchView = null;
        target.mRightCharacterListView = null;
        target.cityGrid = null;
        target.mRecyclerView = null;
        target.tv_letter_show = null;
        target.mSearchFragmentContainer = null;
        target.mUserLocation = null;
        target.whole_country = null;
        MethodBeat.o(38316);
    }
}
