// Stand-in for Acp (com.mylhyl.acp): the answer to a permission request.
package com.mylhyl.acp;

import java.util.List;

public interface AcpListener {
    void onGranted();

    /** permissions: the refused ones. */
    void onDenied(List<String> permissions);
}
