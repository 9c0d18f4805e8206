package com.melverel.cloudoffice.Util.error;

/**
 * The error toasts of Util.toast.ToastUtils under the name its importers use here.
 */
public class ErrorHelper extends com.melverel.cloudoffice.Util.toast.ToastUtils {
}
