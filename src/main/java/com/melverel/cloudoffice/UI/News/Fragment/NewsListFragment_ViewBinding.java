package com.melverel.cloudoffice.UI.News.Fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the list fragment's views after the base binding has bound the shared ones; unbind clears
 * them in reverse so a second unbind fails fast.
 */
public class NewsListFragment_ViewBinding extends NewsBaseFragment_ViewBinding {
    private NewsListFragment target;

    @UiThread
    public NewsListFragment_ViewBinding(NewsListFragment newsListFragment, View view) {
        super(newsListFragment, view);
        MethodBeat.i(72376);
        this.target = newsListFragment;
        newsListFragment.mListView = Utils.findRequiredViewAsType(view, R.id.list, "field 'mListView'", FloatingActionListViewExtensionFooter.class);
        newsListFragment.mRefreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The only optional view here: a layout without scroll_back_layout leaves the field null,
        // so callers must null-check autoScrollBackLayout.
        newsListFragment.autoScrollBackLayout = Utils.findOptionalViewAsType(view, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        newsListFragment.emptyView = Utils.findRequiredView(view, R.id.empty_view, "field 'emptyView'");
        newsListFragment.noNetwork = Utils.findRequiredViewAsType(view, R.id.no_network, "field 'noNetwork'", LinearLayout.class);
        MethodBeat.o(72376);
    }

    @Override
    public void unbind() {
        MethodBeat.i(72377);
        NewsListFragment newsListFragment = this.target;
        // A null target means unbind already ran; throwing keeps a double unbind from silently
        // passing.
        if (newsListFragment == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(72377);
            throw illegalStateException;
        }
        // Clearing target first makes any later unbind hit the guard above even if the field
        // clearing below throws.
        this.target = null;
        newsListFragment.mListView = null;
        newsListFragment.mRefreshLayout = null;
        newsListFragment.autoScrollBackLayout = null;
        newsListFragment.emptyView = null;
        newsListFragment.noNetwork = null;
        // The base class unbinds last, after this class has dropped its own references.
        super.unbind();
        MethodBeat.o(72377);
    }
}
