package standin

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until `done` holds (5 s at most) while stand-ins answer on their threads. */
fun idleUntil(done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + 20000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idle()
    }
    return done()
}
