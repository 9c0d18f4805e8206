/*
 * ButterKnife unbinder for MVPBaseActivity that only keeps and releases the target, with the
 * window's decor view as the default source.
 */
package com.melverel.cloudoffice.Base.New;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * MVPBaseActivity 的绑定类，基类本身没有绑定的视图
 */
public class MVPBaseActivity_ViewBinding implements Unbinder {

    private MVPBaseActivity target;

    @UiThread
    public MVPBaseActivity_ViewBinding(MVPBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MVPBaseActivity_ViewBinding(MVPBaseActivity target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind throws, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
