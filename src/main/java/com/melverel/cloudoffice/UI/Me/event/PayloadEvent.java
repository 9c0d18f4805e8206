package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.Me.entity.Category;

public class PayloadEvent {

    Category payload;

    public PayloadEvent(Category category) {
        this.payload = category;
    }

    public Category getCategory() {
        return payload;
    }

    public Category getPayload() {
        return payload;
    }
}
