package com.melverel.cloudoffice.Util.toast;

/**
 * The network error notice under the toast package; the same as Util.tip.NetworkErrorTip.
 */
public class NetworkErrorTip extends com.melverel.cloudoffice.Util.tip.NetworkErrorTip {
}
