// Stand-in for the maker's RPC SDK thread choice (com.didichuxing.foundation.rpc).
package com.didichuxing.foundation.rpc.annotation;

public enum ThreadType {
    MAIN, WORKER
}
