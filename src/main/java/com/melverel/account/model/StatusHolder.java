package com.melverel.account.model;

/**
 * Anything that exposes a numeric status code.
 */
public interface StatusHolder {
    int getStatusCode();
}
