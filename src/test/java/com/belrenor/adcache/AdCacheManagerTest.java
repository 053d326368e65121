/*
 * Exercises the ad cache manager's save, find, remove and load paths under Robolectric, resetting
 * the singleton and server latency before each test. saveAndFindFresh saves an ad, waits for the
 * task executor to run the queued write, then rebuilds the singleton, so findAd has to read the
 * persisted copy. The load tests build AdData with a chosen age, refresh interval and fallback
 * delay. Every delivery goes to the delivered list through the request callback, and advancing the
 * main looper decides when cached copies and server answers arrive.
 */
package com.belrenor.adcache;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belrenor.data.AdData;
import com.belrenor.executor.TaskExecutor;
import com.belrenor.request.AdRequest;
import com.belrenor.sdk.core.SDKContext;
import com.belrenor.server.AdServer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdCacheManagerTest {

    private final List<AdData> delivered = new ArrayList<>();

    @Before
    public void setUp() {
        SDKContext.init(RuntimeEnvironment.getApplication(), "k_");
        // Dropping the singleton makes each test start with an empty in-memory cache, and the next
        // getInstance builds a new manager, as saveAndFindFresh also relies on.
        AdCacheManager.instance = null;
        // Zero latency lets server answers arrive on the first main-looper idle; the delay test
        // raises it to 1000 ms.
        AdServer.latencyMs = 0;
    }

    // Saves the ad, checks memory, and returns what a fresh manager finds once the write has run
    private AdData saveAndFindFresh(String placementId, int storeFlag, int noStoreFlag) throws Exception {
        JSONObject json = new JSONObject().put("adId", placementId).put("storeFlag", storeFlag).put("noStoreFlag", noStoreFlag);
        AdData adData = AdData.fromJson(placementId, json);
        AdCacheManager.getInstance().saveAd(placementId, adData, json);
        assertSame(adData, AdCacheManager.getInstance().findAd(placementId));
        // Waiting on an empty task queued behind the save lets the background write finish before
        // the singleton is dropped.
        TaskExecutor.getInstance().executor.submit(() -> { }).get();
        AdCacheManager.instance = null;
        return AdCacheManager.getInstance().findAd(placementId);
    }

    @Test
    public void saveAdThenFindAdFromMemoryAndFromThePersistedCopy() throws Exception {
        // Only storeFlag 1 with noStoreFlag 0 survives the rebuild; storeFlag 0, or noStoreFlag 1,
        // keeps the ad in memory only, so the fresh manager finds null.
        assertEquals("p1", saveAndFindFresh("p1", 1, 0).adId);
        assertNull(saveAndFindFresh("p2", 0, 0));
        assertNull(saveAndFindFresh("p3", 1, 1));
    }

    @Test
    public void removeAdClearsMemoryAndStorageButNotForNullData() throws Exception {
        AdData adData = saveAndFindFresh("p", 1, 0);
        AdCacheManager manager = AdCacheManager.getInstance();
        // A null AdData leaves the entry in place; passing the stored object clears it from
        // memory.
        manager.removeAd("p", null);
        assertSame(adData, manager.findAd("p"));
        manager.removeAd("p", adData);
        assertNull(manager.findAd("p"));
    }

    private AdData cached(long age, long refreshInterval, long fallbackDelay) {
        AdData adData = new AdData();
        adData.adId = "cached";
        // loadTime is set age ms in the past, so age against refreshInterval picks the path: 30000
        // within 60000 is fresh, 90000 past it is stale.
        adData.loadTime = System.currentTimeMillis() - age;
        adData.refreshInterval = refreshInterval;
        adData.fallbackDelay = fallbackDelay;
        return adData;
    }

    private void load(AdData adData) {
        // Every delivery, whether cached or from the server, lands in delivered through the
        // request's callback.
        AdCacheManager.getInstance().loadAd(new AdRequest("p", adData, delivered::add));
    }

    @Test
    public void withoutDataOrWithExpiredDataOnlyTheRequestIsSent() {
        load(null);
        AdData expired = cached(0, 60000, 0);
        // An expireTime one ms in the past makes the copy unusable although it is inside its
        // refresh interval (age 0 of 60000), so only the request runs.
        expired.expireTime = System.currentTimeMillis() - 1;
        load(expired);
        // Server answers come through the main looper, so nothing is delivered until it idles.
        assertTrue(delivered.isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(2, delivered.size());
        assertNotEquals("cached", delivered.get(0).adId);
        assertNotEquals("cached", delivered.get(1).adId);
        // the answer is saved
        assertSame(delivered.get(1), AdCacheManager.getInstance().findAd("p"));
    }

    @Test
    public void dataWithinItsRefreshIntervalIsDeliveredFromCacheWithoutRequest() {
        AdData adData = cached(30000, 60000, 0);
        load(adData);
        ShadowLooper.idleMainLooper();
        // A 30000 ms old copy inside its 60000 ms interval is delivered alone, with no server
        // answer even after idling.
        assertEquals(List.of(adData), delivered);
    }

    @Test
    public void pastTheIntervalWithoutDelayTheCachedCopyComesAndTheRequestIsSent() {
        AdData adData = cached(90000, 60000, 0);
        load(adData);
        // With no fallback delay the stale copy is delivered synchronously inside loadAd, before
        // the looper runs, and the server answer follows as the second delivery.
        assertEquals(List.of(adData), delivered);
        ShadowLooper.idleMainLooper();
        assertEquals(2, delivered.size());
        assertNotEquals("cached", delivered.get(1).adId);
    }

    @Test
    public void withADelayTheCachedCopyComesAfterItUnlessTheAnswerCameFirst() {
        AdData adData = cached(90000, 60000, 500);
        load(adData);
        // At zero latency the answer arrives before the 500 ms delay runs out, so the cached copy
        // is never delivered.
        ShadowLooper.idleMainLooper(1000, MILLISECONDS);
        assertEquals(1, delivered.size());
        assertNotEquals("cached", delivered.get(0).adId);

        delivered.clear();
        // With 1000 ms latency nothing has arrived at 499 ms, the cached copy arrives at 500 ms,
        // and the answer arrives at 1000 ms as a second delivery.
        AdServer.latencyMs = 1000;
        load(adData);
        ShadowLooper.idleMainLooper(499, MILLISECONDS);
        assertTrue(delivered.isEmpty());
        ShadowLooper.idleMainLooper(1, MILLISECONDS);
        assertEquals(List.of(adData), delivered);
        ShadowLooper.idleMainLooper(500, MILLISECONDS);
        assertEquals(2, delivered.size());
    }
}
