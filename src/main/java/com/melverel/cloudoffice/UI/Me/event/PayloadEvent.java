package com.melverel.cloudoffice.UI.Me.event;

import com.melverel.cloudoffice.UI.circle.model.Category;

public class PayloadEvent {

    Category payload;

    public PayloadEvent(Category category) {
        this.payload = category;
    }

    public Category getPayload() {
        return payload;
    }
}
