package com.melverel.cloudoffice.Util.message;

/**
 * The toasts of Util.toast.MessageUtils under the name its importers use here.
 */
public class MessageUtils extends com.melverel.cloudoffice.Util.toast.MessageUtils {
}
