package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.Calendar.view.SlideCtrlViewPager;

public class CalendarOneDayCardPagerFragment2_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarOneDayCardPagerFragment2 fragment;

    @UiThread
    public CalendarOneDayCardPagerFragment2_ViewBinding(CalendarOneDayCardPagerFragment2 target, View source) {
        super(target, source);
        MethodBeat.i(44920);
        this.fragment = target;

        // Both views are required, so a layout without either id fails here at bind time.
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'containerLayout'", ViewGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SlideCtrlViewPager.class);
        MethodBeat.o(44920);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44921);
        CalendarOneDayCardPagerFragment2 target = fragment;
        // Unbinding twice throws, because fragment is cleared on the first call.
        if (target == null) {
            MethodBeat.o(44921);
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        // The view fields are nulled so the fragment holds no views after unbind; other code
        // checks viewPager for null.
        target.containerLayout = null;
        target.viewPager = null;

        super.unbind();
        MethodBeat.o(44921);
    }
}
