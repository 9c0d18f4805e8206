package com.melverel.cloudoffice.Util;

/**
 * The share entry points of ShareHelper under the name some screens use.
 */
public class ShareUtil extends ShareHelper {
}
