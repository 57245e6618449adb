package com.zennevel.telematics.client;

import com.zennevel.telematics.registration.ErrorBody;
import com.zennevel.telematics.registration.RegistrationHeaders;
import com.zennevel.telematics.registration.RegistrationResponse;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;
import rx.Observable;
import rx.Single;

public interface ActivationService {

    @POST("api/registrations")
    Single<RegistrationHeaders> register(@Body Map<String, Object> body);

    @POST("api/phone_codes")
    Observable<ErrorBody> requestCode(@Header("Authorization") String header, @Body Map<String, String> params);

    @POST
    Observable<RegistrationResponse> setNewPassword(@Url String url, @Body Map<String, Object> body);

    @POST
    Observable<ResponseBody> requestPasswordReset(@Url String url, @Body Map<String, Object> body);
}
