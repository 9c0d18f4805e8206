package com.melverel.cloudoffice.UI.Me.entity;

import com.tencent.matrix.trace.core.MethodBeat;
import com.melverel.cloudoffice.Base.response.JsonParser;
import com.melverel.cloudoffice.Base.response.TotalListResponse;

/**
 * Response wrapper whose list items are parsed as PaymentRecord objects; newInstance returns a
 * fresh CardDetailFactory so each parse gets its own instance.
 */
public class CardDetailFactory extends TotalListResponse {

    @Override
    protected TotalListResponse newInstance() {
        MethodBeat.i(76780);
        CardDetailFactory factory = new CardDetailFactory();
        MethodBeat.o(76780);
        return factory;
    }

    @Override
    protected JsonParser getItemParser() {
        MethodBeat.i(76782);
        PaymentRecord record = createPage();
        MethodBeat.o(76782);
        return record;
    }

    /**
     * Subclasses can override this to supply a different PaymentRecord parser for the list items.
     */
    protected PaymentRecord createPage() {
        MethodBeat.i(76781);
        PaymentRecord record = new PaymentRecord();
        MethodBeat.o(76781);
        return record;
    }
}
