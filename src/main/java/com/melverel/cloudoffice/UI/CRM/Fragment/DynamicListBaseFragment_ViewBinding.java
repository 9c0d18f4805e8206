package com.melverel.cloudoffice.UI.CRM.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionButton;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of a DynamicListBaseFragment layout into its fields, and clears them again in
 * unbind.
 */
public class DynamicListBaseFragment_ViewBinding extends BaseFragment_ViewBinding {
    private DynamicListBaseFragment target;

    @UiThread
    public DynamicListBaseFragment_ViewBinding(DynamicListBaseFragment target, View source) {
        super(target, source);
        MethodBeat.i(52679);
        this.target = target;

        // The footer field is bound from the listView id, so the list view in the layout must be
        // of this footer type or the cast fails.
        target.listViewExtensionFooter = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listViewExtensionFooter'", FloatingActionListViewExtensionFooter.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.floatingActionButton = Utils.findRequiredViewAsType(source, R.id.fa_floating_button, "field 'floatingActionButton'", FloatingActionButton.class);
        // The only optional binding: autoScrollBackLayout stays null when the layout has no
        // scroll_back_layout, so callers must check it for null.
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.dynamicEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_dynamic, "field 'dynamicEmptyView'", TextView.class);
        // Required bindings throw at construction when the id is missing, so every layout used
        // with this fragment needs these ids.
        target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
        MethodBeat.o(52679);
    }

    @Override
    public void unbind() {
        MethodBeat.i(52680);
        DynamicListBaseFragment target = this.target;
        // A second unbind finds target already null and throws rather than silently doing nothing.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(52680);
            throw illegalStateException;
        } else {
            // The target is cleared before the fields so that any later unbind call fails fast.
            this.target = null;
            target.listViewExtensionFooter = null;
            target.swipe_refresh_layout = null;
            target.floatingActionButton = null;
            target.autoScrollBackLayout = null;
            target.dynamicEmptyView = null;
            target.content = null;
            super.unbind();
            MethodBeat.o(52680);
        }
    }
}
