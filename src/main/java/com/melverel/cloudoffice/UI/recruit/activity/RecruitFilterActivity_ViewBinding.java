package com.melverel.cloudoffice.UI.recruit.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.RangeSeekBar;

/**
 * Binds RecruitFilterActivity's views and routes tv_enter clicks to onEnterClick.
 */
public class RecruitFilterActivity_ViewBinding implements Unbinder {
  private RecruitFilterActivity target;

  private View enterView;

  @UiThread

  public RecruitFilterActivity_ViewBinding(final RecruitFilterActivity target, View source) {
      MethodBeat.i(37469);

      this.target = target;

      View view;
      target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
      target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
      target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
      target.layout_bottom = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'layout_bottom'", RelativeLayout.class);
      view = Utils.findRequiredView(source, R.id.tv_enter, "field 'tv_enter' and method 'onEnterClick'");
      target.tv_enter = Utils.castView(view, R.id.tv_enter, "field 'tv_enter'", TextView.class);
      // Kept so unbind can take the click listener off this view.
      enterView = view;

      // DebouncingOnClickListener drops repeat clicks that come right after the first, so the post
      // and finish in onEnterClick run once per tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override

          public void doClick(View p0) {
              MethodBeat.i(37471);

              target.onEnterClick();

              MethodBeat.o(37471);
          }
      });

      target.range_seek_bar = Utils.findRequiredViewAsType(source, R.id.range_seek_bar, "field 'range_seek_bar'", RangeSeekBar.class);

      MethodBeat.o(37469);
  }

  @Override

  @CallSuper
  public void unbind() {
      MethodBeat.i(37470);

      RecruitFilterActivity target = this.target;
      if (target == null) {
          IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");

          MethodBeat.o(37470);

          throw illegalStateException;
      }
      this.target = null;

      target.root_layout = null;
      target.toolbar_title = null;
      target.list_view = null;
      target.layout_bottom = null;
      target.tv_enter = null;
      target.range_seek_bar = null;

      // The listener holds the activity, so it is removed before the view reference is dropped.
      enterView.setOnClickListener(null);
      enterView = null;

      MethodBeat.o(37470);
  }
}
