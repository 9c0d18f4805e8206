package com.melverel.cloudoffice.Util.device;

/**
 * The device facts of Util.dimens.DeviceOsInfo under the name its importers use here.
 */
public class DeviceOsInfo extends com.melverel.cloudoffice.Util.dimens.DeviceOsInfo {
}
