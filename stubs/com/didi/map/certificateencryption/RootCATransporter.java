// Stand-in for the map SDK's root-certificate transport (outside code): a marker the RPC
// stand-in accepts; it pins no certificate.
package com.didi.map.certificateencryption;

public class RootCATransporter {
}
