/*
 * Creates APIService and BaseApiService instances from the RetrofitClient singleton for several
 * hosts. getAPIServiceEmoji and getAPIService127 pass their address through hostUrl first, so a
 * saved fixed_host_url preference replaces it. getAPIServiceEmojiNew and getClientGifTenor use
 * their address or client unchanged.
 */
package com.seltetra.apiservice;

import android.content.Context;

import com.seltetra.MainApp;

import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceKeys;
import my.photo.picture.keyboard.keyboard.theme.preference.PreferenceManager;

public class UtilsApi {
    public static APIService getAPIServiceEmoji(String BASE_URL_API) {
        return RetrofitClient.INSTANCE.getClientmoji(hostUrl(MainApp.getInstance(), BASE_URL_API)).create(APIService.class);
    }

    public static APIService getAPIServiceEmojiNew(String BASE_URL_API) {
        return RetrofitClient.INSTANCE.getClientmojiNew(BASE_URL_API).create(APIService.class);
    }

    public static APIService getClientGifTenor() {
        return RetrofitClient.INSTANCE.getClientGifTenor().create(APIService.class);
    }

    public static BaseApiService getAPIService127() {
        return RetrofitClient.INSTANCE.getClient127(hostUrl(MainApp.getInstance(), "https://service.example/")).create(BaseApiService.class);
    }

    /**
     * The address that stands for a host the code names: the fixed_host_url setting (THEME_PREFS)
     * when set, else the named address.
     */
    public static String hostUrl(Context context, String address) {
        String url = PreferenceManager.getStringData(context, PreferenceKeys.fixed_host_url);
        // Example: a missing or empty preference returns the given address, while any saved value
        // is returned whatever address is passed.
        return url == null || url.isEmpty() ? address : url;
    }
}
