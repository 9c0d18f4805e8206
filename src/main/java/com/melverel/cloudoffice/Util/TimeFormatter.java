package com.melverel.cloudoffice.Util;

/**
 * The date texts of DateFormatUtil under the name its importers use.
 */
public class TimeFormatter extends DateFormatUtil {
}
