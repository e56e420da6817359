/*
 * Click handler bound to MainActivity2, with two modes. Mode 0 checks the active network. With no
 * usable network it shows a Refresh/Exit dialog wired to DialogClickListener; when connected it
 * opens MainActivity3 and loads the activity's interstitial ad through an AdEventListener, which
 * shows the ad once it is loaded. Any other mode, which the update snackbar's Reload action uses,
 * asks the update client to complete an update. It either posts a chained pair of UpdateTasks
 * through the holder's handler, or reports not-ready when there is no holder.
 */
package app.promo;

import appupdate.UpdateContext;
import appupdate.UpdateServiceClient;
import appupdate.UpdateTask;

import tasks.UpdateCompletionTask;

import updatecore.UpdateHandlerHolder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.facebook.ads.InterstitialAd;

import dk_studio.happynewyearshayaridkstudio.MainActivity2;
import dk_studio.happynewyearshayaridkstudio.MainActivity3;

public final class RetryClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity2 activity;

    public RetryClickListener(MainActivity2 mainActivity2, int mode) {
        this.mode = mode;
        this.activity = mainActivity2;
    }

    @Override
    public final void onClick(View v) {
        final MainActivity2 mainActivity2 = activity;
        switch (mode) {
            case 0:
                ConnectivityManager connectivityManager = (ConnectivityManager) mainActivity2.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

                // A null active network means there is no default network; otherwise
                // isConnectedOrConnecting must hold, or the Refresh/Exit dialog is shown and
                // nothing is loaded.
                if (connectivityManager.getActiveNetworkInfo() == null || !connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting()) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity2);
                    builder.setTitle("No InterNet Connection :");
                    builder.setMessage("Connect InterNet Connection or Click Refresh Button");
                    builder.setPositiveButton("Refresh", new DialogClickListener(this, 0));
                    builder.setNegativeButton("Exit", new DialogClickListener(this, 1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    ConnectivityManager cm = (ConnectivityManager) mainActivity2.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnectedOrConnecting()) {
                        NetworkInfo networkInfo = ((ConnectivityManager) mainActivity2.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                        // This is a stricter isConnected test, so a network that is still only
                        // connecting passes the checks above but opens nothing and loads no ad.
                        if (networkInfo != null && networkInfo.isConnected()) {
                            Intent intent = new Intent(mainActivity2, MainActivity3.class);
                            mainActivity2.startActivity(intent);
                            // Mode 0 makes the ad listener cast the owner to MainActivity2 and
                            // show this activity's interstitialAd once it loads.
                            AdEventListener interstitialAdListener = new AdEventListener(mainActivity2, 0);
                            InterstitialAd interstitialAd = mainActivity2.interstitialAd;
                            InterstitialAd.InterstitialAdLoadConfigBuilder adLoadConfig =
                                    interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener);
                            // loadAd returns at once; the ad is shown later from onAdLoaded, or,
                            // if the load fails, only logged through onError.
                            interstitialAd.loadAd(adLoadConfig.build());
                        }
                    }
                }
                break;
            default:
                UpdateContext updateContext = mainActivity2.updateContext;
                String packageName = updateContext.context.getPackageName();
                UpdateServiceClient appUpdateManager = updateContext.manager;
                UpdateHandlerHolder holder = appUpdateManager.holder;
                // Without a holder the completion cannot be posted, so the client reports
                // not-ready and nothing runs.
                if (holder == null) {
                    UpdateServiceClient.reportNotReady();
                } else {
                    UpdateServiceClient.LOGGER.error("completeUpdate(%s)", packageName);
                    UpdateCompletionTask taskWrapper = new UpdateCompletionTask();
                    // One UpdateCompletionTask fills both listener slots of each task. The first
                    // task wraps the client and package name with code 1, and the second wraps the
                    // holder and the first task with code 2. Only the second is posted, through
                    // the holder's handler.
                    UpdateTask updateTask = new UpdateTask(appUpdateManager, taskWrapper, taskWrapper, packageName, 1);
                    UpdateTask updateTask2 = new UpdateTask(holder, taskWrapper, taskWrapper, updateTask, 2);
                    holder.getHandler().post(updateTask2);
                }
                break;
        }
    }
}
