package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.ToDoCountResponse;

public class ListEvent {
    public ToDoCountResponse group;

    public ListEvent(ToDoCountResponse data) {
        this.group = data;
    }
}
