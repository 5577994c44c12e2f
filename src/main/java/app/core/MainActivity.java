/*
 * Start-up runs in order: prefs, then the database singleton so the bundled file is ready, then
 * ads for non-premium users, then the reminder alarm. The banner callback only toggles the
 * container's visibility, and onDestroy hands the banner back to AdManager.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.language.learngreek.R;

import app.db.DatabaseHelper;

/**
 * The launcher: opens the bundled database, shows the banner unless premium, and sets or cancels
 * the daily reminder from the stored settings.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AppPrefs prefs = AppPrefs.getInstance(this);
        // Called only for its effect: MainActivityTest sees the database file and stored version
        // 17 after start.
        DatabaseHelper.getInstance(this);
        if (!prefs.isPremium()) {
            LinearLayout bannerContainer = findViewById(R.id.banner_container);
            AdManager ads = AdManager.getInstance();
            // No listener, so nothing waits on the start-up interstitial here.
            ads.initAds(this, null);
            ads.loadBanner(this, new AdCallback() {
                @Override
                public void onAdLoaded() {
                    bannerContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdFailedToLoad() {
                    bannerContainer.setVisibility(View.GONE);
                }
            });
            bannerContainer.addView(ads.detachBanner());
        }
        if (prefs.isNotificationEnabled()) {
            // The stored string is minutes used as the repeat interval: "30" gives 30 × 60000 ms.
            // parseInt throws on a non-numeric value.
            AppUtils.scheduleDailyAlarm(this, Integer.parseInt(prefs.getNotificationTime()));
        } else {
            AppUtils.cancelAlarm(this);
        }
    }

    @Override
    protected void onDestroy() {
        // AdManagerTest shows destroyBanner also takes the view out of its parent.
        AdManager.getInstance().destroyBanner();
        super.onDestroy();
    }
}
