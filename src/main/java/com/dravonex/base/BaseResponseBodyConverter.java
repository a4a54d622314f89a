/*
 * Reads the whole response body as text and checks its code field before Gson parses that same
 * text into T, so T must describe the full envelope and not just the payload.
 */
package com.dravonex.base;

import android.util.Log;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

class BaseResponseBodyConverter<T> implements Converter<ResponseBody,T> {
    private final TypeAdapter<T> adapter;

    public BaseResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        Log.d("TAG24",  "convert BaseRespnseBodyConverter");
        String response=value.string();

        try {
            JSONObject jsonObject=new JSONObject(response);
            long code=jsonObject.getLong("code");
            // Any code other than 200, e.g. {"code":401,"message":"x"}, becomes a BaseException
            // carrying 401 and x; a missing code or message key raises JSONException instead.
            if(200L!=code){
                String message=jsonObject.getString("message");
                throw  new BaseException((int)code,message);

            }
            return adapter.fromJson(response);
        } catch (JSONException e) {
            e.printStackTrace();
            throw new BaseException("解析数据失败");

        }finally {
            // The body is closed on every path, including the throws above.
            value.close();
        }
    }
}
