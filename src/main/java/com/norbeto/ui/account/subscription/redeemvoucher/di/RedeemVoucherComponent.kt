/*
 * Declares the activity-scoped Dagger component that injects RedeemVoucherActivity, taking shared
 * bindings from ApplicationComponent and screen bindings from the voucher, menu and analytics
 * modules.
 */
package com.norbeto.ui.account.subscription.redeemvoucher.di

import com.norbeto.analytics.AnalyticsModule
import com.norbeto.di.activity.ActivityScope
import com.norbeto.di.application.ApplicationComponent
import com.norbeto.ui.account.subscription.redeemvoucher.RedeemVoucherActivity
import com.norbeto.ui.base.menu.di.BaseMenuModule

import dagger.Component

@ActivityScope
@Component(
    dependencies = [ApplicationComponent::class],
    modules = [RedeemVoucherModule::class, BaseMenuModule::class, AnalyticsModule::class]
)
interface RedeemVoucherComponent {
    fun inject(activity: RedeemVoucherActivity)
}
