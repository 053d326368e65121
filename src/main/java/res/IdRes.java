/*
 * Copies view ids from app.R into static fields, so callers read them by the names here.
 */
package res;

import app.R;

/**
 * The view ids the ad panels look up, as aapt makes them into app.R.
 */
public final class IdRes {
    public static final int hintView = R.id.hintView;
    public static final int hintText = R.id.hintText;
    /**
     * This is the view id; LayoutRes has a layout with the same name.
     */
    public static final int waiting_panel = R.id.waiting_panel;
    public static final int close = R.id.close;
    public static final int splash_container = R.id.splash_container;
    public static final int progress_bar = R.id.progress_bar;
    public static final int message = R.id.message;
}
