/*
 * Fetches weather data with one GET request to the weather endpoint, with apiKey passed as the key
 * query parameter. getWeather launches the call in GlobalScope on Dispatchers.IO and returns at
 * once. The response body string is parsed by Gson into WeatherResponse and passed to a_2.a.
 * Exceptions from the call or the parsing are caught and dropped.
 */
package com.ixteren.module_jo_s.utils

import androidx.compose.foundation.gestures.a_2
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import weather.WeatherCallback
import weather.WeatherResponse

object WeatherTools {
    val client = OkHttpClient()
    private val apiKey = "YOUR_AMAP_API_KEY"
    private val weatherUrl = "https://restapi.amap.com/v3/weather/weatherInfo?key=$apiKey"


    fun getWeather(callback: WeatherCallback){


        val request = Request.Builder()
            .url(weatherUrl)
            .get()
            .build()
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // execute blocks until the response arrives, which is why this runs on the IO
                // dispatcher.
                val response = client.newCall(request).execute()
                try {
                    response.body?.string()?.let {
                        a_2.a(Gson().fromJson(it,WeatherResponse::class.java))
                        throw NullPointerException()
                    }
                }catch (ioException:Exception){

                }

            } catch (ioException: Exception) {

            }
        }
    }

}
