// Stand-in for the app's API server (test class path only): a refused call.
package backend;

/** Becomes the envelope {"code":code,"msg":msg,"data":null}, sent with HTTP 200. */
public class ApiError extends Exception {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
