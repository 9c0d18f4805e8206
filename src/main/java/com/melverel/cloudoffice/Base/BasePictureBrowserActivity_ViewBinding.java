/*
 * Connects and releases the activity's picture pager. The constructor looks up view_pager under
 * the given source view and stores it in the target, and unbind clears both the target reference
 * and that field.
 */
package com.melverel.cloudoffice.Base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import com.melverel.cloudoffice.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the picture pager of BasePictureBrowserActivity.
 */
public class BasePictureBrowserActivity_ViewBinding implements Unbinder {
    private BasePictureBrowserActivity target;

    @UiThread
    public BasePictureBrowserActivity_ViewBinding(BasePictureBrowserActivity target, View source) {
        this.target = target;
        // findOptionalViewAsType leaves the field null when the layout has no view_pager, rather
        // than failing.
        target.pictureViewPager = Utils.findOptionalViewAsType(source, R.id.view_pager, "field 'pictureViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePictureBrowserActivity target = this.target;
        // A second unbind call throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pictureViewPager = null;
    }
}
