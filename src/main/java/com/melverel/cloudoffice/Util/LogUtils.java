package com.melverel.cloudoffice.Util;

/**
 * The log calls of Util.log.Logger under the name its importers use here.
 */
public class LogUtils extends com.melverel.cloudoffice.Util.log.Logger {
}
