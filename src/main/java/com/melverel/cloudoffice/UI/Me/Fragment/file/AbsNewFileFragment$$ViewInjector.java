package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melverel.cloudoffice.R;

/**
 * Wires the four floating-menu buttons to onFABClick after binding the parent's views.
 */
public class AbsNewFileFragment$$ViewInjector {
  public static void inject(Finder finder, final AbsNewFileFragment target, Object source) {
    // The parent binder must run first so floatingActionButton exists before these buttons are
    // wired.
    AbsChoiceFileFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.fab_folder_btn, "method 'onFABClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Each button passes its own view, so onFABClick picks the action by view id.
          target.onFABClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fab_file_btn, "method 'onFABClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFABClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fab_video_btn, "method 'onFABClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFABClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.fab_photo_btn, "method 'onFABClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onFABClick(p0);
        }
      });
  }

  /**
   * This class binds no fields of its own, so only the parent's are cleared.
   */
  public static void reset(AbsNewFileFragment target) {
    AbsChoiceFileFragment$$ViewInjector.reset(target);
  }
}
