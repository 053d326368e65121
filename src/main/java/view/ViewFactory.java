/*
 * Builds one WebPlatformView for each create call and passes it the view id, the useArcade choice
 * and the creation args. The messenger given to the constructor is not used.
 */
package view;

import android.content.Context;

import app.web.WebPlatformView;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

import java.util.Map;

/**
 * Makes the web platform views: an ArcadeWebView when useArcade, else a SurfaceWebView. The views
 * open their channels on the app's engine, so the messenger is not kept.
 */
public class ViewFactory extends PlatformViewFactory {

    private final boolean useArcade;

    public ViewFactory(BinaryMessenger messenger, boolean useArcade) {
        // StandardMessageCodec decodes the Dart creation params into Java maps, lists and strings
        // before create receives them.
        super(new StandardMessageCodec());
        this.useArcade = useArcade;
    }

    @SuppressWarnings("unchecked")
    @Override
    public PlatformView create(Context context, int id, Object args) {
        // The cast is unchecked: args is assumed to be a string map, and null args pass through as
        // null.
        return new WebPlatformView(context, id, useArcade, (Map<String, String>) args);
    }
}
