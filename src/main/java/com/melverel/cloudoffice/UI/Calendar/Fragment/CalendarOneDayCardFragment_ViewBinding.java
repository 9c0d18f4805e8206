package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;

/**
 * This binds the older one-day card. Both the empty view and the add button call onAdd.
 */
public class CalendarOneDayCardFragment_ViewBinding extends AbsCalendarFragment_ViewBinding
{
    private CalendarOneDayCardFragment target;

    private View viewEmptyView;
    private View viewAdd;

    @UiThread
    public CalendarOneDayCardFragment_ViewBinding(final CalendarOneDayCardFragment target, View source)
    {
        super(target, source);
MethodBeat.i(44559);
        this.target = target;

        View view;
        target.dateTv = Utils.findRequiredViewAsType(source, R.id.date, "field 'dateTv'", TextView.class);
        target.lunarTv = Utils.findRequiredViewAsType(source, R.id.lunar_text, "field 'lunarTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onAdd'");
        // The empty view is stored as a plain View, so no cast is needed here, unlike the
        // CommonEmptyView in the newer card.
        target.emptyView = view;
        viewEmptyView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
MethodBeat.i(45037);
                target.onAdd();
MethodBeat.o(45037);
            }
        });
        target.titleBarLayout = Utils.findRequiredViewAsType(source, R.id.card_title_bar, "field 'titleBarLayout'", ViewGroup.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", ViewGroup.class);
        // The add button is stored only here, to clear its listener later. The fragment itself has
        // no field for it.
        view = Utils.findRequiredView(source, R.id.add, "method 'onAdd'");
        viewAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
MethodBeat.i(45235);
                target.onAdd();
MethodBeat.o(45235);
            }
        });
MethodBeat.o(44559);
    }

    @Override
    public void unbind()
    {
MethodBeat.i(44560);
        CalendarOneDayCardFragment target = this.target;
        // As with the other binding, a second unbind throws IllegalStateException instead of being
        // ignored.
        if (target == null)
        {
RuntimeException exception = new IllegalStateException("Bindings already cleared.");
MethodBeat.o(44560);
throw exception;
        }
        this.target = null;

        target.dateTv = null;
        target.lunarTv = null;
        target.listView = null;
        target.emptyView = null;
        target.titleBarLayout = null;
        target.rootLayout = null;

        // Both click listeners are cleared before super.unbind so the views stop referring to the
        // fragment.
        viewEmptyView.setOnClickListener(null);
        viewEmptyView = null;
        viewAdd.setOnClickListener(null);
        viewAdd = null;

        super.unbind();
MethodBeat.o(44560);
    }
}
