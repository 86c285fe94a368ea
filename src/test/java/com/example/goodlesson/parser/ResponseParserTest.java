/*
 * Feeds hand-built OkHttp responses straight into ResponseParser.onParse, with no network, and
 * turns whatever it throws into ErrorInfo. The tests then check the code and message. Successful
 * envelopes are checked for the data object, or for the msg when data is null. The last test makes
 * a real connection to a port with no listener to check how a network failure maps.
 */
package com.example.goodlesson.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.example.goodlesson.ui.login.bean.LoginBean;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

/** The envelope rules and the codes ErrorInfo gives XActivity.showError. */
public class ResponseParserTest {

    /**
     * Response.Builder requires a request, protocol, code and message before build, so all are set
     * even though the parser reads only the status and body.
     */
    private static Response reply(int status, String body) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/x").build())
                .protocol(Protocol.HTTP_1_1).code(status).message("m")
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    /**
     * Returns the ErrorInfo for the exception onParse throws; a parse that succeeds fails the test
     * instead.
     */
    private static <T> ErrorInfo failure(ResponseParser<T> parser, Response response) {
        try {
            parser.onParse(response);
        } catch (Exception e) {
            return new ErrorInfo(e);
        }
        throw new AssertionError("parsed without failing");
    }

    @Test
    public void successGivesDataAndAnAnswerWithoutDataGivesItsMessage() throws IOException {
        LoginBean.TeacherVoBean t = new ResponseParser<>(LoginBean.TeacherVoBean.class).onParse(
                reply(200, "{\"code\":200,\"msg\":\"ok\",\"data\":{\"id\":\"7\",\"name\":\"王老师\",\"hasPassword\":true}}"));
        assertEquals("7", t.getId());
        assertEquals("王老师", t.getName());
        assertTrue(t.isHasPassword());
        // With data null, the parser is expected to return the envelope's msg as the String
        // result.
        assertEquals("删除成功", new ResponseParser<>(String.class).onParse(
                reply(200, "{\"code\":200,\"msg\":\"删除成功\",\"data\":null}")));
    }

    @Test
    public void serverCodeHttpStatusAndUnreadableReplyBecomeErrorInfo() {
        ErrorInfo server = failure(new ResponseParser<>(String.class),
                reply(200, "{\"code\":5002,\"msg\":\"资源已变更\",\"data\":null}"));
        assertEquals(5002, server.getErrorCode());
        assertEquals("资源已变更", server.getErrorMsg());
        // An envelope is read whatever the HTTP status.
        assertEquals(-1100, failure(new ResponseParser<>(String.class),
                reply(401, "{\"code\":-1100,\"msg\":\"登录已过期\"}")).getErrorCode());

        // A body that is not JSON, with status 404, takes the HTTP status as its code and a
        // message that names it.
        ErrorInfo http = failure(new ResponseParser<>(String.class), reply(404, "Not Found"));
        assertEquals(404, http.getErrorCode());
        assertEquals("服务器异常(状态码 404)", http.getErrorMsg());

        // Status 200 with a body that is not JSON gives PARSE_ERROR, not the status.
        assertEquals(ErrorInfo.PARSE_ERROR, failure(new ResponseParser<>(String.class), reply(200, "<html>")).getErrorCode());
    }

    @Test
    public void networkFailureHasAReadableMessage() throws IOException {
        // Port 0 lets the system pick a free port; the socket is closed before the call, so
        // nothing listens there and the connect fails with an IOException.
        int port;
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = s.getLocalPort();
        }
        try {
            new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + port + "/api").build()).execute();
            fail("connected to a closed port");
        } catch (IOException e) {
            ErrorInfo error = new ErrorInfo(e);
            assertEquals(ErrorInfo.NETWORK_ERROR, error.getErrorCode());
            assertEquals("网络连接失败，请检查网络", error.getErrorMsg());
        }
    }
}
