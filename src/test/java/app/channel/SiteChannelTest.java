/*
 * Tests the "loadChanel" call on "orbit.site.wire", which reads the partner JSON installed in the
 * app's own test apk and replies site_id, soft_id and mid, where mid is read from the user_id key.
 * SiteChannel.instance is cleared before each test, so the channel reads the freshly installed
 * file instead of a cached one.
 */
package app.channel;

import static org.junit.Assert.assertEquals;

import com.jalsaren.orbit.ZenithCore;

import io.flutter.embedding.engine.FlutterEngine;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import support.Orbit;
import support.TestApk;

@RunWith(RobolectricTestRunner.class)
public class SiteChannelTest {

    private FlutterEngine engine;

    @Before
    public void setUp() {
        SiteChannel.instance = null;
        engine = Orbit.launch().getFlutterEngine();
    }

    /**
     * The reply is a JSON string, parsed here so fields can be read by key.
     */
    private JSONObject loadChanel() throws Exception {
        return new JSONObject((String) engine.getDartExecutor().send("orbit.site.wire", "loadChanel", null).value);
    }

    @Test
    public void loadChanelRepliesThePartnerOfTheApk() throws Exception {
        ZenithCore app = ZenithCore.getInstance();
        // node_url is present but not part of the reply checked here.
        TestApk.install(app, app.getPackageName(), "{\"site_id\":\"s1\",\"soft_id\":\"9\",\"user_id\":\"m3\",\"node_url\":\"n\"}");
        JSONObject reply = loadChanel();
        assertEquals("s1", reply.getString("site_id"));
        assertEquals("9", reply.getString("soft_id"));
        assertEquals("m3", reply.getString("mid"));
    }

    @Test
    public void aFileThatLacksAKeyKeepsTheFieldsReadBeforeIt() throws Exception {
        ZenithCore app = ZenithCore.getInstance();
        // With soft_id missing, reading stops at that key: site_id, read before it, is kept, while
        // mid stays "" even though user_id is present.
        TestApk.install(app, app.getPackageName(), "{\"site_id\":\"s2\",\"user_id\":\"m\"}");
        JSONObject reply = loadChanel();
        assertEquals("s2", reply.getString("site_id"));
        assertEquals("", reply.getString("soft_id"));
        assertEquals("", reply.getString("mid"));
    }
}
