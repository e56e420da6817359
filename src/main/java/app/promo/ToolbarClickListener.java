package app.promo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import dk_studio.happynewyearshayaridkstudio.MainActivity4;
import dk_studio.happynewyearshayaridkstudio.R;

/**
 * Mode 0 steps back, 1 steps forward, 2 copies the text and shows a custom toast, and any other
 * mode shares the text.
 */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity4 activity;

    public ToolbarClickListener(MainActivity4 activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                MainActivity4 target = activity;
                // The index is moved before the bounds check; stepping past the start throws, the
                // catch moves it back, and the text stays unchanged.
                target.index--;
                try {
                    target.textView.setText("" + target.texts[target.index]);
                } catch (Exception e) {
                    target.index++;
                    e.printStackTrace();
                }
                break;
            case 1:
                MainActivity4 target2 = activity;
                // As with going back, an index past the end is moved back, without logging.
                target2.index++;
                try {
                    target2.textView.setText("" + target2.texts[target2.index]);
                } catch (Exception e2) {
                    target2.index--;
                }
                break;
            case 2:
                MainActivity4 target3 = activity;
                String text = target3.textView.getText().toString();
                target3.getApplicationContext();
                ((ClipboardManager) target3.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("test", text));
                // The toast view is inflated into the activity's llToast container and shown with
                // a short duration after the copy.
                View layout = target3.getLayoutInflater().inflate(R.layout.activity_my_toast, (ViewGroup) target3.findViewById(R.id.llToast));
                Toast toast = new Toast(target3.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            default:
                // This sends the currently shown text as plain text; the system chooses which app
                // receives it.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                MainActivity4 target4 = activity;
                shareIntent.putExtra(Intent.EXTRA_TEXT, target4.textView.getText().toString());
                shareIntent.setType("text/plain");
                target4.startActivity(shareIntent);
                break;
        }
    }
}
