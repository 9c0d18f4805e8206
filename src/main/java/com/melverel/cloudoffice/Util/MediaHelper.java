package com.melverel.cloudoffice.Util;

public class MediaHelper {
}
