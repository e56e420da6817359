/*
 * Shows the texts string array one entry at a time, starting with the first because index defaults
 * to 0. Back, Next, Copy and Share each get a ToolbarClickListener built from this activity and
 * the button's position. An interstitial starts loading at once, with AdEventListener mode 1
 * receiving its events.
 */
package dk_studio.happynewyearshayaridkstudio;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import app.promo.AdEventListener;
import app.promo.ToolbarClickListener;
import base.AdEventHandler;

import com.facebook.ads.InterstitialAd;

public class MainActivity4 extends Activity implements AdEventHandler {
    public InterstitialAd interstitialAd;
    public TextView textView;
    public String[] texts;
    public int index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        texts = getResources().getStringArray(R.array.texts);
        textView = findViewById(R.id.text);
        textView.setText(texts[index]);
        // Back, Next, Copy and Share are ToolbarClickListener modes 0 to 3.
        int[] buttons = {R.id.back, R.id.next, R.id.copy, R.id.share};
        // The loop counter is the mode, so reordering the buttons array changes which action each
        // view gets.
        for (int mode = 0; mode < buttons.length; mode++) {
            findViewById(buttons[mode]).setOnClickListener(new ToolbarClickListener(this, mode));
        }
        interstitialAd = new InterstitialAd(this, "texts_interstitial");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new AdEventListener(this, 1)).build());
    }
}
