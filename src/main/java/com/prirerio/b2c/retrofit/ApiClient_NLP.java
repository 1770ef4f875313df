/*
 * Reads the "nlp.base.url" system property once, at class load. The two page addresses and the
 * Retrofit client all build on that base, so setting the property later changes nothing.
 */
package com.prirerio.b2c.retrofit;

import retrofit2.Retrofit;

public class ApiClient_NLP {
    public static final String BASE_URL = System.getProperty("nlp.base.url", "https://service.example/BPCLMobileService/");
    public static final String HISTORY_URL = BASE_URL + "cashBackHistory";
    public static final String CONTEST_URL = BASE_URL + "contest";

    public static Retrofit getClient() {
        return ApiClient.create(BASE_URL);
    }
}
