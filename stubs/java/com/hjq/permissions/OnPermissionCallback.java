// Stand-in for the XXPermissions library (com.hjq.permissions.OnPermissionCallback): the result of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** permissions: those granted; all: whether every requested permission was granted. */
    void onGranted(List<String> permissions, boolean all);

    /** permissions: those denied; never: the user chose not to be asked again for one of them. */
    void onDenied(List<String> permissions, boolean never);
}
