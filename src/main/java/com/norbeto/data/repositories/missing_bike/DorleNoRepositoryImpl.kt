/*
 * Holds the in-progress state of a missing-bike report and assembles it into an
 * AssetMissingReport. The question list is rebuilt on each call from the bike's asset type.
 * updateSelectedIds and updateMissingReportForm store the selections and form data, which the
 * report builders read back, so both updates should run before generateAssetMissingReport. All
 * state lives in plain mutable fields with no synchronization.
 */
package com.norbeto.data.repositories.missing_bike

import com.google.firebase.ktx.Firebase
import missingreport.MissingReportAnswers
import app.config.formatEpochMillis
import app.remoteconfig.remoteConfig
import com.lokalise.sdk.LokaliseResources
import com.norbeto.R
import com.norbeto.data.api.requests.AssetMissingReport
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import com.norbeto.data.repositories.BikeSpecsRepository
import dorleno.DorleNoReportViewModel.MissingReportFormData
import dorleno.DorleNoReportViewModel.SelectedIds

class DorleNoRepositoryImpl(
    private val bikeSpecsRepository: BikeSpecsRepository,
    private val lokaliseResources: LokaliseResources,
) : DorleNoRepository {

    /**
     * Replaced as a whole by updateSelectedIds, and read on every call of
     * getSelectedAnswersWithQuestions and generateAssetMissingReport.
     */
    private val selectedIds: MutableList<SelectedIds> = mutableListOf()
    /**
     * Lazy, so remote config is queried once, on the first getExtraCostsUrl call, and that value
     * is reused for the lifetime of this instance.
     */
    private val remoteExtraCostsUrl by lazy {
        Firebase.remoteConfig()
            .getString("extra_costs_missing_bike_url")
    }
    /**
     * Null until updateMissingReportForm runs; in that case generateAssetMissingReport uses an
     * empty description and 0L for both dates.
     */
    private var missingReportFormData: MissingReportFormData? = null

    override fun generateQuestionList(): List<MissingReportQuestionModel> {
        // A null asset type counts as not an e-bike, which hides questions 2 and 3 and leaves only
        // ids 1 and 4.
        val isAssetTypeEbike = bikeSpecsRepository.isAssetTypeEbike() ?: false

        // Questions 2 and 3 only apply to e-bikes
        return listOf(
            MissingReportQuestionModel(
                id = 1,
                questionResId = R.string.screen_asset_missing_question_1_text,
                answerList = MissingReportAnswers.answersForQuestion1(),
            ),

            MissingReportQuestionModel(
                id = 2,
                questionResId = R.string.screen_asset_missing_question_2_text,
                isVisible = isAssetTypeEbike,
                answerList = MissingReportAnswers.answersForQuestion2(),
            ),

            MissingReportQuestionModel(
                id = 3,
                questionResId = R.string.screen_asset_missing_question_3_text,
                isVisible = isAssetTypeEbike,
                answerList = MissingReportAnswers.answersForQuestion3(),
            ),

            MissingReportQuestionModel(
                id = 4,
                questionResId = R.string.screen_asset_missing_question_4_text,
                answerList = MissingReportAnswers.answersForQuestion4(),
            ),
        ).filter { it.isVisible }
    }

    override fun getSelectedAnswersWithQuestions(): List<MissingReportQuestionModel> {
        // Keeps each question named by some selected questionId, then narrows its answers to those
        // whose id appears as answerId in any selection, not only in the selection for that
        // question. With selections (1, a) and (4, b), questions 1 and 4 are returned, each
        // holding whichever of its answers has id a or b.
        return generateQuestionList()
            .filter { questionModel -> selectedIds.any { it.questionId == questionModel.id } }
            .map { questionModel ->
                val selectedAnswers = questionModel.answerList.filter { answerModel ->
                    selectedIds.any { it.answerId == answerModel.id }
                }
                // copy leaves the generated question untouched and returns a trimmed one.
                questionModel.copy(
                    answerList = selectedAnswers,
                )
            }
    }

    override fun updateSelectedIds(selectedId: List<SelectedIds>) {
        // Clearing first makes each call replace the previous selection rather than add to it.
        selectedIds.clear()
        selectedIds.addAll(selectedId)
    }

    override fun generateAssetMissingReport(): AssetMissingReport {
        var hasKeys = false
        var hasBattery = false
        var hasCharger = false
        var placement = ""
        // Unanswered questions keep the defaults: false, and an empty placement.
        getSelectedAnswersWithQuestions().forEach { questionModel ->
            val selectedAnswer =
                questionModel.answerList.firstOrNull { answerModel ->
                    selectedIds.any { it.answerId == answerModel.id }
                }
            // Only the first matching answer per question counts; for a non-e-bike, questions 2
            // and 3 never reach this point, so hasBattery and hasCharger stay false.
            when (questionModel.id) {
                // The flag is true only when the chosen answer is the yes string resource; any
                // other answer gives false.
                1 -> hasKeys = selectedAnswer?.answerResId == R.string.answer_yes
                2 -> hasBattery = selectedAnswer?.answerResId == R.string.answer_yes
                3 -> hasCharger = selectedAnswer?.answerResId == R.string.answer_yes
                4 -> {
                    // The placement is sent as localized answer text, not as an id.
                    placement = selectedAnswer?.let { stringResId ->
                        lokaliseResources.getString(stringResId.answerResId)
                    } ?: ""
                }
            }
        }

        val missingReportForm = getMissingReportForm()
        val description =
            missingReportForm?.description ?: ""
        // Both timestamps use the same pattern, and a missing form or a null date is passed as 0L
        // rather than skipped.
        val startDate = formatEpochMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", missingReportForm?.bikeLastSeenDate ?: 0L)
        val endDate = formatEpochMillis("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", missingReportForm?.bikeLastNoticeGone ?: 0L)

        return AssetMissingReport(
            hasKeys = hasKeys,
            hasBattery = hasBattery,
            hasCharger = hasCharger,
            placement = placement,
            whatHappened = description,
            lastSeenOn = startDate,
            noticeMissingOn = endDate,
        )
    }

    override fun getExtraCostsUrl(): String {
        return remoteExtraCostsUrl
    }

    /**
     * Overwrites any earlier form data entirely; null dates are stored as given and become 0L only
     * when the report is generated.
     */
    override fun updateMissingReportForm(description: String, startDate: Long?, endDate: Long?) {
        missingReportFormData = MissingReportFormData(
            description = description,
            bikeLastSeenDate = startDate,
            bikeLastNoticeGone = endDate,
        )
    }

    override fun getMissingReportForm(): MissingReportFormData? {
        return missingReportFormData
    }
}
