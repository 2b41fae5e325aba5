/*
 * Stand-in for the Flutter embedding's DartExecutor: no Dart runs. It is the engine's messenger and
 * lets a test play the Dart side: callFromDart delivers a call to the handler registered on a
 * channel and returns the recorded answer; every call the app sends towards Dart is kept in
 * getCallsToDart(), and setDartHandler lets a test answer them.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DartExecutor implements BinaryMessenger {

    /** One call the app sent towards Dart. */
    public static final class SentCall {
        public final String channel;
        public final String method;
        public final Object arguments;
        /** The app's callback for Dart's answer; null when the app expects none. */
        public final MethodChannel.Result callback;

        SentCall(String channel, String method, Object arguments, MethodChannel.Result callback) {
            this.channel = channel;
            this.method = method;
            this.arguments = arguments;
            this.callback = callback;
        }

        @Override
        public String toString() {
            return channel + " " + method + " " + arguments;
        }
    }

    /** The answer a platform handler gave to a call from Dart. */
    public static final class Reply implements MethodChannel.Result {
        public enum Kind { PENDING, SUCCESS, ERROR, NOT_IMPLEMENTED }

        private Kind kind = Kind.PENDING;
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        @Override
        public void success(Object result) {
            answer(Kind.SUCCESS);
            value = result;
        }

        @Override
        public void error(String code, String message, Object details) {
            answer(Kind.ERROR);
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
        }

        @Override
        public void notImplemented() {
            answer(Kind.NOT_IMPLEMENTED);
        }

        private void answer(Kind answered) {
            if (kind != Kind.PENDING) {
                throw new IllegalStateException("Reply already submitted: " + this);
            }
            kind = answered;
        }

        /** PENDING until the handler answers, which it may do later. */
        public Kind kind() {
            return kind;
        }

        public Object value() {
            return value;
        }

        public String errorCode() {
            return errorCode;
        }

        public String errorMessage() {
            return errorMessage;
        }

        public Object errorDetails() {
            return errorDetails;
        }

        @Override
        public String toString() {
            switch (kind) {
                case SUCCESS:
                    return "success(" + value + ")";
                case ERROR:
                    return "error(" + errorCode + ", " + errorMessage + ")";
                default:
                    return kind.name().toLowerCase();
            }
        }
    }

    private final Map<String, MethodChannel.MethodCallHandler> platformHandlers = new HashMap<>();
    private final Map<String, MethodChannel.MethodCallHandler> dartHandlers = new HashMap<>();
    private final List<SentCall> callsToDart = new ArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setChannelHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            platformHandlers.remove(channel);
        } else {
            platformHandlers.put(channel, handler);
        }
    }

    @Override
    public void sendToDart(String channel, MethodCall call, MethodChannel.Result callback) {
        callsToDart.add(new SentCall(channel, call.method, call.arguments, callback));
        MethodChannel.MethodCallHandler dart = dartHandlers.get(channel);
        if (dart != null) {
            dart.onMethodCall(call, callback != null ? callback : new Reply());
        }
    }

    // ---- the Dart side, for tests and the launcher ----

    /**
     * Delivers a call as Dart would, on the calling thread. With no handler on the channel the
     * reply is notImplemented; a handler that throws gets an "error" reply, as on a device.
     */
    public Reply callFromDart(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = platformHandlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
            return reply;
        }
        try {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        } catch (RuntimeException e) {
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            reply.error("error", e.getMessage(), trace.toString());
        }
        return reply;
    }

    /** Whether the app has a handler on the channel. */
    public boolean hasChannelHandler(String channel) {
        return platformHandlers.containsKey(channel);
    }

    /** Every call sent towards Dart so far, oldest first. */
    public List<SentCall> getCallsToDart() {
        return new ArrayList<>(callsToDart);
    }

    public void clearCallsToDart() {
        callsToDart.clear();
    }

    /**
     * Plays Dart's handler on a channel: calls the app sends there are passed to it (they are
     * still recorded), and its answer goes to the app's callback. Null removes it.
     */
    public void setDartHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            dartHandlers.remove(channel);
        } else {
            dartHandlers.put(channel, handler);
        }
    }
}
