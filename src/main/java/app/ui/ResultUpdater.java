/*
 * Result-screen callback whose action code, fixed at construction, chooses between tap handlers
 * and observers. Codes 0 to 3 handle taps: closing behind a full-screen ad, countdowns of 10 or
 * 15, and either a speed test or a return to the home screen. Codes 4 to 6 redraw from a traffic
 * sample, a duration or a connection state. Any other code fills the native ad container, and
 * AdVisibilityCoroutine passes code 7 as its fetch callback. Code 6 also attaches or removes the
 * code-5 observer on the shared time LiveData, so the time text updates only while connected.
 */
package app.ui;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.format.Formatter;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.ResultActivity;

import java.util.Iterator;
import java.util.Map;

import ads.loader.FullScreenAdController;
import ads.loader.NativeAdController;
import app.analytics.ActivityExtKt;
import app.analytics.VpnStateKt;
import kotlin.Unit;
import format.TimeFormatter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import prefs.AppPreferences;
import traffic.TrafficSnapshot;
import app.analytics.VpnState;

public final class ResultUpdater extends Lambda implements Function1 {
    public final int action;
    public final ResultActivity activity;

    public ResultUpdater(ResultActivity resultActivity, int action) {
        super(1);
        this.action = action;
        this.activity = resultActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int action = this.action;
        ResultActivity resultActivity = this.activity;
        switch (action) {
            case 0:
                ((FullScreenAdController) ActivityExtKt.adManagerLazy.getValue()).showAd(resultActivity, new ResultBindingFactory(resultActivity, 0));
                break;
            case 1:
                ActivityExtKt.startCountdown(10, resultActivity);
                break;
            case 2:
                ActivityExtKt.startCountdown(15, resultActivity);
                break;
            case 3:
                // Once speedTest is set or the connection is not connected, the home screen opens
                // with server set to true and this screen finishes; otherwise the speed test
                // starts from here.
                if (resultActivity.speedTest || !VpnStateKt.isConnected(VpnStateKt.currentState)) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("server", true);
                    ActivityExtKt.startActivityAndFinish(resultActivity, HomeActivity.class, bundle);
                    break;
                } else {
                    ActivityExtKt.startTestSpeed(resultActivity);
                    break;
                }
            case 4:
                Object[] os = new Object[1];
                Object[] os1 = new Object[1];
                TrafficSnapshot snapshot = (TrafficSnapshot) obj;
                TextView textView = resultActivity.getBinding().secondTit;
                os1[0] = Formatter.formatFileSize(resultActivity, snapshot.downloadRate);
                textView.setText(resultActivity.getString(2131820545, os1));
                TextView textView2 = resultActivity.getBinding().percent;
                os[0] = Formatter.formatFileSize(resultActivity, snapshot.uploadRate);
                textView2.setText(resultActivity.getString(2131820545, os));
                break;
            case 5:
                Long l = (Long) obj;
                TextView textView3 = resultActivity.getBinding().time;
                textView3.setText(TimeFormatter.formatDuration(l.longValue()));
                break;
            case 6:
                VpnState state = (VpnState) obj;
                TextView textView4 = resultActivity.getBinding().textStart;
                textView4.setText(VpnStateKt.isConnected(state) ? 2131820640 : 2131820648);
                resultActivity.getBinding().imageLight.setImageResource(VpnStateKt.isConnected(state) ? 2131623972 : 2131623971);
                // The add-time row uses 8 here, which removes it from layout, where the home
                // screen uses 4 and keeps the space.
                View layoutAddTime = resultActivity.getBinding().layoutAddTime;
                layoutAddTime.setVisibility(VpnStateKt.isConnected(state) ? 0 : 8);
                resultActivity.getBinding().stopState.setText(VpnStateKt.isConnected(state) ? 2131820819 : 2131820592);
                if (!VpnStateKt.isConnected(state)) {
                    // stop following the running time and show the final duration once
                    MutableLiveData liveData = VpnStateKt.timeHolder;
                    liveData.removeObservers(resultActivity);
                    // The final time is elapsedRealtime minus the stored start time; for example,
                    // 125000 minus 5000 gives 120000 for formatDuration.
                    resultActivity.getBinding().time.setText(TimeFormatter.formatDuration(SystemClock.elapsedRealtime() - AppPreferences.getStartTime()));
                } else {
                    MutableLiveData liveData2 = VpnStateKt.timeHolder;
                    // This observer is bound to the activity lifecycle and forwards each value to
                    // action 5, which writes the time text; it replaces one a repeated state added.
                    ResultUpdater resultUpdater = new ResultUpdater(resultActivity, 5);
                    // Removing by owner drops every observer tied to this activity first, so two
                    // connected states in a row still leave a single observer.
                    liveData2.removeObservers(resultActivity);
                    liveData2.observe(resultActivity, new LiveDataObserver(2, resultUpdater));
                    break;
                }
                break;
            default:
                // The argument is unboxed as a Boolean; a true that arrives while the screen is
                // not resumed does nothing here.
                if (((Boolean) obj).booleanValue() && ActivityExtKt.isResumed(resultActivity)) {
                    NativeAdController controller = (NativeAdController) ActivityExtKt.resultNativeAdLazy.getValue();
                    FrameLayout frameLayout = resultActivity.getBinding().adLayout;
                    controller.populateNativeAd(frameLayout);
                    break;
                }
                break;
        }
        return unit;
    }
}
