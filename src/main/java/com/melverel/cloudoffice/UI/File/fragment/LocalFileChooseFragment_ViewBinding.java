package com.melverel.cloudoffice.UI.File.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;

/**
 * Binds the local file chooser views onto the fragment. Every id here is required in the layout.
 */
public class LocalFileChooseFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LocalFileChooseFragment target;

  @UiThread
  public LocalFileChooseFragment_ViewBinding(LocalFileChooseFragment target, View source) {
    super(target, source);
    // MethodBeat.i and MethodBeat.o bracket the method with the same id and must stay paired on
    // every exit.
    MethodBeat.i(50121);
    this.target = target;
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListView.class);
    // emptyView, loadingView and divider are bound as plain View, so any view type under these ids
    // works.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.loadingView = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingView'");
    target.pathInfo = Utils.findRequiredViewAsType(source, R.id.header_info, "field 'pathInfo'", TextView.class);
    target.bar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'bar'", Toolbar.class);
    target.tvFile = Utils.findRequiredViewAsType(source, R.id.tv_file, "field 'tvFile'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.change_edit_view = Utils.findRequiredViewAsType(source, R.id.change_edit_view, "field 'change_edit_view'", ImageView.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    MethodBeat.o(50121);
  }

  @Override
  public void unbind() {
    MethodBeat.i(50122);
    LocalFileChooseFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to the view tree after unbind.
    target.mListView = null;
    target.emptyView = null;
    target.loadingView = null;
    target.pathInfo = null;
    target.bar = null;
    target.tvFile = null;
    target.ivArrow = null;
    target.mRecyclerView = null;
    target.change_edit_view = null;
    target.divider = null;

    super.unbind();
    MethodBeat.o(50122);
  }
}
