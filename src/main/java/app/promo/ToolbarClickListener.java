/*
 * Handles the four toolbar actions of MainActivity4, which pages through its texts array and shows
 * the entry at index in textView. Modes 0 and 1 step back and forward. Mode 2 copies the shown
 * text to the clipboard and confirms with a custom toast, and any other mode sends the text to
 * another app as plain text.
 */
package app.promo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import dk_studio.happynewyearshayaridkstudio.MainActivity4;
import dk_studio.happynewyearshayaridkstudio.R;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Its index, texts and textView are read and written directly here; index stays within texts
     * because failed steps are undone.
     */
    public final MainActivity4 activity;

    public ToolbarClickListener(MainActivity4 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The index is moved before the bounds check; stepping past the start throws, the
                // catch moves it back, and the text stays unchanged.
                activity.index--;
                try {
                    activity.textView.setText(activity.texts[activity.index]);
                } catch (Exception e) {
                    activity.index++;
                    e.printStackTrace();
                }
                break;
            case 1:
                // As with going back, an index past the end is moved back, without logging.
                activity.index++;
                try {
                    // With three texts at index 2, index becomes 3, texts[3] throws
                    // ArrayIndexOutOfBoundsException, and index returns to 2.
                    activity.textView.setText(activity.texts[activity.index]);
                } catch (Exception e2) {
                    activity.index--;
                }
                break;
            case 2:
                String text = activity.textView.getText().toString();
                ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("test", text));
                View layout = activity.getLayoutInflater().inflate(R.layout.activity_my_toast, activity.findViewById(R.id.llToast));
                Toast toast = new Toast(activity.getApplicationContext());
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.setView(layout);
                toast.show();
                break;
            default:
                // The text is read from textView at click time, so it matches whatever paging last
                // displayed.
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_TEXT, activity.textView.getText().toString());
                shareIntent.setType("text/plain");
                activity.startActivity(shareIntent);
                break;
        }
    }
}
