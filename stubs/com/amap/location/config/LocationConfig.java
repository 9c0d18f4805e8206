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

        public boolean isCellEnabled() {
            return cellEnabled;
        }

        public void setCellEnabled(boolean enabled) {
            cellEnabled = enabled;
        }

        public boolean isFusionEnabled() {
            return fusionEnabled;
        }

        public void setFusionEnabled(boolean enabled) {
            fusionEnabled = enabled;
        }
    }

    /** Switch of the "toy" (simulated location) check. */
    public static class ToyOptions {
        private boolean toyEnabled = true;

        public boolean isToyEnabled() {
            return toyEnabled;
        }

        public void setToyEnabled(boolean enabled) {
            toyEnabled = enabled;
        }
    }

    /** Switch of the cheat (mock location) check. */
    public static class CheatOptions {
        private boolean cheatEnabled = true;

        public boolean isCheatEnabled() {
            return cheatEnabled;
        }

        public void setCheatEnabled(boolean enabled) {
            cheatEnabled = enabled;
        }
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

    public CellOptions getCellOptions() {
        return cellOptions;
    }

    public ToyOptions getToyOptions() {
        return toyOptions;
    }

    public CheatOptions getCheatOptions() {
        return cheatOptions;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getLicense() {
        return license;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    /** The configuration JSON text (may be null). */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
