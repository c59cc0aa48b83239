package com.cyrenex.app.network

import com.cyrenex.app.util.ApiException
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

abstract class SafeApiRequest {

    /**
     * The body of a successful response; otherwise ApiException with the message of the error
     * that the body carries (`{"error": {"message": ...}}`) and the status code.
     */
    suspend fun <T : Any> apiRequest(call: suspend () -> Response<T>): T {
        val response = call.invoke()
        if (response.isSuccessful) {
            return response.body()!!
        }
        val message = StringBuilder()
        response.errorBody()?.string()?.let { error ->
            try {
                message.append(JSONObject(error).getJSONObject("error").getString("message"))
                message.append("\n")
            } catch (e: JSONException) {
            }
        }
        message.append("Error Code: ${response.code()}")
        throw ApiException(message.toString())
    }
}
