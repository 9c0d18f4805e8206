/*
 * Immutable event carrying the UpgradeModel given to its constructor. It has no setter, so the
 * reference never changes after creation.
 */
package com.melverel.cloudoffice.UI.CommonUI.event;

import com.melverel.cloudoffice.UI.CommonUI.Model.UpgradeModel;

public class UpgradeEvent {
    private UpgradeModel upgradeModel;

    public UpgradeEvent(UpgradeModel upgradeModel) {
        this.upgradeModel = upgradeModel;
    }

    public UpgradeModel getUpgradeModel() {
        return upgradeModel;
    }
}
