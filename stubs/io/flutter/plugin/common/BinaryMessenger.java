package io.flutter.plugin.common;

/**
 * Stand-in for the Flutter engine's messenger (the engine is a host not served here). It joins
 * the app's MethodChannels to the Dart side that a test or the start plays.
 */
public interface BinaryMessenger {

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** A call the app invokes on a channel, to Dart. */
    void invokeMethod(String channel, String method, Object arguments);
}
