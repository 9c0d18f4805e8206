/*
 * Part of the stand-in for the TCP client library that the push connection uses under an obfuscated package
 * (com.github.a.a.a), which no registry serves: the listener of a connection.
 */
package com.github.a.a.a;

import com.g.a.ReadHeader;

public interface ConnectionListener {

    /** Connected. */
    void onConnectSuccess();

    /** The connection could not be made. */
    void onConnectFail(Exception e);

    /** Bytes arrived. */
    void onDataAvailable(ReadHeader header, byte[] data);

    /** The connection was closed (by disconnect or after the end of the stream). */
    void onClosedSuccess();

    /** The connection broke while reading. */
    void onClosedException(Exception e);

    /** The server ended the stream. */
    void onEndSuccess();

    /** Ending the stream failed. */
    void onEndException(Exception e);
}
