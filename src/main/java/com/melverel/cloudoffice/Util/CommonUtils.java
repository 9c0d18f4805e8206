package com.melverel.cloudoffice.Util;

public class CommonUtils {
}
