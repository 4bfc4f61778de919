// Stand-in for the denzcoskun ImageSlider library (not served by any registry), with only the members this app calls.
package com.denzcoskun.imageslider.interfaces;

public interface ItemClickListener {
    void onItemSelected(int position);

    void doubleClick(int position);
}
