package com.melverel.cloudoffice.UI.Task.event;

import com.melverel.cloudoffice.UI.Task.Model.TaskListModel;

/**
 * Each constructor sets only one field: option stays null with the boolean form, and enabled stays
 * false with the model form.
 */
public class OptionEvent
{
    private TaskListModel option;

    public OptionEvent(TaskListModel option)
    {
        this.option = option;
    }

    private boolean enabled = false;

    public OptionEvent(boolean enabled)
    {
        this.enabled = enabled;
    }

    public boolean getEnabled()
    {
        return enabled;
    }

    public TaskListModel getOption()
    {
        return option;
    }
}
