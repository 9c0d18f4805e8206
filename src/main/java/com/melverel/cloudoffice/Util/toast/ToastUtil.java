package com.melverel.cloudoffice.Util.toast;

/**
 * The toasts of ToastUtils under the name its importers use here.
 */
public class ToastUtil extends ToastUtils {
}
