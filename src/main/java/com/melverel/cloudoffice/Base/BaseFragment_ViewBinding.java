/*
 * ButterKnife binding for BaseFragment that binds no views and only holds the target, so unbind
 * clears it and a second unbind throws IllegalStateException.
 */
package com.melverel.cloudoffice.Base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

/**
 * BaseFragment 的绑定类，BaseFragment 本身没有绑定的视图
 */
public class BaseFragment_ViewBinding implements Unbinder {

    private BaseFragment target;

    @UiThread
    public BaseFragment_ViewBinding(BaseFragment target, View source) {
        this.target = target;
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
    }
}
