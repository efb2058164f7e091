// Stand-in for the maker's HTTP library (outside code): request methods.
package com.didichuxing.foundation.net.http;

public enum HttpMethod {
    GET, POST
}
