package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's Dart executor (no Dart VM runs here). It is the messenger, and
 * it lets a test or the start play the Dart side: send sends a call to a named channel and returns
 * its reply; invocations holds, in order, each call the app invoked on a channel.
 */
public class DartExecutor implements BinaryMessenger {

    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final List<Invocation> invocations = new ArrayList<>();

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public void invokeMethod(String channel, String method, Object arguments) {
        // Only records the call for callsOn; unlike Flutter, nothing reaches a Dart isolate.
        invocations.add(new Invocation(channel, new MethodCall(method, arguments)));
    }

    /** Sends a call from Dart; an unhandled channel answers notImplemented, as in Flutter. */
    public Reply send(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            // The handler runs on the caller's thread, so one that answers later leaves replied
            // false when send returns.
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The calls the app invoked on one channel, in order. */
    public List<MethodCall> callsOn(String channel) {
        List<MethodCall> calls = new ArrayList<>();
        for (Invocation invocation : invocations) {
            if (invocation.channel.equals(channel)) {
                calls.add(invocation.call);
            }
        }
        return calls;
    }

    public static final class Invocation {
        public final String channel;
        public final MethodCall call;

        public Invocation(String channel, MethodCall call) {
            this.channel = channel;
            this.call = call;
        }
    }

    /** What a handler answered: replied stays false until it answers. */
    public static final class Reply implements MethodChannel.Result {
        public boolean replied;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            replied = true;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            // errorDetails is dropped here, while Flutter passes it to Dart.
            replied = true;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public void notImplemented() {
            replied = true;
            notImplemented = true;
        }
    }
}
