package com.melverel.cloudoffice.UI.circle.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the search list and its empty-text view; unbinding nulls both.
 */
public class SearchJobPositionFragment_ViewBinding extends BaseFragment_ViewBinding {
    private SearchJobPositionFragment target;

    @UiThread
    public SearchJobPositionFragment_ViewBinding(SearchJobPositionFragment target, View source) {
        super(target, source);
        MethodBeat.i(87195);
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type.
        target.mListView = Utils.findRequiredViewAsType(source, R.id.absFindJobSearchListView, "field 'mListView'", ListView.class);
        target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
        MethodBeat.o(87195);
    }

    @Override
    public void unbind() {
        MethodBeat.i(87196);
        SearchJobPositionFragment target = this.target;
        // Unbinding twice throws, because target was already set to null.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(87196);
            throw illegalStateException;
        }
        this.target = null;
        target.mListView = null;
        target.empty = null;
        super.unbind();
        MethodBeat.o(87196);
    }
}
