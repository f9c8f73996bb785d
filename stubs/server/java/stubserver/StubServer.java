// Stub server standing in for the app's server: starts the store, router and handlers on 127.0.0.1.
package stubserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Clock;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** The seed file: system property stub.server.data, else stubs/server/data.json under the working directory. */
    public static String dataFile() {
        return System.getProperty("stub.server.data", "stubs/server/data.json");
    }

    private final HttpServer http;
    private final ExecutorService executor;
    private final Store store;

    private StubServer(int port, Clock clock) throws IOException {
        store = new Store(dataFile(), clock);
        Router router = new Router(store);
        PushHandlers.register(router, store);
        MerchantHandlers.register(router, store);
        QiniuHandlers.register(router, store);
        UserHandlers.register(router, store);
        CartHandlers.register(router, store);
        FavoriteHandlers.register(router, store);
        CommentHandlers.register(router, store);
        EventHandlers.register(router, store);
        TasteHandlers.register(router, store);
        AddressHandlers.register(router, store);
        CityHandlers.register(router, store);
        SearchHandlers.register(router, store);
        ProfileHandlers.register(router, store);
        CouponHandlers.register(router, store);
        GiftHandlers.register(router, store);
        NoticeHandlers.register(router, store);
        SettlementHandlers.register(router, store);
        OrderHandlers.register(router, store);
        OrderStatusHandlers.register(router, store);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", router);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
        store.log("stub server listening on " + baseUrl() + " (seed " + dataFile() + ")");
    }

    /** Port 0 picks a free one (see port()). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port, Clock.system(Store.ZONE));
    }

    /** With a fixed or offset clock: hours, rest days and today/tomorrow stock follow it. */
    public static StubServer start(int port, Clock clock) throws IOException {
        return new StubServer(port, clock);
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The app's API base URL: http://127.0.0.1:<port>/yamikitchen/ */
    public String baseUrl() { return "http://127.0.0.1:" + port() + Router.PREFIX + "/"; }

    public Store store() { return store; }

    public List<String> log() { return store.log(); }

    public static void main(String[] args) throws IOException {
        final StubServer server = start(Integer.parseInt(System.getProperty("stub.server.port", "8089")));
        Runtime.getRuntime().addShutdownHook(new Thread() {
            @Override
            public void run() {
                server.stop();
            }
        });
    }
}
