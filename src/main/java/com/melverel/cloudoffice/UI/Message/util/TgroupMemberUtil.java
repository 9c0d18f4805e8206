package com.melverel.cloudoffice.UI.Message.util;

/**
 * The tgroup member util of the chat part.
 */
public class TgroupMemberUtil {

    public TgroupMemberUtil() {
    }
}
