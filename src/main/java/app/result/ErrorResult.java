/*
 * Result that holds only a Payload, kept in a package-visible field.
 */
package app.result;

import d7.Payload;

public final class ErrorResult extends d7.ErrorResultBase {

    final Payload payload;

    public ErrorResult(Payload payload) {
        this.payload = payload;
    }

}
