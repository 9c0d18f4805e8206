/*
 * Binding for MVPBaseFragment that adds no views and passes the target and source to
 * BaseFragment_ViewBinding.
 */
package com.melverel.cloudoffice.Base.New;

import android.view.View;

import androidx.annotation.UiThread;

import com.melverel.cloudoffice.Base.BaseFragment_ViewBinding;

/**
 * MVPBaseFragment 的绑定类，基类本身没有绑定的视图
 */
public class MVPBaseFragment_ViewBinding extends BaseFragment_ViewBinding {

    @UiThread
    public MVPBaseFragment_ViewBinding(MVPBaseFragment target, View source) {
        super(target, source);
    }
}
