/*
 * Stand-in for Alipay's internal ByteDecoder (com.alipay.common.core.base.util.crypto.ByteDecoder), which
 * no registry serves (the served Alipay SDK lacks it): turns an encoded text (Base64) back into its bytes;
 * text that is not Base64 gives no bytes.
 */
package com.alipay.common.core.base.util.crypto;

import android.util.Base64;

public final class ByteDecoder {

    private ByteDecoder() {
    }

    public static byte[] decode(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return new byte[0];
        }
        try {
            return Base64.decode(encoded, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
