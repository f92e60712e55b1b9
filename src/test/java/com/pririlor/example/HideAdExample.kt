/*
 * Manual end-to-end run under Robolectric against a live back end. ExampleApp starts the library,
 * and AdActivity turns the task list in stubs/tasks.json into text views registered with their
 * group handlers. run then polls those views in real time until every ad of groups 3, 4 and 8 is
 * hidden.
 */
package com.pririlor.example

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.pririlor.api.SDK
import com.pririlor.vivo.AdItem
import com.pririlor.vivo.AdStrategyInfo
import com.pririlor.vivo.EightAdHandler
import com.pririlor.vivo.FourAdHandler
import com.pririlor.vivo.HideAdConfig
import com.pririlor.vivo.HideAdStrategy
import com.pririlor.vivo.HideAdTiming
import com.pririlor.vivo.TenAdHandler
import com.pririlor.vivo.ThreeAdHandler
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.FileReader

/**
 * Starts the library as an app does, against the back end at -Dbackend (see README.md). Its name
 * keeps it out of `mvn -B test`.
 */
const val APP_ID = "example"

class ExampleApp : Application() {
    override fun onCreate() {
        super.onCreate()
        // Set before SDK.init so the strategy started there already has showLog on.
        HideAdStrategy.config = HideAdConfig().apply { setShowLog(true) }
        // The -Dbackend property becomes serverUrl, so it must be set and must end with "/".
        // Switch "1" with time "5" asks for task requests every five seconds, and isDebug true
        // lets the messages through.
        SDK.init(this, APP_ID, "demo", System.getProperty("backend"), AdStrategyInfo(HideAdTiming("1", "5")), isDebug = true)
    }
}

/** Shows one ad view for each task of stubs/tasks.json and registers it with its group's handler. */
class AdActivity : Activity() {
    val ads = LinkedHashMap<AdItem, TextView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val handlers = mapOf("3" to ThreeAdHandler, "4" to FourAdHandler, "8" to EightAdHandler, "10" to TenAdHandler)
        val type = object : TypeToken<Map<String, List<AdItem>>>() {}.type
        val tasks: Map<String, List<AdItem>> = FileReader("stubs/tasks.json").use { Gson().fromJson(it, type) }
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        for (task in tasks.getValue(APP_ID)) {
            val ad = TextView(this).apply { text = "ad ${task.getAdId()} of group ${task.getAdGroup()}" }
            layout.addView(ad)
            // Groups other than 3, 4, 8 and 10 get a view but no handler, so nothing can hide
            // them. The !! throws for a task of a known group that has no adId.
            handlers[task.getAdGroup()]?.addAd(task.getAdId()!!, ad)
            ads[task] = ad
        }
        setContentView(layout)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ExampleApp::class)
class HideAdExample {
    @Test
    fun run() {
        ShadowLog.getLogs().forEach { println("${it.tag}: ${it.msg}") }
        ShadowLog.stream = System.out
        val ads = Robolectric.buildActivity(AdActivity::class.java).setup().get().ads
        val seen = HashMap<TextView, Int>()
        // At most 300 passes of 200 ms, about a minute of real time, because no scheduler is
        // replaced here.
        for (i in 1..300) {
            shadowOf(Looper.getMainLooper()).idle()
            ads.values.forEach { ad ->
                if (seen.put(ad, ad.visibility) != ad.visibility) {
                    println("${ad.text}: ${if (ad.visibility == View.GONE) "hidden" else "shown"}")
                }
            }
            if (ads.filterKeys { it.getAdGroup() in setOf("3", "4", "8") }.values.all { it.visibility == View.GONE }) break
            Thread.sleep(200)
        }
        SDK.release()
    }
}
