package com.didi.speechsynthesizer.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Synthesis settings: the online server's address and the request parameters sent with the text.
 */
public class SynthesizerConfig {
    public String serverUrl;
    private final Map<String, String> params = new HashMap<>();

    public SynthesizerConfig(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
