// Stand-in for the denzcoskun ImageSlider library (not served by any registry), with only the members this app calls.
package com.denzcoskun.imageslider.constants;

public enum ScaleTypes {
    FIT,
    CENTER_CROP,
    CENTER_INSIDE
}
