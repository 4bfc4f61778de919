// Stand-in for androidx.viewbinding (not served by any registry), with only the members this app calls.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
