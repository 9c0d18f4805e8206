package com.melverel.cloudoffice.UI.Me.Activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.RadarScanView;

/**
 * View binding for BaseRadarActivity. It fills the protected views and routes the cancel button to
 * OnCancelClick.
 */
public class BaseRadarActivity_ViewBinding<T extends BaseRadarActivity> implements Unbinder {

    protected T target;

    private View cancelButtonView;

    public BaseRadarActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.logoImg = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'logoImg'", CircleImageView.class);
        target.discover_counts = Utils.findRequiredViewAsType(source, R.id.discover_find_counts, "field 'discover_counts'", TextView.class);

        target.radarview = Utils.findRequiredViewAsType(source, R.id.radarview, "field 'radarview'", RadarScanView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.find_results, "field 'listView'", ListView.class);
        // The radar hint and title are bound as plain views because only their margin layout
        // params are changed.
        target.radarHint = Utils.findRequiredView(source, R.id.layout_radar_hint, "field 'radarHint'");
        target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");

        View view;
        // Cancel has no field of its own; the view is kept here only so unbind can remove its
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_cancel,
                "method 'OnCancelClick'");
        cancelButtonView = view;
        // The debounced click stops repeated taps from calling finish more than once in a burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnCancelClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTip = null;
        target.logoImg = null;
        target.discover_counts = null;
        target.radarview = null;
        target.listView = null;
        target.radarHint = null;
        target.title = null;

        // Removing the listener drops the last reference from the button back to the activity.
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;

        this.target = null;
    }
}
