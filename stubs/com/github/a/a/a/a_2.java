/*
 * Part of the stand-in for the TCP client library that the push connection uses under obfuscated names
 * (com.github.a.a.a.*), which no registry serves: the listener of a connection.
 */
package com.github.a.a.a;

import com.g.a.h;

public interface a_2 {

    /** Connected. */
    void c();

    /** The connection could not be made. */
    void c(Exception e);

    /** Bytes arrived. */
    void a(h header, byte[] data);

    /** The connection was closed (by disconnect or after the end of the stream). */
    void a();

    /** The connection broke while reading. */
    void a(Exception e);

    /** The server ended the stream. */
    void b();

    /** Ending the stream failed. */
    void b(Exception e);
}
