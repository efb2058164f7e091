/*
 * Posts one prepared report body to the report-state path on a pool thread and ignores the
 * response.
 */
package com.didi.security.device;

final class ReportSubmitTask implements Runnable {
    final String body;

    ReportSubmitTask(String body) {
        this.body = body;
    }

    @Override
    public void run() {
        DeviceTokenReporter.post(DeviceTokenReporter.reportStatePath, this.body);
    }
}
