/*
 * Exercises AppInitializer, which takes a target object and a job index and returns what that job
 * builds or looks up. Each test builds the target a job expects and checks the result or the
 * exception it gets. Robolectric supplies the application, package manager, broadcasts and main
 * looper, so database work and plugin discovery run in-process.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.SavedStateHandlesVM;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import flow.SourceFlow;
import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import plugin.PluginCatalog;
import plugin.PluginInitResult;
import plugin.PluginMissingException;
import plugin.PluginRegistry;
import proxy.ProcessRunner;
import proxy.ProxyInstance;
import sqlite.HelperSpec;
import storage.SingleFileStore;
import storage.StoreSource;
import util.VpnUtils;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A fresh AppInitializer is built for every call; state that carries between calls lives in
     * statics such as PluginRegistry's.
     */
    private static Object run(Object target, int index) {
        return new AppInitializer(target, index).invoke();
    }

    @Test
    public void jobs0And1_helperInNoBackupDir_statementCompilesCurrentQuery() throws Exception {
        // A version-1 schema that creates table t, so the helper's database has a table to insert
        // into.
        OpenCallback schema = new OpenCallback(1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE t (v TEXT)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        SQLiteOpenHelper helper = (SQLiteOpenHelper) run(new HelperSpec(app, "jobs.db", schema, true, true), 1);
        // With the fourth spec argument true, job 1 places the database in the no-backup directory
        // and reports its absolute path; with false, the bare name is kept.
        assertEquals(new File(app.getNoBackupFilesDir(), "jobs.db").getAbsolutePath(), helper.getDatabaseName());
        assertEquals("plain.db", ((SQLiteOpenHelper) run(new HelperSpec(app, "plain.db", schema, false, true), 1)).getDatabaseName());

        String[] query = {"INSERT INTO t VALUES ('a')"};
        SharedStatement statement = new SharedStatement(new Database(helper)) {
            @Override
            public String createQuery() {
                return query[0];
            }
        };
        // Job 0 rejects the main thread, where Robolectric runs the test, so the statement is
        // compiled on a worker.
        assertThrows(IllegalStateException.class, () -> run(statement, 0));
        ExecutorService worker = Executors.newSingleThreadExecutor();
        worker.submit(() -> {
            // try-with-resources closes each compiled statement after use.
            try (SQLiteStatement insert = (SQLiteStatement) run(statement, 0)) {
                return insert.executeInsert();
            }
        }).get();
        // Job 0 compiles whatever createQuery returns at call time, so changing the query changes
        // the next statement; a count of 1 shows the earlier insert was written.
        query[0] = "SELECT count(*) FROM t";
        assertEquals(1L, (long) worker.submit(() -> {
            try (SQLiteStatement count = (SQLiteStatement) run(statement, 0)) {
                return count.simpleQueryForLong();
            }
        }).get());
        worker.shutdown();
        helper.close();
    }

    @Test
    public void jobs2And11_flowYieldsData_onePathOneStore() throws Exception {
        SourceFlow flow = (SourceFlow) run(new StoreSource("v1"), 2);
        // Job 2 turns StoreSource into a flow whose first value is the string it was built with.
        assertEquals("v1", BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, k) -> FlowKt.first(flow, k)));

        File file = new File(app.getFilesDir(), "a/../store.pb");
        // Job 11 returns the file and claims it, and a second claim on the same path throws.
        assertEquals(file, run(new SingleFileStore(() -> file), 11));
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> run(new SingleFileStore(() -> file), 11));
        assertTrue(e.getMessage().startsWith("There are multiple DataStores active for the same file: " + file + "."));
        // The key is the absolute path, so another spelling of the same file is a separate claim.
        run(new SingleFileStore(() -> new File(app.getFilesDir(), "store.pb")), 11);
    }

    @Test
    public void job4_unsetProcessThrows() {
        ProcessRunner runner = new ProcessRunner("plugin");
        // Job 4 reads the runner's process before it was set, which throws.
        assertThrows(UninitializedPropertyAccessException.class, () -> run(runner, 4));
    }

    @Test
    public void plugins_jobs5To9() {
        VpnUtils.application = app;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        addPlugin(pm, "obfs");
        ProviderInfo bare = new ProviderInfo();
        // Job 9 returns the provider's default config from its metadata, and null for a provider
        // without any.
        assertNull(run(bare, 9));
        assertEquals("mode=obfs", run(addPlugin(pm, "obfs"), 9));

        // Job 5 takes the plugin id before the first ';', trimmed of spaces, and finds obfs in the
        // catalog. A null plugin gives null, and an unknown id throws with that id.
        PluginInitResult found = (PluginInitResult) run(new ProxyInstance(new ProxyInstance.Profile(" obfs ;mode=http")), 5);
        assertEquals("obfs", found.plugin.id);
        assertNull(run(new ProxyInstance(new ProxyInstance.Profile(null)), 5));
        PluginMissingException missing = assertThrows(PluginMissingException.class,
                () -> run(new ProxyInstance(new ProxyInstance.Profile("v2ray;path=/")), 5));
        assertEquals("v2ray", missing.plugin);

        // The catalog is cached until a package change clears it (job 8) through the receiver job 7 registered.
        addPlugin(pm, "v2ray");
        // v2ray was added after the catalog was cached, so job 7 does not see it yet and registers
        // a package receiver.
        assertNull(run("v2ray", 7));
        assertNotNull(PluginRegistry.receiver);
        // A package-added broadcast, delivered once the main looper idles, drops both the receiver
        // and the cached catalog, so the next lookup rebuilds the catalog and finds v2ray.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.v2ray")));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PluginRegistry.receiver);
        assertNull(PluginRegistry.cachedCatalog);
        assertNotNull(run("v2ray", 7));
    }

    /**
     * Registers a provider whose metadata carries the plugin id and a default config of mode=<id>,
     * matched by the catalog's intent filter.
     */
    private static ProviderInfo addPlugin(ShadowPackageManager pm, String id) {
        ProviderInfo provider = new ProviderInfo();
        provider.packageName = "org.example." + id;
        provider.name = provider.packageName + ".Provider";
        provider.authority = provider.packageName;
        provider.metaData = new Bundle();
        provider.metaData.putString(PluginCatalog.KEY_ID, id);
        provider.metaData.putString("com.github.shadowsocks.plugin.default_config", "mode=" + id);
        pm.addOrUpdateProvider(provider);
        pm.addIntentFilterForProvider(new ComponentName(provider.packageName, provider.name), new IntentFilter(PluginCatalog.ACTION));
        return provider;
    }

    @Test
    public void job10_savedStateHandlesViewModelOfOwner() {
        ComponentActivity owner = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        // Job 10 gets the SavedStateHandlesVM held for the owner activity.
        Object vm = run(owner, 10);
        assertTrue(vm instanceof SavedStateHandlesVM);
    }
}
