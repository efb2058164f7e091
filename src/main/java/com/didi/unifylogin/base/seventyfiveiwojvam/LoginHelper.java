/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.didi.unifylogin.base.seventyfiveiwojvam;

class LoginHelper {
}
