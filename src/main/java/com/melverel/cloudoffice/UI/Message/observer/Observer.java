package com.melverel.cloudoffice.UI.Message.observer;

/**
 * Description 观察者标记
 */

public interface Observer {
}
