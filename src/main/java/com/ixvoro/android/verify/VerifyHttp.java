/*
 * Builds the three JSON POST calls of a verification round against the configured base URL: fetch
 * an instance for the current type, fetch that instance's images, and submit an answer. Each
 * method returns an Http call for the caller to enqueue, with its parameters fixed when it is
 * built. Image replies are parsed in two steps, first into a loose envelope, then into a
 * type-specific object whose Base64 images are decoded to bitmaps.
 */
package com.ixvoro.android.verify;

import android.graphics.Bitmap;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.ixvoro.android.kit.core.BestKit;
import com.ixvoro.android.kit.tool.http.Http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * 验证服务的请求：获取实例、获取验证图片、提交验证
 */
class VerifyHttp {
    private final VerifyConfig config;

    VerifyHttp(VerifyConfig config) {
        this.config = config;
    }

    /**
     * 以JSON请求体POST到 baseUrl + path
     */
    private abstract static class VerifyRequest<T> extends Http<T> {
        /**
         * LinkedHashMap keeps the body's fields in the order param() added them.
         */
        private final Map<String, Object> body = new LinkedHashMap<>();

        VerifyRequest<T> request(String url, boolean loggable) {
            url(url);
            setLoggable(loggable);
            return this;
        }

        VerifyRequest<T> param(String name, Object value) {
            body.put(name, value);
            return this;
        }

        @Override
        protected Request getRequest() {
            return getRequestBuilder().post(toJsonBody(body)).build();
        }
    }

    Http<BaseResponse<InstanceRes>> getInstanceId() {
        // The empty braces make an anonymous subclass, which keeps the full generic type as its
        // superclass at runtime.
        return new VerifyRequest<BaseResponse<InstanceRes>>() {
        }.request(config.getBaseUrl() + "verify/instance", config.isLoggable())
                .param("type", config.getVerifyType());
    }

    /**
     * data按当前验证类型解析：rotate_pic为Bitmap，slide_pic为SlideImage，textSel_pic为TextImage，
     * inference_pic为InferenceImage；图片以Base64传输，解析失败时data为null
     */
    Http<BaseResponse<Object>> getVerifyImage(String instanceId) {
        // Captured so the reply is parsed for the type the request was sent with, even if the
        // config changes meanwhile.
        final String type = config.getVerifyType();
        return new VerifyRequest<BaseResponse<Object>>() {
            @Override
            protected BaseResponse<Object> parseResult(String string) {
                // data is read as a raw JsonElement first because its shape depends on the type;
                // the envelope fields are copied unchanged.
                BaseResponse<JsonElement> raw = kit().json().fromJson(string, new TypeToken<BaseResponse<JsonElement>>() {
                }.getType());
                if (null == raw) {
                    return null;
                }
                BaseResponse<Object> result = new BaseResponse<>();
                result.success = raw.success;
                result.code = raw.code;
                result.message = raw.message;
                // Missing or non-object data leaves data null, which the image dialogs reject.
                if (null != raw.data && raw.data.isJsonObject()) {
                    result.data = toImage(type, raw.data.getAsJsonObject());
                }
                return result;
            }
        }.request(config.getBaseUrl() + "verify/image", config.isLoggable())
                .param("instanceId", instanceId)
                .param("type", type);
    }

    Http<BaseResponse<FirstVerifyRes>> firstVerify(String instanceId, String data) {
        return new VerifyRequest<BaseResponse<FirstVerifyRes>>() {
        }.request(config.getBaseUrl() + "verify/check", config.isLoggable())
                .param("instanceId", instanceId)
                .param("type", config.getVerifyType())
                .param("data", data);
    }

    private static Object toImage(String type, JsonObject data) {
        BestKit kit = BestKit.get();
        if ("rotate_pic".equals(type)) {
            return kit.image().fromBase64(string(data, "image"));
        } else if ("slide_pic".equals(type)) {
            // Slide and text replies map onto their classes, then their Base64 strings are decoded
            // into bitmap fields of the same object.
            SlideImage image = kit.json().fromJson(data.toString(), SlideImage.class);
            image.imageBitmap = kit.image().fromBase64(image.image);
            image.cropImageBitmap = kit.image().fromBase64(image.cropImage);
            return image;
        } else if ("textSel_pic".equals(type)) {
            TextImage image = kit.json().fromJson(data.toString(), TextImage.class);
            image.imageBitmap = kit.image().fromBase64(image.image);
            return image;
        } else if ("inference_pic".equals(type)) {
            InferenceImage image = new InferenceImage();
            image.imageBitmap = kit.image().fromBase64(string(data, "image"));
            image.bitmapList = new ArrayList<>();
            // Tiles are decoded in order and undecodable ones are skipped, so bitmapList can be
            // shorter than imageList.
            JsonElement list = data.get("imageList");
            if (null != list && list.isJsonArray()) {
                for (JsonElement item : (JsonArray) list) {
                    Bitmap bitmap = kit.image().fromBase64(item.getAsString());
                    if (null != bitmap) {
                        image.bitmapList.add(bitmap);
                    }
                }
            }
            return image;
        }
        // An unknown type yields null data.
        return null;
    }

    private static String string(JsonObject data, String name) {
        JsonElement element = data.get(name);
        // Missing and JSON-null fields both give null.
        return null == element || element.isJsonNull() ? null : element.getAsString();
    }
}
