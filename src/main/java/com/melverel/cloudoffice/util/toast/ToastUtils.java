package com.melverel.cloudoffice.util.toast;

public class ToastUtils {
}
