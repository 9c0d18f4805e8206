package com.melverel.cloudoffice.UI.Message.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Task.View.SearchTabUILinearLayout;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds every view field of the activity from the inflated layout, and clears them all again in
 * unbind.
 */
public class AdministratorOperationRecordActivity_ViewBinding implements Unbinder {

    @UiThread
    public AdministratorOperationRecordActivity_ViewBinding(AdministratorOperationRecordActivity target, View source) {
        MethodBeat.i(55714);
        this.target = target;
        target.layout_bg_choose = Utils.findRequiredViewAsType(source, R.id.layout_bg_choose, "field 'layout_bg_choose'", SearchTabUILinearLayout.class);
        target.layout_bg_type = Utils.findRequiredViewAsType(source, R.id.layout_bg_type, "field 'layout_bg_type'", SearchTabUILinearLayout.class);
        target.layout_bg_time = Utils.findRequiredViewAsType(source, R.id.layout_bg_time, "field 'layout_bg_time'", SearchTabUILinearLayout.class);
        target.category_type = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'category_type'", TextView.class);
        target.category_time = Utils.findRequiredViewAsType(source, R.id.category_time, "field 'category_time'", TextView.class);
        target.category_time_layout = Utils.findRequiredViewAsType(source, R.id.category_time_layout, "field 'category_time_layout'", LinearLayout.class);
        target.category_type_layout = Utils.findRequiredViewAsType(source, R.id.category_type_layout, "field 'category_type_layout'", LinearLayout.class);
        target.category_choose_layout = Utils.findRequiredViewAsType(source, R.id.category_choose_layout, "field 'category_choose_layout'", LinearLayout.class);
        // The field name differs from its id, category_choose; renaming either side has to keep
        // this mapping in step.
        target.mMemberChooseTv = Utils.findRequiredViewAsType(source, R.id.category_choose, "field 'mMemberChooseTv'", TextView.class);
        // These five fields are bound as plain View with no type check, so their declared types in
        // the activity must accept a View.
        target.type_view_show = Utils.findRequiredView(source, R.id.type_view_show, "field 'type_view_show'");
        target.type_view_hide = Utils.findRequiredView(source, R.id.type_view_hide, "field 'type_view_hide'");
        target.time_view_show = Utils.findRequiredView(source, R.id.time_view_show, "field 'time_view_show'");
        target.time_view_hide = Utils.findRequiredView(source, R.id.time_view_hide, "field 'time_view_hide'");
        target.layout_category_btn = Utils.findRequiredView(source, R.id.layout_category_btn, "field 'layout_category_btn'");
        target.iv_choose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'iv_choose'", ImageView.class);
        target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
        target.iv_time = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'iv_time'", ImageView.class);
        target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
        target.auto_scroll_back_layout = Utils.findRequiredViewAsType(source, R.id.auto_scroll_back_layout, "field 'auto_scroll_back_layout'", AutoScrollBackLayout.class);
        target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", FloatingActionListViewExtensionFooter.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        target.emptyBackground = Utils.findRequiredViewAsType(source, R.id.empty_background, "field 'emptyBackground'", TextView.class);
        target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
        MethodBeat.o(55714);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is cleared on the first call; callers must unbind
        // exactly once.
        MethodBeat.i(55715);
        AdministratorOperationRecordActivity target = this.target;
        if (target == null) {
            MethodBeat.o(55715);
            // MethodBeat.o runs before the throw so that the trace entry opened above is still
            // closed on this path.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so the instance counts as unbound even if clearing a
        // field fails.
        this.target = null;
        target.layout_bg_choose = null;
        target.layout_bg_type = null;
        target.layout_bg_time = null;
        target.category_type = null;
        target.category_time = null;
        target.category_time_layout = null;
        target.category_type_layout = null;
        target.category_choose_layout = null;
        target.mMemberChooseTv = null;
        target.type_view_show = null;
        target.type_view_hide = null;
        target.time_view_show = null;
        target.time_view_hide = null;
        target.layout_category_btn = null;
        target.iv_choose = null;
        target.iv_type = null;
        target.iv_time = null;
        target.swipe_refresh_layout = null;
        target.auto_scroll_back_layout = null;
        target.list_view = null;
        target.emptyView = null;
        target.emptyBackground = null;
        target.tv_count = null;
        MethodBeat.o(55715);
    }

    private AdministratorOperationRecordActivity target;
}
