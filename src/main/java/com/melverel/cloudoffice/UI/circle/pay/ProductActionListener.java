package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 支付相关数据变更回调接口
 */
public interface ProductActionListener extends PayBaseListener {

    /**
     * 产品打开事件
     */
    void onProductOpened(PayResult data);


    /**
     * 产品关闭事件
     */
    void onProductClosed(PayResult data);
}
