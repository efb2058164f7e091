// Stand-in for the navigation engine's route data (outside code): a type only.
package com.didi.common.navigation.data;

public class RouteData {
}
