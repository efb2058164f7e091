/*
 * Package-private class that declares no fields or methods.
 */
package com.peltelin.driver.config;

class EmptyConfigMarker {
}
