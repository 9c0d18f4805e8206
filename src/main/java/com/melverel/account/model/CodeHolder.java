package com.melverel.account.model;

/**
 * Anything that exposes a numeric result code.
 */
public interface CodeHolder {
    int getCode();
}
