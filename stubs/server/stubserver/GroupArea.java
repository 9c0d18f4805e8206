/*
 * Part of the server stand-in: the group chat endpoints (create a group, its detail, members, notices), system
 * notices, message search and collected messages.
 */
package stubserver;

final class GroupArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
