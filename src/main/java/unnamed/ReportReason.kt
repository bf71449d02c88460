package unnamed

/**
 * One reason in the report picker: its label and whether it is selected.
 * Config.getReportReasonItems() builds them from the server's reasons.
 */
class ReportReason(val label: String, var selected: Boolean)
