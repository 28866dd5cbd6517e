/*
 * Declares the contract for a missing-bike report flow: it builds the question list, records the
 * user's selected answer ids and form entries, turns that stored state into a report, and supplies
 * an extra-costs link.
 */
package com.norbeto.data.repositories.missing_bike

import com.norbeto.data.api.requests.AssetMissingReport
import com.norbeto.data.models.missing_report.MissingReportQuestionModel
import dorleno.DorleNoReportViewModel.MissingReportFormData
import dorleno.DorleNoReportViewModel.SelectedIds

interface DorleNoRepository {
    fun generateQuestionList(): List<MissingReportQuestionModel>
    fun updateSelectedIds(selectedId: List<SelectedIds>)
    fun generateAssetMissingReport(): AssetMissingReport
    fun getSelectedAnswersWithQuestions(): List<MissingReportQuestionModel>
    fun getExtraCostsUrl(): String
    fun updateMissingReportForm(description: String, startDate: Long?, endDate: Long?)
    fun getMissingReportForm(): MissingReportFormData?
}
