/*
 * Stand-in for Xiaomi push's MiPushCommandMessage (com.xiaomi.mipush.sdk.MiPushCommandMessage), which no
 * registry serves: the result of a command (register, set-alias, ...). Obfuscated names the callers use:
 * a() = command, b() = arguments, c() = result code (0 = success), d() = reason, e() = category.
 */
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MiPushCommandMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String command;
    private List<String> arguments;
    private long resultCode;
    private String reason;
    private String category;

    public MiPushCommandMessage() {
    }

    public MiPushCommandMessage(String command, List<String> arguments, long resultCode, String reason, String category) {
        this.command = command;
        this.arguments = arguments == null ? null : new ArrayList<>(arguments);
        this.resultCode = resultCode;
        this.reason = reason;
        this.category = category;
    }

    public String a() {
        return command;
    }

    public List<String> b() {
        return arguments;
    }

    public long c() {
        return resultCode;
    }

    public String d() {
        return reason;
    }

    public String e() {
        return category;
    }

    @Override
    public String toString() {
        return "command={" + command + "}, resultCode={" + resultCode + "}, reason={" + reason
                + "}, category={" + category + "}, commandArguments={" + arguments + "}";
    }
}
