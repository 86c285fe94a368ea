// Stand-in for the RxHttp library's response cache: one file per cache key in a directory, written
// after each successful request and read when the network fails (see rxhttp.RxHttpPlugins.setCache).
package rxhttp.wrapper.cahce;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HttpCache {
    private final File directory;
    private final long maxSize;
    private final long validMillis;

    public HttpCache(File directory, long maxSize, long validMillis) {
        this.directory = directory;
        this.maxSize = maxSize;
        this.validMillis = validMillis;
    }

    /** The cached response for key, or null when there is none or it is older than the valid time. */
    public synchronized Response read(String key, Request request) {
        File file = file(key);
        if (!file.isFile()) return null;
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            long savedAt = in.readLong();
            if (System.currentTimeMillis() - savedAt > validMillis) {
                file.delete();
                return null;
            }
            int code = in.readInt();
            String message = in.readUTF();
            String type = in.readUTF();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            // The rebuilt response has no headers and always reports HTTP/1.1, because only code,
            // message, media type and body are stored. RxHttp's cache keeps the response headers
            // too.
            return new Response.Builder()
                    .request(request)
                    .protocol(Protocol.HTTP_1_1)
                    .code(code)
                    .message(message)
                    .body(ResponseBody.create(type.isEmpty() ? null : MediaType.parse(type), body))
                    .build();
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void write(String key, Response response, MediaType type, byte[] body) {
        directory.mkdirs();
        File file = file(key);
        try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(file)))) {
            out.writeLong(System.currentTimeMillis());
            out.writeInt(response.code());
            out.writeUTF(response.message());
            out.writeUTF(type == null ? "" : type.toString());
            out.writeInt(body.length);
            out.write(body);
        } catch (IOException e) {
            file.delete();
            return;
        }
        trim();
    }

    /** Drops the oldest entries until the directory holds at most maxSize bytes. */
    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%032x", new BigInteger(1, digest)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
