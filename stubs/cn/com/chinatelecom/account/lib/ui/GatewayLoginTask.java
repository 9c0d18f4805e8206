/*
 * Stand-in for part of the China Telecom account SDK (cn.com.chinatelecom.account.lib), which no
 * registry serves; the tree holds only some of its classes. There is no China Telecom service here:
 * the operator-network (gateway) sign-in cannot be made, so the page is told result -8100 on the main
 * thread. The task is made by the page's JavaScript bridge (JSKitOnClient, whose source file name does
 * not match its class, so it is reached through its "activity" field rather than by type).
 */
package cn.com.chinatelecom.account.lib.ui;

import java.lang.reflect.Field;

class GatewayLoginTask implements Runnable {

    private final Object client;

    GatewayLoginTask(Object client) {
        this.client = client;
    }

    @Override
    public void run() {
        final AuthActivity activity;
        try {
            Field field = client.getClass().getDeclaredField("activity");
            field.setAccessible(true);
            activity = (AuthActivity) field.get(client);
        } catch (ReflectiveOperationException | ClassCastException e) {
            return;
        }
        if (activity != null) {
            activity.runOnUiThread(() -> activity.callGatewayLoginCallback(-8100));
        }
    }
}
