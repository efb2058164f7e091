package com.didichuxing.foundation.spi

import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.foundation.push.PushServiceProviderImpl
import com.didi.sdk.foundation.push.didi.api.MsgGateUpload
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.service.ServiceLoader
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServiceLookupTest {
    @Test
    fun registeredProvidersAreFoundThroughBothLookups() {
        val push = ServiceFinder.lookup(PushServiceProvider::class.java).get()
        assertTrue(push is PushServiceProviderImpl)
        assertSame(push, ServiceLoader.load(PushServiceProvider::class.java).get())

        val listeners = ServiceLoader.load(PushReceiveListener::class.java).toList()
        assertTrue(listeners.any { it is MsgGateUpload })
    }
}
