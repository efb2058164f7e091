// Stand-in for the maker's location SDK listener interface (com.didichuxing.bigdata.dp.locsdk).
package com.didichuxing.bigdata.dp.locsdk;

public interface seventyfiveetrvck {
    /** A new location. */
    void seventyfiveiwojvam(DIDILocation location);

    /** A location error. */
    void seventyfiveiwojvam(int code, seventyfivezbuuele info);

    /** A status (frequency) update. */
    void seventyfiveiwojvam(String type, int level, String message);
}
