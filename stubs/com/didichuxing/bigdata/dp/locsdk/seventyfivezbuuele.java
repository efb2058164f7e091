// Stand-in for the maker's location SDK error info (com.didichuxing.bigdata.dp.locsdk).
package com.didichuxing.bigdata.dp.locsdk;

public class seventyfivezbuuele {
    public final String message;

    public seventyfivezbuuele(String message) {
        this.message = message;
    }
}
