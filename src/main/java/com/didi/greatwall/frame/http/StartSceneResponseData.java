/*
 * Holds the gateway's start-scene answer: a business code, a message and the components to run,
 * all read through getters.
 */
package com.didi.greatwall.frame.http;

import java.util.Collections;
import java.util.List;

/**
 * The start-scene answer: 100000 nothing to verify, 100001 / 100003 run the components listed.
 */
public class StartSceneResponseData {
    private int code;
    private String message;
    private List<ComponentData> components;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * An absent list reads as empty, so SceneManager ends the scene at once with status 0 instead
     * of failing on null.
     */
    public List<ComponentData> getComponents() {
        return components != null ? components : Collections.<ComponentData>emptyList();
    }

    @Override
    public String toString() {
        return "StartSceneResponseData{code=" + code + ", message=" + message + "}";
    }
}
