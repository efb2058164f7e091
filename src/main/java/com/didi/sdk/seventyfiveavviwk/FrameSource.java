/*
 * Any object GeneratorRegistry stores, keyed by the name getFrameName returns.
 */
package com.didi.sdk.seventyfiveavviwk;

public interface FrameSource {
    String APP_FRAME_END = "AppFrameEnd";

    String getFrameName();
}
