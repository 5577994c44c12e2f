/*
 * Static helpers used across the app: a pulse animation for views, share and store links,
 * case-insensitive fuzzy matching of answers, a repeating reminder alarm, reflective lookup of
 * per-language text in data objects, display and network queries, and background row updates. The
 * class keeps no state of its own. Shared state lives in AppPrefs, which holds the goal-completion
 * date list, and in the AlarmManager registration. scheduleDailyAlarm and cancelAlarm build the
 * same PendingIntent, so the second undoes the first. getFieldForLanguage goes through
 * resolveField into readFieldValue, and isSimilar scores with levenshteinDistance.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.language.learngreek.R;
import com.learn.language.dto.BaseData;
import com.learn.language.dto.DetailDTO;
import com.learn.language.receiver.AlarmReceiver;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {
    /**
     * Runs on every animation frame: a TextView takes the current animated size, and any view is
     * switched to the selector_del background for as long as the pulse runs.
     */
    private static void updateAnimatedText(View v, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (v instanceof TextView) {
            TextView txt = (TextView) v;
            txt.setTextSize(value);
        }
        v.setBackgroundResource(R.drawable.selector_del);
    }

    /**
     * Grows the text from oldSize to 28 and back in 200 ms. setRepeatCount(1) plays that cycle
     * twice, about 400 ms in all. TextView.setTextSize(float) reads the value as sp. When the
     * animation ends, the view is put back on selector_items.
     */
    public static void pulseView(View v, float oldSize) {
        ValueAnimator textAnimator = ValueAnimator.ofFloat(oldSize, 28f, oldSize);
        textAnimator.setDuration(200);
        textAnimator.addUpdateListener(animation -> updateAnimatedText(v, animation));
        textAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                v.setBackgroundResource(R.drawable.selector_items);
            }
        });
        textAnimator.setRepeatCount(1);
        textAnimator.start();
    }
    /**
     * Builds one explicit ACTION_SEND intent for each installed share target whose package name
     * contains one of the listed substrings. The first becomes the chooser's main intent and the
     * rest go in as initial intents. If nothing matches, intents.remove(0) throws, the catch
     * prints it, and no chooser opens.
     */
    public static void shareApp(Context context, String text) {
        try {
            String shareBody = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            sharingIntent.setType("text/plain");
            List<Intent> intents = new ArrayList<>();
            PackageManager pm = context.getPackageManager();
            List<ResolveInfo> resInfo = pm.queryIntentActivities(sharingIntent, 0);
            for (int i = 0; i < resInfo.size(); i++) {
                ResolveInfo info = resInfo.get(i);
                String packageName = info.activityInfo.packageName;
                // This is a plain substring test, so any package whose name merely contains these
                // letters is also offered.
                if (packageName.contains("facebook") || packageName.contains("twitter") || packageName.contains("mail") || packageName.contains("gm") || packageName.contains("sms")) {
                    Intent targetIntent = new Intent();
                    targetIntent.setComponent(new ComponentName(packageName, info.activityInfo.name));
                    targetIntent.setAction(Intent.ACTION_SEND);
                    targetIntent.putExtra(Intent.EXTRA_SUBJECT, text + " 9000 words and phrases");
                    targetIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    targetIntent.putExtra(Intent.EXTRA_STREAM, context.getString(R.string.app_name));
                    targetIntent.setType("text/plain");
                    targetIntent.setPackage(packageName);
                    intents.add(targetIntent);
                }
            }
            // remove(0) takes the first target out of the list, so it is not passed a second time
            // in EXTRA_INITIAL_INTENTS.
            Intent openInChooser = Intent.createChooser(intents.remove(0), "Share");
            Intent[] extraIntents = intents.toArray(new Intent[intents.size()]);
            openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
            context.startActivity(openInChooser);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Case-insensitive, because levenshteinDistance lowercases both strings. The score is (L -
     * distance) / L, where L is the longer length. For example, "hello" against "Helo" gives L = 5
     * and distance 1, so (5 - 1) / 5 = 0.8, which passes the 0.7 threshold. Two empty strings
     * return false.
     */
    public static boolean isSimilar(String str1, String str2) {
        String longer = str1, shorter = str2;

        if (str1.length() < str2.length()) {
            longer = str2;
            shorter = str1;
        }

        int longerLength = longer.length();

        if (longerLength == 0) {
            return false;
        }

        double similarity = (longerLength - levenshteinDistance(longer, shorter)) / (double) longerLength;

        return similarity >= 0.7;
    }

    /**
     * Tries the store app's market: URI first. If no activity handles it, opens the web search
     * page instead. A failure there is not caught.
     */
    public static void openDeveloperStore(Context c) {
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub: SampleStudio")));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub: SampleStudio")));
        }
    }

    /**
     * Same fallback as openDeveloperStore, but opens the details page for packageId.
     */
    public static void openPlayStoreApp(Context c, String packageId) {
        try {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageId)));
        } catch (ActivityNotFoundException anfe) {
            c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageId)));
        }
    }

    /**
     * Edit distance with a single row. costs holds the previous row. lastValue carries the current
     * row's value at column j-1. costs[j-1] holds the diagonal until it is overwritten. A mismatch
     * costs 1 plus the minimum of substitution, insertion and deletion. For example, "cat" against
     * "cut" gives 1.
     */
    private static int levenshteinDistance(String str1, String str2) {
        str1 = str1.toLowerCase();
        str2 = str2.toLowerCase();

        int[] costs = new int[str2.length() + 1];

        for (int i = 0; i <= str1.length(); i++) {
            int lastValue = i;

            for (int j = 0; j <= str2.length(); j++) {
                if (i == 0) {
                    costs[j] = j;
                } else if (j > 0) {
                    int newValue = costs[j - 1];
                    if (str1.charAt(i - 1) != str2.charAt(j - 1)) {
                        newValue = Math.min(Math.min(newValue, lastValue), costs[j]) + 1;
                    }
                    // The write is delayed by one column so that costs[j] still holds the
                    // row-above value when the next column reads it.
                    costs[j - 1] = lastValue;
                    lastValue = newValue;
                }
            }

            if (i > 0) {
                costs[str2.length()] = lastValue;
            }
        }

        return costs[str2.length()];
    }

    /**
     * For example, (3, 10) gives "3/10".
     */
    public static String formatRatio(int completed, int total) {
        StringBuilder ratio = new StringBuilder();
        ratio.append(completed);
        ratio.append("/");
        ratio.append(total);
        return ratio.toString();
    }

    /**
     * To match the alarm set by scheduleDailyAlarm, this has to build an equal intent to
     * AlarmReceiver with request code 0. Otherwise cancel finds nothing to remove. Any exception
     * from cancel is swallowed.
     */
    public static void cancelAlarm(Context context) {
        AlarmManager alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intentReceive = new Intent(context, AlarmReceiver.class);
        PendingIntent alarmIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            alarmIntent = PendingIntent.getBroadcast(context, 0, intentReceive, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | 2);
        else
            alarmIntent = PendingIntent.getBroadcast(context, 0, intentReceive, PendingIntent.FLAG_UPDATE_CURRENT | 2);

        if (alarmMgr != null) {
            try{
                alarmMgr.cancel(alarmIntent);
            }catch (Exception e){
                //ignored
            }
        }
    }

    public static boolean selectFlag(boolean flag, String s) {
        return flag;
    }

    /**
     * Returns the builder without showing it, so the caller can add buttons before calling show().
     */
    public static AlertDialog.Builder createChoiceDialog(Context context, String title, CharSequence[] items, int selectedIndex, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialogTheme);
        builder.setTitle(title);
        builder.setSingleChoiceItems(items, selectedIndex, listener);
        return builder;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static Drawable getDrawableCompat(Context context, int drawRes) {
        return ContextCompat.getDrawable(context, drawRes);
    }

    /**
     * Reads a field declared directly on data's runtime class. Inherited fields are not found. On
     * any exception, such as a missing field, no access, or a value that is not a String, it
     * prints the error and falls back to the passed-in value. A null result becomes "". Any result
     * is trimmed.
     */
    public static String readFieldValue(String fieldName, String value, BaseData data) {
        try {
            Field f = data.getClass().getDeclaredField(fieldName);
            value = (String) f.get(data);
        } catch (Exception e) {

            e.printStackTrace();
        }
        return value == null ? "" : value.trim();
    }


    /**
     * Falls back to dto.english when the language field cannot be read.
     */
    public static String getFieldForLanguage(String code, DetailDTO dto, boolean english) {
        return resolveField(code, dto.english, dto, english);
    }

    private static String resolveField(String code, String value, DetailDTO dto, boolean english) {

        // For the listed codes, when english is false, the field name gets a "1" suffix. For
        // example, "polish" reads the field "polish1".
        if (!english && ("finnish".equals(code) || "hungarian".equals(code)
                || "italian".equals(code) || "norwegian".equals(code) || "polish".equals(code)
                || "portuguese".equals(code) || "romanian".equals(code) || "turkish".equals(code)
                || "vietnamese".equals(code))) {
            code += "1";
        }

        return readFieldValue(code, value, dto);
    }


    /**
     * Six digits, year then month then day. Keys within one century therefore compare correctly as
     * numbers, which mergeDateList depends on.
     */
    public static String getTodayKey() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd", Locale.US);
        return dateFormat.format(c.getTime());
    }

    /**
     * Below API R, context must be an Activity, or the cast throws. From R on, getDisplay() needs
     * a context that is tied to a display.
     */
    public static DisplayMetrics getDisplayMetrics(Context context){
        DisplayMetrics outMetrics = new DisplayMetrics ();
        Display display;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = context.getDisplay();
        } else {
            display = ((Activity) context).getWindowManager().getDefaultDisplay();
        }
        display.getMetrics(outMetrics);
        return outMetrics;
    }


    /**
     * Returns the new goal-completion list without saving it. If no list is stored, it returns
     * today's key only when goalCompleted is false, and null otherwise. If today is absent, the
     * old list is kept and today is appended only when goalCompleted is false. If today is
     * present, goalCompleted is ignored. Keys later than today have their goal count reset to 0
     * and are dropped, and the rest are kept in order.
     */
    public static String mergeDateList(Context context, boolean goalCompleted) {
        String currentDate = AppUtils.getTodayKey();
        AppPrefs prefs = AppPrefs.getInstance(context);

        String dateList = prefs.getGoalComplete();

        String mergedList;

        if (dateList == null) {
            if (!goalCompleted) {
                mergedList = currentDate;
            } else {
                mergedList = null;
            }
        } else {
            StringBuilder build = new StringBuilder();
            // contains is a substring test on the comma-joined list, not a match on a whole
            // element.
            if (!dateList.contains(currentDate)) {
                build.append(dateList);
                if (!goalCompleted) {
                    build.append(",").append(currentDate);
                }
            } else {
                String[] dates = dateList.split(",");

                long now = Long.parseLong(AppUtils.getTodayKey());

                for (String date : dates) {
                    long day = Long.parseLong(date);
                    if (now >= day) {
                        build.append(date).append(",");
                    } else {
                        prefs.setGoalCount(date, 0);
                    }
                }
                // Removes the trailing comma left by the loop. This assumes at least one key was
                // kept.
                build.deleteCharAt(build.length() - 1);
            }
            mergedList = build.toString();
        }
        return mergedList;
    }

    /**
     * Linear scan that returns the index of the first item whose id matches, or -1. A null list or
     * null element is caught and also yields -1.
     */
    public static int indexOfId(ArrayList<DetailDTO> results, int id) {
        try {
            for (int i = 0; i < results.size(); i++) {
                int itemId = results.get(i).id;
                if (id == itemId) {
                    return i;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static int getScreenHeight(Context context){
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        return metrics.heightPixels;
    }

    public static int getScreenWidth(Context context){
        DisplayMetrics metrics = AppUtils.getDisplayMetrics(context);
        return metrics.widthPixels;
    }

    /**
     * Only null, "" and the literal text "null" count as blank. A string of only whitespace does
     * not.
     */
    public static boolean isBlankText(String text){
        try{
            return (text == null || "".equals(text) || "null".equals(text));
        }catch (Exception err){
           return true;
        }

    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkAvailable(Context context){
        ConnectivityManager conMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = conMgr.getActiveNetwork();
            if (network == null) {
                return false;
            } else {
                NetworkCapabilities capabilities = conMgr.getNetworkCapabilities(network);
                if (capabilities != null) {
                    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                } else {
                    return false;
                }
            }
        } else {
            NetworkInfo info = conMgr.getActiveNetworkInfo();
            if (info == null) {
                return false;
            } else {
                return info.isConnected();
            }
        }
    }

    /**
     * Each call creates its own single-thread executor for one UpdateTask. shutdown() lets the
     * queued task finish and then allows the thread to end.
     */
    public static void scheduleUpdate(Context c, int rowId, int count) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        UpdateTask task = new UpdateTask(c);
        task.setId(rowId);
        task.setCount(count);
        executor.execute(task);
        executor.shutdown(); // Dispose thread

    }

    public static void scheduleUpdateWithText(Context c, int rowId, String text) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        UpdateTask task = new UpdateTask(c);
        task.setId(rowId);
        // Blank text is not passed on, so the task runs with its text unset.
        // scheduleUpdateWithTextAndCount, by contrast, passes text through unchecked.
        if (!AppUtils.isBlankText(text))
            task.setText(text);
        executor.execute(task);
        executor.shutdown(); // Dispose thread

    }


    public static void scheduleUpdateWithTextAndCount(Context c,  int rowId, String text, int viewCount) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        UpdateTask task = new UpdateTask(c);
        task.setId(rowId);
        task.setText(text);
        task.setCount(viewCount);
        executor.execute(task);
        executor.shutdown(); // Dispose thread

    }

    public static void scheduleUpdateWithCallback(Context context, ResultCallback callback, int rowId, int count) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        // The task receives the application context rather than the caller's context.
        UpdateTask task = new UpdateTask(context.getApplicationContext());
        task.setId(rowId);
        task.setCount(count);
        task.setCallback(callback);
        executor.execute(task);
        executor.shutdown(); // Dispose thread
    }

    /**
     * Removes parenthesised groups and , . ? ! then trims the ends. Inner spaces are not
     * collapsed, and an unclosed "(" stays. Example: "Hello (formal), world!" becomes
     * "Hello  world", with two inner spaces. The find() checks only skip replaceAll when there
     * is nothing to remove.
     */
    public static String cleanText(String text){
        // A null text throws NullPointerException at matcher().
        Pattern brackets = Pattern.compile("\\([^)]*\\)");
        Pattern punctuation = Pattern.compile("[,.?!]");
        Matcher matchBrack = brackets.matcher(text);
        Matcher matchPunctuation = punctuation.matcher(text);
        if (matchBrack.find()) {
            text = text.replaceAll("\\([^)]*\\)", "");
        }
        if (matchPunctuation.find()) {
            text = text.replaceAll("[,.?!]", "");
        }
        return  text.trim();
    }

    /**
     * The first trigger is 07:00 today, local time. Seconds and milliseconds are left at the
     * current values. If 07:00 has already passed, AlarmManager fires at once and then repeats.
     * FLAG_UPDATE_CURRENT reuses the existing PendingIntent, so calling this again replaces the
     * earlier schedule.
     */
    public static void scheduleDailyAlarm(Context context, int intervalMinutes) {

        PendingIntent pendingAlarm;
        Intent intentReceive = new Intent(context, AlarmReceiver.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            pendingAlarm = PendingIntent.getBroadcast(context, 0, intentReceive, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE | 2);
        else
            pendingAlarm = PendingIntent.getBroadcast(context, 0, intentReceive, PendingIntent.FLAG_UPDATE_CURRENT | 2);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, 7);
        calendar.set(Calendar.MINUTE, 0);

        if (alarmManager != null) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP,
                    calendar.getTimeInMillis(), intervalMinutes * 60000L, pendingAlarm);
        }
    }
}
