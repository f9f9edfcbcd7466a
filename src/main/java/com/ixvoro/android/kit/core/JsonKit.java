/*
 * Converts objects to and from JSON through Gson and reformats JSON text for display. gsonBuilder
 * assembles the configuration every conversion uses: null fields are written, field names are
 * lower-cased, and Date and Joda DateTime values go through adapters bound to the current time
 * zone. setTimeZone rebuilds and stores the Gson whenever the zone changes, and setGson stores a
 * caller's instance in the same field. The conversion methods never throw. On any failure they log
 * the input and return null.
 */
package com.ixvoro.android.kit.core;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @Description: 关于Json的工具类
 * @see Gson
 */
@SuppressWarnings({"unused"})
public class JsonKit extends BestKit {
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    private Gson gson;
    // Read only when a builder is created, so a new zone reaches the date adapters through
    // setTimeZone's rebuild or through the next per-call build in getGson.
    private TimeZone timeZone = TimeZone.getDefault();

    @SuppressWarnings("WeakerAccess")
    JsonKit() {
    }

    private Gson getGson() {
        // When no instance is stored, a new Gson is built from gsonBuilder on every call and is
        // not kept, so each conversion sees the current timeZone.
        return gson == null ? gsonBuilder().create() : gson;
    }

    /**
     * 支持增加Kit或者Adapter获取其他自定义的初始化
     */
    @SuppressWarnings("WeakerAccess")
    public GsonBuilder gsonBuilder() {
        // Returns a fresh builder each time, so a caller can add its own adapters, create a Gson
        // and hand it to setGson.
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls().setFieldNamingStrategy(new LowerCaseFieldNaming());
        // Both adapters capture timeZone now, so a builder made before a zone change keeps the old
        // zone.
        builder.registerTypeAdapter(Date.class, new DateAdapter(timeZone));
        builder.registerTypeAdapter(DateTime.class, new DateTimeAdapter(timeZone));
        return builder;
    }

    /**
     * 设置采用Java默认时区
     */
    @SuppressWarnings("UnusedReturnValue")
    public JsonKit withTimeZoneDefault() {
        return setTimeZone(TimeZone.getDefault());
    }

    /**
     * 设置采用UTC时区
     */
    @SuppressWarnings("UnusedReturnValue")
    public JsonKit withTimeZoneUTC() {
        return setTimeZone(UTC);
    }

    /**
     * 设置Json支持的时间的时区, 时区改变时会重新创建Gson
     */
    public JsonKit setTimeZone(TimeZone timeZone) {
        // Returns unchanged when the new zone fails isNotNull or has the same ID as the current
        // one, for example switching from UTC to UTC, so no rebuild happens.
        if (!isNotNull(timeZone) || string().equals(timeZone.getID(), this.timeZone.getID())) {
            return this;
        }
        this.timeZone = timeZone;
        // Rebuilding here replaces any Gson set through setGson with the default configuration in
        // the new zone.
        gson = gsonBuilder().create();
        return this;
    }

    /**
     * 设置Gson
     */
    @SuppressWarnings("UnusedReturnValue")
    public JsonKit setGson(Gson gson) {
        // Passing null makes getGson fall back to building a default Gson on each call.
        this.gson = gson;
        return this;
    }

    /**
     * 把对象转成字符串形式的Json, 此方法会保留空字段
     */
    public String toJson(Object o) {
        try {
            // A null object yields null rather than the text "null". Any exception during
            // conversion is logged with the object and also yields null.
            return isNull(o) ? null : getGson().toJson(o);
        } catch (Throwable e) {
            log(e, o);
            return null;
        }
    }

    /**
     * 把字符串格式的Json转成对象
     */
    public <T> T fromJson(String json, Class<T> clazz) {
        try {
            return isNull(json) ? null : getGson().fromJson(json, clazz);
        } catch (Throwable e) {
            log(e, clazz, json);
            return null;
        }
    }

    /**
     * 把字符串格式的Json转成对象列表
     */
    public <T> List<T> fromJsonList(String json, Class<T> clazz) {
        try {
            if (isNull(json)) return null;
            // Builds the runtime type List<clazz> so each element becomes a clazz instance; with
            // the raw List.class Gson would produce generic maps for object elements.
            Type type = TypeToken.getParameterized(List.class, clazz).getType();
            return getGson().fromJson(json, type);
        } catch (Throwable e) {
            log(e, clazz, json);
            return null;
        }
    }

    /**
     * 把字符串格式的Json转成对象
     */
    public <T> T fromJson(String json, Type type) {
        try {
            return isNull(json) ? null : getGson().fromJson(json, type);
        } catch (Throwable e) {
            log(e, type, json);
            return null;
        }
    }

    /**
     * 输出格式化后的json
     */
    @SuppressWarnings("WeakerAccess")
    public String prettyJson(String json) {
        // Input that passes isEmpty comes back unchanged. Only text whose first and last
        // characters are matching braces or brackets is reformatted; anything else, including text
        // that fails to parse, is returned as given.
        if (isEmpty(json)) return json;
        try {
            if (json.startsWith("{") && json.endsWith("}")) {
                // Indents by two spaces, then removes every backslash from the output, so
                // org.json's escaped slash \/ prints as /.
                return new JSONObject(json).toString(2).replace("\\", "");
            }
            if (json.startsWith("[") && json.endsWith("]")) {
                return new JSONArray(json).toString(2).replace("\\", "");
            }
        } catch (Throwable ignored) {
        }
        return json;
    }

    /**
     * 用于Json转换时把驼峰命名改成小写型
     */
    private static class LowerCaseFieldNaming implements FieldNamingStrategy {

        @Override
        public String translateName(Field field) {
            // A Java field userName maps to the JSON key username; Locale.US keeps the
            // lower-casing independent of the device language.
            return field.getName().toLowerCase(Locale.US);
        }
    }

    // Writes Joda DateTime values with a formatter fixed to the configured zone, and reads either
    // epoch milliseconds or ISO-style strings.
    private static class DateTimeAdapter implements JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
        private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZZ";
        private static final String DATE_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        private final DateTimeFormatter dateFormatter;

        DateTimeAdapter(TimeZone timeZone) {
            DateTimeFormatter formattedDate;
            try {
                // ZZ prints the offset with a colon, such as +08:00. If building this formatter
                // throws, the DATE_ZONE pattern is used in the same zone, which prints a colonless
                // offset such as +0800.
                formattedDate = DateTimeFormat.forPattern(DATE_FORMAT).withZone(DateTimeZone.forTimeZone(timeZone));
            } catch (Exception e) {
                formattedDate = DateTimeFormat.forPattern(DATE_ZONE).withZone(DateTimeZone.forTimeZone(timeZone));
            }
            dateFormatter = formattedDate;
        }

        @Override
        public synchronized JsonElement serialize(DateTime src, Type typeOfSrc, JsonSerializationContext context) {
            // A null value is written as an empty string, not as JSON null.
            if (src == null) {
                return new JsonPrimitive("");
            }
            // print converts the instant into the configured zone before formatting, so the
            // written offset matches that zone rather than the DateTime's own zone.
            String value = dateFormatter.print(src);
            return new JsonPrimitive(value);
        }

        @Override
        public synchronized DateTime deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            try {
                JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
                // Numbers are read as epoch milliseconds. Strings go to Joda's own string
                // conversion, not to dateFormatter, so reading does not depend on the write
                // pattern.
                if (jsonPrimitive.isNumber()) {
                    return new DateTime(jsonPrimitive.getAsLong());
                }
                String jsonString = jsonPrimitive.getAsString();
                return new DateTime(jsonString);
            } catch (Throwable e) {
                BestKit.get().log(e, json);
                // Any failure, including a non-primitive element or an unparsable string, is
                // logged and yields null instead of a JsonParseException.
                return null;
            }
        }
    }

    // Plays the same role for java.util.Date using SimpleDateFormat, with Gson's ISO8601Utils as a
    // second attempt when writing or reading fails.
    private static class DateAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
        private static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";
        private static final String DATE_ZONE = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
        private final DateFormat dateFormat;

        DateAdapter(TimeZone timeZone) {
            this(DATE_FORMAT, timeZone);
        }

        DateAdapter(@SuppressWarnings("SameParameterValue") String datePattern, TimeZone timeZone) {
            DateFormat formattedDate;
            try {
                // Pattern XXX gives offsets such as +08:00, and Z for UTC. If the platform rejects
                // the pattern, the DATE_ZONE fallback writes +0800 or +0000 instead.
                formattedDate = new SimpleDateFormat(datePattern, Locale.US);
                formattedDate.setTimeZone(timeZone);
            } catch (Throwable e) {
                formattedDate = new SimpleDateFormat(DATE_ZONE, Locale.US);
                formattedDate.setTimeZone(timeZone);
            }

            dateFormat = formattedDate;
        }

        /**
         * Synchronized because the single SimpleDateFormat holds mutable state, and one adapter
         * instance serves every conversion of the Gson it belongs to.
         */
        @Override
        public synchronized JsonElement serialize(Date date, Type type, JsonSerializationContext jsonSerializationContext) {
            if (date == null) {
                return new JsonPrimitive("");
            }
            try {
                return new JsonPrimitive(dateFormat.format(date));
            } catch (Throwable e) {
                // If format throws, ISO8601Utils writes the instant in UTC with milliseconds and a
                // Z suffix.
                String value = ISO8601Utils.format(date, true);
                return new JsonPrimitive(value);
            }
        }

        @Override
        public synchronized Date deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
            String jsonString = null;
            try {
                JsonPrimitive jsonPrimitive = jsonElement.getAsJsonPrimitive();
                // Numeric values are epoch milliseconds, so 0 gives the epoch instant.
                if (jsonPrimitive.isNumber()) {
                    return new Date(jsonPrimitive.getAsLong());
                }
                jsonString = jsonPrimitive.getAsString();
            } catch (Exception e) {
                // A non-primitive element is logged here and leaves jsonString null, which the
                // next check turns into null.
                BestKit.get().log(e, jsonElement);
            }
            // An empty string, which serialize writes for a null Date, maps back to null.
            if (jsonString == null || jsonString.length() == 0) return null;
            try {
                // The configured pattern is tried first, in the adapter's zone. When it fails,
                // ISO8601Utils accepts other ISO 8601 forms, such as a missing fraction or a Z
                // suffix.
                return dateFormat.parse(jsonString);
            } catch (Throwable ignored) {
            }

            try {
                return ISO8601Utils.parse(jsonString, new ParsePosition(0));
            } catch (Throwable e) {
                BestKit.get().log(e, jsonString);
                return null;
            }
        }
    }

    private static class EnumAdapter implements JsonSerializer<Enum<?>>, JsonDeserializer<Enum<?>> {

        @Override
        public JsonElement serialize(Enum<?> src, Type typeOfSrc, JsonSerializationContext context) {
            try {
                return new JsonPrimitive(src.ordinal());
            } catch (Exception e) {
                BestKit.get().log(e, "Enum serialize " + src);
                return JsonNull.INSTANCE;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public Enum<?> deserialize(JsonElement json, Type type, JsonDeserializationContext ctx) throws JsonParseException {
            try {
                if (!(type instanceof Class) || !json.isJsonPrimitive()) {
                    BestKit.get().log("Enum deserialize " + type, json);
                    return null;
                }
                Enum[] enums = ((Class<Enum>) type).getEnumConstants();
                JsonPrimitive jsonPrimitive = json.getAsJsonPrimitive();
                if (jsonPrimitive.isNumber()) {
                    return enums[jsonPrimitive.getAsInt()];
                }
                if (jsonPrimitive.isString()) {
                    String name = jsonPrimitive.getAsString();
                    for (Enum anEnum : enums) {
                        if (anEnum.name().equalsIgnoreCase(name)) {
                            return anEnum;
                        }
                    }
                }
            } catch (Throwable e) {
                BestKit.get().log(e, "Enum deserialize " + type, json);
            }
            return null;
        }
    }
}
