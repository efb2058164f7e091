/*
 * Holds a status and code copied from a ServingStatus by create; both constructors are private,
 * leaving create as the way to build one. withStatus and withCode change this object and return it
 * rather than building a copy. The isStatus checks compare status with fixed numbers, so a status
 * of 3 makes all four return false.
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

import com.didi.sdk.business.api.serving.model.ServingStatus;

public class OrderFilterStatusImpl implements OrderFilterStatus {

    public int status;
    public int code = 0;

    private OrderFilterStatusImpl() {
    }

    private OrderFilterStatusImpl(int status, int code) {
        this.status = status;
        this.code = code;
    }

    /**
     * servingStatus must be non-null; passing null throws NullPointerException at getStatus.
     */
    public static OrderFilterStatus create(ServingStatus servingStatus){
        return new OrderFilterStatusImpl(servingStatus.getStatus(),
                servingStatus.getCode());
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public OrderFilterStatus withStatus(int status) {
        return setStatus(status);
    }

    /**
     * Returns the concrete type, so a caller holding OrderFilterStatusImpl keeps access to setCode
     * when chaining.
     */
    public OrderFilterStatusImpl setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public OrderFilterStatus withCode(int code) {
        return setCode(code);
    }

    public OrderFilterStatusImpl setCode(int code) {
        this.code = code;
        return this;
    }

    @Override
    public boolean isStatus2011() {
        return this.status == 2011;
    }

    @Override
    public boolean isStatus1() {
        return this.status == 1;
    }

    @Override
    public boolean isStatus2() {
        return this.status == 2;
    }

    @Override
    public boolean isStatus4() {
        return this.status == 4;
    }
}
