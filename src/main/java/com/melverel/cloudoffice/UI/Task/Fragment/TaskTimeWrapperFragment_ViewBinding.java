package com.melverel.cloudoffice.UI.Task.Fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the tab strip and view pager of TaskTimeWrapperFragment after BaseFragment_ViewBinding has
 * bound its own views.
 */
public class TaskTimeWrapperFragment_ViewBinding extends BaseFragment_ViewBinding {
    private TaskTimeWrapperFragment target;

    @UiThread
    public TaskTimeWrapperFragment_ViewBinding(TaskTimeWrapperFragment target, View source) {
        super(target, source);
        MethodBeat.i(83139);
        this.target = target;
        // Both lookups are required; a layout without tabs_view or viewpager, or with a different
        // view type, makes binding throw.
        target.tabs_view = Utils.findRequiredViewAsType(source, R.id.tabs_view, "field 'tabs_view'", PagerSlidingTabStripWithRedDot.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        MethodBeat.o(83139);
    }

    @Override
    public void unbind() {
        MethodBeat.i(83140);
        TaskTimeWrapperFragment target = this.target;
        if (target == null) {
            MethodBeat.o(83140);
            // Calling unbind a second time throws, because the first call already set target to
            // null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tabs_view = null;
        target.viewPager = null;
        // The parent bindings are released only after this class has cleared its own fields.
        super.unbind();
        MethodBeat.o(83140);
    }
}
