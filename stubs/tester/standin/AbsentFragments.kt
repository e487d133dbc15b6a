// Stand-in (tests only): a FragmentFactory that builds an empty placeholder Fragment for a destination whose
// fragment class is not in the build yet (the Landing tabs of other areas), so that a nav graph naming them
// still switches destinations. Classes that are in the build are built as usual.
package tester.standin

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory

class AbsentFragments : FragmentFactory() {
    class Placeholder : Fragment()

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
        try {
            super.instantiate(classLoader, className)
        } catch (e: Fragment.InstantiationException) {
            Placeholder()
        }

    companion object {
        // Gives every FragmentActivity of the app this factory before it creates its fragments.
        fun install(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                (activity as? FragmentActivity)?.supportFragmentManager?.fragmentFactory = AbsentFragments()
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
