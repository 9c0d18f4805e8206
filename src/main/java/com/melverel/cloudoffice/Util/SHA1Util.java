package com.melverel.cloudoffice.Util;

/**
 * The SHA-1 digest of Sha1Util under the name its importers use.
 */
public class SHA1Util extends Sha1Util {
}
