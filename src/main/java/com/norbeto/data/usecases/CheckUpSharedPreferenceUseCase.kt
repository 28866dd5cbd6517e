package com.norbeto.data.usecases

import com.norbeto.data.repositories.SharedPreferenceRepository
import com.norbeto.common.feature_toggle.FeatureToggleRepository
import java.util.Calendar

/**
 * This class manages the CheckUp shared preference.
 *
 * It compares the check-up season stored in the shared preferences with the currently active one.
 */
class CheckUpSharedPreferenceUseCase(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val featureToggleImpl: FeatureToggleRepository
) {

    /**
     * The current year prefixed with an underscore.
     */
    private fun getCalendarYear(): String {
        val calendar = Calendar.getInstance()
        // The year suffix makes the same season in a new year a different value, so the banner
        // shows again.
        return "_${calendar.get(Calendar.YEAR)}"
    }

    /**
     * The active check-up season with the current year, or NONE if no check-up season is active.
     */
    private fun getPreference(): String {
        val preference = when {
            // Spring is checked first, so with several toggles active spring wins, then winter,
            // then summer.
            featureToggleImpl.isSpringCheckupEnabled() -> CheckUpPreference.SPRING.name + getCalendarYear()
            featureToggleImpl.isWinterCheckupEnabled() -> CheckUpPreference.WINTER.name + getCalendarYear()
            featureToggleImpl.isSummerCheckupEnabled() -> CheckUpPreference.SUMMER.name + getCalendarYear()
            else -> CheckUpPreference.NONE.name
        }

        return preference
    }

    /**
     * Should we show the CheckUp applied banner: true when the stored season differs from the current one.
     */
    fun showCheckupAppliedBanner(): Boolean {
        val curCheckupSeason = getPreference()
        val shownCheckupSeason = sharedPreferenceRepository.showCheckupAppliedBanner()
        // Any mismatch shows the banner; NONE matches only a stored NONE.
        return shownCheckupSeason != curCheckupSeason
    }
}
