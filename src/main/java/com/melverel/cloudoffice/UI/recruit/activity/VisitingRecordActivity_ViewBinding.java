package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.recruit.view.ColorDotView;

public class VisitingRecordActivity_ViewBinding implements Unbinder {
    private VisitingRecordActivity target;
    private View layoutPositionView;
    private View layoutFilterView;

    @UiThread
    public VisitingRecordActivity_ViewBinding(final VisitingRecordActivity target, View source) {
        MethodBeat.i(38838);
        this.target = target;

        View view;
        target.titleDivider = Utils.findRequiredView(source, R.id.title_divider, "field 'titleDivider'");
        target.toolbarClose = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbarClose'",
                TextView.class);
        target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
                TextView.class);
        target.dotView = Utils.findRequiredViewAsType(source, R.id.dotView, "field 'dotView'", ColorDotView.class);
        target.levelNameText = Utils.findRequiredViewAsType(source, R.id.level_name_text, "field 'levelNameText'",
                TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'",
                TextView.class);
        target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'",
                ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPositionClick'");
        target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'",
                LinearLayout.class);
        layoutPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(38332);
                target.onPositionClick();
                MethodBeat.o(38332);
            }
        });
        target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilterClick'");
        target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
        layoutFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                MethodBeat.i(38945);
                target.onFilterClick();
                MethodBeat.o(38945);
            }
        });
        target.checkNoLook = Utils.findRequiredViewAsType(source, R.id.check_no_look, "field 'checkNoLook'",
                CheckBox.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'",
                RelativeLayout.class);
        target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'",
                FrameLayout.class);
        MethodBeat.o(38838);
    }

    @CallSuper
    @Override
    public void unbind() {
        MethodBeat.i(38839);
        VisitingRecordActivity target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(38839);
            throw illegalStateException;
        }
        this.target = null;

        target.titleDivider = null;
        target.toolbarClose = null;
        target.toolbarTitle = null;
        target.dotView = null;
        target.levelNameText = null;
        target.toolbar = null;
        target.tvPosition = null;
        target.ivPosition = null;
        target.layoutPosition = null;
        target.tvFilter = null;
        target.ivFilter = null;
        target.layoutFilter = null;
        target.checkNoLook = null;
        target.loadingView = null;
        target.categoryLayout = null;

        layoutPositionView.setOnClickListener(null);
        layoutPositionView = null;
        layoutFilterView.setOnClickListener(null);
        layoutFilterView = null;

        MethodBeat.o(38839);
    }
}
