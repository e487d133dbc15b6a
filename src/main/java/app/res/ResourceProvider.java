/*
 * Contract exposing a raw item list and resolving a resource object from an Android Context.
 */
package app.res;

import android.content.Context;

import java.util.List;

public interface ResourceProvider {
    List getItems();

    Object resolveResource(Context context);
}
