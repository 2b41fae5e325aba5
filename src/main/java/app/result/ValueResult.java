/*
 * Value result that keeps a Payload together with an untyped value, both in package-visible
 * fields.
 */
package app.result;

import d7.Payload;
import d7.ValueResultBase;

public final class ValueResult extends ValueResultBase {

    final Payload payload;
    final Object value;

    public ValueResult(Payload payload, Object value) {
        this.payload = payload;
        this.value = value;
    }

}
