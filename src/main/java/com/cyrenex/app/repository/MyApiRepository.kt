/*
 * Exposes two suspend calls that send fixed request arguments plus the caller's key to MyApi, each
 * wrapped in the inherited apiRequest and returning a youtubeApiResponse.
 */
package com.cyrenex.app.repository

import com.cyrenex.app.model.dto.youtubeApiResponse
import com.cyrenex.app.network.MyApi
import com.cyrenex.app.network.SafeApiRequest
import com.cyrenex.app.util.toNotNull

class MyApiRepository (
      private val myApi: MyApi
        ): SafeApiRequest()  {

    suspend fun youtubeTrend(key: String?, iso:String?): youtubeApiResponse {


        return apiRequest{
            myApi.youtubeTrend("contentDetails", "mostPopular",  "10", key)
        }
    }
    suspend fun youtubeTrendCountryWise(key: String?, iso:String?): youtubeApiResponse {


        return apiRequest{
            // Only this call sends iso, after passing it through toNotNull.
            myApi.youtubeTrendCountryWise("contentDetails", "mostPopular", iso.toNotNull(), "10", key)
        }
    }


}
