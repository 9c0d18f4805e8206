package com.melverel.cloudoffice.UI.user2.presenter;

/**
 * Implemented by loaders that can re-run their request on demand.
 */
public interface Reloadable {
  void reload();
}
