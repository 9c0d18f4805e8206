package com.melverel.cloudoffice.util;

/**
 * The permission helpers of Util.PermissionUtil under the name its importers use here.
 */
public class PermissionUtil extends com.melverel.cloudoffice.Util.PermissionUtil {
}
