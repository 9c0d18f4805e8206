package com.melverel.cloudoffice.UI.Task.event;

public class AckEvent
{
}
