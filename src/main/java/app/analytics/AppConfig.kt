/*
 * Keeps the app's settings: AppPrefs opens the private "yuyu" preferences, StoredString reads and
 * writes one string under a property's name with a computed default, and AppConfig holds the list
 * of setting names plus accessors for the chosen server, install id, referral flag, today's date
 * and the remote ad-slot list. AnalyticsHelper carries only the last send time.
 */
package app.analytics

import android.content.Context
import android.content.SharedPreferences
import androidx.annotation.VisibleForTesting
import com.google.gson.Gson
import com.zalvarex.yuyu.bean.MobInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import prefs.Prefs
import properties.PropertyRef
import remoteconfig.RemoteSettings
import util.VpnUtils

object AppPrefs {
    /**
     * The file is looked up through the application object on every call, so VpnUtils.application
     * must be set first, as YuApp.onCreate does.
     */
    @JvmStatic fun get(): SharedPreferences = VpnUtils.application.getSharedPreferences("yuyu", Context.MODE_PRIVATE)
}

/** A stored string setting, read and written through the property that names it. */
class StoredString(private val default: () -> String) {
    /**
     * The default lambda runs on every read, stored value or not, since its result is an argument
     * to Prefs.getString.
     */
    fun getValue(property: PropertyRef): String = Prefs.getString(property.name, default())
    fun setValue(property: PropertyRef, value: String) = Prefs.putString(property.name, value)
}

object AppConfig {
    /** The settings AppConfig and the screens keep, by index. */
    @JvmField val properties = arrayOf("randomId2", "premium", "fromRefer", "type", "portProxy", "speedUrl",
        "startTime", "sessionEnd", "timeoftotal", "server2").map(::PropertyRef).toTypedArray()

    /** The chosen server; the first in the list until one is picked. */
    @JvmField val serverHolder = StoredString { VpnUtils.application.resources.getStringArray(2130903042)[0] }

    /**
     * Index 9 is "server2", so the choice is stored under that key.
     */
    @JvmStatic fun getServer2(): String = serverHolder.getValue(properties[9])

    /** One random id per install, kept across starts. */
    @JvmStatic fun getRandomId2(): String =
        Prefs.getString("randomId2", "").ifEmpty { UUID.randomUUID().toString().also { Prefs.putString("randomId2", it) } }

    /** Set only by a purchase, and nothing in the app sells one: it stays false unless a test sets it. */
    @VisibleForTesting @JvmField var premium = false

    @JvmStatic fun isPremium(): Boolean = premium

    @JvmStatic fun isFromRefer(): Boolean = Prefs.getBoolean("fromRefer", false)

    @JvmStatic fun setFromRefer(value: Boolean) = Prefs.putBoolean("fromRefer", value)

    /**
     * Locale.US keeps ASCII digits whatever the device language; the date is taken in the device's
     * own time zone.
     */
    @JvmStatic fun getTodayDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** The per-slot ad settings from remote config. */
    @JvmStatic fun getMobInfos(): List<MobInfo> =
        Gson().fromJson(RemoteSettings.getInstance().getString("mob_info"), Array<MobInfo>::class.java)?.toList() ?: emptyList()
}

/** Sends the app's usage event; the last send time limits how often one goes out. */
object AnalyticsHelper {
    @JvmField var lastSentTime = 0L
}
