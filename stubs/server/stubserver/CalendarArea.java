/*
 * Part of the server stand-in: the calendar endpoints.
 */
package stubserver;

final class CalendarArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
