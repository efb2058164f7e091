/*
 * Package-private class with no members or behaviour.
 */
package com.peltelin.driver.sdk.util;

class EmptyMarker {
}
