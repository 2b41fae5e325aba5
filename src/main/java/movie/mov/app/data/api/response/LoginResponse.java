/*
 * Pairs a message with a list of T. The constructor accepts a list of any subtype of T and
 * unchecked-casts it to List<T>.
 */
package movie.mov.app.data.api.response;

import java.util.List;

public final class LoginResponse<T> {
    private final String message;
    private final List<T> list;

    @SuppressWarnings("unchecked")
    public LoginResponse(String message, List<? extends T> list) {
        this.message = message;
        this.list = (List<T>) list;
    }

    public final List<T> getList() {
        return list;
    }

    public final String getMessage() {
        return message;
    }
}
