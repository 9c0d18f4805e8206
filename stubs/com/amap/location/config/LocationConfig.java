/*
 * Stand-in for an internal class of AMap's location SDK, which no registry serves (the served jar keeps
 * its internals under other names); the tree ships part of the SDK's decompiled code, which calls it.
 * The SDK configuration: product, keys, the config JSON text, and the cell / toy / cheat switches.
 */
package com.amap.location.config;

public class LocationConfig {

    /** Cell-location switches. */
    public static class CellOptions {
        private boolean cellEnabled = true;
        private boolean fusionEnabled = true;
    }

    /** Switch of the "toy" (simulated location) check. */
    public static class ToyOptions {
        private boolean toyEnabled = true;
    }

    /** Switch of the cheat (mock location) check. */
    public static class CheatOptions {
        private boolean cheatEnabled = true;
    }

    private final CellOptions cellOptions = new CellOptions();
    private final ToyOptions toyOptions = new ToyOptions();
    private final CheatOptions cheatOptions = new CheatOptions();
    private int productId;
    private String productVersion;
    private String channel;
    private String license;
    private String appKey;
    private String content;

    /** The configuration JSON text (may be null). */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
