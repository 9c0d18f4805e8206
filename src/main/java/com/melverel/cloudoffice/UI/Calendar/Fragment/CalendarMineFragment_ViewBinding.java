package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CircleImageView;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.cloudoffice.View.ListViewExtensionFooter;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * Binds the views of the mine screen; autoScrollBackLayout may be absent from the layout.
 */
public class CalendarMineFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarMineFragment target;

  @UiThread
  public CalendarMineFragment_ViewBinding(CalendarMineFragment target, View source) {
    super(target, source);
      MethodBeat.i(44053);
    this.target = target;

    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", ListViewExtensionFooter.class);
    target.mEmptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'mEmptyView'", CommonEmptyView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // Optional lookup, so a layout without this id leaves the field null rather than throwing.
    target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
    target.ll_switch_group = Utils.findRequiredView(source, R.id.ll_switch_group, "field 'll_switch_group'");
    target.groupAvartar = Utils.findRequiredViewAsType(source, R.id.iv_group_avatar, "field 'groupAvartar'", CircleImageView.class);
    target.groupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'groupName'", TextView.class);
      MethodBeat.o(44053);
  }

  @Override
  public void unbind() {
      MethodBeat.i(44054);
    CalendarMineFragment target = this.target;
    // Unbinding twice throws rather than clearing the fields a second time.
    if (target == null) {
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        MethodBeat.o(44054);
        throw illegalStateException;
    }
    this.target = null;

    target.mListView = null;
    target.mEmptyView = null;
    target.mRefreshLayout = null;
    target.autoScrollBackLayout = null;
    target.ll_switch_group = null;
    target.groupAvartar = null;
    target.groupName = null;

    // Parent bindings are released after this class's fields are cleared.
    super.unbind();
      MethodBeat.o(44054);
  }
}
