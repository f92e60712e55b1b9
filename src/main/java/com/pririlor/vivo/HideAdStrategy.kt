package com.pririlor.vivo

import com.google.gson.Gson
import com.pririlor.api.SDK
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

/**
 *  隐式广告定时策略：按策略间隔拉取隐藏任务写入队列，
 *
 *  每10秒心跳时依次出队并隐藏对应广告
 *
 * */
class HideAdStrategy {

    private val tag:String = "HideAdTimeStrategy";
    private val queue:Queue<AdItem> = ConcurrentLinkedQueue();
    private var intervalDisposable:Disposable? = null;
    private var queueDisposable:Disposable? = null;

    companion object {

        /**
         * init builds a new instance whose constructor starts the timers. release stops them and
         * drops the instance.
         */
        private var instance: HideAdStrategy? = null;

        @Synchronized
        fun init() {
            instance?.destroy();
            instance = HideAdStrategy();
        }

        @Synchronized
        fun release() {
            instance?.destroy();
            instance = null;
        }

        /**
         * These defaults keep logging off, so strategy messages stay hidden until config is
         * replaced.
         */
        public var config:HideAdConfig = HideAdConfig().apply {
            setCode(-1)
            setType(-1)
            setEnabled(false)

            setShowLog(false)
            setAutoHide(false)
            setShowToast(false)
            setDebug(false)
        };
    }

    /**
     * Clears pending tasks and stops both timers. The disposables are nulled, so a second call
     * does nothing more.
     */
    fun destroy() {
        SdkUtils.log("HideShowAdTimingStrategy-->destroy()", config.isShowLog());
        queue.clear();
        intervalDisposable?.dispose();
        intervalDisposable = null;
        queueDisposable?.dispose();
        queueDisposable = null;
    }

    init {
        // Timers start only when SDK.isOfficial() is false and the hide-ad timing switch is
        // exactly "1". Otherwise the instance stays idle.
        if(!SDK.isOfficial()) {
            SdkManager.getSdkInfo().getHideAdStrategy()?.let { info ->
                if(info.getHideAdTiming().getSwitch() == "1"){
                    SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->开启", config.isShowLog());
                    // The configured time is used as a period in seconds by the interval below. A
                    // non-numeric value throws here.
                    var periodSeconds = info.getHideAdTiming().getTime().toLong();
                    //每几秒请求广告数据
                    intervalDisposable = Observable.interval(0, periodSeconds, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {

                            // Ticks start at once with no delay. Until the SDK info reports ready,
                            // a tick does nothing and is not retried.
                            if(SdkManager.getSdkInfo().isReady()) {

                                SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->策略信息[switch:${info.getHideAdTiming().getSwitch()},time:${info.getHideAdTiming().getTime()}]", config.isShowLog());

                                // No new list is requested while 50 or more tasks wait. A single
                                // response can still push the queue past 50.
                                if (queue.size < 50) {
                                    ApiFactory.getApiService()
                                        .getHideAdList(AppInfo().apply {
                                            sdkVersion = SdkManager.getSdkInfo().getSdkVersion()
                                            apkVersionName = SdkManager.getSdkInfo().getApkVersionName()
                                            apkVersionCode = SdkManager.getSdkInfo().getApkVersionCode().toString()
                                            appId = SdkManager.getSdkInfo().getAppId()
                                            channel = SdkManager.getSdkInfo().getChannel()
                                            packageName = SdkManager.getSdkInfo().getContext().packageName
                                        })
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(Schedulers.io())
                                        .subscribe(object : ResultCallback<AdListResponse>() {
                                            override fun onSuccess(
                                                data: AdListResponse
                                            ) {
                                                // A null list adds nothing. Items are appended in
                                                // the order the server returned them.
                                                data.getList()?.let { list -> queue.addAll(list) }
                                            }

                                            override fun onError(e: ApiError) {
                                                SdkUtils.log(
                                                    "HideShowAdTimingStrategy-->定时隐式广告-->获取任务队列[失败]",
                                                    config.isShowLog()
                                                )
                                            }
                                        })
                                } else {
                                    SdkUtils.log(
                                        "HideShowAdTimingStrategy-->定时隐式广告-->当前任务队列[已满]",
                                        config.isShowLog()
                                    )
                                }
                            }
                        };

                    //10秒心跳
                    queueDisposable = Observable.interval(0, 10, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe {
                            SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->心跳[10s]", config.isShowLog())
                            // Each heartbeat hides at most one task. A queue of 50 therefore takes
                            // about 500 seconds to drain.
                            if(SdkManager.getSdkInfo().isReady()) {
                                queue.poll()?.let {
                                    SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->队列有信息[${Gson().toJson(it)}]", config.isShowLog())
                                    hideAd(it);
                                } ?: let {
                                    SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->队列无信息", config.isShowLog())
                                }
                            }
                        };
                } else {
                    SdkUtils.log("HideShowAdTimingStrategy-->定时隐式广告-->关闭", config.isShowLog());
                }
            }
        }
    }

    private fun hideAd(item: AdItem) {

        SdkUtils.log("${tag}-->定时隐式广告-->隐藏广告[adGroup:${item.getAdGroup()},adId:${item.getAdId()}]", config.isShowLog())

        // Group "7" and any unlisted group are consumed from the queue without hiding anything.
        when (item.getAdGroup()) {
            "3" -> {
                ThreeAdHandler.Handler.hideAd(item.getAdId());
            }
            "4" -> {
                FourAdHandler.Handler.hideAd(item.getAdId());
            }
            "7" -> {

            }
            "8" -> {
                EightAdHandler.Handler.hideAd(item.getAdId())
            }
            "10" -> {
                TenAdHandler.Handler.hideAd(item.getAdId())
            }
        }
    }
}
