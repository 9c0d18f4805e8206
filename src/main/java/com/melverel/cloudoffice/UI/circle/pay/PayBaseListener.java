package com.melverel.cloudoffice.UI.circle.pay;

import com.melverel.cloudoffice.Base.ContextProvider;

/**
 * 支付相关的回调接口
 */
public interface PayBaseListener extends ContextProvider {
}
