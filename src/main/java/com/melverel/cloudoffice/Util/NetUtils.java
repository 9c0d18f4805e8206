package com.melverel.cloudoffice.Util;

/**
 * The network checks of NetworkUtils under the name its importers use.
 */
public class NetUtils extends NetworkUtils {
}
