package com.calnelor.baselib.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Gson adapters for fields whose JSON form varies.
 */
public class GsonFactory {
    /** Reads a boolean sent as true/false, as a number (0 is false) or as such a string. */
    public static class BooleanTypeAdapter extends TypeAdapter<Boolean> {
        @Override
        public void write(JsonWriter out, Boolean value) throws IOException {
            // A null Boolean is written as JSON null.
            out.value(value);
        }

        @Override
        public Boolean read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.BOOLEAN) {
                return in.nextBoolean();
            }
            if (token == JsonToken.NUMBER) {
                // For example, 0 and 0.0 give false, while 1, 2 and -1 give true.
                return in.nextDouble() != 0;
            }
            // Any other token is read as a string, so an object or array makes nextString throw.
            String text = in.nextString().trim();
            // For example, " TRUE " and "yes" give true, while "", "0" and "False" give false.
            return text.equalsIgnoreCase("true") || (!text.isEmpty() && !text.equals("0")
                    && !text.equalsIgnoreCase("false"));
        }
    }
}
