package app.result;

import d7.d_2;
import d7.f_2;

/**
 * Holds the payload as given; the constructor does not check it for null.
 */
public final class FailureResult extends d_2 {

    final f_2 payload;

    public FailureResult(f_2 payload) {
        this.payload = payload;
    }

}
