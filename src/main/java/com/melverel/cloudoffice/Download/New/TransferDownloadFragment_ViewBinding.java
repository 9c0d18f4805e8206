package com.melverel.cloudoffice.Download.New;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.FloatingActionExpandListView;

/**
 * findRequiredViewAsType throws if a view is missing from the layout or has a different type, so
 * every id here must exist in the fragment's layout.
 */
public class TransferDownloadFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TransferDownloadFragment target;

  @UiThread
  public TransferDownloadFragment_ViewBinding(TransferDownloadFragment target, View source) {
    super(target, source);
    MethodBeat.i(92280);

    this.target = target;

    target.downloadView = Utils.findRequiredViewAsType(source, R.id.downloadActivity_listView, "field 'downloadView'", FloatingActionExpandListView.class);
    target.lyButtom = Utils.findRequiredViewAsType(source, R.id.mh_edit_linear, "field 'lyButtom'", LinearLayout.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.mh_del_btn, "field 'btnDelete'", TextView.class);
    target.btnClear = Utils.findRequiredViewAsType(source, R.id.mh_clear_btn, "field 'btnClear'", TextView.class);
    target.calennoteBackground = Utils.findRequiredViewAsType(source, R.id.calennote_background, "field 'calennoteBackground'", CommonEmptyView.class);
    MethodBeat.o(92280);
  }

  @Override
  public void unbind() {
    MethodBeat.i(92281);
    TransferDownloadFragment target = this.target;
    // A second unbind throws. The target is cleared before the fields so any repeat call fails
    // here.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(92281);
      throw e;
    }
    this.target = null;

    // Dropping the view references keeps the fragment from holding views after its view is
    // destroyed.
    target.downloadView = null;
    target.lyButtom = null;
    target.btnDelete = null;
    target.btnClear = null;
    target.calennoteBackground = null;

    super.unbind();
    MethodBeat.o(92281);
  }
}
