/*
 * Gson fills these private fields by reflection from the hide-ad list reply; each AdItem names one
 * ad to hide.
 */
package com.pririlor.vivo

/**
 * The back end's answer to hideAd/list, as Gson fills it: {"list":[{"adGroup":"3","adId":"b1"}]}.
 */
class AdListResponse {
    /**
     * Stays null when the reply has no "list" key.
     */
    private var list: List<AdItem>? = null

    fun getList(): List<AdItem>? = list
}

/**
 * One hide task: the ad of group adGroup whose id is adId.
 */
class AdItem {
    private var adGroup: String? = null
    private var adId: String? = null

    fun getAdGroup(): String? = adGroup

    fun getAdId(): String? = adId
}
