/*
 * Wraps the SharedPreferences from AppPrefs.get() in typed getters that fall back to the caller's
 * default and setters that save with apply(); JvmStatic lets Java call them as static methods.
 * AppPreferences reads the connection start time, which is 0 when none is stored.
 */
package prefs

import app.analytics.AppPrefs

/** The app's stored settings. */
object Prefs {
    /** "vpn" routes the device through the tunnel; any other mode only runs the local proxy. */
    @JvmStatic fun getType(): String = getString("type", "vpn")
    /**
     * The elvis fallback keeps the result non-null for Kotlin callers, since the platform return
     * type allows null.
     */
    @JvmStatic fun getString(key: String, def: String): String = AppPrefs.get().getString(key, def) ?: def
    /**
     * apply writes to disk asynchronously, but later reads in this process already see the new
     * value.
     */
    @JvmStatic fun putString(key: String, value: String) = AppPrefs.get().edit().putString(key, value).apply()
    @JvmStatic fun getInt(key: String, def: Int): Int = AppPrefs.get().getInt(key, def)
    @JvmStatic fun putInt(key: String, value: Int) = AppPrefs.get().edit().putInt(key, value).apply()
    @JvmStatic fun getLong(key: String, def: Long): Long = AppPrefs.get().getLong(key, def)
    @JvmStatic fun putLong(key: String, value: Long) = AppPrefs.get().edit().putLong(key, value).apply()
    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean = AppPrefs.get().getBoolean(key, def)
    @JvmStatic fun putBoolean(key: String, value: Boolean) = AppPrefs.get().edit().putBoolean(key, value).apply()
}

object AppPreferences {
    @JvmField val store = Prefs

    /** elapsedRealtime at which the current connection started. */
    @JvmStatic fun getStartTime(): Long = Prefs.getLong("startTime", 0L)
}
