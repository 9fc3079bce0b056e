/*
 * Tests the OkHttp and OkHttp1 request builders against a StubServer that is started before each
 * test and stopped after it. recorder() returns a callback that appends each event it gets to
 * events. awaitResult waits for "end", checks the order start, result, end, and returns the middle
 * entry, which each test then checks.
 */
package com.galbetor.anquanmanager.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.galbetor.anquanmanager.Waits;
import com.galbetor.anquanmanager.util.Config;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OkHttpTest {
    private StubServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void startServer() {
        // Port 0 lets the server take a free port; baseUrl() gives the address the requests use.
        server = StubServer.start(0);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private HttpCallBack<String> recorder() {
        return new HttpCallBack<String>() {
            @Override
            public void start() {
                events.add("start");
            }

            @Override
            public void success(String data) {
                events.add("success:" + data);
            }

            @Override
            public void error(String error) {
                events.add("error:" + error);
            }

            @Override
            public void end() {
                events.add("end");
            }
        };
    }

    private static Map<String, String> login(String password) {
        Map<String, String> map = new HashMap<>();
        map.put("username", "lina");
        map.put("password", password);
        return map;
    }

    /**
     * Exactly three events are expected: start at index 0, end at index 2, and the success or
     * error line between them.
     */
    private String awaitResult() throws Exception {
        Waits.until(() -> events.contains("end"));
        assertEquals("start", events.get(0));
        assertEquals("end", events.get(2));
        return events.get(1);
    }

    @Test
    public void getSendsItsParametersInTheQueryAndSuccessGetsTheBody() throws Exception {
        OkHttp.get(server.baseUrl() + Config.login).add(login("123456")).buildParm(recorder());
        String result = awaitResult();
        assertTrue(result, result.startsWith("success:"));
        // The "success:" prefix is 8 characters, so substring(8) leaves the raw body to parse as
        // JSON.
        JsonObject user = JsonParser.parseString(result.substring(8)).getAsJsonObject();
        assertEquals("lina", user.get("UserName").getAsString());
    }

    @Test
    public void postSendsItsParametersAsAFormBody() throws Exception {
        OkHttp.post(server.baseUrl() + Config.login).add(login("123456")).build(recorder());
        String result = awaitResult();
        assertTrue(result, result.startsWith("success:") && result.contains("\"lina\""));
    }

    @Test
    public void anErrorStatusReachesErrorWithTheServersMessage() throws Exception {
        OkHttp1.get(server.baseUrl() + Config.login).add(login("wrong")).buildParm(recorder());
        // A wrong password reaches error with the server's message passed on unchanged.
        assertEquals("error:用户名或密码错误", awaitResult());
    }

    @Test
    public void anUnreachableServerReachesErrorWithAReadableMessage() throws Exception {
        // nothing listens on the discard port of this machine
        OkHttp.get("http://127.0.0.1:9" + Config.login).add(login("123456")).buildParm(recorder());
        String result = awaitResult();
        assertNotNull(result);
        // The readable message only has to begin the error text; more may follow it.
        assertTrue(result, result.startsWith("error:网络连接失败"));
    }
}
