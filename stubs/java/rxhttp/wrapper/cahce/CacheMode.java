// Stand-in for the RxHttp library (rxhttp.wrapper.cahce.CacheMode, the package name is spelled so by its callers).
package rxhttp.wrapper.cahce;

/**
 * This stub has only one value, while RxHttp's CacheMode also has modes such as ONLY_NETWORK and
 * ONLY_CACHE.
 */
public enum CacheMode {
    /** Ask the network; when it fails, answer from a cached response that is still valid. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
