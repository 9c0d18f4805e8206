package com.melverel.cloudoffice.UI.Attend.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Attend.view.AttendPunchButton;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds AttendMainFragment's layout views to its fields and wires three click handlers; unbind
 * reverses every assignment made here.
 */
public class AttendMainFragment_ViewBinding extends AttendBaseFragment_ViewBinding
{
    private AttendMainFragment target;
    /**
     * The clickable views are kept here as well as in target fields, so unbind can still detach
     * their listeners after the target fields are nulled.
     */
    private View viewStateUpdate;
    private View viewAttendAction;
    private View viewWifi;
    
    @UiThread
    public AttendMainFragment_ViewBinding(final AttendMainFragment target, final View view)
    {
        // The base binding fills the inherited fields first, then this class fills its own.
        super(target, view);
        MethodBeat.i(69724);
        this.target = target;
        // findRequiredView throws if the id is absent from the layout, so a missing view fails at
        // bind time rather than later as a null field.
        target.mContentLayout = Utils.findRequiredView(view, R.id.content_layout, "field 'mContentLayout'");
        target.textViewAttendDate = Utils.findRequiredViewAsType(view, R.id.tv_attend_date, "field 'textViewAttendDate'", TextView.class);
        target.recyclerViewList = Utils.findRequiredViewAsType(view, R.id.rv_main, "field 'recyclerViewList'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rlEmptyView = Utils.findRequiredViewAsType(view, R.id.rl_empty_main, "field 'rlEmptyView'", RelativeLayout.class);
        target.ivEmptyState = Utils.findRequiredViewAsType(view, R.id.iv_empty_state, "field 'ivEmptyState'", ImageView.class);
        target.tvEmptyInfo = Utils.findRequiredViewAsType(view, R.id.tv_empty_info, "field 'tvEmptyInfo'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(view, R.id.tv_state, "field 'tvState'", TextView.class);
        // The description names both the field and the click method, so a missing view reports
        // both uses.
        final View requiredView = Utils.findRequiredView(view, R.id.tv_state_update, "field 'tvStateUpdate' and method 'updateGps'");
        // castView throws if the found view is not a TextView.
        target.tvStateUpdate = Utils.castView(requiredView, R.id.tv_state_update, "field 'tvStateUpdate'", TextView.class);
        this.viewStateUpdate = requiredView;
        // The debouncing listener ignores a second tap that arrives before the next main-loop
        // pass, so a double tap calls updateGps once.
        requiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69780);
                target.updateGps();
                MethodBeat.o(69780);
            }
        });
        target.rl_bottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rl_bottom'", RelativeLayout.class);
        final View requiredView2 = Utils.findRequiredView(view, R.id.bt_action, "field 'mAttendBtn' and method 'attendAction'");
        target.mAttendBtn = Utils.castView(requiredView2, R.id.bt_action, "field 'mAttendBtn'", AttendPunchButton.class);
        this.viewAttendAction = requiredView2;
        requiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69879);
                target.attendAction();
                MethodBeat.o(69879);
            }
        });
        target.textViewTitleInfo = Utils.findRequiredViewAsType(view, R.id.tv_title_info, "field 'textViewTitleInfo'", TextView.class);
        target.flContent = Utils.findRequiredViewAsType(view, R.id.fl_content, "field 'flContent'", FlexboxLayout.class);
        final View requiredView3 = Utils.findRequiredView(view, R.id.iv_wifi, "field 'iv_wifi' and method 'onClickWifi'");
        target.iv_wifi = Utils.castView(requiredView3, R.id.iv_wifi, "field 'iv_wifi'", ImageView.class);
        this.viewWifi = requiredView3;
        requiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final View view) {
                MethodBeat.i(69781);
                target.onClickWifi();
                MethodBeat.o(69781);
            }
        });
        MethodBeat.o(69724);
    }
    
    @Override
    public void unbind() {
        MethodBeat.i(69725);
        final AttendMainFragment target = this.target;
        // A second unbind throws; MethodBeat.o runs before the throw so the trace entry and exit
        // stay paired.
        if (target == null) {
            final IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(69725);
            throw ex;
        }
        // Cleared first so any later unbind call hits the guard above.
        this.target = null;
        target.mContentLayout = null;
        target.textViewAttendDate = null;
        target.recyclerViewList = null;
        target.refreshLayout = null;
        target.rlEmptyView = null;
        target.ivEmptyState = null;
        target.tvEmptyInfo = null;
        target.tvState = null;
        target.tvStateUpdate = null;
        target.rl_bottom = null;
        target.mAttendBtn = null;
        target.textViewTitleInfo = null;
        target.flContent = null;
        target.iv_wifi = null;
        // Each listener captures target, so removing it drops the view's reference to the
        // fragment.
        this.viewStateUpdate.setOnClickListener(null);
        this.viewStateUpdate = null;
        this.viewAttendAction.setOnClickListener(null);
        this.viewAttendAction = null;
        this.viewWifi.setOnClickListener(null);
        this.viewWifi = null;
        // The base binding is released last, after this class's own fields.
        super.unbind();
        MethodBeat.o(69725);
    }
}
