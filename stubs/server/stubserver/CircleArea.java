/*
 * Part of the server stand-in: the circle endpoints.
 */
package stubserver;

final class CircleArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
