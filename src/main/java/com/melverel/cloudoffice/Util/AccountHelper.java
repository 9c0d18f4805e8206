package com.melverel.cloudoffice.Util;

/**
 * The account helpers of AccountUtil under the name its importers use.
 */
public class AccountHelper extends AccountUtil {
}
