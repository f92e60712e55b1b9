package com.pririlor.vivo

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each field is sent under a JSON key equal to its own name, so renaming a property keeps the wire
 * format. Every field stays null until set, and Gson omits null fields by default.
 */
class AppInfo() : Serializable {
    @SerializedName("sdkVersion")
    var sdkVersion:String? = null;
    @SerializedName("apkVersionName")
    var apkVersionName:String? =null
    @SerializedName("apkVersionCode")
    var apkVersionCode:String? = null
    @SerializedName("appId")
    var appId:String? = null
    @SerializedName("firmCode")
    var firmCode:String? = null
    @SerializedName("deviceId")
    var deviceId:String? = null
    @SerializedName("androidId")
    var androidId:String? = null
    @SerializedName("oaid")
    var oaid:String? = null
    @SerializedName("packageName")
    var packageName:String? = null
    @SerializedName("token")
    var token:String? = null
    @SerializedName("ssoid")
    var ssoid:String? = null
    @SerializedName("userName")
    var userName:String? = null
    @SerializedName("email")
    var email:String? = null
    @SerializedName("mobile")
    var mobile:String? = null
    @SerializedName("channel")
    var channel:String? = null
    @SerializedName("adId")
    var adId:String? = null

}
