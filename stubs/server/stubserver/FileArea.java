/*
 * Part of the server stand-in: the file and transfer endpoints.
 */
package stubserver;

final class FileArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
