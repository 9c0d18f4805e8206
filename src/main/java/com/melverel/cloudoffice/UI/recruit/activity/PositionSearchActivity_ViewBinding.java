/*
 * Connects PositionSearchActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id in the source view and stores it in the target's
 * fields. It then attaches debounced click listeners to the group, position and time layouts and
 * keeps those three views so unbind can detach them. unbind clears the target reference, nulls
 * every bound field and removes the listeners, and a second call throws.
 */
package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the views and click handlers that PositionSearchActivity declares with @BindView and @OnClick.
 */
public class PositionSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a null value means the bindings were already
     * cleared.
     */
    private PositionSearchActivity target;
    /**
     * view0, view1 and view2 hold the group, position and time layouts, in that order, so that
     * unbind can remove their listeners.
     */
    private View view0;
    private View view1;
    private View view2;

    @UiThread
    public PositionSearchActivity_ViewBinding(PositionSearchActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.layoutPosition = Utils.findRequiredViewAsType(source, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.layoutGroup = Utils.findRequiredViewAsType(source, R.id.layout_group, "field 'layoutGroup'", LinearLayout.class);
        target.ivGroup = Utils.findRequiredViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        target.layoutTime = Utils.findRequiredViewAsType(source, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        target.ivTime = Utils.findRequiredViewAsType(source, R.id.iv_time, "field 'ivTime'", ImageView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        View view;
        // layout_group is both a bound field and a click target; its click runs onContactClick,
        // while the position and time layouts call the handlers that match their names.
        view = Utils.findRequiredView(source, R.id.layout_group, "method 'onContactClick'");
        view0 = view;
        // DebouncingOnClickListener drops further clicks that arrive before the current one has
        // been handled, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_position, "method 'onPositionClick'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPositionClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_time, "method 'onTimeClick'");
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTimeClick();
            }
        });
    }

    @Override
    public void unbind() {
        PositionSearchActivity target = this.target;
        // Guards against a second unbind; by then every field is already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.categoryLayout = null;
        target.mSearchView = null;
        target.layoutPosition = null;
        target.ivPosition = null;
        target.tvPosition = null;
        target.layoutGroup = null;
        target.ivGroup = null;
        target.tvGroup = null;
        target.layoutTime = null;
        target.ivTime = null;
        target.tvTime = null;
        // Clearing the listeners stops the layouts from holding the activity through the anonymous
        // handlers that capture target.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
    }
}
