/*
 * The constructor looks up four required views inside the source view and assigns them to the
 * activity's fields. It then gives the resume row and the circle info row debounced click
 * listeners, which forward to onResumeClick and toCircleInfo. unbind undoes this once: it nulls
 * the fields and removes both listeners. A second call throws, because target is already null by
 * then.
 */
package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;
import android.widget.TextView;
import com.melverel.cloudoffice.View.MaterialRippleWithoutItem;
import com.melverel.cloudoffice.View.RoundedImageView;

/**
 * Binds the views and click handlers that CircleManageActivity declares with @BindView and @OnClick.
 */
public class CircleManageActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can clear the activity's fields; it becomes null in unbind, which is how
     * a repeated call is detected.
     */
    private CircleManageActivity target;
    /**
     * view0 and view1 keep the two clicked views so unbind can remove their listeners without
     * another lookup.
     */
    private View view0;
    private View view1;

    @UiThread
    public CircleManageActivity_ViewBinding(CircleManageActivity target, View source) {
        this.target = target;
        target.circleIcon = Utils.findRequiredViewAsType(source, R.id.riv_circle_icon, "field 'circleIcon'", RoundedImageView.class);
        target.circleId = Utils.findRequiredViewAsType(source, R.id.tv_circle_id, "field 'circleId'", TextView.class);
        target.circleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'circleName'", TextView.class);
        target.resumeLayout = Utils.findRequiredViewAsType(source, R.id.mri_resume, "field 'resumeLayout'", MaterialRippleWithoutItem.class);
        View view;
        // The same R.id.mri_resume view found for resumeLayout above also receives this click
        // listener.
        view = Utils.findRequiredView(source, R.id.mri_resume, "method 'onResumeClick'");
        view0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onResumeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_circle_info, "method 'toCircleInfo'");
        view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toCircleInfo();
            }
        });
    }

    @Override
    public void unbind() {
        CircleManageActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so any later call hits the state check above instead of touching the
        // fields again.
        this.target = null;
        target.circleIcon = null;
        target.circleId = null;
        target.circleName = null;
        target.resumeLayout = null;
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
    }
}
