/*
 * Stand-in for the Flutter embedding's BinaryMessenger. No Dart runs and nothing is encoded: a
 * channel hands its handler and its outgoing calls to the messenger as Java objects.
 * DartExecutor is the one implementation; a test plays the Dart side through it.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Sets, or with null removes, the platform-side handler of calls arriving on a channel. */
    void setChannelHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Sends a call towards Dart on a channel; callback, when not null, receives Dart's answer. */
    void sendToDart(String channel, MethodCall call, MethodChannel.Result callback);
}
