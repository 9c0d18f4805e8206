package com.melverel.cloudoffice.Base;

/**
 * A result that carries one yes/no flag.
 */
public interface FlagProvider {

    boolean getFlag();
}
