/*
 * Copies layout ids from app.R into static fields; hintToast maps to hint_toast, the only name
 * that differs.
 */
package res;

import app.R;

/**
 * The layouts of the ad panels, as aapt makes them into app.R.
 */
public final class LayoutRes {
    public static final int activity_bounty = R.layout.activity_bounty;
    public static final int activity_dawn = R.layout.activity_dawn;
    public static final int waiting_panel = R.layout.waiting_panel;
    public static final int hintToast = R.layout.hint_toast;
}
