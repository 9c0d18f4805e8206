package com.melverel.cloudoffice.Util.dimens;

public class DeviceOsInfo {
}
