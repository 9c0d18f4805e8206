/*
 * Stand-in for Xiaomi push's LoggerInterface (com.xiaomi.channel.commonutils.logger.LoggerInterface), which
 * no registry serves: where the push SDK writes its log lines.
 */
package com.xiaomi.channel.commonutils.logger;

public interface LoggerInterface {

    void log(String content, Throwable t);

    void log(String content);
}
