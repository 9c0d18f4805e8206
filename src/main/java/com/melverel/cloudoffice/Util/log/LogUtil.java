package com.melverel.cloudoffice.Util.log;

public class LogUtil {
}
