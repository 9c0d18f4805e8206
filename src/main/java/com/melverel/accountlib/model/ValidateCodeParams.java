package com.melverel.accountlib.model;

import java.io.Serializable;

/**
 * The verification code a security-key screen passes on to the next one.
 */
public class ValidateCodeParams implements Serializable {

    public String code;
}
