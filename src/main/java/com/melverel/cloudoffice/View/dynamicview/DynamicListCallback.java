package com.melverel.cloudoffice.View.dynamicview;

public interface DynamicListCallback {
}
