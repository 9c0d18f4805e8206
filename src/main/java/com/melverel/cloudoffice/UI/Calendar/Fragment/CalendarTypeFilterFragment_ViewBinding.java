package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Adds the owner-manage button and close button bindings on top of the parent list bindings.
 */
public class CalendarTypeFilterFragment_ViewBinding extends CalendarTypeFragment_ViewBinding {
  private CalendarTypeFilterFragment target;

  private View viewOwnerManage;

  private View viewClose;

  @UiThread
  public CalendarTypeFilterFragment_ViewBinding(final CalendarTypeFilterFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(44640);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.owner_manage, "field 'ownerManageBtn' and method 'setManager'");
    target.ownerManageBtn = view;
    viewOwnerManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(44717);
        target.setManager();
        MethodBeat.o(44717);
      }
    });
    // The close view is bound only for its click handler; no field holds it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(45120);
        target.close();
        MethodBeat.o(45120);
      }
    });

    MethodBeat.o(44640);
  }

  @Override
  public void unbind() {
    MethodBeat.i(44641);

    CalendarTypeFilterFragment target = this.target;
    if (target == null) {
      MethodBeat.o(44641);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.ownerManageBtn = null;

    // The parent unbind runs after these listeners are cleared.
    viewOwnerManage.setOnClickListener(null);
    viewOwnerManage = null;
    viewClose.setOnClickListener(null);
    viewClose = null;

    super.unbind();
    MethodBeat.o(44641);
  }
}
