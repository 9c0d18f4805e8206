/*
 * Part of the stand-in for the TCP client library that the push connection uses under obfuscated names
 * (com.github.a.a.a.* and com.g.a.h), which no registry serves: the header of one read from the socket,
 * handed to the listener with the bytes read.
 */
package com.g.a;

public class h {

    private final int length;
    private final long receivedAt;

    public h(int length, long receivedAt) {
        this.length = length;
        this.receivedAt = receivedAt;
    }

    /** Number of bytes read. */
    public int a() {
        return length;
    }

    /** System time of the read, in milliseconds. */
    public long b() {
        return receivedAt;
    }
}
