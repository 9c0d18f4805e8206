package com.melverel.cloudoffice.Util;

/**
 * The web page helpers of WebUtils under the name its importers use.
 */
public class WebViewUtil extends WebUtils {
}
