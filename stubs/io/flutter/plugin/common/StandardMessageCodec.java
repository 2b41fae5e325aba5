/* Stand-in for the Flutter embedding's StandardMessageCodec: a named codec that encodes nothing. */
package io.flutter.plugin.common;

public class StandardMessageCodec implements MessageCodec<Object> {

    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
