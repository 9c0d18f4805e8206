package com.melverel.cloudoffice.UI.Calendar.Fragment.meeting;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.calendar.library.meeting.v2.PubTimeView;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.Fragment.AbsCalendarFragment_ViewBinding;

/**
 * Binds the fragment's view fields after the base class has bound its own.
 */
public class CalendarMeetingAllUseFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarMeetingAllUseFragment target;

    @UiThread
    public CalendarMeetingAllUseFragment_ViewBinding(CalendarMeetingAllUseFragment target, View source) {
        super(target, source);
        MethodBeat.i(44788);
        this.target = target;

        target.pubScrollView = Utils.findRequiredViewAsType(source, R.id.pub_content_scroll_view, "field 'pubScrollView'", ScrollView.class);
        target.pubTimeView = Utils.findRequiredViewAsType(source, R.id.pub_time_view, "field 'pubTimeView'", PubTimeView.class);
        target.mTitleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_recycler_view, "field 'mTitleRecyclerView'", RecyclerView.class);
        target.mContentRecyclerView = Utils.findRequiredViewAsType(source, R.id.content_recycler_view, "field 'mContentRecyclerView'", RecyclerView.class);
        MethodBeat.o(44788);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44789);
        CalendarMeetingAllUseFragment target = this.target;
        // A second unbind throws, so each binding may be cleared only once.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(44789);
            throw exception;
        } else {
            // Clears the fields so the fragment holds no views after teardown, then lets the base
            // class clear its own fields last.
            this.target = null;
            target.pubScrollView = null;
            target.pubTimeView = null;
            target.mTitleRecyclerView = null;
            target.mContentRecyclerView = null;
            super.unbind();
            MethodBeat.o(44789);
        }
    }
}
