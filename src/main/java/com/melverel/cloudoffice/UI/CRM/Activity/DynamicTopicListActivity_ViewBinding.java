package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.TagGroup;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the three views of DynamicTopicListActivity after the base class has bound its own.
 */
public class DynamicTopicListActivity_ViewBinding extends AbsDynamicCloseActivity_ViewBinding {
    private DynamicTopicListActivity target;

    @UiThread
    public DynamicTopicListActivity_ViewBinding(DynamicTopicListActivity target, View source) {
        super(target, source);
        MethodBeat.i(50955);

        this.target = target;

        // Each lookup throws if the layout lacks the view, so the activity fields are non-null
        // after binding.
        target.tag_list = Utils.findRequiredViewAsType(source, R.id.tag_list, "field 'tag_list'", TagGroup.class);
        target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
        target.mDynamicCountTv = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_count, "field 'mDynamicCountTv'", TextView.class);
        MethodBeat.o(50955);
    }

    @Override
    public void unbind() {
        DynamicTopicListActivity target = this.target;
        MethodBeat.i(50956);
        // A second unbind throws, because target has already been cleared.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(50956);
            throw illegalStateException;
        }
        this.target = null;

        target.tag_list = null;
        target.search_view = null;
        target.mDynamicCountTv = null;

        // Subclass fields are cleared before the base class unbinds.
        super.unbind();
        MethodBeat.o(50956);
    }
}
