/*
 * Creates an APIService for the given address through RetrofitClient, with no hostUrl override.
 */
package com.seltetra.apiservice;

public class ImageGenerateUtilApi {
    public static APIService getAPIServiceImageGenerate(String url) {
        return RetrofitClient.INSTANCE.getClientmoji(url).create(APIService.class);
    }
}
