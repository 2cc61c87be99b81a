/*
 * Declares one Retrofit call that fetches a MainUrlResponse from a full URL the caller passes in.
 */
package com.seltetra.apiservice;

import com.seltetra.models.MainUrlResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface BaseApiService {
    @GET()
    Call<MainUrlResponse> getMainUrlJson(@Url String url);
}
