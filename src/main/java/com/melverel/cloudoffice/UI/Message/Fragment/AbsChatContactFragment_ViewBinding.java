package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the contact fragment's views; all are required, so any missing id throws at bind time.
 */
public class AbsChatContactFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private AbsChatContactFragment target;

    @UiThread
    public AbsChatContactFragment_ViewBinding(AbsChatContactFragment target, View source) {
        super(target, source);
        MethodBeat.i(59845);
        this.target = target;

        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'",
                FloatingActionListView.class);
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'",
                FrameLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_recent_contacts_fragments, "field 'refreshLayout'",
                SwipeRefreshLayout.class);
        target.layout_fold_click = Utils.findRequiredViewAsType(source, R.id.layout_fold_click, "field 'layout_fold_click'",
                LinearLayout.class);
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'",
                AutoScrollBackLayout.class);
        target.tv_fold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tv_fold'", TextView.class);
        target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
        MethodBeat.o(59845);
    }

    /**
     * Clears the fields before the parent unbinds. Unbinding twice throws because target is
     * already null.
     */
    @Override
    public void unbind() {
        MethodBeat.i(59846);
        AbsChatContactFragment target = this.target;
        if (target == null) {
            MethodBeat.o(59846);
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mListView = null;
        target.content_layout = null;
        target.refreshLayout = null;
        target.layout_fold_click = null;
        target.autoScrollBackLayout = null;
        target.tv_fold = null;
        target.loading_view = null;

        super.unbind();
        MethodBeat.o(59846);
    }
}
