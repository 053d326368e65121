/*
 * Makes the bottom hint a HintView whose background is the fixed colour passed to the base
 * constructor.
 */
package app.ads.view;

import android.content.Context;

/**
 * The hint near the bottom of the ad's screen, in orange.
 */
public class BottomHintView extends HintView {

    public BottomHintView(Context context) {
        super(context, 0xE6E65100);
    }
}
