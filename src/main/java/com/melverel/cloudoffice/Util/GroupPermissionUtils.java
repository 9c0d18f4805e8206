package com.melverel.cloudoffice.Util;

/**
 * The organisation permission checks of ContactAuthorityUtil under the name its importers use.
 */
public class GroupPermissionUtils extends ContactAuthorityUtil {
}
