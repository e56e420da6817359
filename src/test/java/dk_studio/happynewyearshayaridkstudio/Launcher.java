package dk_studio.happynewyearshayaridkstudio;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Starts the app under Robolectric and prints its screen: mvn test -Dtest=Launcher */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        // Sends Log output to stdout, so the app's logs print with the screen.
        ShadowLog.stream = System.out;
        // innerText is the text the start screen shows.
        System.out.println(shadowOf(Robolectric.setupActivity(MainActivity2.class).getWindow().getDecorView()).innerText());
    }
}
