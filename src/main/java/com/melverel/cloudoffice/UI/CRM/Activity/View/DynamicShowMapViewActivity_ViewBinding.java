package com.melverel.cloudoffice.UI.CRM.Activity.View;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Butter Knife-style binding: wires views and click handlers into the activity's fields and must
 * be undone with unbind before the activity is released.
 */
public class DynamicShowMapViewActivity_ViewBinding implements Unbinder {
    private DynamicShowMapViewActivity target;
    private View viewNavigationButton;
    private View viewNaviInfo;

    @UiThread
    public DynamicShowMapViewActivity_ViewBinding(DynamicShowMapViewActivity target, View source) {
        MethodBeat.i(51407);
        this.target = target;
        target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name_show, "field 'locationName'", TextView.class);
        target.locationDistance = Utils.findRequiredViewAsType(source, R.id.location_distance, "field 'locationDistance'", TextView.class);
        target.locationAddress = Utils.findRequiredViewAsType(source, R.id.location_address, "field 'locationAddress'", TextView.class);
        target.divider = Utils.findRequiredView(source, R.id.distance_divider, "field 'divider'");
        target.navigationIcon = Utils.findRequiredViewAsType(source, R.id.navigation_tip, "field 'navigationIcon'", ImageView.class);
        // The description string is what the required-view lookup reports if the layout lacks this
        // id, so a missing view fails here at construction rather than on first click.
        viewNavigationButton = Utils.findRequiredView(source, R.id.navigation_button, "method 'navigation'");
        // A debouncing listener drops clicks that arrive before the previous one finished
        // dispatching, so a fast double tap starts navigation only once.
        viewNavigationButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(51298);
                target.navigation();
                MethodBeat.o(51298);
            }
        });
        viewNaviInfo = Utils.findRequiredView(source, R.id.navi_info, "method 'reMark'");
        viewNaviInfo.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(51362);
                target.reMark();
                MethodBeat.o(51362);
            }
        });
        MethodBeat.o(51407);
    }

    @Override
    public void unbind() {
        MethodBeat.i(51408);
        // Copied into a local first so the field can be cleared before the views, making a second
        // unbind fail fast with the exception below.
        DynamicShowMapViewActivity target = this.target;
        if (target == null) {
            IllegalStateException localIllegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(51408);
            throw localIllegalStateException;
        } else {
            this.target = null;
            target.locationName = null;
            target.locationDistance = null;
            target.locationAddress = null;
            target.divider = null;
            target.navigationIcon = null;
            // Listeners are detached before the references are dropped; otherwise the anonymous
            // listeners would keep the activity reachable through the views.
            this.viewNavigationButton.setOnClickListener(null);
            this.viewNavigationButton = null;
            this.viewNaviInfo.setOnClickListener(null);
            this.viewNaviInfo = null;
            MethodBeat.o(51408);
        }
    }
}
