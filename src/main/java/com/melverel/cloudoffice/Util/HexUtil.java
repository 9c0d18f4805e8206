package com.melverel.cloudoffice.Util;

public class HexUtil {
}
