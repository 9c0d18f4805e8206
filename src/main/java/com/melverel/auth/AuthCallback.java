/*
 * Marker interface that adds nothing to Destroyable's contract.
 */
package com.melverel.auth;

import com.melverel.cloudoffice.Base.Destroyable;

public interface AuthCallback extends Destroyable {
}
