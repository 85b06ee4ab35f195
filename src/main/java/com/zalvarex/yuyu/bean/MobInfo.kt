package com.zalvarex.yuyu.bean

/**
 * One ad slot's settings from remote config (m = slot name, s = ad unit id, c = mode, cC/cS = caps)
 * or its daily counters (cC = impressions, cS = clicks, d = date).
 */
data class MobInfo(
    var m: String = "",
    var s: String = "",
    var c: Int = 11,
    var cC: Int = 0,
    var cS: Int = 0,
    var d: String = "",
) {
    /** The default-argument form callers use: each set bit of [mask] takes that parameter's default. */
    constructor(m: String?, s: String?, c: Int, cC: Int, cS: Int, d: String?, mask: Int, marker: Any?) : this(
        if (mask and 1 != 0) "" else m!!, if (mask and 2 != 0) "" else s!!, if (mask and 4 != 0) 11 else c,
        if (mask and 8 != 0) 0 else cC, if (mask and 16 != 0) 0 else cS, if (mask and 32 != 0) "" else d!!)
}
