/*
 * Makes the top hint a HintView with its own fixed background colour; all behaviour lives in
 * HintView.
 */
package app.ads.view;

import android.content.Context;

/**
 * The hint at the top of the ad's screen, in blue.
 */
public class TopHintView extends HintView {

    public TopHintView(Context context) {
        super(context, 0xE61565C0);
    }
}
