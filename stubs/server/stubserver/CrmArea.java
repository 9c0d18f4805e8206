/*
 * Part of the server stand-in: the CRM endpoints.
 */
package stubserver;

final class CrmArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
