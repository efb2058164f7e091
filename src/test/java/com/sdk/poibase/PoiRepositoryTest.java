/*
 * Runs PoiRepository's suggestion request against a local HTTP backend. The test checks that a
 * good reply reaches onSuccess with its results, sends the query parameter and stores the country
 * id and code, and that a 500 reply reaches onFail. fetch points the request host at the backend,
 * issues the call, and polls the main looper until one of the callbacks has fired.
 */
package com.sdk.poibase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.didi.sdk.business.api.RequestEnvService;
import com.sdk.poibase.model.ResultListener;
import com.sdk.poibase.model.recsug.RpcRecSug;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import standin.BackendServer;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PoiRepositoryTest {
    private final BackendServer backend = BackendServer.start();
    private RpcRecSug answer;
    private IOException failure;

    @After
    public void stop() {
        backend.stop();
    }

    private void fetch(String query) throws InterruptedException {
        // The host is set before the repository is built, so its request goes to this backend.
        RequestEnvService.getInstance().setHostUrl(backend.url());
        RecSugService service = new PoiRepository(RuntimeEnvironment.getApplication());
        service.fetchRecSug(query, new ResultListener<RpcRecSug>() {
            @Override
            public void onSuccess(RpcRecSug result) {
                answer = result;
            }

            @Override
            public void onFail(IOException e) {
                failure = e;
            }
        });
        // Polls at most 100 times at 20 ms each, about 2 s, idling the main looper on each round.
        // If neither callback fires, both fields stay null and the test's asserts fail.
        for (int i = 0; i < 100 && answer == null && failure == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void suggestionsArriveAndTheCountryIsSaved() throws Exception {
        // countryId and countryCode in the reply are what CountryStore is expected to hold
        // afterwards.
        backend.put("/mapapi/recsug", "{\"countryId\":86,\"countryCode\":\"CN\",\"result\":[{\"name\":\"West Station\"}]}");
        fetch("station");
        assertEquals("West Station", answer.result.get(0).get("name"));
        assertEquals("station", backend.calls("/mapapi/recsug").get(0).params.get("query"));
        assertEquals(86, CountryStore.getCountryId());
        assertEquals("CN", CountryStore.getCountryCode());
    }

    @Test
    public void failureReachesOnFail() throws Exception {
        // Status 500 must end in onFail with an exception, not in onSuccess with the "{}" body.
        backend.put("/mapapi/recsug", 500, "{}");
        fetch("x");
        assertNotNull(failure);
    }
}
