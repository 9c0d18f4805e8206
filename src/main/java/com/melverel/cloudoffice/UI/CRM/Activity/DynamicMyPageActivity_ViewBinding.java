package com.melverel.cloudoffice.UI.CRM.Activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FadingActionListView;

/**
 * 我的页面
 */

public class DynamicMyPageActivity_ViewBinding extends AbsDynamicCloseActivity_ViewBinding {
  /**
   * Generated binder. It binds the fields and the three click handlers, and clears them in unbind.
   */
  private DynamicMyPageActivity target;

  private View toolbarCloseView;

  private View backBarView;

  private View toolbarTitleView;

  /**
   * Must run on the UI thread because it attaches click listeners. The parent binds its own fields
   * first.
   */
  @UiThread
  public DynamicMyPageActivity_ViewBinding(DynamicMyPageActivity target, View source) {
    super(target, source);
    MethodBeat.i(51439);
    this.target = target;
    View view;
    // The scroll-back layout is optional, so the field may be null. The activity checks for null
    // before init.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_minaPage, "field 'mListView'", FadingActionListView.class);
    target.tv_empty_dynamic = Utils.findRequiredViewAsType(source, R.id.tv_empty_dynamic, "field 'tv_empty_dynamic'", TextView.class);
    target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.dynamicwmptyBackground = Utils.findRequiredViewAsType(source, R.id.dynamicwmpty_background, "field 'dynamicwmptyBackground'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_rl, "field 'toolbar'", RelativeLayout.class);
    // This view is both a bound field and a click target. It is kept so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.toolbar_close, "field 'toolbar_close' and method 'toolBarCloseOnclick'");
    target.toolbar_close = Utils.castView(view, R.id.toolbar_close, "field 'toolbar_close'", TextView.class);
    toolbarCloseView = view;
    // The debouncing listener drops a second click that arrives within the same frame, so rapid
    // taps close only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51090);
        target.toolBarCloseOnclick();
        MethodBeat.o(51090);
      }
    });
    target.toolbar_back_bar = Utils.findRequiredViewAsType(source, R.id.toolbar_back_bar, "field 'toolbar_back_bar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title' and method 'toolbarTitleOnclick'");
    target.toolbar_title = Utils.castView(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51441);
        target.toolbarTitleOnclick();
        MethodBeat.o(51441);
      }
    });
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // This container is only a click target, with no field. The visible back icon is the separate
    // toolbar_back_bar.
    view = Utils.findRequiredView(source, R.id.ll_toolbar_back_bar, "method 'toolbarBackOnclick'");
    backBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(51156);
        target.toolbarBackOnclick();
        MethodBeat.o(51156);
      }
    });
    MethodBeat.o(51439);
  }

  /**
   * Unbinding twice throws. target is cleared first so that a second call fails fast.
   */
  @Override
  public void unbind() {
    MethodBeat.i(51440);
    DynamicMyPageActivity target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(51440);
      throw exception;
    }
    this.target = null;
    
    target.autoScrollBackLayout = null;
    target.mListView = null;
    target.tv_empty_dynamic = null;
    target.loading_view = null;
    target.dynamicwmptyBackground = null;
    target.toolbar = null;
    target.toolbar_close = null;
    target.toolbar_back_bar = null;
    target.toolbar_title = null;
    target.line = null;
    
    // Listeners are removed so the views no longer hold the activity through the anonymous
    // listeners.
    toolbarCloseView.setOnClickListener(null);
    toolbarCloseView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    backBarView.setOnClickListener(null);
    backBarView = null;
    
    // The parent is unbound last, after this class's own bindings are cleared.
    super.unbind();
    MethodBeat.o(51440);
  }
}
