package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.YYWSearchView;

/**
 * Binds the views and click handlers of FileSearchActivity on top of the bindings of the parent
 * activity.
 */
public class FileSearchActivity_ViewBinding extends FileListActivity_ViewBinding {
  private FileSearchActivity target;

  private View viewActionChecked;

  private View viewClose;

  private View viewCurrent;

  private View viewAll;

  @UiThread
  public FileSearchActivity_ViewBinding(final FileSearchActivity target, View source) {
    // The parent binds first, so the parent's fields are set before these.
    super(target, source);
    this.target = target;

    MethodBeat.i(48297);

    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'",
        YYWSearchView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'",
        TextView.class);
    View view;
    // A single lookup serves both the itemChecked field and the toggleCheckedAll click, so the
    // view is also kept for unbinding.
    view = Utils.findRequiredView(source, R.id.action_checked, "field 'itemChecked' and method 'toggleCheckedAll'");
    target.itemChecked = Utils.castView(view, R.id.action_checked, "field 'itemChecked'", TextView.class);
    viewActionChecked = view;
    // The debouncing listener drops clicks that come too close together, alongside isFastClick in
    // the tab handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(47492);

        target.toggleCheckedAll();

        MethodBeat.o(47492);
      }
    });
    target.focusView = Utils.findRequiredView(source, R.id.focusview, "field 'focusView'");
    target.llRoot = Utils.findRequiredView(source, R.id.ll_search, "field 'llRoot'");
    target.bar = Utils.findRequiredView(source, R.id.toolbar, "field 'bar'");
    target.mCurrentPath = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mCurrentPath'", TextView.class);
    target.mRootPath = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'mRootPath'", TextView.class);
    target.mCurrentView = Utils.findRequiredView(source, R.id.view_current, "field 'mCurrentView'");
    target.mAllView = Utils.findRequiredView(source, R.id.view_all, "field 'mAllView'");
    target.menu_checked = Utils.findRequiredViewAsType(source, R.id.menu_checked, "field 'menu_checked'", TextView.class);
    target.menu_we_chat = Utils.findRequiredViewAsType(source, R.id.menu_we_chat, "field 'menu_we_chat'", TextView.class);
    target.menu_down = Utils.findRequiredViewAsType(source, R.id.menu_down, "field 'menu_down'", TextView.class);
    target.menu_move = Utils.findRequiredViewAsType(source, R.id.menu_move, "field 'menu_move'", TextView.class);
    target.menu_more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'menu_more'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", LinearLayout.class);
    target.divider_line = Utils.findRequiredView(source, R.id.divider_line, "field 'divider_line'");
    // The close, current and all views are looked up only for their clicks; no field keeps them,
    // so they are stored here to clear later.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(47558);

        target.onClose();

        MethodBeat.o(47558);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_current, "method 'searchCurrentPath'");
    viewCurrent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(47493);

        target.searchCurrentPath();

        MethodBeat.o(47493);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "method 'searchAllPath'");
    viewAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        MethodBeat.i(47510);

        target.searchAllPath();

        MethodBeat.o(47510);
      }
    });

    MethodBeat.o(48297);
  }

  @Override
  public void unbind() {
    MethodBeat.i(48298);

    FileSearchActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) {
      MethodBeat.o(48298);
      // The MethodBeat exit is recorded before throwing, so the enter and exit trace calls stay
      // paired.
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a second unbind fails at the check above.
    this.target = null;

    target.searchView = null;
    target.toolbarTitle = null;
    target.itemChecked = null;
    target.focusView = null;
    target.llRoot = null;
    target.bar = null;
    target.mCurrentPath = null;
    target.mRootPath = null;
    target.mCurrentView = null;
    target.mAllView = null;
    target.menu_checked = null;
    target.menu_we_chat = null;
    target.menu_down = null;
    target.menu_move = null;
    target.menu_more = null;
    target.tab_layout = null;
    target.divider_line = null;

    // Listeners are removed so the views no longer hold the activity through their click handlers.
    viewActionChecked.setOnClickListener(null);
    viewActionChecked = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewCurrent.setOnClickListener(null);
    viewCurrent = null;
    viewAll.setOnClickListener(null);
    viewAll = null;

    // The parent unbinds last, after this class's fields and listeners are cleared.
    super.unbind();

    MethodBeat.o(48298);
  }
}
