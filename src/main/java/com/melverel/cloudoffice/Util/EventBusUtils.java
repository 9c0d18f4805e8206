package com.melverel.cloudoffice.Util;

/**
 * The EventBus helpers of EventBusUtil under the name its importers use.
 */
public class EventBusUtils extends EventBusUtil {
}
