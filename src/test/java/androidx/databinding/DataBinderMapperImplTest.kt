/*
 * Checks that every layout the generated data-binding mapper knows inflates under Robolectric and
 * binds. It walks R.layout by reflection and uses a real activity as the inflater's themed
 * context. Layouts whose lookup gives 0 are skipped, and the rest are counted.
 */
package androidx.databinding

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.syretro.android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperImplTest {

    @Test
    fun everyMappedLayoutInflatesAndBinds() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        val mapper = DataBinderMapperImpl()
        var bound = 0
        for (field in R.layout::class.java.fields) {
            if (mapper.getLayoutId("layout/${field.name}_0") == 0) continue
            val view = inflater.inflate(field.getInt(null), null, false)
            assertNotNull(field.name, DataBindingUtil.bind<ViewDataBinding>(view))
            bound++
        }
        // Pins the number of bound layouts, so adding or dropping a data-binding layout means
        // changing 66.
        assertEquals(66, bound)
    }
}
