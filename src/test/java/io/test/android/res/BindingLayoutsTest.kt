package io.test.android.res

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import io.test.android.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Every binding class in the build binds a layout: through its inflate(), or (bind-only) some layout. */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    @Test
    fun everyBindingBindsItsLayout() {
        // The activity is built but not created, so the fragment factory below is in place before
        // create() runs.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        val activity = controller.get()
        // nav hosts start fragments of areas not yet in the build: stand in a plain Fragment for them
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(cl: ClassLoader, name: String): Fragment =
                runCatching { super.instantiate(cl, name) }.getOrElse { Fragment() }
        }
        controller.create()
        val inflater = LayoutInflater.from(activity)
        val parent = FrameLayout(activity)
        // Layout ids are looked up by file name through R.layout's fields. A file without a
        // matching field throws here and fails the whole test.
        val roots = File("src/main/res/layout").list()!!.map { R.layout::class.java.getField(it.removeSuffix(".xml")).getInt(null) }
            .mapNotNull { // merge layouts need a parent; layouts naming views not yet in the build fail
                // The first try inflates detached. If that fails, the second attaches to a fresh
                // FrameLayout, which a merge root requires. A layout that fails both ways is
                // dropped from the roots.
                runCatching { inflater.inflate(it, parent, false) }.recoverCatching { _ -> inflater.inflate(it, FrameLayout(activity), true) }.getOrNull()
            }
        val classes = File("target/classes/app/ui/binding").list()!!.filter { !it.contains('$') }
            .map { Class.forName("app.ui.binding." + it.removeSuffix(".class")) }
        val failed = classes.filter { c ->
            val inflate = c.methods.firstOrNull { it.name == "inflate" && it.parameterCount > 1 }
            if (inflate?.parameterCount == 3) runCatching { inflate.invoke(null, inflater, parent, false) }.isFailure
            else if (inflate != null) runCatching { inflate.invoke(null, inflater, FrameLayout(activity)) }.isFailure
            else roots.none { root -> runCatching { c.getMethod("bind", View::class.java).invoke(null, root) }.isSuccess }
        }
        assertTrue("bindings without a matching layout: $failed", failed.isEmpty())
        // This guards against a near-empty class listing, which would make the check above pass
        // with nothing tested.
        assertTrue(classes.size > 200)
    }
}
