/*
 * Builds the Retrofit instance that the endpoint declarations run through. It uses a lenient Gson
 * converter, an OkHttp client with 1000-second connect and read timeouts, and the base URL read
 * from the api.base.url system property.
 */
package com.prirerio.b2c.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    /**
     * The property is read once, when the class initializes, so setting it later has no effect.
     * The default ends with a slash, which Retrofit's baseUrl requires when the URL has a path.
     */
    public static final String BASE_URL = System.getProperty("api.base.url", "http://fuel-retail.example:8080/api/");
    private static Retrofit retrofit = null;


    /**
     * Rebuilds the client on every call instead of reusing the stored one, so each caller gets its
     * own OkHttpClient and connection pool.
     */
    public static Retrofit getClient() {
        retrofit = create(BASE_URL);
        return retrofit;
    }

    /** A client for that base URL, its callbacks delivered on the main thread. */
    static Retrofit create(String baseUrl) {
        Gson gson = new GsonBuilder().setLenient().create();
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(1000, TimeUnit.SECONDS)
                .readTimeout(1000, TimeUnit.SECONDS)
                .build();

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(new MainThreadExecutor())
                .build();
    }

}
