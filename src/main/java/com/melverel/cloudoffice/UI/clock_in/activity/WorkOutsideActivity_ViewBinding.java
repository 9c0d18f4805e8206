package com.melverel.cloudoffice.UI.clock_in.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RoundedButton;

/**
 * Binds the views of a WorkOutsideActivity and routes their clicks to its handlers; unbind()
 * undoes both and may be called only once.
 */
public class WorkOutsideActivity_ViewBinding implements Unbinder {
    private WorkOutsideActivity target;

    /**
     * The clickable views are kept here so unbind() can remove their listeners after the target's
     * fields have been cleared.
     */
    private View refreshView;
    private View clockView;
    private View addMapView;
    private View delMapView;

    @UiThread
    public WorkOutsideActivity_ViewBinding(WorkOutsideActivity target, View source) {
        MethodBeat.i(84314);
        this.target = target;

        View view;
        // findRequiredView throws if an id is missing from the layout, so every id bound here must
        // exist in the layout the activity inflates.
        target.mapOutside = Utils.findRequiredViewAsType(source, R.id.map_outside, "field 'mapOutside'", MapView.class);
        view = Utils.findRequiredView(source, R.id.ll_outside_refresh, "field 'llOutsideRefresh' and method 'refrshClick'");
        target.llOutsideRefresh = Utils.castView(view, R.id.ll_outside_refresh, "field 'llOutsideRefresh'", LinearLayout.class);
        refreshView = view;
        // Debouncing drops a second tap that arrives before the first click is handled, so refresh
        // cannot fire twice from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84351);
                target.refrshClick();
                MethodBeat.o(84351);
            }
        });
        target.tvOutsideClockItemAddress = Utils.findRequiredViewAsType(source, R.id.tv_outside_clock_item_address, "field 'tvOutsideClockItemAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_adapter_outside_clock_i, "field 'tvAdapterOutsideClockI' and method 'outsideClock'");
        target.tvAdapterOutsideClockI = Utils.castView(view, R.id.tv_adapter_outside_clock_i, "field 'tvAdapterOutsideClockI'", RoundedButton.class);
        clockView = view;
        // The clock button is debounced too, so a fast double tap records one clock action, not
        // two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84316);
                target.outsideClock();
                MethodBeat.o(84316);
            }
        });
        target.llOutsideClockButton = Utils.findRequiredViewAsType(source, R.id.ll_outside_clock_button, "field 'llOutsideClockButton'", LinearLayout.class);
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'", TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.add_map, "field 'addMap' and method 'largeMap'");
        target.addMap = Utils.castView(view, R.id.add_map, "field 'addMap'", ImageView.class);
        addMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84352);
                target.largeMap();
                MethodBeat.o(84352);
            }
        });
        // The field is named delMsp while the id is del_map; both must stay as they are or the
        // binding no longer matches the activity.
        view = Utils.findRequiredView(source, R.id.del_map, "field 'delMsp' and method 'smallMap'");
        target.delMsp = Utils.castView(view, R.id.del_map, "field 'delMsp'", ImageView.class);
        delMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(84313);
                target.smallMap();
                MethodBeat.o(84313);
            }
        });
        // The entry and exit calls with the same number bracket the method for tracing; every
        // return path must close the one it opened.
        MethodBeat.o(84314);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(84315);
        WorkOutsideActivity target = this.target;
        // A second unbind() finds the target already null and throws instead of clearing things
        // twice.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The trace exit is closed before the throw so the bracket stays balanced on this path
            // too.
            MethodBeat.o(84315);
            throw exception;
        } else {
            // The target is dropped first, so any later call to unbind() takes the error branch.
            this.target = null;
            target.mapOutside = null;
            target.llOutsideRefresh = null;
            target.tvOutsideClockItemAddress = null;
            target.tvAdapterOutsideClockI = null;
            target.llOutsideClockButton = null;
            target.toolbarClose = null;
            target.toolbarTitle = null;
            target.addMap = null;
            target.delMsp = null;
            // Listeners are removed before the references are dropped so the views stop calling
            // into the released activity.
            this.refreshView.setOnClickListener(null);
            this.refreshView = null;
            this.clockView.setOnClickListener(null);
            this.clockView = null;
            this.addMapView.setOnClickListener(null);
            this.addMapView = null;
            this.delMapView.setOnClickListener(null);
            this.delMapView = null;
            MethodBeat.o(84315);
        }
    }
}
