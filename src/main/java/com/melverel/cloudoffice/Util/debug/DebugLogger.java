package com.melverel.cloudoffice.Util.debug;

public class DebugLogger {
}
