/*
 * Part of the stand-in for the QR-code decoder library that callers use under the obfuscated packages
 * c.a.a / c.a.a.a, which no registry serves: the image handed to the decoder.
 * getPixel(x, y) = the ARGB colour of a pixel.
 */
package c.a.a.a;

public interface PixelSource {

    int getWidth();

    int getHeight();

    int getPixel(int x, int y);
}
