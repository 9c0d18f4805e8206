package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.Me.entity.Dealer;

public class ItemPosition {

    public Dealer item;
    int index = -1;

    public ItemPosition(Dealer dealer, int index) {
        this.item = dealer;
        this.index = index;
    }

    public Dealer getItem() {
        return item;
    }

    public int getIndex() {
        return index;
    }

    public Dealer getDealer() {
        return item;
    }

    public int getPosition() {
        return index;
    }
}
