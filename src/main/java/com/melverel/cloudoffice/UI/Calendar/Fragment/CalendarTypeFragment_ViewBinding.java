package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.MeetingTagGroup;

/**
 * Binds the empty view and tag group shared by CalendarTypeFragment and its subclasses.
 */
public class CalendarTypeFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarTypeFragment target;

  @UiThread
  public CalendarTypeFragment_ViewBinding(CalendarTypeFragment target, View source) {
    super(target, source);
    MethodBeat.i(43893);

    this.target = target;

    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    target.tagsBoardroom = Utils.findRequiredViewAsType(source, R.id.tag_boardroom, "field 'tagsBoardroom'", MeetingTagGroup.class);

    MethodBeat.o(43893);
  }

  @Override
  public void unbind() {
    MethodBeat.i(43894);

    CalendarTypeFragment target = this.target;
    // A second unbind throws because target is cleared the first time.
    if (target == null) {
      MethodBeat.o(43894);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mEmptyView = null;
    target.tagsBoardroom = null;

    super.unbind();
    MethodBeat.o(43894);
  }
}
