package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melverel.cloudoffice.R;

/**
 * Binds the activity's views and routes taps on the four filter tabs to its handlers. unbind
 * undoes both.
 */
public class ResumeMatchingActivity_ViewBinding implements Unbinder {
    private ResumeMatchingActivity activity;

    private View positionView;
    private View experienceView;
    private View educationView;
    private View screenView;

    @UiThread
    public ResumeMatchingActivity_ViewBinding(ResumeMatchingActivity target, View source) {
        com.tencent.matrix.trace.core.MethodBeat.i(37952);
        this.activity = target;

        // The required lookups throw if the id is missing from the layout, naming the field in the
        // message.
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        // Each clickable layout is kept in its own field so unbind can still remove its listener
        // after the activity's fields are nulled.
        View view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPosition'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        positionView = view;
        // DebouncingOnClickListener drops taps on any debounced view until clicking is re-enabled
        // on the main thread. A quick double tap therefore runs only one handler, so it cannot
        // open and close a panel at once or start a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                com.tencent.matrix.trace.core.MethodBeat.i(37546);
                target.onPosition();
                com.tencent.matrix.trace.core.MethodBeat.o(37546);
            }
        });
        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        target.ivExperience = Utils.findRequiredViewAsType(source, R.id.iv_experience, "field 'ivExperience'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_experience, "field 'layoutExperience' and method 'onExpericeClick'");
        target.layoutExperience = Utils.castView(view, R.id.layout_experience, "field 'layoutExperience'", LinearLayout.class);
        experienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                com.tencent.matrix.trace.core.MethodBeat.i(37113);
                target.onExpericeClick();
                com.tencent.matrix.trace.core.MethodBeat.o(37113);
            }
        });
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_education, "field 'layoutEducation' and method 'onEducationClick'");
        target.layoutEducation = Utils.castView(view, R.id.layout_education, "field 'layoutEducation'", LinearLayout.class);
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                com.tencent.matrix.trace.core.MethodBeat.i(37789);
                target.onEducationClick();
                com.tencent.matrix.trace.core.MethodBeat.o(37789);
            }
        });
        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_screen, "field 'layoutScreen' and method 'onMoreScreen'");
        target.layoutScreen = Utils.castView(view, R.id.layout_screen, "field 'layoutScreen'", LinearLayout.class);
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                com.tencent.matrix.trace.core.MethodBeat.i(36969);
                target.onMoreScreen();
                com.tencent.matrix.trace.core.MethodBeat.o(36969);
            }
        });
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        com.tencent.matrix.trace.core.MethodBeat.o(37952);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.tencent.matrix.trace.core.MethodBeat.i(37953);
        ResumeMatchingActivity target = activity;
        // Unbinding twice throws. The exit marker is recorded before the throw to stay paired with
        // the entry marker.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            com.tencent.matrix.trace.core.MethodBeat.o(37953);
            throw e;
        }
        activity = null;

        // The view fields are cleared so the activity no longer holds the view tree after
        // unbinding.
        target.toolbarTitle = null;
        target.toolbar = null;
        target.tvPosition = null;
        target.ivPosition = null;
        target.layoutPosition = null;
        target.tvExperience = null;
        target.ivExperience = null;
        target.layoutExperience = null;
        target.tvEducation = null;
        target.ivEducation = null;
        target.layoutEducation = null;
        target.tvScreen = null;
        target.ivScreen = null;
        target.layoutScreen = null;
        target.categoryLayout = null;

        // The listeners are removed so the views no longer call back into the activity.
        positionView.setOnClickListener(null);
        positionView = null;
        experienceView.setOnClickListener(null);
        experienceView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        screenView.setOnClickListener(null);
        screenView = null;
        com.tencent.matrix.trace.core.MethodBeat.o(37953);
    }
}
