/*
 * Main screen that lists proxies, refreshes them and hands a chosen one to Telegram. onCreate
 * wires views and click listeners, then queues FetchServersTask with the shared ProxyLinkParser
 * and a ProxyLoadCallback on the AppExecutors network executor. reload clears the adapter and
 * queues the same fetch again. Two preference counters, one for a rate dialog at start and one for
 * RateActivity on back, decide when to prompt. Two interstitials, one for refresh and one for
 * connect, are loaded up front, and the banner in adView is forwarded resume, pause and destroy.
 */
package telegram.proxy.list;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.navigation.NavigationView;

import d.b.b.a.a.h_2;
import d.b.b.a.a.l;
import d.b.b.a.e.a.fl2;
import d.b.b.a.e.a.ym2;
import d.b.b.c.a.e.d_2;
import d.b.b.c.a.g.m;

import app.proxylist.AppExecutors;
import app.proxylist.AskRateClick;
import app.proxylist.ContainerPostTask;
import app.proxylist.DrawerToggleClick;
import app.proxylist.FeedbackClickListener;
import app.proxylist.ItemClickListener;
import app.proxylist.OpenSourceDialogClick;
import app.proxylist.PolicyClickListener;
import app.proxylist.ProxyAdapter;
import app.proxylist.ProxyLoadCallback;
import app.proxylist.RateUsListener;
import app.proxylist.RateDialog;
import app.proxylist.RefreshAdListener;
import app.proxylist.RefreshListener;
import app.proxylist.RefreshSourceClick;
import app.proxylist.ReloadAdCallback;
import app.proxylist.ReviewCallback;
import app.proxylist.ShowAdCallback;
import app.proxylist.ShowInfoDialogClick;
import app.proxylist.TermsClickListener;
import app.proxylist.dialog.BaseActivity;
import app.proxylist.dialog.FetchServersTask;
import app.proxylist.dialog.ProxyLinkParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import telegram.mtproto.proxy.list.teleprox.telegramproxy.proxyfortelegram.R;
import telegram.proxy.list.data.AppServer;
import telegram.proxy.list.remote.SourcePages;

public class MainActivity extends BaseActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Counts refresh interstitials shown by reload, which stops showing them once this reaches 4;
     * incrementAdShownCount also advances it.
     */
    public int adShownCount = INITIAL_VALUE;
    public int openCount = 0;

    public SwipeRefreshLayout swipeRefresh;
    public TextView currentSourceView;
    public TextView updateTimeView;
    public DrawerLayout drawer;
    public List<Object> items = new ArrayList<>();
    public ProxyAdapter proxyAdapter;
    public l connectInterstitial;
    public l refreshInterstitial;
    public h_2 adView;
    public FrameLayout adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        currentSourceView = findViewById(R.id.current_source);
        updateTimeView = findViewById(R.id.update_time);
        swipeRefresh = findViewById(R.id.swipe);
        // The spinner is on from the start, before the fetch at the end of onCreate is even
        // queued.
        swipeRefresh.setRefreshing(true);
        refreshInterstitial = new l(this);
        refreshInterstitial.e(getString(R.string.refresh_interstitial));
        connectInterstitial = new l(this);
        connectInterstitial.e(getString(R.string.connect_interstitial));
        adContainer = findViewById(R.id.ad_view_container);
        // Posted to the container's queue, so the task runs on the UI thread after onCreate has
        // returned.
        adContainer.post(new ContainerPostTask(this));
        loadAd(refreshInterstitial, "refresh");
        loadAd(connectInterstitial, "connect");
        // The stored source is matched by substring against the known source URLs, and the first
        // match's index is shown 1-based. For example, a stored value containing sources[2] shows
        // 3. No stored value, or no match, shows 1.
        String source = preferences.prefs.getString("source", null);
        int sourceValue = 0;
        if (source != null) {
            String[] sources = SourcePages.getSourceUrls();
            for (int i = 0; i < sources.length; i++) {
                if (source.contains(sources[i])) {
                    sourceValue = i;
                    break;
                }
            }
        }
        currentSourceView.setText(String.valueOf(sourceValue + 1));
        findViewById(R.id.rate).setOnClickListener(new AskRateClick(this));
        findViewById(R.id.change_source).setOnClickListener(new OpenSourceDialogClick(this));
        swipeRefresh.setOnRefreshListener(new RefreshListener(this));
        NavigationView navigationView = findViewById(R.id.nav_view);
        View headerLayout = navigationView.getHeaderView(0);
        TextView versionView = headerLayout.findViewById(R.id.ver);
        versionView.setText("1.0.13");
        headerLayout.findViewById(R.id.shar).setOnClickListener(new ShowInfoDialogClick(this));
        headerLayout.findViewById(R.id.rate_us).setOnClickListener(new RateUsListener(this));
        headerLayout.findViewById(R.id.terms_of).setOnClickListener(new TermsClickListener(this));
        headerLayout.findViewById(R.id.policy).setOnClickListener(new PolicyClickListener(this));
        headerLayout.findViewById(R.id.feedback).setOnClickListener(new FeedbackClickListener(this));
        headerLayout.findViewById(R.id.src).setOnClickListener(new RefreshSourceClick(this));
        drawer = findViewById(R.id.drawer_layout);
        findViewById(R.id.menu).setOnClickListener(new DrawerToggleClick(this));
        RecyclerView rv = findViewById(R.id.rec);
        proxyAdapter = new ProxyAdapter(items);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(proxyAdapter);
        ((SimpleItemAnimator) rv.getItemAnimator()).setSupportsChangeAnimations(false);
        proxyAdapter.listener = new ItemClickListener(this);
        // Loads the proxy list on the network executor
        ProxyLinkParser parser = ProxyLinkParser.Holder.instance;
        ProxyLoadCallback callback = new ProxyLoadCallback(this);
        AppExecutors.Holder.instance.networkIO.execute(new FetchServersTask(parser, callback));
        // The rate dialog is considered only when dialog_rate_counter is a multiple of 3, and only
        // the other path increments it. From the default 0 the check passes and nothing is
        // written, so every start considers the prompt until dialog_rate_positive is true. A
        // stored 1 becomes 2, then 3, and stays there.
        int rateCounter = preferences.prefs.getInt("dialog_rate_counter", 0);
        boolean rateDialogNeed = rateCounter % 3 == 0;
        if (rateDialogNeed) {
            boolean rateSucceeded = preferences.prefs.getBoolean("dialog_rate_positive", false);
            if (!rateSucceeded) {
                // Requests the in-app review flow, then shows the rate dialog
                d.b.b.c.a.e.a reviewManager = ((CoreApplication) getApplication()).reviewManager;
                d.b.b.c.a.e.h_2 reviewService = ((d_2) reviewManager).a;
                d.b.b.c.a.e.h_2.c.b(Log.INFO, "requestInAppReview (%s)", reviewService.b);
                m taskSource = new m<>();
                reviewService.a.a(new d.b.b.c.a.e.f_2(reviewService, taskSource, taskSource));
                d.b.b.c.a.g.q requestReviewFlowTask = taskSource.a;
                ReviewCallback reviewCallback = new ReviewCallback(this, reviewManager);
                Executor executor = d.b.b.c.a.g.d_2.a;
                requestReviewFlowTask.b.a(new d.b.b.c.a.g.f_2<>(executor, reviewCallback));
                requestReviewFlowTask.c();
                // The dialog is shown right away, without waiting for ReviewCallback.
                RateDialog dialog = new RateDialog(context);
                dialog.messageView.setText(R.string.before_begin);
                dialog.show();
            }
        } else {
            preferences.prefs.edit().putInt("dialog_rate_counter", rateCounter + 1).apply();
        }
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(Gravity.START))
            drawer.closeDrawer(Gravity.START);
        else {
            // Same scheme as the start-up dialog, with its own keys. From 0, the first back opens
            // RateActivity, and backing out there stores 1. The next two backs here write 2 and 3
            // and exit. The back after that, at 3, opens RateActivity again.
            int rateCounter = preferences.prefs.getInt("full_screen_rate_counter", 0);
            boolean rateDialogNeed = rateCounter % 3 == 0;
            if (rateDialogNeed) {
                boolean rateSucceeded = preferences.prefs.getBoolean("full_screen_rate_positive", false);
                if (!rateSucceeded) {
                    // finish() plus return skips super.onBackPressed(), and the counter is left for
                    // RateActivity to advance.
                    startActivityOf(RateActivity.class);
                    finish();
                    return;
                }
            } else {
                preferences.prefs.edit().putInt("full_screen_rate_counter", rateCounter + 1).apply();
            }
            super.onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // adView stays null until ContainerPostTask has run.
        if (adView != null) {
            ym2 adManagerHolder = adView.b;
            try {
                fl2 adManager = adManagerHolder.h;
                if (adManager != null)
                    adManager.y();
            } catch (RemoteException e) {
                d.b.b.a.a.w.a.R1("#007 Could not call remote method.", e);
            }
        }
    }

    @Override
    public void onPause() {
        // Here, and in onDestroy, the banner is called before super, the reverse of onResume's
        // order.
        if (adView != null) {
            ym2 adManagerHolder = adView.b;
            try {
                fl2 adManager = adManagerHolder.h;
                if (adManager != null)
                    adManager.j();
            } catch (RemoteException e) {
                d.b.b.a.a.w.a.R1("#007 Could not call remote method.", e);
            }
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            ym2 adManagerHolder = adView.b;
            try {
                fl2 adManager = adManagerHolder.h;
                if (adManager != null)
                    adManager.destroy();
            } catch (RemoteException e) {
                d.b.b.a.a.w.a.R1("#007 Could not call remote method.", e);
            }
        }
        super.onDestroy();
    }

    /**
     * If refreshInterstitial.a() is true, the ad is shown with RefreshAdListener only while
     * adShownCount is below 4. For example, at 3 it shows and the count becomes 4, and after that
     * refreshes show nothing. Otherwise b() selects ShowAdCallback; failing that, the code shows a
     * progress dialog, starts a new load and attaches ReloadAdCallback. Every path ends by
     * refetching the list.
     */
    public final void reload() {
        if (refreshInterstitial.a()) {
            if (adShownCount < 4) {
                adShownCount++;
                showAd(refreshInterstitial);
                refreshInterstitial.d(new RefreshAdListener(this, refreshInterstitial, "refresh"));
                logMessage("ad shown: refresh");
            }
        } else {
            d.b.b.a.a.c_2 adCloseListener;
            if (refreshInterstitial.b())
                adCloseListener = new ShowAdCallback(this, refreshInterstitial, "refresh");
            else {
                if (progressDialog != null && !paused && !isFinishing())
                    progressDialog.show();
                loadAd(refreshInterstitial, "refresh");
                adCloseListener = new ReloadAdCallback(this, refreshInterstitial, "refresh");
            }
            refreshInterstitial.d(adCloseListener);
        }
        // The list is emptied and the spinner shown before the new fetch is queued, so old entries
        // do not stay visible during the reload.
        proxyAdapter.servers.clear();
        proxyAdapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(true);
        ProxyLinkParser parser = ProxyLinkParser.Holder.instance;
        ProxyLoadCallback callback = new ProxyLoadCallback(this);
        AppExecutors.Holder.instance.networkIO.execute(new FetchServersTask(parser, callback));
    }

    /**
     * Postfix increment, so it returns the old value: a count of 2 returns 2 and leaves 3.
     */
    public static int incrementAdShownCount(MainActivity activity) {
        return activity.adShownCount++;
    }

    public final void openProxy(AppServer server) {
        openCount++;
        String proxyDeepLink = String.format("tg://proxy?server=%s&port=%s&secret=%s",
                server.hostname, server.port, server.secret);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(proxyDeepLink));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showToast(getString(R.string.telegram_not_installed));
            intent.setData(Uri.parse(server.fullUrl));
            startActivity(intent);
        }
    }
}
