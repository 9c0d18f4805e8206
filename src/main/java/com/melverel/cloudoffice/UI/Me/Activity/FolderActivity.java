package com.melverel.cloudoffice.UI.Me.Activity;

import com.melverel.cloudoffice.UI.CommonUI.Activity.WebBrowserActivity;

/**
 * Web page opened by WebUtils.openInFolder. It reads the browser's extras (url, title, show_more,
 * gid, force_title); CustomWebChromeClient lets any dismiss of a JS dialog cancel it here.
 */
public class FolderActivity extends WebBrowserActivity {
}
