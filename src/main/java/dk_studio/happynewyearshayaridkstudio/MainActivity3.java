/*
 * Shows the activity_main3 layout, whose open view starts MainActivity4 with an explicit intent
 * built from this activity.
 */
package dk_studio.happynewyearshayaridkstudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class MainActivity3 extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);
        findViewById(R.id.open).setOnClickListener(v -> startActivity(new Intent(this, MainActivity4.class)));
    }
}
