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

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.LoadingImageView;

/**
 * The constructor looks up every view and wires the two layout clicks. unbind clears all of it.
 */
public class TalentRecommenDationActivity_ViewBinding implements Unbinder {
  private TalentRecommenDationActivity target;
  private View viewLayoutPosition;
  private View viewLayoutFilter;

  @UiThread
  public TalentRecommenDationActivity_ViewBinding(TalentRecommenDationActivity target,
      View source) {
    MethodBeat.i(37439);
    this.target = target;

    View view;
    // The required lookups throw if an id is missing from the bound layout or has another view
    // type.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.ivPosition = Utils.findRequiredViewAsType(source, R.id.iv_position, "field 'ivPosition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_position, "field 'layoutPosition' and method 'onPositionClick'");
    target.layoutPosition = Utils.castView(view, R.id.layout_position, "field 'layoutPosition'", LinearLayout.class);
    // The view is kept so unbind can detach its click listener.
    viewLayoutPosition = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one is
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(37295);
        target.onPositionClick();
        MethodBeat.o(37295);
      }
    });

    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_filter, "field 'layoutFilter' and method 'onFilterClick'");
    target.layoutFilter = Utils.castView(view, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    viewLayoutFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(36945);
        target.onFilterClick();
        MethodBeat.o(36945);
      }
    });
    target.checkNoLook = Utils.findRequiredViewAsType(source, R.id.check_no_look, "field 'checkNoLook'", CheckBox.class);
    target.progress = Utils.findRequiredViewAsType(source, android.R.id.progress, "field 'progress'", LoadingImageView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", RelativeLayout.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.category_layout, "field 'categoryLayout'", FrameLayout.class);
    MethodBeat.o(37439);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(37440);
    TalentRecommenDationActivity target = this.target;
    // A second unbind throws. MethodBeat.o runs before the throw so the trace stays balanced.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(37440);
      throw exception;
    }
    this.target = null;

    target.tvPosition = null;
    target.ivPosition = null;
    target.layoutPosition = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.layoutFilter = null;
    target.checkNoLook = null;
    target.progress = null;
    target.loadingView = null;
    target.categoryLayout = null;

    // Listeners are cleared so the views no longer call into the activity.
    viewLayoutPosition.setOnClickListener(null);
    viewLayoutPosition = null;
    viewLayoutFilter.setOnClickListener(null);
    viewLayoutFilter = null;
    MethodBeat.o(37440);
  }
}
