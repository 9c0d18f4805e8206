package com.melverel.cloudoffice.View;

public interface StickyGridHeadersSimpleAdapter {
}
