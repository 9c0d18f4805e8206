/*
 * Error type for account requests; adds nothing to RxSimpleThrowable.
 */
package com.melverel.auth;

import com.melverel.cloudoffice.Base.RxSimpleThrowable;

public class AuthRequest extends RxSimpleThrowable {
}
