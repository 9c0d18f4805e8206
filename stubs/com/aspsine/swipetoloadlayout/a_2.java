/*
 * Stand-in for SwipeToLoadLayout's OnLoadMoreListener under the obfuscated name
 * com.aspsine.swipetoloadlayout.a_2 that some callers implement; no registry serves the library. The
 * decompiled callers name the load-more method C_() or D_(), so both are kept and onLoadMore() calls them.
 */
package com.aspsine.swipetoloadlayout;

public interface a_2 extends OnLoadMoreListener {

    default void C_() {
    }

    default void D_() {
    }

    @Override
    default void onLoadMore() {
        C_();
        D_();
    }
}
