/*
 * Inflates each data-binding layout with the app theme. It asserts that the binding object exists
 * and that every public View field of the generated binding class is non-null after inflation.
 */
package com.dt.smart.aotos

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {

    /** Every layout the app's binding mapper knows inflates into its binding class, with each bound view there. */
    @Test
    fun everyBindingLayoutInflatesWithItsViews() {
        // The theme is set before inflating so that theme attributes inside the layouts can
        // resolve.
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val mapper = com.dt.smart.aotos.DataBinderMapperImpl()
        // Layout names come from reflection over R.layout. The mapper is asked for the key
        // layout/<name>_0, and a result of 0 means that name is not a binding layout.
        val layouts = R.layout::class.java.fields.map { it.name to it.getInt(null) }
            .filter { (name, _) -> mapper.getLayoutId("layout/${name}_0") != 0 }
        // The count is pinned at 64, so adding or removing a binding layout means changing this
        // number.
        assertEquals(64, layouts.size)
        for ((name, id) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(context), id, null, false)
            assertNotNull(name, binding)
            // The superclass is the abstract generated binding class that declares the view
            // fields; the runtime class is its implementation subclass.
            binding.javaClass.superclass.declaredFields
                .filter { Modifier.isPublic(it.modifiers) && View::class.java.isAssignableFrom(it.type) }
                .forEach { assertNotNull("$name.${it.name}", it.get(binding)) }
        }
    }
}
