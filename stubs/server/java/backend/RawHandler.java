// Stand-in for the app's API server (test class path only): a path answered without the envelope.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/** Answers a non-envelope path (files, audio, pages); write the answer with Backend.send. */
public interface RawHandler {
    void handle(HttpExchange ex) throws IOException;
}
