/*
 * Part of the server stand-in: the task endpoints.
 */
package stubserver;

final class TaskArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
