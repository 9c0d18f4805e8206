package com.melverel.view.ptr;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.view.ptr.a.PtrIndicator;

/**
 * Singly linked list of UI handlers. The head node holds the first handler itself and forwards
 * each callback along the chain in insertion order.
 */
class PtrUIHandlerHolder implements PtrUiHandler {

    private PtrUIHandlerHolder next;
    private PtrUiHandler handler;

    private boolean containsHandler(PtrUiHandler uiHandler) {
        // Compares by identity, so handlers that are equal() but distinct objects are both kept.
        return handler != null && handler == uiHandler;
    }

    private PtrUIHandlerHolder() {

    }

    public boolean hasHandler() {
        return handler != null;
    }

    private PtrUiHandler getHandler() {
        return handler;
    }

    public static void addHandler(PtrUIHandlerHolder pos, PtrUiHandler handler) {
        MethodBeat.i(30724);
        // Null handlers and null positions are ignored.
        if (handler == null) {
            MethodBeat.o(30724);
            return;
        }
        if (pos == null) {
            MethodBeat.o(30724);
            return;
        }
        // An empty head is filled in place, so a list from create() needs no extra node for its
        // first handler.
        if (pos.handler == null) {
            pos.handler = handler;
            MethodBeat.o(30724);
            return;
        }

        // Walks to the tail and appends; a handler found on the way is not added again, so each
        // one receives every callback once.
        while (true) {
            if (pos.containsHandler(handler)) {
                break;
            }

            if (pos.next == null) {
                PtrUIHandlerHolder newHolder = new PtrUIHandlerHolder();
                newHolder.handler = handler;
                pos.next = newHolder;
                break;
            }
            pos = pos.next;
        }
        MethodBeat.o(30724);
    }

    public static PtrUIHandlerHolder create() {
        MethodBeat.i(30725);
        PtrUIHandlerHolder holder = new PtrUIHandlerHolder();
        MethodBeat.o(30725);
        return holder;
    }

    @Override
    public void onUIReset(PtrFrame frame) {
        MethodBeat.i(30726);
        PtrUIHandlerHolder current = this;
        // do/while visits the head even when it is empty; null handlers are skipped.
        do {
            PtrUiHandler uiHandler = current.getHandler();
            if (null != uiHandler) {
                uiHandler.onUIReset(frame);
            }
            current = current.next;
        } while (null != current);
        MethodBeat.o(30726);
    }

    @Override
    public void onUIRefreshPrepare(PtrFrame frame) {
        MethodBeat.i(30727);
        // Unlike the other callbacks this returns early on an empty head; addHandler always fills
        // the head first, so an empty head means an empty list.
        if (!hasHandler()) {
            MethodBeat.o(30727);
            return;
        }
        PtrUIHandlerHolder current = this;
        do {
            PtrUiHandler uiHandler = current.getHandler();
            if (null != uiHandler) {
                uiHandler.onUIRefreshPrepare(frame);
            }
            current = current.next;
        } while (null != current);
        MethodBeat.o(30727);
    }

    @Override
    public void onUIRefreshBegin(PtrFrame frame) {
        MethodBeat.i(30728);
        PtrUIHandlerHolder current = this;
        do {
            PtrUiHandler uiHandler = current.getHandler();
            if (null != uiHandler) {
                uiHandler.onUIRefreshBegin(frame);
            }
            current = current.next;
        } while (null != current);
        MethodBeat.o(30728);
    }

    @Override
    public void onUIRefreshComplete(PtrFrame frame) {
        MethodBeat.i(30729);
        PtrUIHandlerHolder current = this;
        do {
            PtrUiHandler uiHandler = current.getHandler();
            if (null != uiHandler) {
                uiHandler.onUIRefreshComplete(frame);
            }
            current = current.next;
        } while (null != current);
        MethodBeat.o(30729);
    }

    @Override
    public void onUIPositionChange(PtrFrame frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        MethodBeat.i(30730);
        PtrUIHandlerHolder current = this;
        do {
            PtrUiHandler uiHandler = current.getHandler();
            if (null != uiHandler) {
                uiHandler.onUIPositionChange(frame, isUnderTouch, status, ptrIndicator);
            }
            current = current.next;
        } while (null != current);
        MethodBeat.o(30730);
    }
}
