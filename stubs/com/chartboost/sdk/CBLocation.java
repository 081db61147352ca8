/*
 * Stand-in for the Chartboost SDK's ad locations (ad services are not rebuilt here).
 */
package com.chartboost.sdk;

public class CBLocation {

    public static final String LOCATION_DEFAULT = "Default";
}
