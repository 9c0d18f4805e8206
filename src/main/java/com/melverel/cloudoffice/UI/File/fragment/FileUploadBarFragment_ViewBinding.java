package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.Download.New.View.FileCircleProgressView;
import com.melverel.cloudoffice.R;

/**
 * Binds the upload bar views onto the fragment fields. The layout must contain every id here with
 * a matching view type.
 */
public class FileUploadBarFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private FileUploadBarFragment target;

  @UiThread
  public FileUploadBarFragment_ViewBinding(FileUploadBarFragment target, View source) {
    super(target, source);
    MethodBeat.i(49722);
    this.target = target;
    // findRequiredViewAsType throws when the id is missing or the view has another type, so a bad
    // layout fails at construction rather than later.
    target.picIconIv = Utils.findRequiredViewAsType(source, R.id.pic_icon, "field 'picIconIv'", ImageView.class);
    target.fileIconIv = Utils.findRequiredViewAsType(source, R.id.file_icon, "field 'fileIconIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoTv'", TextView.class);
    target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.progress, "field 'circleProgressView'", FileCircleProgressView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    MethodBeat.o(49722);
  }

  @Override
  public void unbind() {
    MethodBeat.i(49723);
    FileUploadBarFragment target = this.target;
    // unbind may run only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIconIv = null;
    target.fileIconIv = null;
    target.nameTv = null;
    target.infoTv = null;
    target.circleProgressView = null;
    target.tvError = null;

    // This binding's fields are cleared first, then the base binding clears its own.
    super.unbind();
    MethodBeat.o(49723);
  }
}
