/*
 * Declares a status-and-code pair with chaining with-methods and checks for the status values
 * 2011, 1, 2 and 4.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

public interface OrderFilterStatus {

    int getStatus();

    OrderFilterStatus withStatus(int status);

    int getCode();

    OrderFilterStatus withCode(int code);

    boolean isStatus2011();

    boolean isStatus1();

    boolean isStatus2();

    boolean isStatus4();
}
