/*
 * Defines a closed set of exception types for API failures, each a nested final subclass of an
 * abstract base that only passes a message up to Exception. Each subclass builds its exception
 * message from its fields when constructed, with a fixed fallback text when the input is null or
 * blank. It keeps the raw input separately for equals, hashCode and toString. EmptyBody has no
 * fields and is used through its single shared instance.
 */
package app.drama2;

public abstract class ApiError extends java.lang.Exception {
    /**
     * Public entry point for the nested subclasses: the marker argument is ignored and the message
     * is handed to the private constructor.
     */
    public ApiError(java.lang.String str, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this(str);
    }

    private ApiError(java.lang.String str) {
        super(str);
    }

    public static final class ServerError extends ApiError {
        private final int code;
        /**
         * Raw server message exactly as given, possibly null; the exception message holds the
         * fallback text instead.
         */
        private final java.lang.String message;

        public ServerError(int i, java.lang.String str) {
            // A null str with code 503 gives the message "Network Connection Error: 503"; an empty
            // but non-null str is passed through unchanged.
            super(str == null ? "Network Connection Error: " + i : str, null);
            this.code = i;
            this.message = str;
        }

        /**
         * If i2 has bit value 2 set, str is dropped and null is used, so the fallback message
         * applies; the last argument is unused.
         */
        public ServerError(int i, java.lang.String str, int i2, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this(i, (i2 & 2) != 0 ? null : str);
        }

        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ServerError)) {
                return false;
            }
            ServerError serverError = (ServerError) obj;
            // Compares the code and the raw field, not the composed exception message, so
            // ServerError(503, null) is not equal to ServerError(503, "Network Connection Error:
            // 503") even though both report the same text.
            return this.code == serverError.code && kotlin.jvm.internal.Intrinsics.areEqual(this.message, serverError.message);
        }

        public int hashCode() {
            // 31 times the code's hash plus the message hash, with 0 standing in for a null
            // message.
            int hashCode = Integer.hashCode(this.code) * 31;
            java.lang.String str = this.message;
            return hashCode + (str == null ? 0 : str.hashCode());
        }

        public java.lang.String toString() {
            // Prints the raw field, so a null message shows as "msg=null" while getMessage returns
            // the fallback text.
            return "ServerError(code=" + this.code + ", msg=" + this.message + ")";
        }
    }

    public static final class Unauthorized extends ApiError {
        private final int code;

        public Unauthorized(int i) {
            // Code 401 yields the message "Unauthorized: 401".
            super("Unauthorized: " + i, null);
            this.code = i;
        }

        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof Unauthorized) && this.code == ((Unauthorized) obj).code;
        }

        public int hashCode() {
            return java.lang.Integer.hashCode(this.code);
        }

        public java.lang.String toString() {
            return "Unauthorized(code=" + this.code + ")";
        }
    }

    public static final class NetworkError extends ApiError {
        private final java.lang.String message;

        public NetworkError(java.lang.String str) {
            // A null, empty or whitespace-only str gives plain "Network Error"; otherwise
            // "timeout", for example, becomes "Network Error: timeout".
            super(str != null && !kotlin.text.StringsKt.isBlank(str) ? "Network Error: " + str : "Network Error", null);
            this.message = str;
        }

        public NetworkError(java.lang.String str, int i, kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            // If i has bit value 1 set, null replaces str.
            this((i & 1) != 0 ? null : str);
        }

        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality uses only the raw message, and two null messages count as equal.
            return (obj instanceof NetworkError) && kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((NetworkError) obj).message);
        }

        public int hashCode() {
            java.lang.String str = this.message;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        public java.lang.String toString() {
            return "NetworkError(msg=" + this.message + ")";
        }
    }

    public static final class UnknownError extends ApiError {
        private final java.lang.String message;

        public UnknownError(java.lang.String str) {
            // Same rule as NetworkError: a blank or null str gives "Error", and otherwise the text
            // follows "Error: ".
            super(str != null && !kotlin.text.StringsKt.isBlank(str) ? "Error: " + str : "Error", null);
            this.message = str;
        }

        public boolean equals(java.lang.Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof UnknownError) && kotlin.jvm.internal.Intrinsics.areEqual(this.message, ((UnknownError) obj).message);
        }

        public int hashCode() {
            java.lang.String str = this.message;
            if (str == null) {
                return 0;
            }
            return str.hashCode();
        }

        public java.lang.String toString() {
            // The printed label is "Unknown", not the class name.
            return "Unknown(msg=" + this.message + ")";
        }
    }

    public static final class EmptyBody extends ApiError {
        /**
         * The constructor is private, so callers use this one instance.
         */
        public static final EmptyBody INSTANCE = new EmptyBody();

        private EmptyBody() {
            super("empty body", null);
        }

        public boolean equals(java.lang.Object obj) {
            // Any EmptyBody equals any other, which matches the constant hashCode below.
            return this == obj || (obj instanceof EmptyBody);
        }

        public int hashCode() {
            // Constant, so every instance hashes alike, consistent with equals.
            return -1277299787;
        }

        public java.lang.String toString() {
            return "BodyEmpty";
        }
    }
}
