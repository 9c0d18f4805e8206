/*
 * Stand-in for the QR-code decoder library that callers use under the obfuscated package c.a.a, which no
 * registry serves. decode(image) decodes the code in the image with the served ZXing library and gives its
 * text as UTF-8 bytes; it throws when no code is found.
 */
package c.a.a;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

public class QRCodeReader {

    public QRCodeReader() {
    }

    public byte[] decode(c.a.a.a.PixelSource image) throws NotFoundException {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = image.getPixel(x, y);
            }
        }
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        Result result;
        try {
            result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (NotFoundException e) {
            result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
        }
        return result.getText().getBytes(StandardCharsets.UTF_8);
    }
}
