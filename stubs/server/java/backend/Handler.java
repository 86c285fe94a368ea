// Stand-in for the app's API server (test class path only): one API path's answer.
package backend;

/** Answers one path under /api; the returned value becomes the envelope's data (through Gson). */
public interface Handler {
    Object handle(Call c) throws ApiError;
}
