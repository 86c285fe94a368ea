// Stand-in for the app's API server (test class path only): registers every area's paths.
package backend;

import java.nio.charset.StandardCharsets;

final class Routes {

    private Routes() {
    }

    static void registerAll(Backend b) {
        // The H5 site can't be had either: every page under base()+"/h5/" says so.
        b.raw("/h5/", ex -> Backend.send(ex, 200, "text/html; charset=utf-8",
                "<html><body><p>H5 页面在此环境中不可用</p></body></html>".getBytes(StandardCharsets.UTF_8)));
        AccountRoutes.register(b);
        PracticeRoutes.register(b);
        BuildRoutes.register(b);
        HistoryRoutes.register(b);
    }
}
