/*
 * Stand-in for the HeWeather current-weather service, which can't be reached here: answers a
 * city's current weather from the data set /weather/now.json (one entry per city, in the
 * service's field names), on the main thread. A city the data set doesn't hold gets an error.
 */
package com.heweather;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class WeatherNowService {
    /** A city's current weather: condition, temperature (°C), humidity (%), wind direction and force, time of the reading. */
    public static final class Now {
        public String cond_txt;
        public String tmp;
        public String hum;
        public String wind_dir;
        public String wind_sc;
        public String update;
    }

    public interface Callback {
        void onSuccess(Now now);

        void onError(String message);
    }

    private WeatherNowService() {
    }

    public static void now(String city, Callback callback) {
        Now now = table().get(city);
        Handler main = new Handler(Looper.getMainLooper());
        if (now == null) {
            main.post(() -> callback.onError("unknown location: " + city));
        } else {
            main.post(() -> callback.onSuccess(now));
        }
    }

    private static Map<String, Now> table() {
        try (Reader reader = new InputStreamReader(
                WeatherNowService.class.getResourceAsStream("/weather/now.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, Now>>() {}.getType());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
