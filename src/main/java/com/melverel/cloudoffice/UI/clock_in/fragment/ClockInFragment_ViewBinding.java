package com.melverel.cloudoffice.UI.clock_in.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of a ClockInFragment layout into its fields, and unbind clears them again so the
 * fragment holds no views after its own are destroyed.
 */
public class ClockInFragment_ViewBinding extends BaseFragment_ViewBinding {
    private ClockInFragment target;

    @UiThread
    public ClockInFragment_ViewBinding(ClockInFragment target, View source) {
        // The base binding runs first so views bound by the parent class are set before this
        // class's fields.
        super(target, source);
        MethodBeat.i(84597);
        this.target = target;

        target.layout_swipe_refresh = Utils.findRequiredViewAsType(source, R.id.layout_swipe_refresh, "field 'layout_swipe_refresh'", SwipeRefreshLayout.class);
        target.layout_month_view = Utils.findRequiredViewAsType(source, R.id.layout_month_view, "field 'layout_month_view'", FrameLayout.class);
        target.layout_week_view = Utils.findRequiredViewAsType(source, R.id.layout_week_view, "field 'layout_week_view'", FrameLayout.class);
        target.lv_fragment_clock = Utils.findRequiredViewAsType(source, R.id.lv_fragment_clock, "field 'lv_fragment_clock'", ListView.class);
        target.ll_adapter_fragment_clock_history_head_address = Utils.findRequiredViewAsType(source, R.id.ll_adapter_fragment_clock_history_head_address, "field 'll_adapter_fragment_clock_history_head_address'", LinearLayout.class);
        target.tv_adapter_fragment_clock_history_head = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragment_clock_history_head, "field 'tv_adapter_fragment_clock_history_head'", TextView.class);
        target.tv_adapter_fragment_clock_card_address = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragment_clock_card_address, "field 'tv_adapter_fragment_clock_card_address'", TextView.class);
        target.tv_adapter_fragment_clock_open_location = Utils.findRequiredViewAsType(source, R.id.tv_adapter_fragment_clock_open_location, "field 'tv_adapter_fragment_clock_open_location'", TextView.class);
        target.iv_adapter_clock_open_location = Utils.findRequiredViewAsType(source, R.id.iv_adapter_clock_open_location, "field 'iv_adapter_clock_open_location'", ImageView.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", CommonEmptyView.class);
        target.ll_clock_history_head = Utils.findRequiredViewAsType(source, R.id.ll_clock_history_head, "field 'll_clock_history_head'", LinearLayout.class);
        target.tv_clock_history_head = Utils.findRequiredViewAsType(source, R.id.tv_clock_history_head, "field 'tv_clock_history_head'", TextView.class);
        target.tv_clock_card_times = Utils.findRequiredViewAsType(source, R.id.tv_clock_card_times, "field 'tv_clock_card_times'", TextView.class);
        target.ll_fragent_no_clock_in = Utils.findRequiredViewAsType(source, R.id.ll_fragent_no_clock_in, "field 'll_fragent_no_clock_in'", LinearLayout.class);
        // The field name and the view id differ here; the message names the field, so a missing
        // view is reported as 'tv_no_clock_title'.
        target.tv_no_clock_title = Utils.findRequiredViewAsType(source, R.id.no_clock_title, "field 'tv_no_clock_title'", TextView.class);
        // Bound as a plain View with no type check, so any view class may carry this id.
        target.layout_content = Utils.findRequiredView(source, R.id.layout_content, "field 'layout_content'");
        target.sw_refresh_layout_clock = Utils.findRequiredViewAsType(source, R.id.sw_refresh_layout_clock, "field 'sw_refresh_layout_clock'", SwipeRefreshLayout.class);
        MethodBeat.o(84597);
    }

    @Override
    public void unbind() {
        MethodBeat.i(84598);
        ClockInFragment target = this.target;
        // Unbinding twice is an error: the first call clears target, so a second call always
        // throws.
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(84598);
            throw illegalStateException;
        }
        // Cleared before the fields so a throw partway through still counts as unbound.
        this.target = null;

        target.layout_swipe_refresh = null;
        target.layout_month_view = null;
        target.layout_week_view = null;
        target.lv_fragment_clock = null;
        target.ll_adapter_fragment_clock_history_head_address = null;
        target.tv_adapter_fragment_clock_history_head = null;
        target.tv_adapter_fragment_clock_card_address = null;
        target.tv_adapter_fragment_clock_open_location = null;
        target.iv_adapter_clock_open_location = null;
        target.empty_view = null;
        target.ll_clock_history_head = null;
        target.tv_clock_history_head = null;
        target.tv_clock_card_times = null;
        target.ll_fragent_no_clock_in = null;
        target.tv_no_clock_title = null;
        target.layout_content = null;
        target.sw_refresh_layout_clock = null;

        // The parent's fields are released last, after this class's own.
        super.unbind();
        MethodBeat.o(84598);
    }
}
