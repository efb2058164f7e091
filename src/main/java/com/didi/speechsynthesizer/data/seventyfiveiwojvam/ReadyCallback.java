/*
 * Passes the synthesizer's ready signal to the facade by marking its audio buffer ready, which
 * lets isFinished return true.
 */
package com.didi.speechsynthesizer.data.seventyfiveiwojvam;

import com.didi.speechsynthesizer.data.LocalSynthesizer;

class ReadyCallback implements LocalSynthesizer.ReadyListener {
    final EngineFacade facade;

    ReadyCallback(EngineFacade facade) {
        this.facade = facade;
    }

    @Override
    public void onReady() {
        facade.buffer.setReady(true);
    }
}
