package com.melverel.cloudoffice.Util;

public class SHA1Util {
}
