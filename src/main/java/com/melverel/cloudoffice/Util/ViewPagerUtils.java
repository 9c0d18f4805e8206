package com.melverel.cloudoffice.Util;

/**
 * The pager fragment lookups of FragmentUtils under the name its importers use.
 */
public class ViewPagerUtils extends FragmentUtils {
}
