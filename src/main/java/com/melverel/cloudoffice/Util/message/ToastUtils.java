package com.melverel.cloudoffice.Util.message;

public class ToastUtils {
}
