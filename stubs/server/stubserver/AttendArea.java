/*
 * Part of the server stand-in: the attendance endpoints.
 */
package stubserver;

final class AttendArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
