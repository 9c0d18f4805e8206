package com.melverel.cloudoffice.util.ui;

public class ToastUtils {
}
