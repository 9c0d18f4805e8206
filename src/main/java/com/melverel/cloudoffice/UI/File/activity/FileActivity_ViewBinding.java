package com.melverel.cloudoffice.UI.File.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.R;
import com.melverel.cloudoffice.UI.File.view.MainFileFilterView;
import com.melverel.cloudoffice.View.NoSlideWithTouchViewPager;
import com.melverel.cloudoffice.View.PagerSlidingTabStripWithRedDot;

/**
 * Binds the view fields of FileActivity from its layout; every lookup here is required, so a
 * missing id fails at bind time instead of leaving a null field.
 */
public class FileActivity_ViewBinding implements Unbinder {
    private FileActivity target;

    @UiThread
    public FileActivity_ViewBinding(FileActivity target, View source) {
        MethodBeat.i(47992);
        this.target = target;

        // Views found by type are cast to the declared class; a layout view of another type fails
        // here too.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStripWithRedDot.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager_task, "field 'mViewPager'", NoSlideWithTouchViewPager.class);
        target.title_fake_bg = Utils.findRequiredView(source, R.id.title_fake_bg, "field 'title_fake_bg'");
        target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout, "field 'editLayout'", RelativeLayout.class);
        target.action_checked = Utils.findRequiredViewAsType(source, R.id.menu_checked, "field 'action_checked'", TextView.class);
        target.menu_we_chat = Utils.findRequiredViewAsType(source, R.id.menu_we_chat, "field 'menu_we_chat'", TextView.class);
        target.menu_down = Utils.findRequiredViewAsType(source, R.id.menu_down, "field 'menu_down'", TextView.class);
        target.menu_more = Utils.findRequiredViewAsType(source, R.id.menu_more, "field 'menu_more'", TextView.class);
        target.mainFileFilterView = Utils.findRequiredViewAsType(source, R.id.file_filter, "field 'mainFileFilterView'", MainFileFilterView.class);
        target.toolbar_close = Utils.findRequiredViewAsType(source, R.id.toolbar_close, "field 'toolbar_close'", TextView.class);
        target.title_divider = Utils.findRequiredView(source, R.id.title_divider, "field 'title_divider'");
        MethodBeat.o(47992);
    }

    @Override
    @CallSuper
    public void unbind() {
        MethodBeat.i(47993);
        FileActivity target = this.target;
        // A second unbind is a caller error, so it throws instead of silently passing.
        if (target == null) {
            IllegalStateException exc  = new IllegalStateException("Bindings already cleared.");
            MethodBeat.o(47993);
            throw exc;
        }
        // The target is cleared before its fields, so any later unbind call hits the check above.
        this.target = null;

        target.tabs = null;
        target.mViewPager = null;
        target.title_fake_bg = null;
        target.editLayout = null;
        target.action_checked = null;
        target.menu_we_chat = null;
        target.menu_down = null;
        target.menu_more = null;
        target.mainFileFilterView = null;
        target.toolbar_close = null;
        target.title_divider = null;
        MethodBeat.o(47993);
    }
}
