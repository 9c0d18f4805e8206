package com.melverel.cloudoffice.UI.Message.util;

import android.app.NotificationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for notification helpers. Subclasses share the manager and the items list.
 */
public abstract class NotifyUtil {

    protected NotificationManager notificationManager;

    protected List items = new ArrayList();



}
