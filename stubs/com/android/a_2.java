/*
 * Stand-in for an unknown payment library's pending request ("cashier"), which no registry serves, under
 * the obfuscated name com.android.a_2 that its callers use. No payment is ever made here: a request stays
 * unpaid, and a() cancels it.
 */
package com.android;

public class a_2 {

    private boolean cancelled;

    /** Cancels the request. */
    public void a() {
        cancelled = true;
    }
}
