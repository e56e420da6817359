/*
 * Robolectric tests of the three screens, each starting from a fresh MainActivity2. No network is
 * simulated by clearing the shadow connectivity's active network, which makes the interstitial
 * report an error instead of loading; ad outcomes are read back from the captured log. openTexts
 * walks from the start screen through the second screen to the texts screen by replaying each
 * recorded start intent.
 */
package dk_studio.happynewyearshayaridkstudio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Two consecutive log messages, joined as log() joins them, for an interstitial that loaded
     * and was then displayed.
     */
    static final String SHOWN = "Interstitial ad is loaded and ready to be displayed!\nInterstitial ad displayed.";
    private final MainActivity2 start = Robolectric.setupActivity(MainActivity2.class);

    static String log() {
        // Joins every captured message with newlines so that one contains check can span
        // consecutive messages.
        return ShadowLog.getLogs().stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    static void idle() {
        // Runs what is queued on the main looper, such as the interstitial's posted load answer.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void noNetwork() {
        // InterstitialAd as built here reads the network when loadAd is called, so this must come
        // before the load it should affect.
        shadowOf((ConnectivityManager) start.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private AlertDialog clickStart() {
        start.findViewById(R.id.start).performClick();
        idle();
        // Null when the click opened no dialog, as happens with a network.
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private MainActivity4 openTexts(boolean network) {
        clickStart();
        // Drops the start screen's ad messages so that later checks see only the texts screen's.
        ShadowLog.clear();
        MainActivity3 second = Robolectric.buildActivity(MainActivity3.class, shadowOf(start).getNextStartedActivity()).setup().get();
        // The network is cut only now, after the start screen's ad, so just the texts screen's
        // load fails.
        if (!network) {
            noNetwork();
        }
        second.findViewById(R.id.open).performClick();
        return Robolectric.buildActivity(MainActivity4.class, shadowOf(second).getNextStartedActivity()).setup().get();
    }

    private static String click(MainActivity4 texts, int button) {
        texts.findViewById(button).performClick();
        return texts.textView.getText().toString();
    }

    @Test
    public void startShowsStartButton() {
        assertTrue(start.findViewById(R.id.start).isShown());
    }

    @Test
    public void startWithNetworkOpensSecondScreenAndShowsAd() {
        assertNull(clickStart());
        assertEquals(MainActivity3.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(log().contains(SHOWN));
    }

    @Test
    public void startWithoutNetworkOffersRefreshAndExit() {
        noNetwork();
        AlertDialog dialog = clickStart();
        assertEquals("No InterNet Connection :", shadowOf(dialog).getTitle().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(start.isFinishing());
        // Refresh finishes the screen and restarts it with its own intent; Exit below finishes it
        // without starting anything.
        assertEquals(start.getIntent(), shadowOf(start).getNextStartedActivity());

        // A second screen is needed because the first is already finishing.
        MainActivity2 other = Robolectric.setupActivity(MainActivity2.class);
        other.findViewById(R.id.start).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(other.isFinishing());
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void textsScreenShowsFirstTextAndAd() {
        MainActivity4 texts = openTexts(true);
        assertEquals(texts.texts[0], texts.textView.getText().toString());
        assertTrue(log().contains(SHOWN));
    }

    @Test
    public void textsScreenWithoutNetworkLogsAdError() {
        openTexts(false);
        assertTrue(log().contains("Interstitial ad failed to load: No network connection"));
        assertFalse(log().contains("displayed"));
    }

    @Test
    public void nextAndBackStopAtTheEndsAndTurnAtOnce() {
        MainActivity4 texts = openTexts(true);
        String[] all = texts.texts;
        // Back on the first text stays there; one Next moves exactly one text forward.
        assertEquals(all[0], click(texts, R.id.back));
        assertEquals(all[1], click(texts, R.id.next));
        // More Next clicks than there are steps left, to show that Next stops at the last text.
        for (int i = 0; i < all.length; i++) {
            click(texts, R.id.next);
        }
        assertEquals(all[all.length - 1], texts.textView.getText().toString());
        assertEquals(all[all.length - 2], click(texts, R.id.back));
    }

    @Test
    public void copyAndShareTheShownText() {
        MainActivity4 texts = openTexts(true);
        String shown = click(texts, R.id.next);
        click(texts, R.id.copy);
        ClipboardManager clipboard = (ClipboardManager) texts.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is a toast with a custom view whose id is llToast.
        assertEquals(R.id.llToast, ShadowToast.getLatestToast().getView().getId());

        click(texts, R.id.share);
        Intent share = shadowOf(texts).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(shown, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
