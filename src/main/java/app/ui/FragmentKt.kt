/*
 * Returns the activity's first managed fragment, but only while it is added.
 */
package app.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun AppCompatActivity.findFirstAddedFragment(): Fragment? {
    return supportFragmentManager.fragments.firstOrNull()?.takeIf { it.isAdded }
}
