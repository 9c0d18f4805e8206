/*
 * Part of the server stand-in: the Me, settings, scan login and search endpoints.
 */
package stubserver;

final class MeArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
