package com.melverel.cloudoffice.View.util;

public class SizeUtil {
}
