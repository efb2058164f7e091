package com.didi.sdk.foundation.storage

/**
 * Lets callers swap the storage backend choice without changing call sites.
 */
interface KVStorageFactoryI {

    /**
     * Create KVStorage instance
     * @param name storage name
     * @return a non-null instance
     */
    fun create(name: String): KVStorage
}
