package com.melverel.cloudoffice.util;

import com.melverel.cloudoffice.Util.AccountUtil;

/**
 * The manager check of Util.AccountUtil under the name its importers use here.
 */
public class ManagerChecker {
}
