package com.melverel.cloudoffice.UI.recruit.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tencent.matrix.trace.core.MethodBeat;

import java.util.Hashtable;

/**
 * 二维码工具类
 */
public class QrCodeEncoder {
    /**
     * 生成二维码Bitmap
     *
     * @param content   内容
     * @param widthPix  图片宽度
     * @param heightPix 图片高度
     */
    public static Bitmap encodeQrCode(String content, int widthPix, int heightPix) {
        // Returns null for null or empty content, or when encoding fails. Otherwise it returns a
        // widthPix by heightPix ARGB_8888 bitmap.
        MethodBeat.i(39143);
        if (content != null) {
            try {
                if (!"".equals(content) && content.length() >= 1) {
                    Hashtable<EncodeHintType, String> hashtable = new Hashtable<EncodeHintType, String>();
                    // UTF-8 is set explicitly so that non-Latin content encodes consistently.
                    hashtable.put(EncodeHintType.CHARACTER_SET, "utf-8");
                    // content:二维码的地址
                    // widthPix:生成二维码的宽
                    // heightPix:生成二维码的高
                    BitMatrix matrix = new QRCodeWriter().encode(content,
                            BarcodeFormat.QR_CODE, widthPix, heightPix,
                            hashtable);
                    // The pixel array is row-major, so the index is y * widthPix + x. That is why
                    // setPixels uses widthPix as the stride.
                    int[] pixels = new int[widthPix * heightPix];
                    for (int y = 0; y < heightPix; y++) {
                        for (int x = 0; x < widthPix; x++) {
                            // 判断是否有黑色点
                            if (matrix.get(x, y)) {
                                // 填充黑色的像素
                                pixels[y * widthPix + x] = 0xff000000;
                            } else {
                                // 填充白色的像素
                                pixels[y * widthPix + x] = 0xffffffff;
                            }
                        }
                    }
                    // 生成二维码图片
                    Bitmap bitmap = Bitmap.createBitmap(widthPix,
                            heightPix, Bitmap.Config.ARGB_8888);
                    bitmap.setPixels(pixels, 0, widthPix, 0, 0,
                            widthPix, heightPix);
                    MethodBeat.o(39143);
                    return bitmap;
                }
            } catch (WriterException e) {
                e.printStackTrace();
                MethodBeat.o(39143);
                return null;
            }

        }

        MethodBeat.o(39143);
        return null;
    }
}
