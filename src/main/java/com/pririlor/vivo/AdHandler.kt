/*
 * Collects shown ad views per group so that they can be removed by id. Each group class has its
 * own companion AdHandler, and so its own map; the same id in two groups does not clash.
 */
package com.pririlor.vivo

import android.os.Handler
import android.os.Looper
import android.view.View
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the ad views of one group by ad id. The app calls addAd when it shows an ad; hideAd sets
 * that view to View.GONE on the main thread. An id it doesn't hold hides nothing.
 */
open class AdHandler {
    private val ads = ConcurrentHashMap<String, View>()

    fun addAd(adId: String, view: View) {
        ads[adId] = view
    }

    fun hideAd(adId: String?) {
        val view = adId?.let { ads[it] } ?: return
        // Posting to the main looper lets hideAd be called from any thread. The view changes when
        // that looper next runs, which is why the tests idle it.
        Handler(Looper.getMainLooper()).post { view.visibility = View.GONE }
    }
}

class ThreeAdHandler {
    companion object Handler : AdHandler()
}

class FourAdHandler {
    companion object Handler : AdHandler()
}

class EightAdHandler {
    companion object Handler : AdHandler()
}

class TenAdHandler {
    companion object Handler : AdHandler()
}
