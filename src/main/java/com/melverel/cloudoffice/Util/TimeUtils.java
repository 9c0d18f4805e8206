package com.melverel.cloudoffice.Util;

import java.util.Date;

/**
 * Date texts (DateFormatUtil) under the name its importers use.
 */
public class TimeUtils {

    public static String formatDate(Date date) {
        return DateFormatUtil.formatDateText(date);
    }
}
