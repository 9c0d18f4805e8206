package com.melverel.cloudoffice.View;

public class LongPressTracker {
}
