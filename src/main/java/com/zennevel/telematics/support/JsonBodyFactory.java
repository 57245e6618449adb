package com.zennevel.telematics.support;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class JsonBodyFactory {

    private JsonBodyFactory() {
    }

    public static RequestBody create(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
    }
}
