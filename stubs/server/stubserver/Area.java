/*
 * Part of the server stand-in: one area of the app (account, messages, contacts, ...) registers the endpoints that
 * its jobs call, each doing its work on the Store.
 */
package stubserver;

interface Area {
    void register(Router router, Store store);
}
