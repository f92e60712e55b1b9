/*
 * Builds one Retrofit ApiService whose calls return RxJava 2 Observables and whose bodies Gson
 * converts. SDK.init must call init before anything calls getApiService.
 */
package com.pririlor.vivo

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Observable

/**
 * The back end's calls. Bodies and answers are JSON.
 */
interface ApiService {
    @POST("hideAd/list")
    fun getHideAdList(@Body appInfo: AppInfo): Observable<AdListResponse>
}

/**
 * Builds the ApiService for the server URL that SDK.init gives.
 */
object ApiFactory {
    private lateinit var apiService: ApiService

    @JvmStatic
    fun init(serverUrl: String) {
        // Each init replaces the service. Retrofit throws if serverUrl does not end with "/".
        apiService = Retrofit.Builder()
            .baseUrl(serverUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    @JvmStatic
    fun getApiService(): ApiService = apiService
}
