// Stand-in for the Flutter embedding (io.flutter), no engine: the link to the Dart side. It records what native code sends, and lets a test make the calls the Dart side would make.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A class with recording and test calls, where Flutter's BinaryMessenger is an interface of binary
 * send and handler methods.
 */
public class BinaryMessenger {

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> sent = new HashMap<>();

    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    void send(String channel, MethodCall call) {
        if (!sent.containsKey(channel)) {
            sent.put(channel, new ArrayList<MethodCall>());
        }
        sent.get(channel).add(call);
    }

    /** The calls native code has sent to the Dart side on a channel, oldest first. */
    public List<MethodCall> sentOn(String channel) {
        return sent.containsKey(channel) ? new ArrayList<>(sent.get(channel)) : new ArrayList<MethodCall>();
    }

    /**
     * Makes the call the Dart side would make: runs the channel's native handler and returns the
     * value it answered with. Throws if no handler is set or it answered with an error, "not
     * implemented" or nothing.
     */
    public Object callFromFlutter(String channel, String method, Object arguments) {
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            throw new IllegalStateException("No handler on channel " + channel);
        }
        final Object[] reply = new Object[1];
        final String[] failure = {"no reply to " + method};
        handler.onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                reply[0] = result;
                failure[0] = null;
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                failure[0] = errorCode + ": " + errorMessage;
            }

            @Override
            public void notImplemented() {
                failure[0] = method + " not implemented";
            }
        });
        if (failure[0] != null) {
            throw new IllegalStateException(failure[0]);
        }
        return reply[0];
    }
}
