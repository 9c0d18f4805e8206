package com.melverel.cloudoffice.Util;

/**
 * The click throttling and other helpers of DisplayUtil under the name its importers use.
 */
public class ClickUtils extends DisplayUtil {
}
