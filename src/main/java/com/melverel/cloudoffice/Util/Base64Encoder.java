package com.melverel.cloudoffice.Util;

public class Base64Encoder {
}
