/*
 * Sends real GETs through RxHttp and ResponseParser to the Backend that AppTests.server resets.
 * The tests check the error a token-protected URL gives with no token, with a valid token and with
 * a token logged out on the server.
 */
package com.example.goodlesson.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.goodlesson.parser.ErrorInfo;
import com.example.goodlesson.parser.ResponseParser;
import com.example.goodlesson.testing.AppTests;
import com.example.goodlesson.utils.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.Backend;
import rxhttp.wrapper.param.RxHttp;

/** The token the app sends on every call, and the codes XActivity.showError acts on. */
@RunWith(RobolectricTestRunner.class)
public class TokenRulesTest {

    @Before
    public void setUp() {
        AppTests.server();
    }

    /** The failure of a GET through the app's request path, null on success. */
    private static ErrorInfo get(String url) {
        // The lambda can only write to an effectively final holder, hence the one-element array;
        // blockingSubscribe returns only after success or error.
        Throwable[] failure = new Throwable[1];
        RxHttp.get(url).asParser(new ResponseParser<>(String.class))
                .blockingSubscribe(o -> { }, e -> failure[0] = e);
        return failure[0] == null ? null : new ErrorInfo(failure[0]);
    }

    @Test
    public void callNeedingTokenAnswers401WithoutOneAndMinus1100OnceLoggedOut() {
        String url = URL.getInstance().coursewareCount;
        ErrorInfo none = get(url);
        assertEquals(401, none.getErrorCode());
        assertEquals("请先登录", none.getErrorMsg());

        AppTests.signIn("1");
        assertNull(get(url));

        // Only the server forgets the token; the app keeps sending it, so the code changes from
        // 401 to -1100.
        Backend.get().logout((String) SPUtils.get("token", ""));
        assertEquals(-1100, get(url).getErrorCode());
    }
}
