package app.result;

import d7.f_2;

/**
 * Holds the payload as given; the constructor does not check it for null.
 */
public final class ErrorResult extends d7.b_2 {

    final f_2 payload;

    public ErrorResult(f_2 payload) {
        this.payload = payload;
    }

}
