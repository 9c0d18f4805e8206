package c.a.a;

import static org.junit.Assert.assertEquals;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The QR decoder stand-in (stubs/c/a/a): a code drawn from text is read back. */
public class QrDecoderStandInTest {

    @Test
    public void decodesTheTextOfAQrCode() throws Exception {
        final BitMatrix matrix = new QRCodeWriter().encode("scan-login:abc123", BarcodeFormat.QR_CODE, 200, 200);
        byte[] text = new a_2().a(new c.a.a.a.a_2() {
            @Override
            public int a() {
                return matrix.getWidth();
            }

            @Override
            public int b() {
                return matrix.getHeight();
            }

            @Override
            public int a(int x, int y) {
                return matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        });
        assertEquals("scan-login:abc123", new String(text, StandardCharsets.UTF_8));
    }
}
