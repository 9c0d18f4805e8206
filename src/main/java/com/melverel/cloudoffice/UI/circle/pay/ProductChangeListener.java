package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 支付相关数据变更回调接口
 */
public interface ProductChangeListener extends PayBaseListener {

    /**
     * 选中数据变更
     */
    void onProductChosen(PayResult data);

    /**
     * 产品移除回调事件
     */
    void onProductRemoved(PayResult data);
}
