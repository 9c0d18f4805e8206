package com.melverel.cloudoffice.UI.File.adapter;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.ThemeCheckView;

public class FileListAdapter$FileChoiceViewHolder_ViewBinding extends FileListAdapter$FileViewHolder_ViewBinding {
  private FileListAdapter.FileChoiceViewHolder target;

  @UiThread
  public FileListAdapter$FileChoiceViewHolder_ViewBinding(FileListAdapter.FileChoiceViewHolder target,  View source) {
    super(target, source);
    MethodBeat.i(48751);
    this.target = target;
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check, "field 'checkView'", ThemeCheckView.class);
    MethodBeat.o(48751);
  }

  @Override
  public void unbind() {
    MethodBeat.i(48752);
    FileListAdapter.FileChoiceViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(48752);
      throw exception;
    } else {
      this.target = null;
      target.checkView = null;
      super.unbind();
      MethodBeat.o(48752);
    }
  }
}
