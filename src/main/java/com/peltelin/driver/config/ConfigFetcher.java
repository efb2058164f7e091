/*
 * Starts a config fetch by handing a FetchRunnable to WorkerExecutor, so fetch returns at once.
 * The thread type, MAIN unless the package-private constructor sets another, stays in a
 * package-visible field.
 */
package com.peltelin.driver.config;

import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.tools.utils.WorkerExecutor;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

public class ConfigFetcher {

    final ThreadType threadType;

    public ConfigFetcher() {
        this(ThreadType.MAIN);
    }

    ConfigFetcher(ThreadType threadType) {
        this.threadType = threadType;
    }

    public void fetch() {
        fetch(null);
    }

    public void fetch(NetRequestCallback<String> callBack) {
        WorkerExecutor.execute(new FetchRunnable(this, callBack));
    }
}
