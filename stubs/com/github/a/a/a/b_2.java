/*
 * Part of the stand-in for the TCP client library that the push connection uses under obfuscated names
 * (com.github.a.a.a.*), which no registry serves: the callback of one send.
 */
package com.github.a.a.a;

public interface b_2 {

    /** All bytes were written. */
    void a();

    /** The bytes could not be written. */
    void a(Exception e);
}
