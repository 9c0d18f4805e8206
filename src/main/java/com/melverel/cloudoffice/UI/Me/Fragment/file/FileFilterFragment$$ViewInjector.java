package com.melverel.cloudoffice.UI.Me.Fragment.file;

import butterknife.internal.Finder;

import android.view.View;

import butterknife.ButterKnife;

import com.melverel.cloudoffice.R;

/**
 * Binds the click targets and the category array for FileFilterFragment. Every view is looked up
 * as required, so a missing id fails while binding rather than later.
 */
public class FileFilterFragment$$ViewInjector {
  public static void inject(Finder finder, final com.melverel.cloudoffice.UI.Me.Fragment.file.FileFilterFragment target, Object source) {
    View view;
    // Each listener is a DebouncingOnClickListener, so rapid repeat taps across bound views are
    // dropped. They all go to the one onClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.file_downloaded, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.file_sort, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_all, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_doc, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_pic, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_video, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_app, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_music, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.types_zip, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Argument order here becomes the cateViews index order, and selectedType relies on it. The
    // category views are looked up a second time because they serve both as click targets and as
    // array members.
    target.cateViews = Finder.arrayOf(finder.findRequiredView(source, R.id.types_all, "cateViews"), finder.findRequiredView(source, R.id.types_doc, "cateViews"), finder.findRequiredView(source, R.id.types_pic, "cateViews"), finder.findRequiredView(source, R.id.types_music, "cateViews"), finder.findRequiredView(source, R.id.types_video, "cateViews"), finder.findRequiredView(source, R.id.types_zip, "cateViews"), finder.findRequiredView(source, R.id.types_app, "cateViews"));
  }

  /**
   * Only the array is cleared; the listeners stay attached to the views.
   */
  public static void reset(com.melverel.cloudoffice.UI.Me.Fragment.file.FileFilterFragment target) {
    target.cateViews = null;
  }
}
