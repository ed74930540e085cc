/*
 * Encodes and decodes channel messages as UTF-8 JSON with org.json: calls arrive as objects
 * holding method and args, plain messages become maps, and replies leave as one- or three-element
 * arrays. Decoding reads a ByteBuffer from its position to its limit and consumes it, so the same
 * buffer cannot be decoded twice unless its position is reset.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The JSON codec of every channel here. A call is {"method": name, "args": value}, a success reply
 * [result] and an error reply [code, message, details]. Bad JSON throws IllegalArgumentException.
 */
public class JsonMethodCodec {
    public static final JsonMethodCodec INSTANCE = new JsonMethodCodec();

    public MethodCall decodeMethodCall(ByteBuffer message) {
        JSONObject call = (JSONObject) decode(message);
        // Missing keys are tolerated, so a call with no args has null arguments; a top-level value
        // that is not an object throws ClassCastException, not IllegalArgumentException.
        return new MethodCall(call.optString("method"), call.opt("args"));
    }

    /**
     * Objects, nested ones too, become HashMaps.
     */
    public Object decodeMessage(ByteBuffer message) {
        return toMap(decode(message));
    }

    public ByteBuffer encodeMessage(Object message) {
        // A null message encodes as a null buffer, not as the JSON text null.
        if (message == null) {
            return null;
        }
        // wrap turns maps, collections and arrays into JSON types but returns a String as it is,
        // so a String is quoted here; for example, hi becomes "hi".
        Object json = JSONObject.wrap(message);
        return encode(json instanceof String ? JSONObject.quote((String) json) : json.toString());
    }

    public ByteBuffer encodeSuccessEnvelope(Object result) {
        // Example: success(null) gives [null], because wrap(null) returns JSONObject.NULL, and
        // success("x") gives ["x"].
        return encode(new JSONArray().put(JSONObject.wrap(result)).toString());
    }

    public ByteBuffer encodeErrorEnvelope(String code, String message, Object details) {
        // Example: error("E", "m", null) gives ["E","m",null].
        return encode(new JSONArray().put(code).put(message).put(JSONObject.wrap(details)).toString());
    }

    private static Object decode(ByteBuffer message) {
        try {
            // nextValue reads only the first JSON value, so any text after it is ignored; a parse
            // failure is rethrown as IllegalArgumentException with the cause attached.
            return new JSONTokener(StandardCharsets.UTF_8.decode(message).toString()).nextValue();
        } catch (JSONException e) {
            throw new IllegalArgumentException("Invalid JSON", e);
        }
    }

    private static Object toMap(Object value) {
        if (!(value instanceof JSONObject)) {
            // JSONObject.NULL becomes Java null, while arrays come back as JSONArray, so objects
            // held inside an array stay JSONObject.
            return value == JSONObject.NULL ? null : value;
        }
        JSONObject object = (JSONObject) value;
        HashMap<String, Object> map = new HashMap<>();
        // Recursion follows object nesting; for example, {"a":{"b":null}} becomes {a={b=null}}.
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toMap(object.opt(key)));
        }
        return map;
    }

    private static ByteBuffer encode(String json) {
        return ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8));
    }
}
