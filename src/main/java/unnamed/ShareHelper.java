package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shares the app itself: its store link, as plain text.
 */
public class ShareHelper {

    /** Starts as a new task, since it is handed the application context. */
    public static void share(Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + context.getPackageName());
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(share);
    }
}
