// Stand-in for the remote-toggle SDK's toggle.
package com.didichuxing.apollo.sdk;

public interface IToggle {
    boolean allow();

    IExperiment getExperiment();
}
