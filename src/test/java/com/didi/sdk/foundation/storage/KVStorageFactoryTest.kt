package com.didi.sdk.foundation.storage

import android.os.Looper
import com.didichuxing.apollo.sdk.Apollo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class KVStorageFactoryTest {
    @After
    fun tearDown() = Apollo.clearToggles()

    /** Puts, commits on the disk thread, and reads back through a new storage of the same name. */
    private fun commitAndReadBack(name: String): KVStorage {
        val storage = KVStorageFactory().create(name)
        storage.putString("driver", "d-1")
        storage.putInt("count", 3)
        val latch = CountDownLatch(1)
        var result = false
        var onMain = false
        storage.commit(object : KVStorage.CommitCallback {
            override fun onResult(result0: Boolean) {
                result = result0
                onMain = Looper.myLooper() == Looper.getMainLooper()
                latch.countDown()
            }
        })
        val deadline = System.currentTimeMillis() + 20000
        while (latch.count > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            latch.await(10, TimeUnit.MILLISECONDS)
        }
        assertTrue(result)
        assertTrue(onMain)
        val again = KVStorageFactory().create(name)
        assertEquals("d-1", again.getString("driver", null))
        assertEquals(3, again.getInt("count", 0))
        return again
    }

    @Test
    fun sharedPreferencesStorageCommitsOnMainAndReadsBack() {
        assertTrue(commitAndReadBack("kv_sp") is SharedPreferencesStorage)
    }

    @Test
    fun mmkvStorageWhenSwitchIsOn() {
        Apollo.setToggle("kfdriver_storage_switch_to_mmkv", true, null)
        assertTrue(commitAndReadBack("kv_mmkv") is MMKVStorage)
    }
}
