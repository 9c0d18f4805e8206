package com.melverel.auth;

import com.melverel.cloudoffice.Base.Callback;

public interface AuthListener extends Callback {
}
