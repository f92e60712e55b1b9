/*
 * Drives the hide-ad strategy through SDK.init against a MockWebServer, with time under the test's
 * control. Each test queues replies with serve and starts the SDK with start. runFor then advances
 * the virtual clock and drains the main looper, so posted hides take effect. tearDown releases the
 * SDK before the scheduler hooks are reset.
 */
package com.pririlor.vivo

import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.pririlor.api.SDK
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class HideAdStrategyTest {
    @get:Rule
    val server = MockWebServer()
    private val scheduler = TestScheduler()
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Work on the computation scheduler now waits for advanceTimeBy, and io work runs at once
        // on the caller's thread.
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        SDK.release()
        RxJavaPlugins.reset()
    }

    private fun start(switch: String = "1", official: Boolean = false) {
        // server.url("/") ends with "/", as Retrofit needs. official and isDebug true are passed
        // by position.
        SDK.init(app, "app1", "ch1", server.url("/").toString(), AdStrategyInfo(HideAdTiming(switch, "100")), official, true)
    }

    private fun serve(vararg tasks: String) {
        // Each "group:id" argument becomes one JSON item; serve("3:b1") queues
        // {"list":[{"adGroup":"3","adId":"b1"}]}.
        val list = tasks.joinToString(",") { val (group, id) = it.split(":"); """{"adGroup":"$group","adId":"$id"}""" }
        server.enqueue(MockResponse().setBody("""{"list":[$list]}"""))
    }

    private fun runFor(seconds: Long) {
        scheduler.advanceTimeBy(seconds, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun heartbeatHidesTheAdThatTheServerNames() {
        val ad = View(app)
        ThreeAdHandler.addAd("b1", ad)
        serve("3:b1")
        start()
        // Zero seconds still triggers whatever the scheduler has due now, so the first request
        // goes out right after start.
        runFor(0)

        assertEquals(View.GONE, ad.visibility)
        val request = server.takeRequest()
        assertEquals("/hideAd/list", request.path)
        val sent = Gson().fromJson(request.body.readUtf8(), AppInfo::class.java)
        assertEquals(listOf("app1", "ch1", app.packageName), listOf(sent.appId, sent.channel, sent.packageName))
    }

    @Test
    fun officialOrSwitchOffSendsNoRequest() {
        start(official = true)
        runFor(30)
        // Releasing between the two starts stops the first strategy before the second init.
        SDK.release()
        start(switch = "0")
        runFor(30)

        assertEquals(0, server.requestCount)
    }

    @Test
    fun eachHeartbeatHidesOneAdOfGroupsFourEightAndTenOnly() {
        val ads = List(5) { View(app) }
        FourAdHandler.addAd("g4", ads[0])
        EightAdHandler.addAd("g8", ads[1])
        TenAdHandler.addAd("g10", ads[2])
        // The server names these two under groups 7 and 99, and the test expects them to stay
        // VISIBLE.
        ThreeAdHandler.addAd("g7", ads[3])
        ThreeAdHandler.addAd("g99", ads[4])
        serve("4:g4", "7:g7", "99:g99", "8:g8", "10:g10")
        start()
        runFor(0)
        // Only the group 4 ad is gone after the first request; groups 8 and 10 are expected to
        // follow within the next 40 seconds.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), ads.take(3).map { it.visibility })

        runFor(40)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), ads.map { it.visibility })
    }

    @Test
    fun failingServerQueuesNothing() {
        // Both showLog and start's isDebug true are needed for the messages to reach the SDK tag.
        HideAdStrategy.config = HideAdConfig().apply { setShowLog(true) }
        // A 500 reply makes the Retrofit Observable fail; the test expects both of the exact
        // messages below.
        server.enqueue(MockResponse().setResponseCode(500))
        start()
        runFor(0)

        val logs = ShadowLog.getLogsForTag("SDK").map { it.msg }
        assertTrue(logs.contains("HideShowAdTimingStrategy-->定时隐式广告-->获取任务队列[失败]"))
        assertTrue(logs.contains("HideShowAdTimingStrategy-->定时隐式广告-->队列无信息"))
    }
}
