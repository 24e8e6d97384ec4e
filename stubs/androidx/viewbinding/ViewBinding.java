// Stand-in for androidx.viewbinding (served only outside the reachable registries): the interface that
// every generated binding class implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
