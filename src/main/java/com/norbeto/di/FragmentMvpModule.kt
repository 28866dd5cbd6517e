/*
 * Binds RetailStoreInfoFragment wherever RetailStoreInfoView is injected; the fragment must
 * implement that interface for Dagger to compile.
 */
package com.norbeto.di

import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoFragment
import com.norbeto.presentation.ui.retailstore.info.RetailStoreInfoView
import dagger.Binds
import dagger.Module

@Module
abstract class FragmentMvpModule {

    //retail store
    @Binds
    abstract fun bindRetailStoreInfoView(fragment: RetailStoreInfoFragment): RetailStoreInfoView
}
