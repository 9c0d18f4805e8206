package com.melverel.cloudoffice.UI.circle.pay;

/**
 * 占位类
 */
public class PayPlaceholder {
}
