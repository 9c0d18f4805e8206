package com.melverel.cloudoffice.Util.MessageUtils;

/**
 * The toasts of Util.toast.ToastUtils under the name its importers use here.
 */
public class ToastUtils extends com.melverel.cloudoffice.Util.toast.ToastUtils {
}
