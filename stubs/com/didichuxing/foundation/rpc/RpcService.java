// Stand-in for the maker's RPC framework (outside code): the base of RPC service interfaces, and
// the callback a call answers through.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T value);

        void onFailure(IOException e);
    }
}
