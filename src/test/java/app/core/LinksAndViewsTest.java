/*
 * Covers the AppUtils helpers that touch Android: sharing through a chooser limited to certain
 * apps, store links with a web fallback, a single-choice dialog, the pulse animation, screen size,
 * network state and small text helpers. Robolectric's package manager is given fake activities so
 * intents have something to resolve.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.language.learngreek.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LinksAndViewsTest extends AppTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Registers a fake app that takes plain-text ACTION_SEND, so shareApp finds it among the
     * senders.
     */
    private void addSender(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Send";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    @Test
    public void shareOffersTheMatchingApps() {
        addSender("org.example.mail");
        addSender("org.example.notes");
        addSender("org.example.sms");

        // Of three senders only mail and sms are kept: mail becomes the chooser's main target and
        // sms its one extra initial intent, while notes is left out.
        AppUtils.shareApp(activity, "Learn Greek");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("org.example.mail", target.getPackage());
        // The subject is the given name followed by " 9000 words and phrases".
        assertEquals("Learn Greek 9000 words and phrases", target.getStringExtra(Intent.EXTRA_SUBJECT));
        Object[] others = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS);
        assertEquals(1, others.length);
        assertEquals("org.example.sms", ((Intent) others[0]).getPackage());
    }

    @Test
    public void shareWithNoMatchingAppOpensNothing() {
        addSender("org.example.notes");

        AppUtils.shareApp(activity, "Learn Greek");

        // With no matching sender nothing is started, not even an empty chooser.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void storeLinksFallBackToTheWebWithoutAStoreApp() {
        // With checks on, an intent that nothing resolves fails, so the store intent fails and the
        // web URL registered below is opened instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=x")),
                new ResolveInfo());

        AppUtils.openPlayStoreApp(activity, "x");
        assertEquals("http://play.google.com/store/apps/details?id=x",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With checks off any intent starts, so the market-scheme link is used directly.
        shadowOf(activity.getApplication()).checkActivities(false);
        AppUtils.openDeveloperStore(activity);
        assertEquals("market", shadowOf(activity).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void choiceDialogShowsItemsWithTheSelection() {
        // Index 1 is preselected; a null listener is accepted.
        AppUtils.createChoiceDialog(context, "Language", new CharSequence[]{"english", "italian"}, 1, null).show();
        // Runs pending main-looper work so the dialog's list is built.
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(1, list.getCheckedItemPosition());
    }

    @Test
    public void pulseEndsWithTheItemBackground() {
        TextView view = new TextView(context);

        AppUtils.pulseView(view, 18f);
        // One second of looper time lets the pulse finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The pulse ends with the background back to selector_items and the text size at the 18
        // given.
        assertEquals(R.drawable.selector_items, shadowOf(view.getBackground()).getCreatedFromResId());
        assertEquals(18f, view.getTextSize(), 0.01f);
    }

    @Test
    public void deviceHelpers() {
        // These match Robolectric's default display.
        assertEquals(320, AppUtils.getScreenWidth(activity));
        assertEquals(470, AppUtils.getScreenHeight(activity));
        assertTrue(AppUtils.isNetworkAvailable(context));
        shadowOf(context.getSystemService(ConnectivityManager.class)).setDefaultNetworkActive(false);
        assertFalse(AppUtils.isNetworkAvailable(context));

        // Joined with a slash.
        assertEquals("3/10", AppUtils.formatRatio(3, 10));
        assertTrue(AppUtils.isBlankText(null));
        // The literal string "null" counts as blank, while a single space does not.
        assertTrue(AppUtils.isBlankText("null"));
        assertFalse(AppUtils.isBlankText(" "));
    }
}
