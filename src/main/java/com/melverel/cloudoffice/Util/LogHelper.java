package com.melverel.cloudoffice.Util;

/**
 * The log calls of Util.log.Logger under the name its importers use here.
 */
public class LogHelper extends com.melverel.cloudoffice.Util.log.Logger {
}
