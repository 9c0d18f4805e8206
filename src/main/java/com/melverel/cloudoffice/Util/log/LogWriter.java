package com.melverel.cloudoffice.Util.log;

/**
 * The log calls of Util.log.Logger under the name its importers use here.
 */
public class LogWriter extends Logger {
}
