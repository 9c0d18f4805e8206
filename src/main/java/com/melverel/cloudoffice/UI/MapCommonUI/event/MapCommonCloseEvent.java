package com.melverel.cloudoffice.UI.MapCommonUI.event;

import de.greenrobot.event.EventBus;

/**
 * 关闭地图选点页面
 */
public class MapCommonCloseEvent {
}
