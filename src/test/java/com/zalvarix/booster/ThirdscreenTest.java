/*
 * Robolectric tests of Thirdscreen. They cover the phone status, battery and signal readouts, the
 * boost dialog's airplane-mode round trip, and the banner's refresh and offline cases. Each test
 * sets up the shadowed services it needs on app and tm, builds the screen with open, and then
 * drives time only through idle so that delayed work runs on demand. The helpers send the battery
 * broadcast, read and write the airplane-mode setting, and find the last airplane broadcast.
 */
package com.zalvarix.booster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.ads.AdListener;
import com.google.ads.AdView;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.SignalStrengthBuilder;

@RunWith(RobolectricTestRunner.class)
public class ThirdscreenTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The screen reads this same shadowed manager, so values set through tm before open or during
     * a test reach it.
     */
    private final TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

    @Test
    public void phoneStatusShowsTheSimAndNetwork() {
        shadowOf(tm).setLine1Number("5550100");
        shadowOf(tm).setNetworkOperatorName("Example Mobile");
        shadowOf(tm).setSimCountryIso("us");
        shadowOf(tm).setSimOperator("310260");
        shadowOf(tm).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setDeviceId("490154203237518");
        Thirdscreen screen = open().get();
        assertEquals("5550100", text(screen, R.id.txtPhoneNumber));
        assertEquals("Example Mobile", text(screen, R.id.txtNetworkOperator));
        assertEquals("us", text(screen, R.id.txtCountryCode));
        // The mobile country code is the first three digits of the SIM operator: 310260 gives 310.
        assertEquals("310", text(screen, R.id.txtMobileCountryCode));
        assertEquals("LTE", text(screen, R.id.txtNetworkType));
        assertEquals("490154203237518", text(screen, R.id.txtMEID));
    }

    @Test
    public void phoneStatusWithoutSimOperatorOrDeviceIdStillOpens() {
        // A two-digit operator is too short for a three-digit code, and the screen shows an empty
        // code. With no device id set the MEID reads not available, and with no network type set
        // it reads UNKNOWN.
        shadowOf(tm).setSimOperator("31");
        Thirdscreen screen = open().get();
        assertEquals("", text(screen, R.id.txtMobileCountryCode));
        assertEquals("not available", text(screen, R.id.txtMEID));
        assertEquals("UNKNOWN", text(screen, R.id.txtNetworkType));
    }

    @Test
    public void batteryShowsLevelAndChargingSource() {
        Thirdscreen screen = open().get();
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_USB);
        // A level of 7 on a scale of 8 is 87.5 percent, shown truncated as 87%.
        assertEquals("87%", text(screen, R.id.txtBatterLevel));
        assertEquals("Charging(USB)", text(screen, R.id.txtBatteryStatus));
        battery(BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_WIRELESS);
        // Wireless charging is also shown as AC.
        assertEquals("Charging(AC)", text(screen, R.id.txtBatteryStatus));
        battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 0);
        assertEquals("Discharging", text(screen, R.id.txtBatteryStatus));
    }

    @Test
    public void signalShowsGsmExceptInAirplaneModeAndCdmaAlways() {
        Thirdscreen screen = open().get();
        shadowOf(tm).setSignalStrength(gsm(20));
        // gsm(20) gives an rssi of 2*20-113 = -73 dBm, shown beside its asu of 20.
        assertEquals("-73 dBm  20 asu", text(screen, R.id.txtSignalStrength));
        // With airplane mode on, GSM updates are ignored and the last text stays. CDMA updates are
        // still shown, as dBm only.
        setAirplaneMode(1);
        shadowOf(tm).setSignalStrength(gsm(10));
        assertEquals("-73 dBm  20 asu", text(screen, R.id.txtSignalStrength));
        shadowOf(tm).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(List.of(new CellSignalStrengthCdma(-90, -100, -80, -100, 5))).build());
        assertEquals("-90 dBm", text(screen, R.id.txtSignalStrength));
    }

    @Test
    public void boostYesTogglesAirplaneModeAndBackThenReportsTheSignal() {
        Thirdscreen screen = open().get();
        shadowOf(tm).setSignalStrength(gsm(20));
        AlertDialog dialog = boost(screen);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle(0) runs the work posted by the click. Airplane mode is then on, the broadcast says
        // state true, and the 11-frame meter animation is running.
        idle(0);
        assertEquals(1, airplaneMode());
        assertTrue(lastAirplaneBroadcast().getBooleanExtra("state", false));
        AnimationDrawable meter = (AnimationDrawable) screen.findViewById(R.id.img_booster).getBackground();
        assertEquals(11, meter.getNumberOfFrames());
        assertTrue(meter.isRunning());

        // the host's frames move its clock on a few ms at a time, so the 6700 ms get some slack
        idle(6600);
        // At 6600 ms airplane mode is still on, and by 6800 it is off again. That brackets the
        // 6700 ms wait, after which state false is broadcast and a toast reports -73 from gsm(20).
        assertEquals(1, airplaneMode());
        idle(200);
        assertEquals(0, airplaneMode());
        assertFalse(lastAirplaneBroadcast().getBooleanExtra("state", true));
        // The toast uses a custom view whose text sits in R.id.text.
        String toast = ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.text)).getText().toString();
        assertTrue(toast, toast.startsWith("Maximum signal achieved") && toast.endsWith(" -73"));
    }

    @Test
    public void boostNoChangesNothing() {
        Thirdscreen screen = open().get();
        AlertDialog dialog = boost(screen);
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // 7000 ms is past the yes path's 6700 ms, so any delayed change would have shown by now.
        idle(7000);
        assertFalse(dialog.isShowing());
        assertEquals(0, airplaneMode());
        assertEquals(null, lastAirplaneBroadcast());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void bannerIsShownAndRequestedAgainOnlyWhileResumed() {
        ActivityController<Thirdscreen> controller = open();
        LinearLayout adLinear = controller.get().findViewById(R.id.ad_linear);
        assertEquals(View.VISIBLE, adLinear.getVisibility());
        // A one-element array lets the lambda count. The proxy counts every listener callback, and
        // here each one is the stub's failure report for one loadAd.
        final int[] requests = {0};
        ((AdView) adLinear.getChildAt(0)).setAdListener((AdListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {AdListener.class}, (proxy, method, args) -> {
                    requests[0]++;
                    return null;
                }));
        // One REFRESH_PERIOD after resume, exactly one callback has arrived, from the handler's
        // first reload.
        idle(RefreshHandler.REFRESH_PERIOD);
        assertEquals(1, requests[0]);
        // After the pause, two more periods bring no callback, so the pending reload was dropped.
        controller.pause();
        idle(2 * RefreshHandler.REFRESH_PERIOD);
        assertEquals(1, requests[0]);
    }

    @Test
    public void offlineHidesTheBannerAndTheScreenStillFills() {
        // A null active network makes the screen treat the device as offline. The banner container
        // is then hidden and gets no AdView, yet the other fields are still filled.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Thirdscreen screen = open().get();
        LinearLayout adLinear = screen.findViewById(R.id.ad_linear);
        assertEquals(View.GONE, adLinear.getVisibility());
        assertEquals(0, adLinear.getChildCount());
        assertEquals("not available", text(screen, R.id.txtMEID));
    }

    @Test
    public void shareOpensTheHubAndFinishes() {
        Thirdscreen screen = open().get();
        screen.findViewById(R.id.img_share).performClick();
        assertEquals(Forthscreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Share starts the hub and also finishes this screen.
        assertTrue(screen.isFinishing());
    }

    private static ActivityController<Thirdscreen> open() {
        // setup drives the screen through create, start, postCreate, resume and visible, so the
        // shadowed values must be in place before this call.
        return Robolectric.buildActivity(Thirdscreen.class).setup();
    }

    private static String text(Thirdscreen screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SignalStrength gsm(int asu) {
        // Builds a GSM-only SignalStrength whose rssi is 2*asu-113 dBm, so asu 20 gives -73.
        return SignalStrengthBuilder.newBuilder().setCellSignalStrengths(
                List.of(CellSignalStrengthGsmBuilder.newBuilder().setRssi(2 * asu - 113).build())).build();
    }

    private void battery(int status, int plugged) {
        // A normal broadcast reaches the receiver the screen registered. idle(0) then runs the
        // delivery before the caller's assertions.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 7).putExtra(BatteryManager.EXTRA_SCALE, 8)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged));
        idle(0);
    }

    private void setAirplaneMode(int on) {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, on);
    }

    private int airplaneMode() {
        return Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
    }

    private Intent lastAirplaneBroadcast() {
        // Scans every broadcast sent during this test and keeps the last airplane-mode change, or
        // null if there was none.
        Intent last = null;
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (Intent.ACTION_AIRPLANE_MODE_CHANGED.equals(sent.getAction())) {
                last = sent;
            }
        }
        return last;
    }

    /** Clicks boost, which must vibrate and ask to confirm. */
    private AlertDialog boost(Thirdscreen screen) {
        screen.findViewById(R.id.img_boostbtn).performClick();
        // Each click must vibrate for exactly 700 ms.
        assertEquals(700, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        // The dialog shown most recently is the boost confirmation.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
