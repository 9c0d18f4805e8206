package com.melverel.cloudoffice.Base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * 宿主页面按返回键前先问当前 Fragment：isBackEnabled 为 false 时由 Fragment 自己处理返回
 */
public abstract class BaseBackFragment extends BaseFragment {

    /**
     * 是否允许宿主直接返回
     */
    public boolean isBackEnabled() {
        return true;
    }

    /**
     * 视图创建后加载数据
     */
    public void initData() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }
}
