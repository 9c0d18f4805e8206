package com.melverel.cloudoffice.UI.CommonUI.utils.guide.display;

/**
 * The screen-size helpers of guide.util.DisplayUtils under the package some callers import.
 */
public class DisplayUtils extends com.melverel.cloudoffice.UI.CommonUI.utils.guide.util.DisplayUtils {
}
