/*
 * Failure result that keeps its Payload in a package-visible field.
 */
package app.result;

import d7.FailureResultBase;
import d7.Payload;

public final class FailureResult extends FailureResultBase {

    final Payload payload;

    public FailureResult(Payload payload) {
        this.payload = payload;
    }

}
