package com.melverel.cloudoffice.Base;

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
     * 页面显示时由宿主调用，刷新数据（子类在 onActivityCreated 里自己完成首次加载）
     */
    public void initData() {
    }
}
