package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

public class CalendarOneDayCardPagerFragment_ViewBinding extends AbsCalendarFragment_ViewBinding {
    private CalendarOneDayCardPagerFragment fragment;

    private View containerView;

    @UiThread
    public CalendarOneDayCardPagerFragment_ViewBinding(final CalendarOneDayCardPagerFragment target, View source) {
        super(target, source);
        MethodBeat.i(44015);
        this.fragment = target;

        View view;
        // One view backs both the containerLayout field and the close() click handler; its
        // reference is kept so unbind can detach the listener.
        view = Utils.findRequiredView(source, R.id.view_container, "field 'containerLayout' and method 'close'");
        target.containerLayout = Utils.castView(view, R.id.view_container, "field 'containerLayout'", ViewGroup.class);
        containerView = view;
        // A debouncing listener drops repeated clicks that come in quick succession, so one tap
        // cannot trigger close() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                MethodBeat.i(45211);
                target.close();
                MethodBeat.o(45211);
            }
        });
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(44015);
    }

    @Override
    public void unbind() {
        MethodBeat.i(44016);
        CalendarOneDayCardPagerFragment target = fragment;
        // A second call to unbind throws, because fragment is cleared on the first call.
        if (target == null) {
            MethodBeat.o(44016);
            throw new IllegalStateException("Bindings already cleared.");
        }
        fragment = null;

        target.containerLayout = null;
        target.viewPager = null;

        // The click listener holds the target fragment. Clearing it stops the container view from
        // keeping the fragment alive, or calling close() after unbind.
        containerView.setOnClickListener(null);
        containerView = null;

        super.unbind();
        MethodBeat.o(44016);
    }
}
