/*
 * Stand-in for the Flutter embedding's MethodChannel: no Dart runs. The handler is kept by the
 * messenger under the channel name, and invokeMethod hands the call to the messenger, where a
 * test reads it (see DartExecutor).
 */
package io.flutter.plugin.common;

public class MethodChannel {

    /** The answer to one method call. */
    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    /** Handles calls arriving on a channel. */
    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    /** Replaces this channel's handler; null removes it. */
    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setChannelHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        messenger.sendToDart(name, new MethodCall(method, arguments), callback);
    }
}
