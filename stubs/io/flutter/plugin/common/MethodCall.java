/* Stand-in for the Flutter embedding's MethodCall: a method name and its (already decoded) arguments. */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {

    public final String method;

    /** A Java value as the standard codec would decode it: null, Boolean, Number, String, List or Map. */
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The value under key when the arguments are a map; null when absent or not a map. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        return null;
    }

    @Override
    public String toString() {
        return method + "(" + arguments + ")";
    }
}
