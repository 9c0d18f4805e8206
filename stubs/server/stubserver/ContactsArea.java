/*
 * Part of the server stand-in: the contacts endpoints (organisation, departments, members, contact editing, invites).
 */
package stubserver;

final class ContactsArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
