package com.melverel.cloudoffice.util;

public class NetworkUtils {
}
