package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * Binds views by id and wires click handlers with debouncing so rapid repeated taps run a handler
 * only once.
 */
public class CalendarTypeChooseFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
  private CalendarTypeChooseFragment target;

  private View viewMeeting;

  private View viewAddSpace;

  @UiThread
  public CalendarTypeChooseFragment_ViewBinding(final CalendarTypeChooseFragment target,
      View source) {
    super(target, source);
    MethodBeat.i(45258);

    this.target = target;

    // findRequiredView throws if an id is missing from the inflated layout, so every bound id must
    // exist in it.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mRecyclerView'", RecyclerView.class);
    target.mEmptyView = Utils.findRequiredView(source, android.R.id.empty, "field 'mEmptyView'");
    View view;
    view = Utils.findRequiredView(source, R.id.calendar_meeting_use_layout, "field 'mMeetingView' and method 'onMeetingLayoutClick'");
    target.mMeetingView = view;
    viewMeeting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(44705);
        target.onMeetingLayoutClick();
        MethodBeat.o(44705);
      }
    });
    target.mMeetingLine = Utils.findRequiredView(source, R.id.meeting_line1, "field 'mMeetingLine'");
    view = Utils.findRequiredView(source, R.id.add_space, "field 'mAddSpace' and method 'addSpace'");
    target.mAddSpace = view;
    viewAddSpace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        MethodBeat.i(45079);
        target.addSpace();
        MethodBeat.o(45079);
      }
    });
    target.mImgAdd = Utils.findRequiredViewAsType(source, R.id.img_add, "field 'mImgAdd'", ImageView.class);

    MethodBeat.o(45258);
  }

  @Override
  public void unbind() {
    MethodBeat.i(45259);

    CalendarTypeChooseFragment target = this.target;
    if (target == null) {
      MethodBeat.o(45259);
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mEmptyView = null;
    target.mMeetingView = null;
    target.mMeetingLine = null;
    target.mAddSpace = null;
    target.mImgAdd = null;

    // Listeners are removed before the views are dropped so the removed views no longer call into
    // the fragment.
    viewMeeting.setOnClickListener(null);
    viewMeeting = null;
    viewAddSpace.setOnClickListener(null);
    viewAddSpace = null;

    // The parent unbinds last, after this class has cleared its own fields.
    super.unbind();
    MethodBeat.o(45259);
  }
}
