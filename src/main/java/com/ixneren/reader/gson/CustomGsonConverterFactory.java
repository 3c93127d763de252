/*
 * Retrofit converter factory on a plain Gson that answers for every type. Each response body is
 * read once into a JSON tree; if it is an object whose "status" object has a non-zero "code", an
 * ApiCodeException with that code and "msg" is thrown instead of a result, otherwise the same tree
 * is bound to the target type. Request bodies are written as UTF-8 JSON.
 */
package com.ixneren.reader.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.nio.charset.Charset;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson 转换：返回的 status.code 不为 0 时抛出 ApiCodeException
 */
public final class CustomGsonConverterFactory extends Converter.Factory {

    private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;

    public static CustomGsonConverterFactory create() {
        // A default Gson, with no custom adapters or naming rules.
        return new CustomGsonConverterFactory(new Gson());
    }

    private CustomGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return (Converter<ResponseBody, Object>) value -> {
            try {
                JsonElement json = new JsonParser().parse(value.string());
                if (json.isJsonObject()) {
                    JsonElement status = ((JsonObject) json).get("status");
                    if (status != null && status.isJsonObject()) {
                        JsonObject state = status.getAsJsonObject();
                        // A missing code counts as success, as does a status that is not an
                        // object; a non-numeric code makes getAsInt throw.
                        int code = state.has("code") ? state.get("code").getAsInt() : 0;
                        if (code != 0) {
                            // A missing or JSON-null msg becomes an empty message.
                            String msg = state.has("msg") && !state.get("msg").isJsonNull() ? state.get("msg").getAsString() : "";
                            throw new ApiCodeException(code, msg);
                        }
                    }
                }
                // The tree parsed above is reused, so the body is read only once.
                return adapter.fromJsonTree(json);
            } finally {
                // The body is closed whether binding succeeds or an exception is thrown.
                value.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        final TypeAdapter<Object> adapter = (TypeAdapter<Object>) gson.getAdapter(TypeToken.get(type));
        return (Converter<Object, RequestBody>) value -> {
            Buffer buffer = new Buffer();
            Writer writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            adapter.toJson(writer, value);
            // Closing flushes the encoded bytes into the buffer; reading it before would lose the
            // unflushed tail.
            writer.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        };
    }
}
