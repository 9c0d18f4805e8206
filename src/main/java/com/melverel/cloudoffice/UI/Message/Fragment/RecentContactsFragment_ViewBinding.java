package com.melverel.cloudoffice.UI.Message.Fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.New.MVPBaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.FloatingActionListView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Butter Knife view binding for RecentContactsFragment: the constructor fills the fragment's view
 * fields from the inflated layout, and unbind() clears them so the fragment holds no views after
 * its layout is gone.
 */
public class RecentContactsFragment_ViewBinding extends MVPBaseFragment_ViewBinding {
  private RecentContactsFragment target;

  @UiThread
  public RecentContactsFragment_ViewBinding(RecentContactsFragment target, View source) {
    // The base class binds its own fields first, so subclass fields are set only after the
    // parent's views resolve.
    super(target, source);
    // Every MethodBeat.i id must be matched by MethodBeat.o with the same id on each exit path,
    // including the throw below.
    MethodBeat.i(60320);
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // appears in that message.
    target.autoScrollBackLayout = Utils.findRequiredViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", FloatingActionListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_recent_contacts_fragments, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.loading_view = Utils.findRequiredView(source, R.id.loading_view, "field 'loading_view'");
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    target.layout_fold_click = Utils.findRequiredViewAsType(source, R.id.layout_fold_click, "field 'layout_fold_click'", LinearLayout.class);
    target.tv_fold = Utils.findRequiredViewAsType(source, R.id.tv_fold, "field 'tv_fold'", TextView.class);
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    MethodBeat.o(60320);
  }

  @Override
  public void unbind() {
    MethodBeat.i(60321);
    RecentContactsFragment target = this.target;
    // A second unbind() call fails here, because target was nulled by the first.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        // The exit marker is recorded before throwing so the trace stays balanced.
        MethodBeat.o(60321);
        throw illegalStateException;
    }
    this.target = null;
    target.autoScrollBackLayout = null;
    target.mListView = null;
    target.refreshLayout = null;
    target.loading_view = null;
    target.content_layout = null;
    target.layout_fold_click = null;
    target.tv_fold = null;
    target.iv_arrow = null;
    // Parent fields are cleared last, mirroring the constructor order.
    super.unbind();
    MethodBeat.o(60321);
  }
}
