/*
 * Creates a Retrofit service for a base URL with Gson conversion, on an OkHttp client whose single
 * interceptor adds default headers to every request. The three header values are captured when the
 * service is created. A later change of language or token therefore needs a new service.
 */
package com.evvovel.common.net;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients of the four APIClientManagers. language, userAgent and auth become
 * the default Accept-Language, User-Agent and Authorization headers: a header the call already
 * carries (e.g. @Header("Authorization")) is kept, and a null or empty default is not sent.
 */
public class ServiceGenerator {

    /**
     * Each call builds its own client and Retrofit instance. Retrofit's builder rejects a baseUrl
     * that does not end in "/".
     */
    public static <S> S createService(Class<S> serviceClass, String baseUrl, final String language, final String userAgent, final String auth) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // The request is immutable, so headers are added to a copy built from it.
                        Request request = chain.request();
                        Request.Builder builder = request.newBuilder();
                        addDefaultHeader(request, builder, "Accept-Language", language);
                        addDefaultHeader(request, builder, "User-Agent", userAgent);
                        addDefaultHeader(request, builder, "Authorization", auth);
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }

    private static void addDefaultHeader(Request request, Request.Builder builder, String name, String value) {
        // For example, a non-empty auth is not added to a call that already has its own
        // Authorization header, and an empty language adds no Accept-Language. builder.header
        // replaces rather than appends, but it is only reached when the header is absent.
        if (value != null && !value.isEmpty() && request.header(name) == null) {
            builder.header(name, value);
        }
    }
}
