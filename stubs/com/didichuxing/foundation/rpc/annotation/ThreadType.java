// Stand-in for the maker's RPC framework: the thread an RPC callback is delivered on.
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
