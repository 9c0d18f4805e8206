package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the four views required by the layout. A missing id fails at bind time, not later at first
 * use.
 */
public class ChoiceRecentContactFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private ChoiceRecentContactFragment target;

    @UiThread
    public ChoiceRecentContactFragment_ViewBinding(ChoiceRecentContactFragment target, View source) {
        super(target, source);
        // Every exit from the traced region closes its bracket, including the throw path in
        // unbind.
        MethodBeat.i(60060);
        this.target = target;
        target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", ListView.class);
        target.mLoadingView = Utils.findRequiredView(source, R.id.loading_view, "field 'mLoadingView'");
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mAutoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'mAutoScrollBackLayout'", AutoScrollBackLayout.class);
        MethodBeat.o(60060);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60061);
        ChoiceRecentContactFragment target = this.target;
        // Unbinding twice is an error, because target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(60061);
            throw illegalStateException;
        }
        this.target = null;
        // Views are nulled after unbind, so fragment callbacks arriving later must not touch them.
        target.mListView = null;
        target.mLoadingView = null;
        target.mSwipeRefreshLayout = null;
        target.mAutoScrollBackLayout = null;
        super.unbind();
        MethodBeat.o(60061);
    }
}
