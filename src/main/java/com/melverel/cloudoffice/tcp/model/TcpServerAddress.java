package com.melverel.cloudoffice.tcp.model;

import com.tencent.matrix.trace.core.MethodBeat;

/**
 * A value type compared by host and port, so equal addresses match in hash-based collections.
 */
public class TcpServerAddress {

    private String host;
    private int port;

    public TcpServerAddress(String host, int port) {
        this.host = host;
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    @Override
    public boolean equals(Object object) {
        MethodBeat.i(91713);
        if (object == null) {
            MethodBeat.o(91713);
            return false;
        }
        if (this == object) {
            MethodBeat.o(91713);
            return true;
        }
        // Requires an exact class match, so subclass instances never compare equal.
        if (getClass() != object.getClass()) {
            MethodBeat.o(91713);
            return false;
        }
        TcpServerAddress other = (TcpServerAddress) object;
        // host must be non-null, otherwise equals and hashCode throw.
        boolean equal = host.equals(other.getHost()) && port == other.getPort();
        MethodBeat.o(91713);
        return equal;
    }

    @Override
    public int hashCode() {
        MethodBeat.i(91714);
        // Equal objects give equal hashes. For example, a host hash of 100 and port 80 gives 211.
        int hashCode = 31 + host.hashCode() + port;
        MethodBeat.o(91714);
        return hashCode;
    }
}
