/*
 * Part of the server stand-in: the news, notes and diary endpoints.
 */
package stubserver;

final class NewsArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
