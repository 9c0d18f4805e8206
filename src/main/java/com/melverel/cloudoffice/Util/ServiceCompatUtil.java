package com.melverel.cloudoffice.Util;

/**
 * The helpers of DisplayUtil under the name its importers use.
 */
public class ServiceCompatUtil extends DisplayUtil {
}
