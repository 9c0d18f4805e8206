package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListView;

/**
 * Binds GroupContactFragment's views from source by id. Every view is required, so a missing id
 * fails at bind time.
 */
public class GroupContactFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private GroupContactFragment target;

    @UiThread
    public GroupContactFragment_ViewBinding(GroupContactFragment target, View source) {
        super(target, source);
        MethodBeat.i(60852);
        this.target = target;
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FloatingActionListView.class);
        target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
        target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
        MethodBeat.o(60852);
    }

    @Override
    public void unbind() {
        MethodBeat.i(60853);
        GroupContactFragment target = this.target;
        // target is nulled below, so a second unbind throws here instead of clearing twice.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // Trace exit is recorded before the throw so entry and exit stay paired.
            MethodBeat.o(60853);
            throw illegalStateException;
        }
        this.target = null;
        target.autoScrollBackLayout = null;
        target.mListView = null;
        target.loading_view = null;
        target.content_layout = null;
        // The subclass fields are cleared first, then the base class unbinds its own.
        super.unbind();
        MethodBeat.o(60853);
    }
}
