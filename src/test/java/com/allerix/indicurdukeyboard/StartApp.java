/*
 * Launches the app's launcher activity under Robolectric and prints the header text, then every
 * quote row numbered from 1, to standard output. It resolves the activity class by name from the
 * launch intent, builds it through setup, then idles the main looper so work posted during setup
 * runs before any view is read.
 */
package com.allerix.indicurdukeyboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as its host would: the package's launch intent, then the main looper, then
 * prints what the screen shows. Run with {@code mvn -q test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
        ShadowLooper.idleMainLooper();

        System.out.println(((TextView) activity.findViewById(R.id.header_text)).getText());
        ListView list = activity.findViewById(R.id.dialoglist);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Asks the adapter for a fresh view per row, passing no recycled view, so rows that
            // are not laid out on screen are printed too.
            TextView row = adapter.getView(i, null, list).findViewById(R.id.quote_text);
            // trim drops surrounding whitespace so each printed line starts right after its
            // number.
            System.out.println((i + 1) + ". " + row.getText().toString().trim());
        }
    }
}
