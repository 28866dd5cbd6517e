package features

import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import java.lang.reflect.Proxy

/** The map renderer comes with Play services, which this device lacks: camera updates become plain values, so a screen with a map draws. */
fun mapWithoutPlayServices() =
    CameraUpdateFactory.zza(Proxy.newProxyInstance(ICameraUpdateFactoryDelegate::class.java.classLoader, arrayOf(ICameraUpdateFactoryDelegate::class.java))
        { _, _, args -> ObjectWrapper.wrap(args) } as ICameraUpdateFactoryDelegate)
