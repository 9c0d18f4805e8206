package com.melverel.cloudoffice.Util;

public class ShareUtils {
}
