package com.melverel.cloudoffice.Util;

public class ExceptionUtil {
}
