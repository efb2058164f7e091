package com.didi.hawaii.mapsdkv2.view;

/**
 * A unit of work run on the map's render thread; a task that answers something leaves it in
 * result, which the Future returned by Overlay.post hands back.
 */
public class Task implements Runnable {
    protected Object result;

    @Override
    public void run() {
    }

    public Object getResult() {
        return result;
    }
}
