package com.melverel.cloudoffice.UI.MapCommonUI.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.MapCommonUI.View.ListViewExtensionFooterWithGestures;

/**
 * Binds the fragment's views after the base binding; every view except initTips is required and
 * fails binding if missing from the layout.
 */
public class MapCommonBaseFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
    private MapCommonBaseFragment target;

    public MapCommonBaseFragment_ViewBinding(MapCommonBaseFragment target, View source) {
        super(target, source);
        // Tracing begin and end markers wrap the body; each exit path closes its marker before
        // leaving.
        MethodBeat.i(62835);
        this.target = target;
        target.contentList = Utils.findRequiredViewAsType(source, R.id.local_content_list, "field 'contentList'",
                ListViewExtensionFooterWithGestures.class);
        // initTips is optional, so it may stay null when the layout lacks R.id.tv_push_new.
        target.initTips = Utils.findOptionalViewAsType(source, R.id.tv_push_new, "field 'initTips'", TextView.class);
        target.mapLayout = Utils.findRequiredViewAsType(source, R.id.container, "field 'mapLayout'", FrameLayout.class);
        target.mapViewContainer = Utils.findRequiredViewAsType(source, R.id.map_view_container,
                "field 'mapViewContainer'", FrameLayout.class);
        target.listContainer = Utils.findRequiredViewAsType(source, R.id.map_list_container, "field 'listContainer'",
                FrameLayout.class);
        target.rootView = Utils.findRequiredView(source, R.id.root_view, "field 'rootView'");
        MethodBeat.o(62835);
    }

    @Override
    public void unbind() {
        MethodBeat.i(62836);
        MapCommonBaseFragment target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(62836);
            throw illegalStateException;
        }
        // Views are nulled after unbind, so delayed tasks in the fragment must check them before
        // use.
        this.target = null;
        target.contentList = null;
        target.initTips = null;
        target.mapLayout = null;
        target.mapViewContainer = null;
        target.listContainer = null;
        target.rootView = null;
        super.unbind();
        MethodBeat.o(62836);
    }
}
