// Stand-in for Gson under its short name, handing on to com.google.gson.Gson.
package c.d.c;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class j {

    public final Gson gson = new Gson();

    public <T> T b(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String f(Object object) {
        return gson.toJson(object);
    }
}
