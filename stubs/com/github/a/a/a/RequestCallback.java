/*
 * Part of the stand-in for the TCP client library that the push connection uses under an obfuscated package
 * (com.github.a.a.a), which no registry serves: the callback of one send.
 */
package com.github.a.a.a;

public interface RequestCallback {

    /** All bytes were written. */
    void onRequestComplete();

    /** The bytes could not be written. */
    void onRequestException(Exception e);
}
