package com.melverel.cloudoffice.UI.Me.Fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;

/**
 * Binds the search list, the loading layout and the empty view. Each id is required, so a missing
 * or mistyped view throws during binding.
 */
public class FolderQueryFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private FolderQueryFragment target;

    @UiThread
    public FolderQueryFragment_ViewBinding(FolderQueryFragment target, View source) {
        super(target, source);
        MethodBeat.i(77390);
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.lv_folder_search, "field 'listView'", ListView.class);
        target.rl_loading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rl_loading'", RelativeLayout.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        MethodBeat.o(77390);
    }

    @Override
    public void unbind() {
        MethodBeat.i(77391);
        FolderQueryFragment target = this.target;
        // unbind may run only once; a second call throws.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(77391);
            throw e;
        }
        // The target is cleared first, then this class's three views, and only then the base class
        // bindings through super.unbind.
        this.target = null;

        target.listView = null;
        target.rl_loading = null;
        target.empty_view = null;

        super.unbind();
        MethodBeat.o(77391);
    }
}
