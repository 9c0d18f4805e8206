package com.melverel.cloudoffice.UI.circle.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseActivity_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the activity's views and click handlers by id; every view is required, so a layout missing
 * any of these ids fails at bind time.
 */
public class MapFindJobSearchActivity_ViewBinding extends MVPBaseActivity_ViewBinding {

  private MapFindJobSearchActivity target;

  private View switchCityView;
  private View closeView;

  @UiThread
  public MapFindJobSearchActivity_ViewBinding(MapFindJobSearchActivity target, View source) {
    super(target, source);
    MethodBeat.i(85704);
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.current_city, "field 'switchCity' and method 'switchCity'");
    target.switchCity = Utils.castView(view, R.id.current_city, "field 'switchCity'", TextView.class);
    switchCityView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so the city list is
    // not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(85102);
        target.switchCity();
        MethodBeat.o(85102);
      }
    });
    target.tv_empty = Utils.findRequiredViewAsType(source, android.R.id.empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'onCloseCllick'");
    target.iv_close = Utils.castView(view, R.id.iv_close, "field 'iv_close'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(85246);
        target.onCloseCllick();
        MethodBeat.o(85246);
      }
    });
    target.search_view = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'search_view'", YYWSearchView.class);
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.location_search_result = Utils.findRequiredViewAsType(source, R.id.location_search_result, "field 'location_search_result'", ListViewExtensionFooter.class);
    MethodBeat.o(85704);
  }

  @Override
  public void unbind() {
    MethodBeat.i(85705);
    MapFindJobSearchActivity target = this.target;
    // Calling unbind twice throws; target is set to null on the first call.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(85705);
      throw e;
    }
    this.target = null;

    target.switchCity = null;
    target.tv_empty = null;
    target.iv_close = null;
    target.search_view = null;
    target.autoScrollBackLayout = null;
    target.location_search_result = null;

    // Listeners are removed so the views no longer reference the activity after unbinding.
    switchCityView.setOnClickListener(null);
    switchCityView = null;
    closeView.setOnClickListener(null);
    closeView = null;

    super.unbind();
    MethodBeat.o(85705);
  }
}
