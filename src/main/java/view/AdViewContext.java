/*
 * Wraps a context so ad views inflate with R.style.AppTheme, whatever theme the base context has.
 */
package view;

import android.content.Context;
import android.view.ContextThemeWrapper;

import app.R;

/**
 * The context of an ad platform view: the engine's context in the app's theme.
 */
public class AdViewContext extends ContextThemeWrapper {

    public AdViewContext(Context base) {
        super(base, R.style.AppTheme);
    }
}
