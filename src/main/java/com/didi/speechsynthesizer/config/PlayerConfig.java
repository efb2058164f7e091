package com.didi.speechsynthesizer.config;

import java.util.Map;

/**
 * Player settings: the audio stream and the audio parameters ("aue" "3" means the data is a
 * complete audio file, otherwise raw PCM).
 */
public class PlayerConfig {
    private final int streamType;
    private final Map<String, String> params;

    public PlayerConfig(int streamType, Map<String, String> params) {
        this.streamType = streamType;
        this.params = params;
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
