package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the search views after the parent binder. Each required view throws if it is missing from
 * the layout.
 */
public class AbsFileSearchFragment$$ViewInjector {
  public static void inject(Finder finder, final AbsFileSearchFragment target, Object source) {
    // The parent fields are bound first, so superclass views exist before this class's own fields.
    AbsNewFileFragment$$ViewInjector.inject(finder, target, source);
    target.searchView = (YYWSearchView) finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.titleBarLayout = finder.findRequiredView(source, R.id.layout_title_bar, "field 'titleBarLayout'");
    target.toolbarTitle = (TextView) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.ok = (TextView) finder.findRequiredView(source, R.id.tv_ok, "field 'ok'");
    View view;
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so back or
    // finish is not run twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClose();
        }
      });
    view = finder.findRequiredView(source, R.id.toolbar_close, "method 'onToolbarClose'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onToolbarClose();
        }
      });
  }

  /**
   * reset also clears the parent's fields, mirroring inject, so views destroyed with the fragment
   * are not kept in memory.
   */
  public static void reset(AbsFileSearchFragment target) {
    AbsNewFileFragment$$ViewInjector.reset(target);
    target.searchView = null;
    target.titleBarLayout = null;
    target.toolbarTitle = null;
    target.ok = null;
  }
}
