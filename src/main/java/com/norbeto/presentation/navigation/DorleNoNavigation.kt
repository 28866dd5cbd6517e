/*
 * Gives each screen of the DorleNo flow a NavTarget whose route is its path, with resource and
 * icon ids set to zero, so these routes carry only a route string.
 */
package com.norbeto.presentation.navigation

sealed class DorleNoNavigation(
    val path: String
) : NavTarget(
    route = path,
    resourceId = 0,
    icon = 0,
    iconFilled = 0
) {
    object StartNavRoute : DorleNoNavigation(ModuleRoutes.DorleNoStart.label)
    object FileReportNavRoute : DorleNoNavigation(ModuleRoutes.DorleNoFileReport.label)
    object SummaryReportNavRoute : DorleNoNavigation(ModuleRoutes.DorleNoSummaryReport.label)
    object MakeAppointmentNavRoute : DorleNoNavigation(ModuleRoutes.DorleNoMakeAppointment.label)
}
