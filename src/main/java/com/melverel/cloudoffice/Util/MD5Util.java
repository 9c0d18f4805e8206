package com.melverel.cloudoffice.Util;

public class MD5Util {
}
