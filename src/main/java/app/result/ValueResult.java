package app.result;

import d7.f_2;
import d7.h_2;

/**
 * Pairs a payload with an untyped value; neither is checked for null.
 */
public final class ValueResult extends h_2 {

    final f_2 payload;
    final Object value;

    public ValueResult(f_2 payload, Object value) {
        this.payload = payload;
        this.value = value;
    }

}
