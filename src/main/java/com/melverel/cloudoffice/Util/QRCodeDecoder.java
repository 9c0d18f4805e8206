package com.melverel.cloudoffice.Util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.activeandroid.util.Log;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.tencent.matrix.trace.core.MethodBeat;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * 二维码解析类
 */
public class QRCodeDecoder {

    /**
     * Shared, mutable hint map built once in the static block; every format is allowed and text is
     * decoded as UTF-8.
     */
    public static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        MethodBeat.i(90443);
        List<BarcodeFormat> allFormats = new ArrayList<>();
        allFormats.add(BarcodeFormat.AZTEC);
        allFormats.add(BarcodeFormat.CODABAR);
        allFormats.add(BarcodeFormat.CODE_39);
        allFormats.add(BarcodeFormat.CODE_93);
        allFormats.add(BarcodeFormat.CODE_128);
        allFormats.add(BarcodeFormat.DATA_MATRIX);
        allFormats.add(BarcodeFormat.EAN_8);
        allFormats.add(BarcodeFormat.EAN_13);
        allFormats.add(BarcodeFormat.ITF);
        allFormats.add(BarcodeFormat.MAXICODE);
        allFormats.add(BarcodeFormat.PDF_417);
        allFormats.add(BarcodeFormat.QR_CODE);
        allFormats.add(BarcodeFormat.RSS_14);
        allFormats.add(BarcodeFormat.RSS_EXPANDED);
        allFormats.add(BarcodeFormat.UPC_A);
        allFormats.add(BarcodeFormat.UPC_E);
        allFormats.add(BarcodeFormat.UPC_EAN_EXTENSION);
        HINTS.put(DecodeHintType.POSSIBLE_FORMATS, allFormats);
        HINTS.put(DecodeHintType.CHARACTER_SET, "utf-8");
        MethodBeat.o(90443);
    }

    private String decodedText;

    /**
     * Returns null for a null bitmap, otherwise a result whose success flag tells whether decoding
     * worked; failure always carries "".
     */
    public DecodeResult decodeBitmap(Bitmap bitmap) {
        MethodBeat.i(90438);
        if (bitmap == null) {
            MethodBeat.o(90438);
            return null;
        }
        try {
            c.a.a.QRCodeReader reader = new c.a.a.QRCodeReader();
            decodedText = new String(reader.decode(new BitmapLuminanceSource(bitmap)));
            // Reinterprets text that fits ISO-8859-1 as UTF-8 bytes, for payloads that were
            // decoded with the wrong charset.
            decodedText = fixEncoding(decodedText);
            DecodeResult result = new DecodeResult(true, decodedText);
            MethodBeat.o(90438);
            return result;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
            DecodeResult result = new DecodeResult(false, "");
            MethodBeat.o(90438);
            return result;
        } catch (Exception e) {
            Log.d("Decoding failed, read QRCode image error: " + e.getMessage());
            DecodeResult result = new DecodeResult(false, "");
            MethodBeat.o(90438);
            return result;
        }
    }

    /**
     * Tries the RGB pixel path first and only falls back to decodeBitmap when that yields nothing;
     * null means the file could not be decoded into a bitmap.
     */
    public DecodeResult decodeFile(String filePath) {
        MethodBeat.i(90439);
        Bitmap bitmap = loadScaledBitmap(filePath);
        if (bitmap == null) {
            MethodBeat.o(90439);
            return null;
        }
        int iw = bitmap.getWidth();
        int ih = bitmap.getHeight();

        // One int per pixel; loadScaledBitmap keeps this bounded, e.g. a 480x800 image needs
        // 384000 ints.
        int[] pixels = new int[iw * ih];
        bitmap.getPixels(pixels, 0, iw, 0, 0, iw, ih);

        Result result = null;
        try {
            RGBLuminanceSource source = new RGBLuminanceSource(iw, ih, pixels);
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
            MultiFormatReader reader = new MultiFormatReader();
            result = reader.decode(binaryBitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (result != null) {
            String retText = result.getText();
            DecodeResult res = new DecodeResult(true, retText);
            MethodBeat.o(90439);
            return res;
        } else { // try BitmapLuminanceSource
            DecodeResult res = decodeBitmap(bitmap);
            MethodBeat.o(90439);
            return res;
        }
    }

    /**
     * 加载图片并缩放
     */
    private Bitmap loadScaledBitmap(String filePath) {
        MethodBeat.i(90440);
        final int MAX_WIDTH_FMT = 480;
        final int MAX_HEIGHT_FMT = 800;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the flag
        // must be cleared before the real decode.
        BitmapFactory.decodeFile(filePath, opts);
        opts.inJustDecodeBounds = false;
        float scale = 1f;
        if (opts.outWidth >= opts.outHeight && opts.outWidth > MAX_WIDTH_FMT) { // 图片宽度不小于高度
            scale = opts.outWidth / (MAX_WIDTH_FMT * 1.0f);
        } else if (opts.outWidth < opts.outHeight && opts.outHeight > MAX_HEIGHT_FMT) { // 图片高度大于宽度
            scale = opts.outHeight / (MAX_HEIGHT_FMT * 1.0f);
        }
        opts.inSampleSize = (int) scale;
        // A scale below 1 truncates to 0, which is lifted to 1 (no downsampling).
        if (opts.inSampleSize <= 0) {
            opts.inSampleSize = 1;
        }
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, opts);
        MethodBeat.o(90440);
        return bmp;
    }

    public static void scanQRCode(Activity activity, String qrCodeRet) {
        MethodBeat.i(90441);
        if (TextUtils.isEmpty(qrCodeRet)) {
            MethodBeat.o(90441);
            return;
        }
        com.zbar.lib.result.ResultHandlerManager.create(activity, qrCodeRet).handle();
        MethodBeat.o(90441);
    }

    @SuppressWarnings("deprecation")
    private String fixEncoding(String stringExtra) {
        MethodBeat.i(90442);
        CharsetEncoder u = Charset.forName("ISO-8859-1").newEncoder();
        try {
            if (u.canEncode(stringExtra)) {
                stringExtra = new String(stringExtra.getBytes("ISO-8859-1"), "UTF-8");
                Log.i("1234      ISO8859-1", stringExtra);
            } else {
                Log.i("1234      stringExtra", stringExtra);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            stringExtra = "";
        }
        MethodBeat.o(90442);
        return stringExtra;
    }

    /**
     * Feeds the bitmap's size and pixels to the reader, one getPixel call per pixel, with no copy
     * of the pixel data.
     */
    private class BitmapLuminanceSource implements c.a.a.a.PixelSource {

        Bitmap bitmap;

        BitmapLuminanceSource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public int getWidth() {
            MethodBeat.i(89699);
            int width = bitmap.getWidth();
            MethodBeat.o(89699);
            return width;
        }

        @Override
        public int getHeight() {
            MethodBeat.i(89700);
            int height = bitmap.getHeight();
            MethodBeat.o(89700);
            return height;
        }

        @Override
        public int getPixel(int x, int y) {
            MethodBeat.i(89701);
            int pixel = bitmap.getPixel(x, y);
            MethodBeat.o(89701);
            return pixel;
        }
    }

    /**
     * success false always comes with empty text.
     */
    public static class DecodeResult {
        public boolean success;
        public String text;

        public DecodeResult(boolean success, String text) {
            this.success = success;
            this.text = text;
        }
    }
}
