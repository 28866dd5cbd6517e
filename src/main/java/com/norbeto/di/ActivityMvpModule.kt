/*
 * Dagger module that exposes each screen's view interface by binding the activity that implements
 * it, so dependents can ask for the view interface instead of the activity class. Every member is
 * an abstract @Binds method, so Dagger writes no body and reuses the activity instance as the
 * interface. Each activity must implement its view interface or compilation fails. The activity
 * itself must also be obtainable in the component that installs this module.
 */
package com.norbeto.di

import com.norbeto.presentation.ui.account.changepassword.ChangePasswordActivity
import com.norbeto.presentation.ui.account.changepassword.ChangePasswordView
import com.norbeto.presentation.ui.account.editprofile.EditProfileActivity
import com.norbeto.presentation.ui.account.editprofile.EditProfileView
import com.norbeto.presentation.ui.account.invoice.InvoicesActivity
import com.norbeto.presentation.ui.account.invoice.InvoicesView
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherActivity
import com.norbeto.presentation.ui.account.subscription.redeemvoucher.RedeemVoucherView
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockActivity
import com.norbeto.presentation.ui.planswap.appointmenttimeblock.ChooseAppointmentTimeBlockView
import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesActivity
import com.norbeto.presentation.ui.planswap.issuespecification.SpecifyIssuesView
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaActivity
import com.norbeto.presentation.ui.planswap.mivenia.MiveNiaView
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationActivity
import com.norbeto.presentation.ui.planswap.searchswaplocation.SearchSwapLocationView
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionActivity
import com.norbeto.presentation.ui.planswap.selectissues.IssueSelectionView
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockActivity
import com.norbeto.presentation.ui.planswap.storetimeblock.ChooseStoreTimeBlockView
import com.norbeto.presentation.ui.planswap.summary.SummaryActivity
import com.norbeto.presentation.ui.planswap.summary.SummaryView
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapActivity
import com.norbeto.presentation.ui.retailstore.maps.RetailStoreMapView
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursActivity
import com.norbeto.presentation.ui.retailstore.openingHours.OpeningHoursView
import com.norbeto.presentation.ui.start.StartActivity
import com.norbeto.presentation.ui.start.StartView
import dagger.Binds
import dagger.Module

/**
 * None of these bindings is scoped, so each request resolves to whatever activity instance the
 * graph supplies, with no extra caching.
 */
@Module
abstract class ActivityMvpModule {

    //Start
    @Binds
    abstract fun bindStartView(activity: StartActivity): StartView

    //account
    @Binds
    abstract fun bindEditProfileView(activity: EditProfileActivity): EditProfileView

    /**
     * Wherever ChangePasswordView is injected, ChangePasswordActivity is handed out.
     */
    @Binds
    abstract fun bindChangePasswordView(activity: ChangePasswordActivity): ChangePasswordView

    /**
     * Invoices screen binding.
     */
    @Binds
    abstract fun bindInvoicesView(activity: InvoicesActivity): InvoicesView

    @Binds
    abstract fun bindRedeemVoucherView(activity: RedeemVoucherActivity): RedeemVoucherView

    // map
    @Binds
    abstract fun bindRetailStoreMapView(activity: RetailStoreMapActivity): RetailStoreMapView

    // opening hours
    @Binds
    abstract fun bindOpeningHoursView(activity: OpeningHoursActivity): OpeningHoursView

    // planswap
    @Binds
    abstract fun bindIssueSelectionView(activity: IssueSelectionActivity): IssueSelectionView

    /**
     * Summary screen of the planswap flow.
     */
    @Binds
    abstract fun bindSummaryView(activity: SummaryActivity): SummaryView

    @Binds
    abstract fun bindSpecifyIssuesView(activity: SpecifyIssuesActivity): SpecifyIssuesView

    @Binds
    abstract fun bindMiveNiaView(activity: MiveNiaActivity): MiveNiaView

    /**
     * Search swap location screen binding.
     */
    @Binds
    abstract fun bindSearchSwapLocationView(activity: SearchSwapLocationActivity): SearchSwapLocationView

    /**
     * The store time block and appointment time block screens have separate view interfaces, each
     * bound to its own activity.
     */
    @Binds
    abstract fun bindChooseStoreTimeBlockView(activity: ChooseStoreTimeBlockActivity): ChooseStoreTimeBlockView

    @Binds
    abstract fun bindChooseAppointmentTimeBlockView(activity: ChooseAppointmentTimeBlockActivity): ChooseAppointmentTimeBlockView

}
