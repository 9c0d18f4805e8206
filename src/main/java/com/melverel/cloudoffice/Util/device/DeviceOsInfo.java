package com.melverel.cloudoffice.Util.device;

public class DeviceOsInfo {
}
