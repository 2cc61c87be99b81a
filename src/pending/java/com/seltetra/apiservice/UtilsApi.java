package com.seltetra.apiservice;

public class UtilsApi {
    public static APIService getAPIServiceEmoji(String BASE_URL_API) {
        return RetrofitClient.INSTANCE.getClientmoji(BASE_URL_API).create(APIService.class);
    }

    /**
     * The Diy and font loaders build their service here from the node base URL.
     */
    public static APIService getAPIServiceEmojiNew(String BASE_URL_API) {
        return RetrofitClient.INSTANCE.getClientmojiNew(BASE_URL_API).create(APIService.class);
    }

    public static APIService getClientGifTenor() {
        return RetrofitClient.INSTANCE.getClientGifTenor().create(APIService.class);
    }

    /**
     * Fixed base; BaseApiService calls pass their own url, which can replace it.
     */
    public static BaseApiService getAPIService127() {
        return RetrofitClient.INSTANCE.getClient127("https://service.example/").create(BaseApiService.class);
    }
}
