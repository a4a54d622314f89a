/*
 * Retrofit converter factory that looks up a Gson TypeAdapter for each declared request or
 * response type and wraps it in the base converters, so every response body passes the code check
 * in BaseResponseBodyConverter.
 */
package com.dravonex.base;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class BaseConverterFactory extends Converter.Factory {
    private final Gson gson;

    public static BaseConverterFactory create(){
        return create(new Gson());
    }
    /**
     * Rejects a null Gson up front with the message "gson == null" instead of failing later inside
     * a converter.
     */
    public static BaseConverterFactory create(Gson gson){
        return new BaseConverterFactory(Objects.requireNonNull(gson,"gson == null"));
    }
    private BaseConverterFactory(Gson gson) {
        this.gson=gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter=gson.getAdapter(TypeToken.get(type));
        return new BaseRequestBodyConverter<>(gson,adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The response converter receives only the adapter, because it parses from body text it
        // has already read.
        TypeAdapter<?> adapter=gson.getAdapter(TypeToken.get(type));
        return new BaseResponseBodyConverter<>(adapter);
    }
}
