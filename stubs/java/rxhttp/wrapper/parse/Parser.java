// Stand-in for the RxHttp library (rxhttp.wrapper.parse.Parser): turns an OkHttp response into a value.
package rxhttp.wrapper.parse;

import java.io.IOException;

import okhttp3.Response;

/** Gets every response whatever its HTTP status; the caller closes the response afterwards. Must not return null. */
public interface Parser<T> {
    T onParse(Response response) throws IOException;
}
