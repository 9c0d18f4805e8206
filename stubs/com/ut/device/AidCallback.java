/*
 * Stand-in for UTDID's AidCallback (com.ut.device.AidCallback), which no registry serves under this name
 * (the served utdid 1.1.5.3 keeps it obfuscated): told of the device's Aid.
 */
package com.ut.device;

public interface AidCallback {
}
