package dk_studio.happynewyearshayaridkstudio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import app.promo.RetryClickListener;
import app.promo.UpdateSnackbarShower;
import appupdate.UpdateContext;
import base.AdEventHandler;

import com.facebook.ads.InterstitialAd;
import com.google.android.play.core.install.InstallState;

public class MainActivity2 extends Activity implements AdEventHandler {
    // The store reports each install state as this broadcast, with the status as an int extra.
    public static final String ACTION_INSTALL_STATE = "com.google.android.play.core.install.ACTION_INSTALL_STATUS";
    public static final String EXTRA_INSTALL_STATUS = "install.status";

    public InterstitialAd interstitialAd;
    public UpdateContext updateContext;

    private final BroadcastReceiver installStateReceiver = new BroadcastReceiver() {
        // A missing status extra gives 0. Bytes and error code are always 0, and the package is
        // this app.
        @Override
        public void onReceive(Context context, Intent intent) {
            // The library's factory of a state: status, bytes downloaded and to download, error, package.
            InstallState state = InstallState.zza(intent.getIntExtra(EXTRA_INSTALL_STATUS, 0), 0, 0, 0, getPackageName());
            // A new shower is built for each broadcast.
            new UpdateSnackbarShower(MainActivity2.this).showUpdateSnackbar(state);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // The interstitial is created here but not loaded on this screen.
        interstitialAd = new InterstitialAd(this, "start_interstitial");
        updateContext = new UpdateContext(this);
        findViewById(R.id.start).setOnClickListener(new RetryClickListener(this, 0));
        // Exported: the sender is the store, another app.
        registerReceiver(installStateReceiver, new IntentFilter(ACTION_INSTALL_STATE), RECEIVER_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate. Drop either one and the receiver leaks or
        // unregistering throws.
        unregisterReceiver(installStateReceiver);
        super.onDestroy();
    }
}
