package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.StateResponse;

/**
 * State response whose data payload is parsed by a CardDetailFactory, so the data is read as a
 * paged list of PaymentRecord items.
 */
public class CardDetailFactoryProvider extends StateResponse {

    @Override
    protected StateResponse newInstance() {
        MethodBeat.i(76748);
        CardDetailFactoryProvider provider = new CardDetailFactoryProvider();
        MethodBeat.o(76748);
        return provider;
    }

    /**
     * Override point for the data parser; each call returns a new factory, so no parse state is
     * shared.
     */
    protected CardDetailFactory createCardDetailFactory() {
        MethodBeat.i(76749);
        CardDetailFactory factory = new CardDetailFactory();
        MethodBeat.o(76749);
        return factory;
    }

    @Override
    protected JsonParser getDataParser() {
        MethodBeat.i(76750);
        CardDetailFactory factory = createCardDetailFactory();
        MethodBeat.o(76750);
        return factory;
    }
}
