package com.melverel.cloudoffice.UI.File.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FileListAdapter$FileGroupViewHolder_ViewBinding extends FileListAdapter$FileViewHolder_ViewBinding {
  private FileListAdapter.FileGroupViewHolder target;

  @UiThread
  public FileListAdapter$FileGroupViewHolder_ViewBinding(FileListAdapter.FileGroupViewHolder target,  View source) {
    super(target, source);
    MethodBeat.i(48754);
    this.target = target;
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    MethodBeat.o(48754);
  }

  @Override
  public void unbind() {
    MethodBeat.i(48755);
    FileListAdapter.FileGroupViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(48755);
      throw exception;
    } else {
      this.target = null;
      target.groupIcon = null;
      super.unbind();
      MethodBeat.o(48755);
    }
  }
}
