package com.melverel.cloudoffice.UI.Calendar.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.AutoScrollBackLayout;
import com.melverel.cloudoffice.View.CommonEmptyView;
import com.melverel.view.ptr.SwipeRefreshLayout;

/**
 * This binds the fragment's views, with scroll_back_layout being optional. Both empty views route
 * taps to onReloadClick.
 */
public class CalendarOneDayCardFragment2_ViewBinding extends AbsCalendarFragment_ViewBinding
{
    private CalendarOneDayCardFragment2 target;

    private View viewEmptyView;
    private View viewEmptyBackground;

    @UiThread
    public CalendarOneDayCardFragment2_ViewBinding(final CalendarOneDayCardFragment2 target, View source)
    {
        super(target, source);
MethodBeat.i(43889);
        this.target = target;

        View view;
        // Required lookups throw when an id is missing from the layout. The optional lookup yields
        // null, which is why the fragment checks autoScrollBackLayout for null.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.autoScrollBackLayout = Utils.findOptionalViewAsType(source, R.id.scroll_back_layout, "field 'autoScrollBackLayout'", AutoScrollBackLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
        view = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView' and method 'onReloadClick'");
        target.emptyView = Utils.castView(view, R.id.empty_view, "field 'emptyView'", CommonEmptyView.class);
        viewEmptyView = view;
        // DebouncingOnClickListener drops repeated clicks that arrive together, so a double tap
        // starts only one reload.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
MethodBeat.i(43949);
                target.onReloadClick();
MethodBeat.o(43949);
            }
        });
        target.loadingLayout = Utils.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
        target.loadingImageView = Utils.findRequiredViewAsType(source, R.id.loading_iv, "field 'loadingImageView'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.empty_background, "field 'emptyBackground' and method 'onReloadClick'");
        target.emptyBackground = Utils.castView(view, R.id.empty_background, "field 'emptyBackground'", TextView.class);
        viewEmptyBackground = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
MethodBeat.i(44480);
                target.onReloadClick();
MethodBeat.o(44480);
            }
        });
MethodBeat.o(43889);
    }

    @Override
    public void unbind()
    {
MethodBeat.i(43890);
        CalendarOneDayCardFragment2 target = this.target;
        // Calling unbind a second time throws, so it must run exactly once for each binding.
        if (target == null)
        {
RuntimeException exception = new IllegalStateException("Bindings already cleared.");
MethodBeat.o(43890);
throw exception;
        }
        this.target = null;

        target.swipeRefreshLayout = null;
        target.autoScrollBackLayout = null;
        target.listView = null;
        target.emptyView = null;
        target.loadingLayout = null;
        target.loadingImageView = null;
        target.emptyBackground = null;

        // The listeners are detached so the views no longer hold the anonymous classes that
        // capture the fragment.
        viewEmptyView.setOnClickListener(null);
        viewEmptyView = null;
        viewEmptyBackground.setOnClickListener(null);
        viewEmptyBackground = null;

        super.unbind();
MethodBeat.o(43890);
    }
}
