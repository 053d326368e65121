package io.flutter.plugin.common;

/**
 * Stand-in for Flutter's codec of platform-view creation arguments; here arguments pass as
 * objects, so it carries nothing.
 */
public class StandardMessageCodec {
}
