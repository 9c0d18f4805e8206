package com.melverel.cloudoffice.UI.CommonUI.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.CommonUI.Widget.ManagerGuideView;
import com.melverel.cloudoffice.View.RoundedButton;

public class SchedulesDetailPowerActivity_ViewBinding implements Unbinder {
  private SchedulesDetailPowerActivity target;

  @UiThread
  public SchedulesDetailPowerActivity_ViewBinding(SchedulesDetailPowerActivity target,
      View source) {
    MethodBeat.i(73869);
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or has a different view
    // type.
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ListView.class);
    target.mSchedulesDetailImage = Utils.findRequiredViewAsType(source, R.id.iv_schedules_detail_image, "field 'mSchedulesDetailImage'", ImageView.class);
    target.mButtonNext = Utils.findRequiredViewAsType(source, R.id.bt_schedules_detail_next, "field 'mButtonNext'", RoundedButton.class);
    target.mManagerGuideView = Utils.findRequiredViewAsType(source, R.id.mg_manage_guide, "field 'mManagerGuideView'", ManagerGuideView.class);
    MethodBeat.o(73869);
  }

  @Override
  @CallSuper
  public void unbind() {
    MethodBeat.i(73870);
    SchedulesDetailPowerActivity target = this.target;
    // A second unbind throws. MethodBeat.o runs before the throw to keep the trace pair balanced.
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      MethodBeat.o(73870);
      throw e;
    }
    // The target is cleared first, so a repeated call takes the branch above.
    this.target = null;

    target.mListView = null;
    target.mSchedulesDetailImage = null;
    target.mButtonNext = null;
    target.mManagerGuideView = null;
    MethodBeat.o(73870);
  }
}
