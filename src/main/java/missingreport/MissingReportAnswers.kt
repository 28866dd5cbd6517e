package missingreport

import com.norbeto.data.models.missing_report.MissingReportAnswer
import com.norbeto.presentation.ui.missing_bike.missing_report.model.MissingReportQuestionModelListFactory

/**
 * The answers of the missing-report questions in their order: keys, battery and charger (these two
 * for e-bikes only), where the bike was parked. Answer ids stay unique across the lists.
 */
object MissingReportAnswers {
    fun answersForQuestion1(): List<MissingReportAnswer> = MissingReportQuestionModelListFactory.listOfKeyQuestions

    fun answersForQuestion2(): List<MissingReportAnswer> = MissingReportQuestionModelListFactory.listOfBatteryQuestions

    fun answersForQuestion3(): List<MissingReportAnswer> = MissingReportQuestionModelListFactory.listOfChargerQuestions

    fun answersForQuestion4(): List<MissingReportAnswer> = MissingReportQuestionModelListFactory.listOfBikeParkedQuestions
}
