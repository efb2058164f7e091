// Stand-in for the map SDK's URL interceptor (outside code): a marker the RPC stand-in accepts;
// it rewrites nothing.
package com.didi.map.nettransformation;

public class UrlRpcInterceptorV2 {
}
