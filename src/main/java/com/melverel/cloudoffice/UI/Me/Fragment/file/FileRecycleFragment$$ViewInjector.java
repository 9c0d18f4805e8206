package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

/**
 * Binds the recycle bin views on top of the base list bindings, which run first.
 */
public class FileRecycleFragment$$ViewInjector {
  public static void inject(Finder finder, com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecycleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tip'");
    target.tip = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom, "field 'bottom'");
    target.bottom = view;
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = view;
    // The revert row is both a field and a click target; both bottom rows share onBottomClick.
    view = finder.findRequiredView(source, R.id.ll_revert, "field 'll_revert' and method 'onBottomClick'");
    target.ll_revert = (LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBottomClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.revert, "field 'revert'");
    target.revert = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_real_delete, "field 'll_real_delete' and method 'onBottomClick'");
    target.ll_real_delete = (LinearLayout) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onBottomClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.real_delete, "field 'real_delete'");
    target.real_delete = (TextView) view;
  }

  /**
   * The base list fields are reset first, then this fragment's own views.
   */
  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.FileRecycleFragment target) {
    target.tip = null;
    target.bottom = null;
    target.line = null;
    target.ll_revert = null;
    target.revert = null;
    target.ll_real_delete = null;
    target.real_delete = null;
  }
}
