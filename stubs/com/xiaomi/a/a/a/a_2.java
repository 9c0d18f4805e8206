/*
 * Stand-in for Xiaomi push's LoggerInterface, which no registry serves, under the obfuscated name
 * com.xiaomi.a.a.a.a_2 that its callers use: where the push SDK writes its log lines.
 */
package com.xiaomi.a.a.a;

public interface a_2 {

    void a(String content, Throwable t);

    void a(String content);
}
