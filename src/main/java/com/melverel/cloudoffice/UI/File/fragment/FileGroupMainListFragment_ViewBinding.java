package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FileGroupMainListFragment_ViewBinding extends FileListFragment_ViewBinding {
  private FileGroupMainListFragment target;

  private View fabFolderButton;

  private View fabFileButton;

  private View fabVideoButton;

  private View fabPhotoButton;

  private View fabYywFileButton;

  @UiThread
  public FileGroupMainListFragment_ViewBinding(final FileGroupMainListFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(49330);

    this.target = target;

    View view;
    // Utils.findRequiredView fails when the view is absent, so all five FAB ids must exist in the
    // layout.
    view = Utils.findRequiredView(source, R.id.fab_folder_btn, "method 'onFABClick'");
    fabFolderButton = view;
    // DebouncingOnClickListener drops rapid repeat clicks, and every button sends its click to the
    // same onFABClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(50112);
        target.onFABClick(clicked);
        MethodBeat.o(50112);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_file_btn, "method 'onFABClick'");
    fabFileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(49663);
        target.onFABClick(clicked);
        MethodBeat.o(49663);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_video_btn, "method 'onFABClick'");
    fabVideoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(50093);
        target.onFABClick(clicked);
        MethodBeat.o(50093);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_photo_btn, "method 'onFABClick'");
    fabPhotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(49774);
        target.onFABClick(clicked);
        MethodBeat.o(49774);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab_yyw_file_btn, "method 'onFABClick'");
    fabYywFileButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        MethodBeat.i(50118);
        target.onFABClick(clicked);
        MethodBeat.o(50118);
      }
    });
    MethodBeat.o(49330);
  }

  @Override
  public void unbind() {
    MethodBeat.i(49331);
    // Calling unbind a second time throws, because target is already null after the first call.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(49331);
      throw e;
    }
    target = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold a
    // reference to the fragment.
    fabFolderButton.setOnClickListener(null);
    fabFolderButton = null;
    fabFileButton.setOnClickListener(null);
    fabFileButton = null;
    fabVideoButton.setOnClickListener(null);
    fabVideoButton = null;
    fabPhotoButton.setOnClickListener(null);
    fabPhotoButton = null;
    fabYywFileButton.setOnClickListener(null);
    fabYywFileButton = null;

    // The superclass unbind runs last, after this class has cleared its own fields.
    super.unbind();
    MethodBeat.o(49331);
  }
}
