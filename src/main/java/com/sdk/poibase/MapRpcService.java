/*
 * RPC service interface with no methods of its own. Its annotations tell the RPC framework to use
 * the /mapapi path, a root-CA transporter and a URL interceptor.
 */
package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Transport;

@Transport(transporter = RootCATransporter.class)
@Path(path = "/mapapi")
@Interception(interceptor = UrlRpcInterceptorV2.class)
public interface MapRpcService extends RpcService {
}
