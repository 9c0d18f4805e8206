/*
 * Part of the stand-in for the QR-code decoder library that callers use under the obfuscated names
 * c.a.a.a_2 / c.a.a.a.a_2, which no registry serves: the image handed to the decoder.
 * a() = width, b() = height, a(x, y) = the ARGB colour of a pixel.
 */
package c.a.a.a;

public interface a_2 {

    int a();

    int b();

    int a(int x, int y);
}
