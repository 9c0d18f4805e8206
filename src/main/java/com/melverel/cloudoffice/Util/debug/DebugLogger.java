package com.melverel.cloudoffice.Util.debug;

/**
 * The log calls of Util.log.Logger under the name its importers use here.
 */
public class DebugLogger extends com.melverel.cloudoffice.Util.log.Logger {
}
