/*
 * Starts a local HTTP backend, points the request layer's host URL at it and preloads JSON replies
 * for the home-screen endpoints. idleUntil then runs the Robolectric main looper until a condition
 * holds or 20 seconds pass. Tests call start first, may replace a reply with put before launching
 * the activity, and poll with idleUntil.
 */
package com.peltelin.driver.home

import android.os.Looper
import com.didi.sdk.business.api.RequestEnvService
import org.robolectric.Shadows.shadowOf
import standin.BackendServer
import java.time.Duration

/** The backend stand-in holding a driver's home data. */
object HomeBackend {
    /**
     * regStatus goes into the menu reply. The tests show that the default 1 leads to the home
     * list, while 0 leads to the registration page at reg_url.
     */
    fun start(regStatus: Int = 1): BackendServer = BackendServer.start().also {
        // The host must be set before any request is made, so the app's relative paths resolve
        // against this server.
        RequestEnvService.getInstance().hostUrl = it.url()
        it.put("/driver/index/menu", """{"errno":0,"data":{"driver_info":{"reg_status":$regStatus,"reg_url":"${it.url()}/reg"}}}""")
        it.put("/geo/reverse", """{"errno":0,"data":{"city_id":"1","city_name":"Haidian","address":"Zhongguancun Street 1"}}""")
        it.put("/driver/home/pop", """{"errno":0,"hot_map_info":{"status":1}}""")
        it.put("/driver/home/msgs", """{"errno":0,"data":[{"id":"welcome","type":3,"title":"Welcome aboard","text":"Go online to get orders",
            |"tag":{"text":"New"}}]}""".trimMargin())
        // The reward reply puts a hidden card group, a hidden banner and a reward card with
        // expire_time 1 next to visible ones, so list tests can check that only the visible ones
        // appear.
        it.put("/driver/home/reward", """{"errno":0,"data":{"head":{"title":"Good morning","sub_title":"3 orders today"},
            |"card_groups":[{"title":"Peak bonus"},{"title":"Secret group","hidden":true}],
            |"banners":[{"hidden":true,"jump_url":"x"}],
            |"reward_cards":[{"title":"Old reward","expire_time":1},{"title":"Weekend reward"}]}}""".trimMargin())
        it.put("/driver/popup/banners", """{"errno":0,"data":[]}""")
    }

    /**
     * Each round sleeps 10 ms of wall time, so background replies can land, then advances the
     * paused main looper 20 ms so posted and delayed tasks run. The final check is returned, so
     * callers assert on it instead of relying on the 20 s cap.
     */
    fun idleUntil(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
        return done()
    }
}
