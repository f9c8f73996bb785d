// Stub server standing in for the app's server: the cities it serves (AddressFacade.getCityList), the "cities" of data.json.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class CityHandlers {

    public static void register(Router router, Store store) throws IOException {
        final JSONArray cities = JSON.parseObject(new String(Files.readAllBytes(Paths.get(StubServer.dataFile())),
                StandardCharsets.UTF_8)).getJSONArray("cities");
        // getCityList: CityInfo {cityList: [City {code, name, latitude, longitude}]}
        router.add("GET", "/api/cities", new Router.Handler() {
            @Override
            public Object handle(Router.Call call) {
                JSONObject info = new JSONObject(true);
                info.put("cityList", cities != null ? cities : new JSONArray());
                return Router.ok(info);
            }
        });
    }
}
