package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds views and clicks for ResumeMatchingSearchActivity. Every view here is required, so a
 * missing id or a wrong type fails at bind time with the field name in the message.
 */
public class ResumeMatchingSearchActivity_ViewBinding implements Unbinder {
    private ResumeMatchingSearchActivity target;

    @UiThread
    public ResumeMatchingSearchActivity_ViewBinding(ResumeMatchingSearchActivity target, View source) {
        this.target = target;
        MethodBeat.i(38923);

        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPosition'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
        // The clickable view is kept so unbind can remove its listener.
        positionView = view;
        // The debouncing listener drops repeat clicks that arrive before the first one is handled,
        // so a double tap opens one panel.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38331);
                target.onPosition();
                MethodBeat.o(38331);
            }
        });

        target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
        target.ivExperience = Utils.findRequiredViewAsType(source, R.id.iv_experience, "field 'ivExperience'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_experience, "field 'layoutExperience' and method 'onExpericeClick'");
        target.layoutExperience = Utils.castView(view, R.id.layout_experience, "field 'layoutExperience'", LinearLayout.class);
        experienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38949);
                target.onExpericeClick();
                MethodBeat.o(38949);
            }
        });

        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.ivEducation = Utils.findRequiredViewAsType(source, R.id.iv_education, "field 'ivEducation'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_education, "field 'layoutEducation' and method 'onEducationClick'");
        target.layoutEducation = Utils.castView(view, R.id.layout_education, "field 'layoutEducation'", LinearLayout.class);
        educationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38191);
                target.onEducationClick();
                MethodBeat.o(38191);
            }
        });

        target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.ivScreen = Utils.findRequiredViewAsType(source, R.id.iv_screen, "field 'ivScreen'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_screen, "field 'layoutScreen' and method 'onMoreScreen'");
        target.layoutScreen = Utils.castView(view, R.id.layout_screen, "field 'layoutScreen'", LinearLayout.class);
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(38742);
                target.onMoreScreen();
                MethodBeat.o(38742);
            }
        });

        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
        target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", YYWSearchView.class);
        target.layoutSearch = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);

        MethodBeat.o(38923);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(38924);
        ResumeMatchingSearchActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38924);
            throw e;
        }
        // Cleared before the fields, so the binding holds no activity reference from here on.
        this.target = null;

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
        target.mSearchView = null;
        target.layoutSearch = null;

        // Listeners are removed so the views no longer point back to the activity through these
        // anonymous classes.
        positionView.setOnClickListener(null);
        positionView = null;
        experienceView.setOnClickListener(null);
        experienceView = null;
        educationView.setOnClickListener(null);
        educationView = null;
        screenView.setOnClickListener(null);
        screenView = null;

        MethodBeat.o(38924);
    }

    /**
     * Set only in the constructor and cleared only in unbind.
     */
    private View positionView;
    private View experienceView;
    private View educationView;
    private View screenView;
}
