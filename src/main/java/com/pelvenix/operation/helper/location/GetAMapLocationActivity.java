package com.pelvenix.operation.helper.location;

/**
 * The same position pick for plants in China, where the AMap SDK draws the map.
 */
public class GetAMapLocationActivity extends GetGoogleMapLocationActivity {
}
