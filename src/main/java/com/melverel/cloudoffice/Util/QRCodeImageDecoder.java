package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.tencent.matrix.trace.core.MethodBeat;

public class QRCodeImageDecoder {

    /**
     * Decodes the file at full size, so very large images need width x height ints of memory.
     * Returns null when the image cannot be read or no code is found.
     */
    public static String decodeQRCodeFile(String filePath) {
        MethodBeat.i(90446);
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, new BitmapFactory.Options());
        if (bitmap == null) {
            MethodBeat.o(90446);
            return null;
        }

        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();
        int[] pixels = new int[iw * ih];
        bitmap.getPixels(pixels, 0, iw, 0, 0, iw, ih);
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(iw, ih, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            Result result = reader.decode(binaryBitmap);
            String qrStr = result.getText();
            MethodBeat.o(90446);
            return qrStr;
        } catch (Exception e) {
            e.printStackTrace();
        }
        MethodBeat.o(90446);
        return null;
    }

    /**
     * Empty or null scan text is ignored; anything else goes to WebUtils.handleUrl.
     */
    public static void scanQRCode(Activity activity, String qrCodeRet) {
        MethodBeat.i(90447);
        if (TextUtils.isEmpty(qrCodeRet)) {
            MethodBeat.o(90447);
            return;
        }
        WebUtils.handleUrl(activity, qrCodeRet);
        MethodBeat.o(90447);
    }
}
