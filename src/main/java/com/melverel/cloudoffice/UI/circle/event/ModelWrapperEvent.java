package com.melverel.cloudoffice.UI.circle.event;

import com.melverel.cloudoffice.UI.circle.model.ValueResponse;

/**
 * Wraps a ValueResponse; the model is fixed at construction and has no setter.
 */
public class ModelWrapperEvent {

    private ValueResponse model;

    public ModelWrapperEvent(ValueResponse model) {
        this.model = model;
    }

    public ValueResponse getModel() {
        return model;
    }
}
