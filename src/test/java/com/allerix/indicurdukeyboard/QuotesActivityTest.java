/*
 * Robolectric tests of the quotes screen opened the way a launcher opens it: the quote list and
 * header, the back arrow, the per-quote dialog's buttons, the overflow menu's intents and the
 * native banner ad. Every test starts from the activity built in the setup method, and the helpers
 * chain together: tap clicks a row and returns the dialog it opened, tapAndPress also presses one
 * dialog button and returns the activity that press started. Ad checks read the log entries under
 * the msg tag.
 */
package com.allerix.indicurdukeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.NativeBannerAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPopupMenu;

import unnamed.Quote;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    private static final String STORE = "http://play.google.com/store/apps/details?id=";

    private QuotesActivity activity;
    private ListView list;

    @Before
    public void openAsLaunched() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Checks that the launcher entry resolves to QuotesActivity, so the screen built here is
        // the one the app really opens.
        assertEquals(QuotesActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(QuotesActivity.class, launch).setup().get();
        // Runs work posted to the main looper during setup, such as the ad load's result callback,
        // before any test reads views.
        ShadowLooper.idleMainLooper();
        list = activity.findViewById(R.id.dialoglist);
    }

    private String quote(int position) {
        // Reads from the adapter's item rather than a row view, so it also works for positions
        // that are not laid out on screen, such as 38.
        return ((Quote) list.getItemAtPosition(position)).getContent();
    }

    private Dialog tap(int position) {
        // Passes the adapter's id so the item click listener gets what a real tap would give;
        // idling afterwards lets the dialog show before it is fetched.
        list.performItemClick(list.getChildAt(position), position, list.getAdapter().getItemId(position));
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private Intent tapAndPress(int position, int button) {
        Dialog dialog = tap(position);
        dialog.findViewById(button).performClick();
        // Each dialog button is expected to dismiss the dialog as well as do its action.
        assertFalse(dialog.isShowing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void screenShowsQuotesInOrderWithAssetFontHeader() {
        // The screen is expected to list 39 quotes, so position 38 is the last one.
        assertEquals(39, list.getAdapter().getCount());
        TextView firstRow = list.getChildAt(0).findViewById(R.id.quote_text);
        assertTrue(firstRow.getText().toString().startsWith("کل ہلکی ہلکی بارش تھی"));
        assertTrue(quote(38).startsWith("یہ حقیقت ہیں یا پھر ہیں"));
        TextView header = activity.findViewById(R.id.header_text);
        assertEquals(activity.getString(R.string.quotes_title), header.getText().toString());
        // assertSame checks that the header uses the activity's own typeface object, not merely an
        // equal one.
        assertSame(activity.typeface, header.getTypeface());
    }

    @Test
    public void backArrowFinishes() {
        activity.findViewById(R.id.backbtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void copyPutsTheTappedQuoteOnTheClipboard() {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Copying twice in a row checks that the second copy replaces the first clip instead of
        // keeping the earlier text.
        for (int position : new int[] {0, 1}) {
            tapAndPress(position, R.id.btn_copy_dialog);
            assertEquals(quote(position), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    @Test
    public void shareSendsTheTappedQuote() {
        Intent share = tapAndPress(2, R.id.btn_share_dialog);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(quote(2), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppReceivesTheQuoteWhenInstalled() {
        ShadowPackageManager pm = shadowOf(activity.getPackageManager());
        ComponentName main = new ComponentName("com.whatsapp", "com.whatsapp.Main");
        // Registers a com.whatsapp activity with a launcher filter so the package manager reports
        // the app as present; without it the button takes the store path tested next.
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);

        Intent send = tapAndPress(3, R.id.btn_whatsapp);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(quote(3), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void whatsAppStoreOpensWhenMissing() {
        // No WhatsApp activity is registered here, so the button opens the store listing, started
        // as a new task.
        Intent store = tapAndPress(1, R.id.btn_whatsapp);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.whatsapp"), store.getData());
        assertTrue((store.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void closeDismissesTheDialog() {
        Dialog dialog = tap(0);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void overflowItemsStartTheirIntents() {
        activity.findViewById(R.id.more_opt).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Calls the popup's listener directly instead of clicking menu rows; each call must return
        // true, meaning the item was handled.
        PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
        String pkg = activity.getPackageName();

        assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(R.id.share)));
        // Read from the application's shadow rather than the activity's, because the share intent
        // is started from the application context as a new task, as ShareHelper does.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE + pkg, share.getStringExtra(Intent.EXTRA_TEXT));

        // Parallel arrays: each menu item is paired with the address its view intent must carry,
        // and rate reuses the same store link that share sends.
        int[] items = {R.id.privacy, R.id.rate, R.id.more};
        String[] addresses = {activity.getString(R.string.privacy_policy), STORE + pkg,
                activity.getString(R.string.more_app)};
        for (int i = 0; i < items.length; i++) {
            assertTrue(listener.onMenuItemClick(popup.getMenu().findItem(items[i])));
            Intent view = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(addresses[i]), view.getData());
        }
    }

    @Test
    public void adBannerShowsAndReportsClicks() {
        RelativeLayout container = activity.findViewById(R.id.native_banner_ad_container);
        // After setup idled the looper, the loaded ad has put exactly one banner view into the
        // container.
        assertEquals(1, container.getChildCount());
        LinearLayout banner = (LinearLayout) container.getChildAt(0);
        // A fresh ad gives the expected texts because its getters return fixed strings that do not
        // depend on any load.
        NativeBannerAd ad = new NativeBannerAd(activity, "any");
        assertEquals(ad.getAdvertiserName(), text(banner, R.id.native_ad_title));
        assertEquals(ad.getAdSocialContext(), text(banner, R.id.native_ad_social_context));
        assertEquals(ad.getSponsoredTranslation(), text(banner, R.id.native_ad_sponsored_label));
        assertEquals(ad.getAdCallToAction(), text(banner, R.id.native_ad_call_to_action));
        assertNotNull(((RelativeLayout) banner.findViewById(R.id.ad_choices_container)).getChildAt(0));

        // Clears earlier logs so the check below sees only the click reported through the ad
        // listener.
        ShadowLog.clear();
        banner.findViewById(R.id.native_ad_title).performClick();
        assertTrue(logged("Native ad clicked!"));
    }

    @Test
    public void adWithoutPlacementLeavesContainerEmpty() {
        RelativeLayout container = new RelativeLayout(activity);
        // An empty placement id makes loadAd post an onError callback, so the looper must be idled
        // before checking that nothing was added and the failure was logged.
        activity.loadNativeAd(container, "");
        ShadowLooper.idleMainLooper();
        assertEquals(0, container.getChildCount());
        assertTrue(logged("Native ad failed to load: "));
    }

    private static String text(LinearLayout banner, int id) {
        return ((TextView) banner.findViewById(id)).getText().toString();
    }

    private static boolean logged(String prefix) {
        // Matches by prefix, so the error message appended after the prefix does not matter.
        return ShadowLog.getLogsForTag("msg").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }
}
