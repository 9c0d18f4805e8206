package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Extends the base binding so the inherited mLoading is bound too, before the list wiring below.
 */
public class NewsCompanyListFragment_ViewBinding extends NewsBaseFragment_ViewBinding {

    private com.melverel.cloudoffice.UI.News.Fragment.NewsCompanyListFragment target;

    private View viewListFilter;

    @UiThread
    public NewsCompanyListFragment_ViewBinding(final com.melverel.cloudoffice.UI.News.Fragment.NewsCompanyListFragment target, View source) {
        super(target, source);
        MethodBeat.i(72290);

        this.target = target;

        View view;
        // A required lookup: a layout without list_filter throws here while the fragment view is
        // built.
        view = Utils.findRequiredView(source, R.id.list_filter, "field 'mListView' and method 'onItemClick'");
        target.mListView = Utils.castView(view, R.id.list_filter, "field 'mListView'", ListView.class);
        viewListFilter = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
                MethodBeat.i(72407);
                target.onItemClick(p2);
                MethodBeat.o(72407);
            }
        });

        MethodBeat.o(72290);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72291);

        com.melverel.cloudoffice.UI.News.Fragment.NewsCompanyListFragment target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72291);
            throw e;
        }
        this.target = null;

        // The subclass field is cleared first; super.unbind then clears mLoading and itself throws
        // on a repeat call.
        target.mListView = null;

        ((AdapterView<?>) viewListFilter).setOnItemClickListener(null);
        viewListFilter = null;

        super.unbind();

        MethodBeat.o(72291);
    }
}
