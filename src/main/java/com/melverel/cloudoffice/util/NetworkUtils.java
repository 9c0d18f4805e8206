package com.melverel.cloudoffice.util;

/**
 * The network checks of Util.NetworkUtils under the name its importers use here.
 */
public class NetworkUtils extends com.melverel.cloudoffice.Util.NetworkUtils {
}
