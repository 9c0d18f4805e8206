package com.melverel.cloudoffice.Util.toast;

/**
 * The error toasts of ToastUtils under the name its importers use here.
 */
public class ErrorHelper extends ToastUtils {
}
