package com.melverel.cloudoffice.Util.toast;

public class MessageUtils {
}
