package com.melverel.cloudoffice.UI.File.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class FileListAdapter$FileViewHolder_ViewBinding implements Unbinder {
  private FileListAdapter.FileViewHolder target;

  @UiThread
  public FileListAdapter$FileViewHolder_ViewBinding(FileListAdapter.FileViewHolder target,  View source) {
    MethodBeat.i(48689);
    this.target = target;
    target.groupIcon = Utils.findRequiredViewAsType(source, R.id.group_icon, "field 'groupIcon'", ImageView.class);
    target.fileLock = Utils.findOptionalViewAsType(source, R.id.ic_commons_lock, "field 'fileLock'", ImageView.class);
    target.fileIcon = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIcon'", ImageView.class);
    target.fileNameTv = Utils.findRequiredViewAsType(source, R.id.file_name, "field 'fileNameTv'", TextView.class);
    target.fileInfoTv = Utils.findRequiredViewAsType(source, R.id.file_info, "field 'fileInfoTv'", TextView.class);
    target.fileOpt = Utils.findOptionalViewAsType(source, R.id.iv_file_opt, "field 'fileOpt'", ImageView.class);
    target.shareMark = source.findViewById(R.id.file_share_mark);
    target.redCircle = source.findViewById(R.id.red_circle);
    target.ivGroup = Utils.findOptionalViewAsType(source, R.id.iv_group, "field 'ivGroup'", ImageView.class);
    target.llRoot = source.findViewById(R.id.ll_root);
    target.ivDownload = source.findViewById(R.id.ic_commons_tick);
    target.ivStar = source.findViewById(R.id.iv_star);
    target.tvVideoIco = Utils.findOptionalViewAsType(source, R.id.video_ico_text, "field 'tvVideoIco'", TextView.class);
    target.file_video_time = Utils.findOptionalViewAsType(source, R.id.file_video_time, "field 'file_video_time'", TextView.class);
    MethodBeat.o(48689);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(48690);
    FileListAdapter.FileViewHolder target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(48690);
      throw exception;
    } else {
      this.target = null;
      target.groupIcon = null;
      target.fileLock = null;
      target.fileIcon = null;
      target.fileNameTv = null;
      target.fileInfoTv = null;
      target.fileOpt = null;
      target.shareMark = null;
      target.redCircle = null;
      target.ivGroup = null;
      target.llRoot = null;
      target.ivDownload = null;
      target.ivStar = null;
      target.tvVideoIco = null;
      target.file_video_time = null;
      MethodBeat.o(48690);
    }
  }
}
