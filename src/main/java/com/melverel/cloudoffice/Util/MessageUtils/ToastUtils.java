package com.melverel.cloudoffice.Util.MessageUtils;

public class ToastUtils {
}
