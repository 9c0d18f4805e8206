package com.melverel.cloudoffice.UI.MapCommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the activity's views and wires the city and close clicks with debounced listeners.
 */
public class MapCommonSearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {
  private MapCommonSearchActivity target;

  private View cityClickView;
  private View closeClickView;

  @UiThread
  public MapCommonSearchActivity_ViewBinding(MapCommonSearchActivity target, View source) {
    super(target, source);
    MethodBeat.i(78293);

    this.target = target;

    View view;
    // findRequiredView fails fast if the layout lacks the view. The view is kept so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.current_city, "field 'switchCity' and method 'switchCity'");
    target.switchCity = Utils.castView(view, R.id.current_city, "field 'switchCity'", TextView.class);
    cityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(78244);
        target.switchCity();
        MethodBeat.o(78244);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onCloseCllick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(78292);
        target.onCloseCllick();
        MethodBeat.o(78292);
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
    target.location_search_result = Utils.findRequiredViewAsType(source, R.id.location_search_result, "field 'location_search_result'", ListViewExtensionFooter.class);

    MethodBeat.o(78293);
  }

  /**
   * A second unbind throws. Fields and listeners are cleared so the views no longer hold the
   * activity.
   */
  @Override
  public void unbind() {
    MethodBeat.i(78294);
    MapCommonSearchActivity target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
      // The trace exit is recorded before throwing, so begin and end calls for 78294 stay paired.
      MethodBeat.o(78294);
      throw illegalStateException;
    }
    this.target = null;

    target.switchCity = null;
    target.tv_empty = null;
    target.iv_close = null;
    target.search_view = null;
    target.location_search_result = null;

    cityClickView.setOnClickListener(null);
    cityClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;

    super.unbind();
    MethodBeat.o(78294);
  }
}
