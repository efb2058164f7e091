/*
 * Declares an empty interface that only inherits NetContract's members.
 */
package com.didi.unifylogin.base.seventyfiveiwojvam;

public interface LoggerContract extends com.didi.unifylogin.base.net.NetContract {

}
