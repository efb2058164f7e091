/*
 * Stores one FilterConfig in public mutable fields; the private constructor leaves the static
 * factories as the way to obtain one. create builds an instance and runs reset, so a new config
 * starts with mode 2, the three numbered values null and extraValue 0, replacing the field
 * initialiser's mode 3 at once. Setters write one field and return this, allowing chains such as
 * create().setMode(4).setFirstValue(10).
 */
package com.didi.sdk.business.api.broadorder.seventyfiveiwojvam;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterConfigImpl implements FilterConfig {

    public Integer mode = CodeConstants.CODE_3;
    public Integer thirdValue;
    public Integer firstValue;
    public Integer secondValue;
    /**
     * Primitive, so getExtraValue boxes it and never returns null, unlike the other getters.
     */
    public int extraValue = 0;

    private FilterConfigImpl() {
    }

    public static FilterConfig create(){
        return new FilterConfigImpl().reset();
    }

    /**
     * For a FilterConfigImpl argument this clears that same object and returns it; a null argument
     * throws NullPointerException.
     */
    public static FilterConfig copyOf(FilterConfig filterConfig){
        return filterConfig.reset();
    }

    @Override
    public Integer getMode() {
        return mode;
    }

    @Override
    public FilterConfig setMode(int mode) {
        this.mode = mode;
        return this;
    }

    @Override
    public Integer getFirstValue() {
        return firstValue;
    }

    @Override
    public FilterConfig setFirstValue(int firstValue) {
        this.firstValue = firstValue;
        return this;
    }

    @Override
    public Integer getThirdValue() {
        return thirdValue;
    }

    @Override
    public FilterConfig setThirdValue(int thirdValue) {
        this.thirdValue = thirdValue;
        return this;
    }

    @Override
    public Integer getSecondValue() {
        return secondValue;
    }

    @Override
    public FilterConfig setSecondValue(int secondValue) {
        this.secondValue = secondValue;
        return this;
    }

    @Override
    public Integer getExtraValue() {
        return extraValue;
    }

    @Override
    public FilterConfig setExtraValue(int extraValue) {
        this.extraValue = extraValue;
        return this;
    }

    @Override
    public FilterConfig reset() {
        mode = CodeConstants.CODE_2;
        thirdValue = null;
        firstValue = null;
        secondValue = null;
        extraValue = 0;
        return this;
    }

    /**
     * SOURCE retention drops the annotation at compile time, but its int constants stay usable as
     * compile-time values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CodeConstants{

        int CODE_0 = 0;
        int CODE_1 = 1;
        int CODE_2 = 2;
        int CODE_3 = 3;
        int CODE_4 = 4;
        int CODE_5 = 5;
        int CODE_6 = 6;
        int CODE_7 = 7;
        int CODE_8 = 8;
        int CODE_9 = 9;
    }

}
