package com.zennevel.telematics.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.zennevel.drivekit.UtcDateFormatter;
import com.zennevel.telematics.config.SdkConfigurations;
import com.zennevel.telematics.data.UserStore;
import com.zennevel.telematics.registration.RegistrationHeaders;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.Single;

/**
 * Builds the Retrofit services of the telematics server. The default base URL is the SDK's server
 * setting; dates go out as ISO-8601 UTC, and every failed call becomes a NetworkCallException.
 */
public class ApiClient {

    private static UserStore dataStore;

    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Date.class, (JsonSerializer<Date>) (date, type, context) ->
                    new JsonPrimitive(new UtcDateFormatter().format(date.getTime())))
            .create();

    public static void setDataStore(UserStore store) {
        dataStore = store;
    }

    public static NotRecordedTripService getConfigService() {
        return create(defaultUrl(), NotRecordedTripService.class);
    }

    public static HeartbeatService getHeartbeatService() {
        return create(defaultUrl(), HeartbeatService.class);
    }

    public static AcknowledgeService getUploadService(String url) {
        return create(url, AcknowledgeService.class);
    }

    public static ProfileService getProfileService() {
        return create(defaultUrl(), ProfileService.class);
    }

    public static ConfigService getFetchService(String url) {
        return create(url, ConfigService.class);
    }

    public static ActivationService getActivationService() {
        return create(defaultUrl(), ActivationService.class, ApiClient::headersAsBody);
    }

    /**
     * For an activation server of the app's own: its URL, Basic credentials and key.
     */
    public static ActivationService getActivationService(String url, String user, String password, String key) {
        return create(url, ActivationService.class, chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", Credentials.basic(user, password))
                .header("X-Api-Key", key).build()));
    }

    public static SubscriptionMessagesService getSubscriptionMessagesService() {
        return create(defaultUrl(), SubscriptionMessagesService.class);
    }

    public static SubscriptionService getSubscriptionService() {
        return create(defaultUrl(), SubscriptionService.class);
    }

    public static TripService getDefaultTripService() {
        return create(defaultUrl(), TripService.class, ApiClient::authorise);
    }

    public static TripUploadService getTripService(String host, Map<String, String> headers) {
        return create(host, TripUploadService.class, chain -> {
            Request.Builder request = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
            return chain.proceed(request.build());
        });
    }

    private static String defaultUrl() {
        return SdkConfigurations.DEFAULT.getServerUrl();
    }

    private static <T> T create(String baseUrl, Class<T> service, Interceptor... interceptors) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(STRINGS)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ERRORS)
                .build()
                .create(service);
    }

    /**
     * The registration answers in its headers; they become the JSON body that RegistrationHeaders
     * reads (header names match in any case). The service's other calls answer in their bodies.
     */
    private static Response headersAsBody(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (!response.isSuccessful() || !chain.request().url().encodedPath().endsWith("/registrations")) {
            return response;
        }
        JsonObject headers = new JsonObject();
        for (Field field : RegistrationHeaders.class.getDeclaredFields()) {
            String name = field.getAnnotation(SerializedName.class).value();
            headers.addProperty(name, response.header(name));
        }
        return response.newBuilder()
                .body(ResponseBody.create(MediaType.parse("application/json"), headers.toString()))
                .build();
    }

    /**
     * A call that names no Authorization of its own goes with the current user's, from the data
     * store.
     */
    private static Response authorise(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        String subscriptionId = dataStore == null ? null : dataStore.getSubscriptionId();
        String authorization = subscriptionId == null ? null : dataStore.getAuthorizationHeader(subscriptionId);
        if (request.header("Authorization") != null || authorization == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", authorization).build());
    }

    /** A raw String answer (the dynamic config) is handed on as it came. */
    private static final Converter.Factory STRINGS = new Converter.Factory() {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return type == String.class ? (Converter<ResponseBody, String>) ResponseBody::string : null;
        }
    };

    private static final CallAdapter.Factory ERRORS = new CallAdapter.Factory() {
        private final RxJavaCallAdapterFactory rx = RxJavaCallAdapterFactory.create();

        @Override
        @SuppressWarnings("unchecked")
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            CallAdapter<Object, Object> adapter = (CallAdapter<Object, Object>) rx.get(returnType, annotations, retrofit);
            if (adapter == null) {
                return null;
            }
            return new CallAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return adapter.responseType();
                }

                @Override
                public Object adapt(Call<Object> call) {
                    Object adapted = adapter.adapt(call);
                    if (adapted instanceof Observable) {
                        return ((Observable<?>) adapted).onErrorResumeNext(e -> Observable.error(toNetworkError(e)));
                    } else if (adapted instanceof Single) {
                        return ((Single<?>) adapted).onErrorResumeNext(e -> Single.error(toNetworkError(e)));
                    }
                    return adapted;
                }
            };
        }
    };

    private static Throwable toNetworkError(Throwable e) {
        if (e instanceof HttpException) {
            int status = ((HttpException) e).code();
            CallResult result = status == 401 ? CallResult.FAILED_UNAUTHORIZED : CallResult.FAILED_HTTP;
            return NetworkCallException.create(result, e.getMessage(), status).initCause(e);
        }
        return e instanceof IOException
                ? NetworkCallException.create(CallResult.FAILED_NETWORK, e.getMessage(), 0).initCause(e) : e;
    }
}
