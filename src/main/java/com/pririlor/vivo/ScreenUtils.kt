package com.pririlor.vivo

import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {

    /**
     * Must be set through init before any conversion or size lookup, or the lateinit access
     * throws.
     */
    @JvmStatic
    lateinit var app:Application;

    @JvmStatic
    fun init(context:Application) {
        this.app = context;
    }

    @JvmStatic
    fun releaseApp() {
    }

    fun dp2px(dpValue:Float):Int {
        val density = app.resources.displayMetrics.density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (dpValue * density + 0.5f).toInt();
    }

    fun px2dp(pxValue:Float):Int {
        val density = app.resources.displayMetrics.density;
        return (pxValue / density + 0.5f).toInt();
    }

    fun px2sp(pxValue:Float):Int {
        // scaledDensity includes the user's font scale, so sp conversions follow the system text
        // size.
        val scaledDensity = app.resources.displayMetrics.scaledDensity;
        return (pxValue / scaledDensity + 0.5f).toInt();
    }

    fun sp2px(spValue:Float):Int {
        val scaledDensity = app.resources.displayMetrics.scaledDensity;
        return (spValue * scaledDensity + 0.5f).toInt();
    }

    fun getNavigationBarHeight():Int {
        val resources = app.resources;
        val identifier = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        // getIdentifier returns 0 when the platform has no such dimension, so the size falls back
        // to 0 instead of throwing.
        return if(identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

    fun getNavigationBarWidth():Int {
        val resources = app.resources;
        val identifier = resources.getIdentifier("navigation_bar_width", "dimen", "android");
        return if(identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

    fun getScreenHeight():Int {
        val manager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.getDefaultDisplay().getMetrics(metrics)
        return metrics.heightPixels;
    }

    fun getScreenWidth():Int {
        val manager = app.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val metrics = DisplayMetrics()
        manager.getDefaultDisplay().getMetrics(metrics)
        return metrics.widthPixels;
    }

    fun getStatusBarHeight():Int {
        val resources = app.resources;
        val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if(identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }

    fun getStatusBarWidth():Int {
        val resources = app.resources;
        val identifier = resources.getIdentifier("status_bar_width", "dimen", "android")
        return if(identifier > 0) resources.getDimensionPixelSize(identifier) else 0
    }
}
