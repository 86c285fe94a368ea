// Stand-in for the RxHttp library (rxhttp.RxHttpPlugins): the response cache settings used by
// rxhttp.wrapper.param.RxHttp.
package rxhttp;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cahce.HttpCache;

public class RxHttpPlugins {
    private static HttpCache cache;
    private static Set<String> excludeCacheKeys = Collections.emptySet();

    /**
     * Keeps the answers of successful requests in directory (at most maxSize bytes, oldest dropped
     * first). With REQUEST_NETWORK_FAILED_READ_CACHE, the only mode, a request that fails on the network
     * is answered from its cached response when that is at most validMillis old.
     */
    public static void setCache(File directory, long maxSize, CacheMode mode, long validMillis) {
        // mode is ignored here, while RxHttp keeps it as the default cache mode for requests.
        cache = new HttpCache(directory, maxSize, validMillis);
    }

    /** Query or body keys left out of the cache key, so requests differing only in them share an entry. */
    public static void setExcludeCacheKeys(String... keys) {
        excludeCacheKeys = new HashSet<>(Arrays.asList(keys));
    }

    public static HttpCache getCache() {
        return cache;
    }

    public static Set<String> getExcludeCacheKeys() {
        return excludeCacheKeys;
    }
}
