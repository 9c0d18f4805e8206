package com.melverel.cloudoffice.UI.Message.util;

/**
 * Shared mutable static strings, each starting out empty.
 */
public class MsgConstant {
    public static String primaryValue = "";
    public static String secondaryValue = "";
    public static String tertiaryValue = "";

    public static String server;
    public static String sessionId;
    public static String userId;
}
