/*
 * Bundles many unrelated zero-argument jobs into one Function0: each instance pairs a stateIndex
 * with a target object, and invoke casts the target to the type that job expects and runs it. The
 * jobs open SQLite helpers and compile statements, build flows and host tasks, pipe a child
 * process's error stream, resolve and cache plugins, keep each file to one active store, inflate
 * three view bindings, and start the ad, remote-config, Adjust and install-referrer setup. Cases 7
 * and 8 share PluginRegistry's static receiver and catalog under the PluginRegistry.INSTANCE
 * monitor. The no-argument constructor builds the case-8 instance that case 7 registers as its
 * listener. Every throwable leaves invoke unchanged through rethrow.
 */
package app.startup;

import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.zalvarex.yuyu.AwaitActivity;
import com.zalvarex.yuyu.HomeActivity;
import com.zalvarex.yuyu.MainActivity;
import com.zalvarex.yuyu.MenuActivity;
import com.zalvarex.yuyu.YuApp;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.internal.ads.Pm;
import com.google.android.gms.internal.ads.T7;
import com.google.android.gms.internal.ads.Va;
import com.google.android.gms.internal.ads.p8;
import com.google.android.gms.internal.measurement.K1_2;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import ads.AdsFlags;
import ads.AdsManager;
import ads.InitOnThreadTask;
import ads.SettingManager;
import adstasks.ContextTask;
import adsutil.AdsExecutors;
import adsutil.AdsLog;
import app.analytics.ActivityExtKt;
import app.analytics.AppConfig;
import util.VpnUtils;
import async.TaskRunner;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.Unit;
import flow.SourceFlow;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import listeners.InitListener;
import packages.PackageWatcher;
import platform.AppRegistry;
import plugin.PluginCatalog;
import plugin.PluginEntry;
import plugin.PluginInitResult;
import plugin.PluginMissingException;
import plugin.PluginRegistry;
import proxy.LogSinks;
import proxy.ProcessRunner;
import proxy.ProxyHost;
import proxy.ProxyInstance;
import remoteconfig.RemoteSettings;
import remoteconfig.RemoteSettingsComponent;
import remoteconfig.SettingsBuilder;
import remotefetch.FetchHandler;
import service.HostTask;
import sqlite.DatabaseHolder;
import sqlite.HelperSpec;
import sqlite.SqliteHelper;
import storage.SingleFileStore;
import storage.StoreSource;
import tasks.RemoteConfigTask;
import ui.HomeBinding;
import ui.MainBinding;
import ui.MenuBinding;
import viewutil.ViewFinder;

public final class AppInitializer extends Lambda implements Function0 {
   
    /**
     * Picks the switch case in invoke; values 0 to 15 have their own case, and every other value
     * falls to default.
     */
    public final int stateIndex;
    /**
     * The object the chosen case casts and works on, so it must match the type that case expects,
     * or invoke throws ClassCastException.
     */
    public final Object target;

    /**
     * The caller sets the pairing once and cannot change it, so the same instance always runs the
     * same job.
     */
    public AppInitializer(Object target, int stateIndex) {
        super(0);
        this.stateIndex = stateIndex;
        this.target = target;
    }

    // Runs the job selected by stateIndex on the target object.
    @Override
    public final Object invoke() {
        // Everything thrown inside the switch, including ClassCastException from a mismatched
        // target, is caught and passed back out unchanged.
        try {
            switch (this.stateIndex) {
                case 0: {
                    SharedStatement holder = (SharedStatement) this.target;
                    String key = holder.createQuery();
                    Database store = (Database) holder.database;
                    store.getClass();
                    // Both asserts run before the writable database is opened, so a call on the
                    // main thread or while suspending fails before any SQL is compiled.
                    store.assertNotMainThread();
                    store.assertNotSuspending();
                    // The SQL text comes from holder.createQuery, and the compiled statement goes
                    // back to the caller, who owns it.
                    return store.getOpenHelper().getWritableDatabase().compileStatement(key);
                }
                case 1: {
                    HelperSpec spec = (HelperSpec) this.target;
                    String fileName = spec.name;
                    OpenCallback corruption = spec.openCallback;
                    String name = spec.name;
                    Context context = spec.context;
                    SQLiteOpenHelper helper;
                    // The absolute path under the no-backup directory is used only when the name
                    // is non-null and the spec asks for that directory; otherwise the bare name
                    // goes to the helper unchanged, which includes a null name.
                    if (fileName != null && spec.useNoBackupDirectory) {
                        Intrinsics.checkNotNullParameter(context, "context");
                        File noBackupFilesDir = context.getNoBackupFilesDir();
                        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
                        String absolutePath = new File(noBackupFilesDir, name).getAbsolutePath();
                        DatabaseHolder callback = new DatabaseHolder();
                        helper = new SqliteHelper(context, absolutePath, callback, corruption);
                    } else {
                        DatabaseHolder callback = new DatabaseHolder();
                        helper = new SqliteHelper(context, name, callback, corruption);
                    }
                    // The write-ahead flag is applied on both branches after the helper is built,
                    // so the spec's choice holds whichever path was taken.
                    helper.setWriteAheadLoggingEnabled(spec.writeAheadLoggingEnabled);
                    return helper;
                }
                case 2: {
                    StoreSource owner = (StoreSource) this.target;
                    return new SourceFlow(owner);
                }
                case 3: {
                    // Returns the target list itself, not a copy.
                    return (List) this.target;
                }
                case 4: {
                    ProcessRunner reader = (ProcessRunner) this.target;
                    Process process = reader.process;
                    // A process that was never assigned ends here with the uninitialized-property
                    // exception naming "process"; the following throw null is never reached.
                    if (process == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("process");
                        throw null;
                    }
                    InputStream errorStream = process.getErrorStream();
                    Intrinsics.checkNotNullExpressionValue(errorStream, "process.errorStream");
                    // Only the error stream is read here, and each of its lines goes to the ERROR
                    // sink; standard output is not touched by this case.
                    ProcessRunner.pipeStream(reader, errorStream, LogSinks.ERROR);
                    return Unit.INSTANCE;
                }
                case 5: {
                    PluginRegistry unused = PluginRegistry.INSTANCE;
                    String raw = ((ProxyInstance) this.target).profile.plugin;
                    // A profile with no plugin becomes an empty string, so the parser is never
                    // built on null.
                    String text = raw == null ? "" : raw;
                    K1_2 parser = new K1_2(text);
                    String source = (String) parser.c;
                    // When the parser's c string is empty, nothing is initialized and the case
                    // returns null, so for example a profile whose plugin is null leads to a null
                    // result.
                    if (source.length() != 0) {
                        Throwable failure = null;
                        try {
                            // A non-null result returns at once; a null result or a thrown error
                            // falls through to the throw below.
                            PluginInitResult found = PluginRegistry.initPlugin(parser);
                            if (found != null) {
                                return found;
                            }
                        } catch (Throwable e) {
                            failure = e;
                        }
                        // No plugin matched the selected id
                        if (failure == null) {
                            // An error thrown by initPlugin is kept as it is; only a plain null
                            // result is turned into PluginMissingException for this source.
                            failure = new PluginMissingException(source);
                        }
                        throw failure;
                    }
                    return null;
                }
                case 6: {
                    ProxyHost owner = (ProxyHost) this.target;
                    return new HostTask(owner, 1);
                }
                case 7: {
                    PluginCatalog registry;
                    // Both lazy fields are created under the PluginRegistry.INSTANCE monitor, the
                    // same one case 8 locks to clear them, so a lookup never sees one of them half
                    // reset.
                    synchronized (PluginRegistry.INSTANCE) {
                        if (PluginRegistry.receiver == null) {
                            // The listener passed in is a new no-argument AppInitializer, that is
                            // the case-8 job, so when the watcher invokes it the cached receiver
                            // and catalog are cleared and rebuilt on the next lookup.
                            PluginRegistry.receiver = PackageWatcher.listen(VpnUtils.application, new AppInitializer());
                        }
                        if (PluginRegistry.cachedCatalog == null) {
                            PluginRegistry.cachedCatalog = new PluginCatalog();
                        }
                        registry = PluginRegistry.cachedCatalog;
                        Intrinsics.checkNotNull(registry);
                    }
                    // The lookup runs outside the lock on the catalog reference already read, and
                    // an unknown id yields null rather than an error.
                    PluginEntry entry = (PluginEntry) registry.lookup.get((String) this.target);
                    if (entry != null) {
                        return entry.resolve();
                    }
                    return null;
                }
                case 8: {
                    PluginRegistry v = (PluginRegistry) this.target;
                    // For the instance built by the no-argument constructor, v is
                    // PluginRegistry.INSTANCE, so this waits for any case-7 build in progress
                    // before nulling both fields.
                    synchronized (v) {
                        PluginRegistry.receiver = null;
                        PluginRegistry.cachedCatalog = null;
                    }
                    return Unit.INSTANCE;
                }
                case 9: {
                    PluginRegistry unused = PluginRegistry.INSTANCE;
                    ProviderInfo provider = (ProviderInfo) this.target;
                    Intrinsics.checkNotNullExpressionValue(provider, "provider");
                    // Returns the meta-data string stored under this key in the provider's info,
                    // read through PluginRegistry.readMetaString.
                    return PluginRegistry.readMetaString(provider, "com.github.shadowsocks.plugin.default_config");
                }
                case 10: {
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.target);
                }
                case 11: {
                    // The file is produced first and its absolute path is the key, so two stores
                    // naming the same file through different relative paths still collide.
                    File file = (File) ((SingleFileStore) this.target).produceFile.invoke();
                    String absolutePath = file.getAbsolutePath();
                    synchronized (SingleFileStore.activeFilesLock) {
                        Set active = SingleFileStore.activeFiles;
                        // The check and the add happen under one lock, so two stores racing on one
                        // file cannot both pass; the second throws IllegalStateException.
                        if (active.contains(absolutePath)) {
                            String message = ("There are multiple DataStores active for the same file: " + file
                                    + ". You should either maintain your DataStore as a singleton"
                                    + " or confirm that there is no two DataStore's active on the"
                                    + " same file (by confirming that the scope is cancelled).")
                                    .toString();
                            throw new IllegalStateException(message);
                        }
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "it");
                        // Nothing in this case removes the path, so the entry stays in the shared
                        // set after this call returns.
                        active.add(absolutePath);
                    }
                    return file;
                }
                case 12: {
                    // The layout is inflated with no parent and not attached; the binding's caller
                    // decides where the root goes.
                    View root = ((HomeActivity) this.target).getLayoutInflater().inflate(2131492893, null, false);
                    // lastId always holds the ID being looked up at that moment, so when a lookup
                    // fails the error names that exact view; for example, if the first TextView is
                    // found but the second is not, lastId is left at the second ID.
                    int lastId = 2131296331;
                    TextView view1 = (TextView) ViewFinder.findChildById(root, 2131296331);
                    l1: {
                        if (view1 != null) {
                            lastId = 2131296332;
                            TextView view2 = (TextView) ViewFinder.findChildById(root, 2131296332);
                            if (view2 != null) {
                                lastId = 2131296378;
                                ConstraintLayout layout = (ConstraintLayout) ViewFinder.findChildById(root, 2131296378);
                                if (layout != null) {
                                    lastId = 2131296379;
                                    LinearLayout layout1 = (LinearLayout) ViewFinder.findChildById(root, 2131296379);
                                    if (layout1 != null) {
                                        lastId = 2131296520;
                                        ImageView view3 = (ImageView) ViewFinder.findChildById(root, 2131296520);
                                        if (view3 != null) {
                                            lastId = 2131296522;
                                            ImageView view4 = (ImageView) ViewFinder.findChildById(root, 2131296522);
                                            if (view4 != null) {
                                                lastId = 2131296539;
                                                FrameLayout layout2 = (FrameLayout) ViewFinder.findChildById(root, 2131296539);
                                                if (layout2 != null) {
                                                    // The root itself is cast to ConstraintLayout and
                                                    // later passed to HomeBinding twice, as the root and
                                                    // as a separate argument.
                                                    ConstraintLayout layout3 = (ConstraintLayout) root;
                                                    lastId = 2131296616;
                                                    // This ImageView and the next TextView only have to
                                                    // exist; neither is kept or passed to the binding.
                                                    if ((ImageView) ViewFinder.findChildById(root, 2131296616) != null) {
                                                        lastId = 2131296688;
                                                        if ((TextView) ViewFinder.findChildById(root, 2131296688) != null) {
                                                            lastId = 2131296723;
                                                            ImageView view5 = (ImageView) ViewFinder.findChildById(root, 2131296723);
                                                            if (view5 != null) {
                                                                lastId = 2131296743;
                                                                TextView view6 = (TextView) ViewFinder.findChildById(root, 2131296743);
                                                                if (view6 != null) {
                                                                    lastId = 2131296744;
                                                                    TextView view7 = (TextView) ViewFinder.findChildById(root, 2131296744);
                                                                    if (view7 != null) {
                                                                        lastId = 2131296797;
                                                                        TextView view8 = (TextView) ViewFinder.findChildById(root, 2131296797);
                                                                        if (view8 != null) {
                                                                            lastId = 2131296805;
                                                                            TextView view9 = (TextView) ViewFinder.findChildById(root, 2131296805);
                                                                            if (view9 != null) {
                                                                                return new HomeBinding(layout3, view1, view2, layout, layout1, view3, view4, layout2, layout3, view5, view6, view7, view8, view9);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // Reached only when a lookup after the FrameLayout
                                                    // fails; it jumps to the same error as the outer
                                                    // failures, with lastId already set to the missing
                                                    // view.
                                                    break l1;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Turns the failing numeric ID into its resource name so the
                    // NullPointerException message says which view was missing.
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(lastId));
                    throw new NullPointerException(message);
                }
                case 13: {
                    View root = ((MainActivity) this.target).getLayoutInflater().inflate(2131492894, null, false);
                    // The root of this layout is the LinearLayout itself, and the progress bar is
                    // the only child that must exist.
                    LinearLayout layout = (LinearLayout) root;
                    ProgressBar bar = (ProgressBar) ViewFinder.findChildById(root, 2131296672);
                    if (bar == null) {
                        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(2131296672));
                        throw new NullPointerException(message);
                    }
                    return new MainBinding(layout, bar);
                }
                case 14: {
                    View root = ((MenuActivity) this.target).getLayoutInflater().inflate(2131492895, null, false);
                    int lastId = 2131296472;
                    TextView view1 = (TextView) ViewFinder.findChildById(root, 2131296472);
                    if (view1 != null) {
                        lastId = 2131296518;
                        ImageView view2 = (ImageView) ViewFinder.findChildById(root, 2131296518);
                        if (view2 != null) {
                            lastId = 2131296551;
                            // This ImageView and the one at the next check must exist but are not
                            // stored in MenuBinding.
                            if ((ImageView) ViewFinder.findChildById(root, 2131296551) != null) {
                                // The cast of the root happens only after the first three lookups
                                // succeed, so a root of the wrong type is found only when those
                                // views are present.
                                ConstraintLayout layout = (ConstraintLayout) root;
                                lastId = 2131296616;
                                if ((ImageView) ViewFinder.findChildById(root, 2131296616) != null) {
                                    lastId = 2131296680;
                                    TextView view3 = (TextView) ViewFinder.findChildById(root, 2131296680);
                                    if (view3 != null) {
                                        lastId = 2131296724;
                                        TextView view4 = (TextView) ViewFinder.findChildById(root, 2131296724);
                                        if (view4 != null) {
                                            lastId = 2131296834;
                                            TextView view5 = (TextView) ViewFinder.findChildById(root, 2131296834);
                                            if (view5 != null) {
                                                return new MenuBinding(layout, view1, view2, view3, view4, view5);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(lastId));
                    throw new NullPointerException(message);
                }
                case 15: {
                    // Runs the SDK startup with target as the application; the result is always
                    // Unit.
                    return this.initSdks();
                }
                default: {
                    // Every stateIndex without its own case lands here, starting AwaitActivity
                    // from the target activity with "await" set to 32 in the extras.
                    Bundle bundle = new Bundle();
                    bundle.putInt("await", 32);
                    ActivityExtKt.startActivityWith((AppCompatActivity) this.target, AwaitActivity.class, bundle);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns, and throwing its declared return value only satisfies the
            // compiler that this path ends.
            throw rethrow(throwable);
        }
    }

    /**
     * Builds the case-8 job bound to PluginRegistry.INSTANCE; case 7 hands this instance to the
     * package watcher as its callback.
     */
    public AppInitializer() {
        super(0);
        stateIndex = 8;
        target = PluginRegistry.INSTANCE;
    }

    // Starts the ad SDK, remote config, Adjust and install-referrer tracking.
    private final Object initSdks() {
        // The cast means target must be the YuApp application; any other object fails before the
        // ad manager is touched.
        final YuApp app = (YuApp) this.target;
        final InitListener listener = new InitListener();
        AdsManager settings = AdsManager.getInstance();
        Object lock;
        // stateLock guards the initializing and initialized flags and the listener list, so only
        // one caller can move the manager out of its idle state.
        lock = settings.stateLock;
        l1: {
            l2: {
                synchronized (lock) {
                    // Three outcomes: while another caller is initializing, the listener just
                    // waits in the queue; when idle, this call claims initialization and goes on
                    // to set up; when already done, it only reads the status. Only the idle path
                    // reaches the setup below.
                    if (settings.initializing) {
                        ((ArrayList) settings.listeners).add(listener);
                    } else {
                        if (!settings.initialized) {
                            settings.initializing = true;
                            ((ArrayList) settings.listeners).add(listener);
                            break l2;
                        }
                        settings.getInitializationStatus();
                    }
                    // Leaving through l1 skips the null check and all ad setup, but the remote
                    // config, Adjust, referrer and lifecycle steps below still run.
                    break l1;
                }
            }
            // Checked only on the path that actually starts ad setup.
            if (app == null) {
                throw new IllegalArgumentException("Context cannot be null.");
            }
            synchronized (settings.settingLock) {
                try {
                    // A RemoteException from the manager setup is only logged, so ad startup goes
                    // on without the callback or adapter creator when it fails.
                    settings.ensureManager(app);
                    ((SettingManager) settings.manager).setInitializationCallback(new Pm(settings, 1));
                    ((SettingManager) settings.manager).setAdapterCreator(new Va());
                } catch (RemoteException e) {
                    AdsLog.error("MobileAdsSettingManager initialization failed", e);
                }
                // Runs before the two flag checks below, which read p8 and AdsFlags values.
                T7.a(app);
                l3: {
                    // Both branches need the T7.ja flag from AdsFlags plus their own p8 flag; p8.a
                    // is checked first, so when both p8 flags are on, the background executor
                    // wins.
                    if (((Boolean) p8.a.r()).booleanValue() && ((Boolean) AdsFlags.instance.flags.get(T7.ja)).booleanValue()) {
                        AdsLog.debug("Initializing on bg thread");
                        AdsExecutors.background.execute(new InitOnThreadTask(settings, 0, app));
                        break l3;
                    }
                    if (((Boolean) p8.b.r()).booleanValue() && ((Boolean) AdsFlags.instance.flags.get(T7.ja)).booleanValue()) {
                        AdsExecutors.lightweight.execute(new ContextTask(settings, 3, app));
                        break l3;
                    }
                    AdsLog.debug("Initializing on calling thread");
                    // With neither flag pair set, initialization runs synchronously on the calling
                    // thread while settingLock is still held.
                    settings.startInitialization(app);
                }
            }
        }
        final YuApp app2 = (YuApp) this.target;
        Intrinsics.checkNotNullParameter(app2, "<this>");
        AppRegistry.initialize(app2);
        RemoteSettings remoteConfig = ((RemoteSettingsComponent) AppRegistry.getInstance().get(RemoteSettingsComponent.class)).get();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
        SettingsBuilder settingsBuilder = new SettingsBuilder();
        int[] defaults = FetchHandler.RETRY_DELAYS;
        // Sets a 3600-second fetch interval, one hour between remote-config fetches, on the first
        // builder.
        settingsBuilder.fetchIntervalSeconds = 3600L;
        SettingsBuilder settingsBuilder2 = new SettingsBuilder();
        // Only the interval is copied into a fresh builder, and that second builder is the one
        // handed to the task.
        settingsBuilder2.fetchIntervalSeconds = settingsBuilder.fetchIntervalSeconds;
        // The settings are applied on the remote config's own executor, so this call does not wait
        // for them to take effect.
        TaskRunner.call(remoteConfig.executor, new RemoteConfigTask(remoteConfig, 1, settingsBuilder2));
        final YuApp app3 = (YuApp) this.target;
        Intrinsics.checkNotNullParameter(app3, "<this>");
        // The session parameter is added before Adjust.onCreate, so it is already in place when
        // the SDK starts.
        Adjust.addSessionCallbackParameter("customer_user_id", AppConfig.getRandomId2());
        AdjustConfig config = new AdjustConfig(app3, "YOUR_ADJUST_APP_TOKEN", "production");
        // SUPRESS turns off Adjust's log output for this configuration.
        config.setLogLevel(LogLevel.SUPRESS);
        Adjust.onCreate(config);
        final YuApp app4 = (YuApp) this.target;
        Intrinsics.checkNotNullParameter(app4, "<this>");
        InstallReferrerClient client = InstallReferrerClient.newBuilder(app4).build();
        // The connection is started only when the builder returned a client, and the listener gets
        // both the client and the app.
        if (client != null) {
            client.startConnection(new InstallReferrerListener(client, app4));
        }
        final YuApp app5 = (YuApp) this.target;
        // The app registers itself, so YuApp must implement ActivityLifecycleCallbacks; this is
        // the last step on every path through the method.
        app5.registerActivityLifecycleCallbacks(app5);
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // Generic erasure lets a checked throwable leave this method without being declared or
        // wrapped, so callers of invoke see the original exception type.
        throw (T) throwable;
    }
}
