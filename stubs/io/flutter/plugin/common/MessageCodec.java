/*
 * Stand-in for the Flutter embedding's MessageCodec. Values cross the stand-in channels as Java
 * objects, so nothing is encoded and the type only names a codec.
 */
package io.flutter.plugin.common;

public interface MessageCodec<T> {
}
