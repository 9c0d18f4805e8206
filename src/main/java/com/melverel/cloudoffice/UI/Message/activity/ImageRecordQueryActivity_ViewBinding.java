package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of ImageRecordQueryActivity to its fields and clears them again in unbind; each
 * instance serves one activity, from construction until unbind.
 */
public class ImageRecordQueryActivity_ViewBinding implements Unbinder {
    private ImageRecordQueryActivity activity;

    @UiThread
    public ImageRecordQueryActivity_ViewBinding(ImageRecordQueryActivity target, View source) {
        // Every MethodBeat.i here is paired with an o carrying the same number on each exit path,
        // the throwing one included.
        MethodBeat.i(55669);
        this.activity = target;
        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type, so the layout must hold all fifteen ids below.
        target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
        target.title_date_txt = Utils.findRequiredViewAsType(source, R.id.title_date_txt, "field 'title_date_txt'", TextView.class);
        target.recycler_image = Utils.findRequiredViewAsType(source, R.id.recycler_image, "field 'recycler_image'", RecyclerView.class);
        target.floot_title = Utils.findRequiredViewAsType(source, R.id.floot_layout, "field 'floot_title'", FrameLayout.class);
        // bottom_layout is looked up without a type check, so any View type is accepted for it.
        target.bottom_layout = Utils.findRequiredView(source, R.id.bottom_layout, "field 'bottom_layout'");
        target.share_btn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'share_btn'", TextView.class);
        target.down_btn = Utils.findRequiredViewAsType(source, R.id.down_btn, "field 'down_btn'", TextView.class);
        target.collect_btn = Utils.findRequiredViewAsType(source, R.id.collect_btn, "field 'collect_btn'", TextView.class);
        target.delete_btn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'delete_btn'", TextView.class);
        target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", RelativeLayout.class);
        target.layout_collect = Utils.findRequiredViewAsType(source, R.id.layout_collect, "field 'layout_collect'", RelativeLayout.class);
        target.layout_delete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'layout_delete'", RelativeLayout.class);
        target.layout_down = Utils.findRequiredViewAsType(source, R.id.layout_down, "field 'layout_down'", RelativeLayout.class);
        MethodBeat.o(55669);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(55670);
        ImageRecordQueryActivity target = this.activity;
        // A second unbind finds the field already null and throws, so each binding may be unbound
        // only once.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(55670);
            throw illegalStateException;
        }
        // The binding drops its own reference before the target's fields, so a later unbind hits
        // the guard above.
        this.activity = null;
        target.autoScrollBackLayout = null;
        target.swipeRefreshLayout = null;
        target.tv_empty = null;
        target.title_date_txt = null;
        target.recycler_image = null;
        target.floot_title = null;
        target.bottom_layout = null;
        target.share_btn = null;
        target.down_btn = null;
        target.collect_btn = null;
        target.delete_btn = null;
        target.layout_share = null;
        target.layout_collect = null;
        target.layout_delete = null;
        target.layout_down = null;
        MethodBeat.o(55670);
    }
}
