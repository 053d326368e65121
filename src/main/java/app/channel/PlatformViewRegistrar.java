/*
 * Registers a ViewFactory for the given view type on the engine's platform view registry. The
 * factory gets the engine's binary messenger and a flag that is true only for the type
 * "orbit.web.arcade".
 */
package app.channel;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.platform.PlatformViewRegistry;

import view.ViewFactory;

public abstract class PlatformViewRegistrar {

    public static void registerPlatformView(String viewType, FlutterEngine flutterEngine) {
        PlatformViewRegistry registry = flutterEngine.getPlatformViewsController().getRegistry();
        registry.registerViewFactory(viewType,
                new ViewFactory(flutterEngine.getDartExecutor().getBinaryMessenger(), "orbit.web.arcade".equals(viewType)));
    }
}
