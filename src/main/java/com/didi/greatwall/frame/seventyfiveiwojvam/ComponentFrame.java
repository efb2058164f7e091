/*
 * Binds a component to its name while a scene runs it. exit asks the component to leave and
 * reports the outcome to a DestroyListener, and destroy drops the component reference.
 */
package com.didi.greatwall.frame.seventyfiveiwojvam;

import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.protocol.Component;

/**
 * A component while the scene runs it, under its name.
 */
class ComponentFrame {
    private final String name;
    Component component;

    ComponentFrame(String name, Component component) {
        this.name = name;
        this.component = component;
    }

    String getName() {
        return name;
    }

    void exit(SceneManager.DestroyListener listener) {
        Component c = component;
        // A frame whose component was already dropped counts as a clean exit, code 0, so the
        // listener's onSuccess still runs.
        int code = c != null ? c.onExit() : 0;
        if (code == 0) {
            listener.onSuccess(new ComponentInitResponse());
        } else {
            listener.onFailure(code, null);
        }
    }

    void destroy() {
        component = null;
    }

    @Override
    public String toString() {
        return "ComponentFrame{" + name + "}";
    }
}
