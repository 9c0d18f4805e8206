/*
 * Part of the server stand-in: the messages endpoints (conversations, chats, groups, notices, search, collected messages).
 */
package stubserver;

final class MessageArea implements Area {

    @Override
    public void register(Router router, Store store) {
    }
}
