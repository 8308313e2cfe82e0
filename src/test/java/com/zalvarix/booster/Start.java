/*
 * Runs the app as a user would see it under Robolectric. It fakes the SIM, network and battery
 * values, builds the manifest's launcher activity, and lets three seconds pass for the splash. It
 * then builds whichever activity was started next and prints every TextView that has an id, with
 * its text. The output is for reading; nothing is asserted.
 */
package com.zalvarix.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host: the manifest's launcher activity under Robolectric, on a phone whose
 * values Robolectric's shadows give, then prints the screen in front after the splash.
 * Run with: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // These shadow values are set before any activity is built, because ThirdscreenTest shows
        // the phone status being read during setup.
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setLine1Number("5550100");
        shadowOf(tm).setNetworkOperatorName("Example Mobile");
        shadowOf(tm).setSimCountryIso("us");
        shadowOf(tm).setSimOperator("310260");
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        // The broadcast is sticky, so a receiver registered later still gets it on registration.
        // Here that is a level of 64 out of 100, charging over USB.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS,
                        BatteryManager.BATTERY_STATUS_CHARGING).putExtra(BatteryManager.EXTRA_PLUGGED,
                        BatteryManager.BATTERY_PLUGGED_USB));

        // The manifest's launcher entry picks the first screen, so this follows whichever activity
        // the manifest marks.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity front = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Started " + front.getLocalClassName());
        // Three seconds is past the splash's 2799 ms handover that NavigationTest checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(front).getNextStartedActivity();
        // Robolectric only records the started intent, so the next screen is built here from that
        // intent.
        front = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Set after setup so it reaches the already registered listener. gsm(19) gives an rssi of
        // 2*19-113 = -75 dBm.
        shadowOf(tm).setSignalStrength(ThirdscreenTest.gsm(19));
        System.out.println("In front: " + front.getLocalClassName());
        print(front.getWindow().getDecorView());
    }

    private static void print(View view) {
        // Only views with an id are printed, since getResourceEntryName needs a real resource id.
        // Containers are walked depth first, in child order.
        if (view instanceof TextView && view.getId() != View.NO_ID) {
            System.out.println("  " + view.getResources().getResourceEntryName(view.getId())
                    + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
