/*
 * Part of the stand-in for the TCP client library that the push connection uses under obfuscated packages
 * (com.github.a.a.a and com.g.a), which no registry serves: the header of one read from the socket,
 * handed to the listener with the bytes read.
 */
package com.g.a;

public class ReadHeader {

    private final int length;
    private final long receivedAt;

    public ReadHeader(int length, long receivedAt) {
        this.length = length;
        this.receivedAt = receivedAt;
    }

    /** Number of bytes read. */
    public int getLength() {
        return length;
    }

    /** System time of the read, in milliseconds. */
    public long getReceivedAt() {
        return receivedAt;
    }
}
